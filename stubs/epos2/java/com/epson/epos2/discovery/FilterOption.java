/*
 * Stand-in for the Epson ePOS2 printer SDK (com.epson.epos2). No package registry serves it; it
 * ships with the printer. This file was written for this app and has only the members the app
 * and its printing code call. The printers are named in a setting, and printed receipts go to
 * a text file (see StandInSettings).
 */
package com.epson.epos2.discovery;

/** What Discovery.start should look for. */
public class FilterOption {

    int deviceType = Discovery.TYPE_ALL;
    int epsonFilter = Discovery.FILTER_NAME;

    /** Discovery.TYPE_PRINTER, or Discovery.TYPE_ALL (the default). */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /** Discovery.FILTER_NAME. Every configured printer is an Epson device, so it changes nothing. */
    public void setEpsonFilter(int epsonFilter) {
        this.epsonFilter = epsonFilter;
    }
}
