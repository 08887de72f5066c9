/*
 * Carries the coupon outcome inside the spinner data: a status string, a userMessage string, the
 * couponCode and an isLucky flag.
 */
package com.obdafen.boighor.model.spinner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponData {

    /**
     * status here is a plain string, unlike the Status object that the outer response holds.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("userMessage")
    private String userMessage;

    @Expose
    @SerializedName("couponCode")
    private String couponCode;

    @Expose
    @SerializedName("isLucky")
    private Boolean isLucky;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Returns the boxed flag, which is null if the key was missing. Unboxing it in that case
     * throws NullPointerException.
     */
    public Boolean getLucky() {
        return isLucky;
    }

    public void setLucky(Boolean lucky) {
        isLucky = lucky;
    }
}
