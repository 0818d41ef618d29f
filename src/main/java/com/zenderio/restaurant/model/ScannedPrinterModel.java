/*
 * Carries one receipt printer's identity and how to reach it. BaseActivity passes target to
 * Printer.connect and prints deviceName and target on the test page. It is filled either all at
 * once through the full constructor or field by field through the no-argument constructor and the
 * setters.
 */
package com.zenderio.restaurant.model;

/**
 * A receipt printer found by discovery or saved in the local printer table.
 */
public class ScannedPrinterModel {
    /**
     * mPrinterID is set only by the full constructor and has no setter, so objects built with the
     * empty constructor keep 0.
     */
    int mPrinterID;
    int deviceType;
    /**
     * Passed unchanged to Printer.connect in printNext, so it must be a connection string the
     * ePOS2 SDK accepts.
     */
    String target;
    String deviceName;
    String ipAddress;
    String macAddress;
    String bdAddress;
    /**
     * Plain flags with no logic behind them; their getters are named isIs_bluetooth and
     * isIs_selected.
     */
    boolean is_bluetooth;
    boolean is_selected;

    public ScannedPrinterModel() {
    }

    /**
     * Arguments go to the fields in the same order, so mDeviceType becomes deviceType and mTarget
     * becomes target.
     */
    public ScannedPrinterModel(int mPrinterID, int mDeviceType, String mTarget, String mDeviceName,
                               String mIpAddress, String mMacAddress, String mBdAddress,
                               boolean mIs_bluetooth, boolean mIs_selected) {
        this.mPrinterID = mPrinterID;
        this.deviceType = mDeviceType;
        this.target = mTarget;
        this.deviceName = mDeviceName;
        this.ipAddress = mIpAddress;
        this.macAddress = mMacAddress;
        this.bdAddress = mBdAddress;
        this.is_bluetooth = mIs_bluetooth;
        this.is_selected = mIs_selected;
    }

    public int getmPrinterID() {
        return mPrinterID;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getBdAddress() {
        return bdAddress;
    }

    public void setBdAddress(String bdAddress) {
        this.bdAddress = bdAddress;
    }

    public boolean isIs_bluetooth() {
        return is_bluetooth;
    }

    public void setIs_bluetooth(boolean is_bluetooth) {
        this.is_bluetooth = is_bluetooth;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
