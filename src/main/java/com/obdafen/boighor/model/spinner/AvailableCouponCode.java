/*
 * Describes one coupon as the spinner response reports it: its code, discount, creation and expiry
 * times, and the isLucky and isValid flags. Every value stays as received. The discount and both
 * times are strings and are not parsed here. The flags are boxed Booleans and are null when
 * absent.
 */
package com.obdafen.boighor.model.spinner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableCouponCode {
    @Expose
    @SerializedName("couponCode")
    private String couponCode;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("expireAt")
    private String expireAt;
    @Expose
    @SerializedName("isLucky")
    private Boolean isLucky;
    @Expose
    @SerializedName("isValid")
    private Boolean isValid;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * getValid/setValid and getIsValid/setIsValid both read and write the same isValid field, so
     * either pair may be used.
     */
    public Boolean getValid() {
        return isValid;
    }

    public void setValid(Boolean valid) {
        isValid = valid;
    }

    /**
     * getLucky/setLucky likewise share the isLucky field with getIsLucky/setIsLucky.
     */
    public Boolean getLucky() {
        return isLucky;
    }

    public void setLucky(Boolean lucky) {
        isLucky = lucky;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(String expireAt) {
        this.expireAt = expireAt;
    }

    public Boolean getIsValid() {
        return isValid;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public Boolean getIsLucky() {
        return isLucky;
    }

    public void setIsLucky(Boolean isLucky) {
        this.isLucky = isLucky;
    }
}
