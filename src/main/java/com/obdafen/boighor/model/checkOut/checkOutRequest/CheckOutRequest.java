/*
 * Request body built for checkout: the user id, source, device ip, a gpdobnumber value, the order
 * in Orderdetails, and a block of device fields matching those of DeviceItem except imsi, imei and
 * simSerialNumber. It has setters only. Gson turns it into JSON with each field under the key in
 * its SerializedName, so Java names such as gpDobNumber never reach the wire.
 */
package com.obdafen.boighor.model.checkOut.checkOutRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckOutRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("formsrc")
    @Expose
    private String formsrc;
    @SerializedName("deviceip")
    @Expose
    private String deviceip;
    @SerializedName("gpdobnumber")
    @Expose
    private String gpDobNumber;
    /**
     * The items and totals are nested under "orderdetails" rather than sent at the top level.
     */
    @SerializedName("orderdetails")
    @Expose
    private Orderdetails orderdetails;
    /**
     * From here down the fields copy a DeviceItem one value at a time. A caller that skips a
     * setter leaves that key null, and with Gson's default settings a null field is left out of
     * the JSON entirely.
     */
    @SerializedName("deviceid")
    @Expose
    private String deviceId;
    @SerializedName("softwareversion")
    @Expose
    private String softwareVersion;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("operator")
    @Expose
    private String operator;
    @SerializedName("operatorname")
    @Expose
    private String operatorName;
    @SerializedName("release")
    @Expose
    private String release;
    @SerializedName("sdkversion")
    @Expose
    private String sdkVersion;
    @SerializedName("versioncode")
    @Expose
    private String versionCode;

    public CheckOutRequest() {
    }

    /**
     * Setters store values as given, with no trimming or checks, so an empty string is sent as an
     * empty string, unlike null.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setFormsrc(String formsrc) {
        this.formsrc = formsrc;
    }

    public void setDeviceip(String deviceip) {
        this.deviceip = deviceip;
    }

    public void setGpDobNumber(String gpDobNumber) {
        this.gpDobNumber = gpDobNumber;
    }

    public void setOrderdetails(Orderdetails orderdetails) {
        this.orderdetails = orderdetails;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
