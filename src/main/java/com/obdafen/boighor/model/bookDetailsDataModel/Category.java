/*
 * Maps one category JSON object, a catcode plus two names keyed catname_en and catname_bn, onto
 * fields through Gson. It can also be built directly with the three-argument constructor. No value
 * is checked or derived, and absent keys leave fields null.
 */
package com.obdafen.boighor.model.bookDetailsDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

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
     * No args constructor for use in serialization
     */
    public Category() {
    }

    /**
     * Assigns the arguments in the order catcode, catnameEn, catnameBn. All three are Strings, so
     * swapping the two names still compiles, and super() here only calls Object's constructor.
     */
    public Category(String catcode, String catnameEn, String catnameBn) {
        super();
        this.catcode = catcode;
        this.catnameEn = catnameEn;
        this.catnameBn = catnameBn;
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

}
