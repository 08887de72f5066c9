/*
 * Gathers the spinner state from the response's "data" object: the wheelOptions labels, the
 * selectedOption number, the isActivated flag, the showPosition flags, a status and userMessage,
 * the nextSpinAt time, and two nested coupon objects. Gson fills each field from its key and
 * leaves it null when the key is missing. Nothing here relates the fields to one another, so
 * callers read them through the getters and decide what to show.
 */
package com.obdafen.boighor.model.spinner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SpinnerInfo {

    @Expose
    @SerializedName("wheelOptions")
    private ArrayList<String> wheelOptions;

    /**
     * selectedOption is stored as received, and no check here ties it to the size of wheelOptions.
     */
    @Expose
    @SerializedName("selectedOption")
    private Integer selectedOption;

    @Expose
    @SerializedName("isActivated")
    private Boolean isActivated;

    @Expose
    @SerializedName("showPosition")
    private ShowPosition showPosition;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * nextSpinAt stays an unparsed string.
     */
    @Expose
    @SerializedName("nextSpinAt")
    private String nextSpinAt;

    @Expose
    @SerializedName("userMessage")
    private String userMessage;

    /**
     * couponData and availableCouponCode are separate objects bound to separate keys. Either one
     * may be null without the other.
     */
    @Expose
    @SerializedName("couponData")
    private CouponData couponData;

    @Expose
    @SerializedName("availableCouponCode")
    private AvailableCouponCode availableCouponCode;

    /**
     * getActivated/setActivated and getIsActivated/setIsActivated read and write the same
     * isActivated field.
     */
    public Boolean getActivated() {
        return isActivated;
    }

    public void setActivated(Boolean activated) {
        isActivated = activated;
    }

    public CouponData getCouponData() {
        return couponData;
    }

    public void setCouponData(CouponData couponData) {
        this.couponData = couponData;
    }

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

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public ArrayList<String> getWheelOptions() {
        return wheelOptions;
    }

    public void setWheelOptions(ArrayList<String> wheelOptions) {
        this.wheelOptions = wheelOptions;
    }

    public Integer getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(Integer selectedOption) {
        this.selectedOption = selectedOption;
    }

    public Boolean getIsActivated() {
        return isActivated;
    }

    public void setIsActivated(Boolean isActivated) {
        this.isActivated = isActivated;
    }

    public String getNextSpinAt() {
        return nextSpinAt;
    }

    public void setNextSpinAt(String nextSpinAt) {
        this.nextSpinAt = nextSpinAt;
    }

    public AvailableCouponCode getAvailableCouponCode() {
        return availableCouponCode;
    }

    public void setAvailableCouponCode(AvailableCouponCode availableCouponCode) {
        this.availableCouponCode = availableCouponCode;
    }

    public ShowPosition getShowPosition() {
        return showPosition;
    }

    public void setShowPosition(ShowPosition showPosition) {
        this.showPosition = showPosition;
    }
}
