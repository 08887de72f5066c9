/*
 * Holds one section of the home screen, either parsed from JSON through the no-argument
 * constructor or built directly with the seven-argument one. A section carries a category code,
 * its name in two forms, an int item type, a content type string, its list of Content and a
 * content view type. It has getters only and no setters.
 */
package com.obdafen.boighor.model.homeDataModelNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One home-screen section; itemtype picks the row layout, contentviewtype the book item layout.
 */
public class HomeBaseModel {
    @SerializedName("contenttype")
    @Expose
    private String contenttype;
    @SerializedName("catcode")
    @Expose
    private String catcode;
    @SerializedName("catname")
    @Expose
    private String catname;
    @SerializedName("catname_bn")
    @Expose
    private String catnameBn;
    /**
     * Being an int, a missing "itemtype" key leaves 0 rather than null.
     */
    @SerializedName("itemtype")
    @Expose
    private int itemtype;
    @SerializedName("contents")
    @Expose
    private ArrayList<Content> contents;
    @SerializedName("contentviewtype")
    @Expose
    private String contentviewtype;

    public HomeBaseModel() {
    }

    /**
     * The argument order differs from the field order: contenttype comes fifth, after itemtype, so
     * positional calls must follow this signature. The contents list is stored by reference, not
     * copied.
     */
    public HomeBaseModel(String catcode, String catname, String catnameBn, int itemtype, String contenttype,
                         ArrayList<Content> contents, String contentviewtype) {
        this.catcode = catcode;
        this.catname = catname;
        this.catnameBn = catnameBn;
        this.itemtype = itemtype;
        this.contenttype = contenttype;
        this.contents = contents;
        this.contentviewtype = contentviewtype;
    }

    public String getContenttype() {
        return contenttype;
    }

    public String getCatcode() {
        return catcode;
    }

    public String getCatname() {
        return catname;
    }

    public String getCatnameBn() {
        return catnameBn;
    }

    public int getItemtype() {
        return itemtype;
    }

    public ArrayList<Content> getContents() {
        return contents;
    }

    public String getContentviewtype() {
        return contentviewtype;
    }
}
