package com.obdafen.boighor.model;

/**
 * The device's details, filled by SessionManager.getDeviceItems and sent with most backend calls.
 */
public class DeviceItem {
    public String deviceId;
    public String imsi;
    public String imei;
    public String simSerialNumber;
    public String softwareVersion;
    public String brand;
    public String model;
    public String operator;
    public String operatorName;
    public String release;
    public String sdkVersion;
    public String versionCode;

    public DeviceItem() {
    }
}
