/*
 * Stand-in for the Epson ePOS2 printer SDK (com.epson.epos2). No package registry serves it; it
 * ships with the printer. This file was written for this app and has only the members the app
 * and its printing code call. The printers are named in a setting, and printed receipts go to
 * a text file (see StandInSettings).
 */
package com.epson.epos2.discovery;

/** Receives each device found. Calls arrive on a background thread. */
public interface DiscoveryListener {

    void onDiscovery(DeviceInfo deviceInfo);
}
