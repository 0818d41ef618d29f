/*
 * Stand-in for the Epson ePOS2 printer SDK (com.epson.epos2). No package registry serves it; it
 * ships with the printer. This file was written for this app and has only the members the app
 * and its printing code call. The printers are named in a setting, and printed receipts go to
 * a text file (see StandInSettings).
 */
package com.epson.epos2.discovery;

/** A device found by Discovery. A plain object, so Gson can serialize it. */
public class DeviceInfo {

    private int deviceType;
    private String target;
    private String deviceName;
    private String ipAddress;
    private String macAddress;
    private String bdAddress;

    DeviceInfo(int deviceType, String target, String deviceName, String ipAddress,
               String macAddress, String bdAddress) {
        this.deviceType = deviceType;
        this.target = target;
        this.deviceName = deviceName;
        this.ipAddress = ipAddress;
        this.macAddress = macAddress;
        this.bdAddress = bdAddress;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /** Connection target for Printer.connect, for example "TCP:192.168.0.20" or "BT:00:01:90:AA:BB:CC". */
    public String getTarget() {
        return target;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /** IP address for a TCP target, else "". */
    public String getIpAddress() {
        return ipAddress;
    }

    /** MAC address when a TCP target names one, else "". */
    public String getMacAddress() {
        return macAddress;
    }

    /** Bluetooth address for a BT target, else "". */
    public String getBdAddress() {
        return bdAddress;
    }
}
