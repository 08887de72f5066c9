/*
 * Holds a price entry with a pricecode, a price string and a price_en string. It is filled by Gson
 * from those keys or built with the two-argument constructor.
 */
package com.obdafen.boighor.model.bookDetailsDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Usd {

    @SerializedName("price_en")
    @Expose
    private String priceEn;
    @SerializedName("pricecode")
    @Expose
    private String pricecode;
    /**
     * The price is a String, so callers must parse it before doing arithmetic.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public Usd() {
    }

    /**
     * Sets only pricecode and price. priceEn stays null until setPriceEn or deserialization
     * supplies it.
     */
    public Usd(String pricecode, String price) {
        this.pricecode = pricecode;
        this.price = price;
    }

    public String getPricecode() {
        return pricecode;
    }

    public void setPricecode(String pricecode) {
        this.pricecode = pricecode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceEn() {
        return priceEn;
    }

    public void setPriceEn(String priceEn) {
        this.priceEn = priceEn;
    }
}
