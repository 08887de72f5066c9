/*
 * Gson model of a set of price strings with a discount flag. Each price field is bound to its own
 * JSON key, and the accessors only read or replace the fields.
 */
package com.obdafen.boighor.model.bookDetailsDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bdt {

    @SerializedName("price_en_disc")
    @Expose
    private String price_en_disc;

    /**
     * Reads price_Disc, which is filled from the key "price_disc". It is a different field from
     * price_en_disc, which comes from "price_en_disc".
     */
    public String getPrice_Disc() {
        return price_Disc;
    }

    @SerializedName("pricecode")
    @Expose
    private String pricecode;

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("price_disc")
    @Expose
    private String price_Disc;

    @SerializedName("price_en")
    @Expose
    private String priceEn;

    /**
     * This is a primitive boolean, so a missing key reads as false.
     */
    @SerializedName("isdiscounted")
    @Expose
    private boolean isdiscounted;

    public Bdt() {
    }

    public String getPrice_en_disc() {
        return price_en_disc;
    }

    public void setPrice_en_disc(String price_en_disc) {
        this.price_en_disc = price_en_disc;
    }

    public void setPrice_Disc(String price_Disc) {
        this.price_Disc = price_Disc;
    }

    /**
     * Sets five fields. price_en_disc is not a parameter and stays null until setPrice_en_disc is
     * called.
     */
    public Bdt(String pricecode, String price, String price_Disc, String priceEn, boolean isdiscounted) {
        this.pricecode = pricecode;
        this.price = price;
        this.price_Disc = price_Disc;
        this.priceEn = priceEn;
        this.isdiscounted = isdiscounted;
    }

    /**
     * The getter is named isIsdiscounted because the field name already begins with "is".
     */
    public boolean isIsdiscounted() {
        return isdiscounted;
    }

    public void setIsdiscounted(boolean isdiscounted) {
        this.isdiscounted = isdiscounted;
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
