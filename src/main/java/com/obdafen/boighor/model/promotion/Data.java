/*
 * Gson-mapped body of a promotion reply: the JSON keys "title" and "promodetails" fill two
 * read-only string fields, which stay null when absent.
 */
package com.obdafen.boighor.model.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("promodetails")
    @Expose
    private String promodetails;

    public Data() {
    }

    public String getTitle() {
        return title;
    }

    public String getPromodetails() {
        return promodetails;
    }
}
