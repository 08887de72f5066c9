/*
 * Order block nested under "orderdetails" in CheckOutRequest: the total amount, type, payment
 * type, promo code and the item list.
 */
package com.obdafen.boighor.model.checkOut.checkOutRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Orderdetails {
    @SerializedName("totalamount")
    @Expose
    private String totalamount;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("paymenttype")
    @Expose
    private String paymenttype;
    @SerializedName("promocode")
    @Expose
    private String promocode;
    @SerializedName("items")
    @Expose
    private ArrayList<Item> items;

    public Orderdetails() {
    }

    /**
     * The amount is a String, so it is sent as e.g. "150" rather than 150, and nothing here ties
     * it to the sum of the item prices.
     */
    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPaymenttype(String paymenttype) {
        this.paymenttype = paymenttype;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    /**
     * Stores the list reference itself, so items added to that list before serialization still
     * appear in the request.
     */
    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }
}
