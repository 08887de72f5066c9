/*
 * Groups a price entry: an isfree flag kept as a string, and nested Bdt and Usd objects that Gson
 * fills from the bdt and usd keys.
 */
package com.obdafen.boighor.model.bookDetailsDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pricing {

    /**
     * isfree is text, not a boolean, so any test must compare against the exact string the JSON
     * sends. It is null when the key is missing.
     */
    @SerializedName("isfree")
    @Expose
    private String isfree;

    /**
     * bdt and usd are separate objects, and either may be null, so check each one before reading
     * it.
     */
    @SerializedName("bdt")
    @Expose
    private Bdt bdt;

    @SerializedName("usd")
    @Expose
    private Usd usd;

    /**
     * No args constructor for use in serialization
     */
    public Pricing() {
    }

    public Pricing(String isfree, Bdt bdt, Usd usd) {
        super();
        this.isfree = isfree;
        this.bdt = bdt;
        this.usd = usd;
    }

    public String getIsfree() {
        return isfree;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    public Bdt getBdt() {
        return bdt;
    }

    public void setBdt(Bdt bdt) {
        this.bdt = bdt;
    }

    public Usd getUsd() {
        return usd;
    }

    public void setUsd(Usd usd) {
        this.usd = usd;
    }

}
