/*
 * Holds the result of a subscription request as Gson reads it from the "data" object of a
 * SubscriptionResponse. It has a message, a numeric statusCode, a text status, a request id, a
 * payment URL and an error reason. Each key is read independently, so a response may fill some
 * fields and leave others null.
 */
package com.obdafen.boighor.model.subsScheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubInfo {

    public SubInfo() {
    }


    @SerializedName("message")
    @Expose
    private String message;
    /**
     * statusCode and status come from separate keys and are never reconciled here; either may be
     * present without the other.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("subscription_requestid")
    @Expose
    private String subscriptionRequestid;

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    /**
     * Its key is the camelCase "paymentUrl", unlike the snake_case keys around it, so a JSON key
     * spelled payment_url would leave this field null.
     */
    @SerializedName("paymentUrl")
    @Expose
    private String paymentUrl;


    @SerializedName("error_reason")
    @Expose
    private String errorReason;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubscriptionRequestid() {
        return subscriptionRequestid;
    }

    public void setSubscriptionRequestid(String subscriptionRequestid) {
        this.subscriptionRequestid = subscriptionRequestid;
    }
}
