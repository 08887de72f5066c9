/*
 * Holds the data part of a checkout reply as Gson maps it from JSON: each field takes the value of
 * the JSON key named in its @SerializedName. Plain getters and setters read and replace the values
 * with no checks or conversion. The amount, the identifiers and the URL stay strings exactly as
 * received.
 */
package com.obdafen.boighor.model.checkOut.checkOutResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * This is a primitive boolean, so a reply with no "ispricechange" key leaves it false rather
     * than null; the same holds for sdpforward.
     */
    @SerializedName("ispricechange")
    @Expose
    private boolean ispricechange;
    @SerializedName("priceinfomessage")
    @Expose
    private String priceinfomessage;
    @SerializedName("sdpforward")
    @Expose
    private boolean sdpforward;
    /**
     * The total is kept as a String, so any arithmetic needs the caller to parse it first.
     */
    @SerializedName("totalamount")
    @Expose
    private String totalamount;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("orderid")
    @Expose
    private String orderid;
    @SerializedName("paymenttype")
    @Expose
    private String paymenttype;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("paymenturl")
    @Expose
    private String paymenturl;

    public boolean isIspricechange() {
        return ispricechange;
    }

    public void setIspricechange(boolean ispricechange) {
        this.ispricechange = ispricechange;
    }

    public String getPriceinfomessage() {
        return priceinfomessage;
    }

    public void setPriceinfomessage(String priceinfomessage) {
        this.priceinfomessage = priceinfomessage;
    }

    /**
     * Returns sdpforward under the name getIsSdpforward, unlike the is-prefixed getter used for
     * ispricechange, so callers must use this exact name.
     */
    public boolean getIsSdpforward() {
        return sdpforward;
    }

    public void setSdpforward(boolean sdpforward) {
        this.sdpforward = sdpforward;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPaymenttype() {
        return paymenttype;
    }

    public void setPaymenttype(String paymenttype) {
        this.paymenttype = paymenttype;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPaymenturl() {
        return paymenturl;
    }

    public void setPaymenturl(String paymenturl) {
        this.paymenturl = paymenturl;
    }

}
