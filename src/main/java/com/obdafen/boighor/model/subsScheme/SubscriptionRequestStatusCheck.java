/*
 * Request body that names a payment by sptransactionid and orderid, filled only through setters
 * and written to JSON by Gson under the keys in @SerializedName. It carries the same user, source,
 * payment type and device fields as SubscriptionRequest but no pack id or gpdobnumber. Fields
 * never set stay null and, with Gson's default settings, are dropped from the JSON.
 */
package com.obdafen.boighor.model.subsScheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionRequestStatusCheck {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("fromsrc")
    @Expose
    private String fromsrc;
    /**
     * sptransactionid appears in neither of the other two request bodies; like orderid it is a
     * plain string passed through unchanged.
     */
    @SerializedName("sptransactionid")
    @Expose
    private String sptransactionid;
    @SerializedName("orderid")
    @Expose
    private String orderid;
    /**
     * Here the field is paymentType with setPaymentType, while the other two request classes say
     * paymenttype; the JSON key "paymenttype" is the same in all three.
     */
    @SerializedName("paymenttype")
    @Expose
    private String paymentType;
    @SerializedName("deviceip")
    @Expose
    private String deviceip;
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
    /**
     * versioncode, like every device field here, is a String and is sent quoted.
     */
    @SerializedName("versioncode")
    @Expose
    private String versionCode;

    /**
     * The empty constructor leaves every field null until its setter runs.
     */
    public SubscriptionRequestStatusCheck() {
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setFromsrc(String fromsrc) {
        this.fromsrc = fromsrc;
    }

    public void setSptransactionid(String sptransactionid) {
        this.sptransactionid = sptransactionid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setDeviceip(String deviceip) {
        this.deviceip = deviceip;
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
