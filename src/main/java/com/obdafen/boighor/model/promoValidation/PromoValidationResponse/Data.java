/*
 * Mirrors the data object of a promo-validation reply. Gson fills the six fields from their JSON
 * keys, and the getters and setters only hand the values back, with no checks or arithmetic
 * between the amounts.
 */
package com.obdafen.boighor.model.promoValidation.PromoValidationResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("totalamount")
    @Expose
    private String totalamount;
    /**
     * Unlike the other amounts this is a primitive int. A missing key therefore reads as 0, and a
     * fractional JSON number such as 12.5 makes Gson throw during parsing.
     */
    @SerializedName("discount_amount")
    @Expose
    private int discount_amount;
    /**
     * Stored as text, so nothing here checks it against totalamount minus the discount.
     */
    @SerializedName("netpayable")
    @Expose
    private String netpayable;
    @SerializedName("usermsg")
    @Expose
    private String usermsg;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;


    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public int getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(int discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getUsermsg() {
        return usermsg;
    }

    public void setUsermsg(String usermsg) {
        this.usermsg = usermsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNetpayable() {
        return netpayable;
    }

    public void setNetpayable(String netpayable) {
        this.netpayable = netpayable;
    }
}
