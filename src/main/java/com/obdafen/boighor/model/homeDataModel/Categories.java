/*
 * Holds one category row from JSON: its code, English and _bn names, and a count, all Strings
 * mapped by @SerializedName; nothing is parsed or checked.
 */
package com.obdafen.boighor.model.homeDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Categories {
    @SerializedName("catcode")
    @Expose
    private String catcode;
    @SerializedName("catname_en")
    @Expose
    private String catnameEn;
    @SerializedName("catname_bn")
    @Expose
    private String catnameBn;
    /**
     * The count arrives as text, so "12" must be parsed by the caller before any arithmetic, and a
     * missing key leaves null.
     */
    @SerializedName("count")
    @Expose
    private String count;

    /**
     * A no-argument constructor that Gson can use before filling the fields.
     */
    public Categories() {
    }

    public Categories(String catcode, String catnameEn, String catnameBn, String count) {
        this.catcode = catcode;
        this.catnameEn = catnameEn;
        this.catnameBn = catnameBn;
        this.count = count;
    }

    public String getCatcode() {
        return catcode;
    }

    public void setCatcode(String catcode) {
        this.catcode = catcode;
    }

    public String getCatnameEn() {
        return catnameEn;
    }

    public void setCatnameEn(String catnameEn) {
        this.catnameEn = catnameEn;
    }

    public String getCatnameBn() {
        return catnameBn;
    }

    public void setCatnameBn(String catnameBn) {
        this.catnameBn = catnameBn;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
