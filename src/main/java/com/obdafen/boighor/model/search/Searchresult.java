/*
 * Describes one group in a search reply: a category code and names, an int item type, a content
 * type string, and the group's contents kept as an unparsed JsonElement. Keeping contents raw lets
 * one class carry groups whose items differ in shape. Callers read contenttype or itemtype and
 * then convert contents themselves.
 */
package com.obdafen.boighor.model.search;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Searchresult {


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
     * A primitive int, so a missing key reads as 0, which cannot be told apart from a real 0.
     */
    @SerializedName("itemtype")
    @Expose
    private int itemtype;
    @SerializedName("contenttype")
    @Expose
    private String contenttype;
    /**
     * Holds whatever JSON sits under contents, whether array, object or primitive, so callers must
     * check its kind before converting. It is null when the key is absent.
     */
    @SerializedName("contents")
    @Expose
    private JsonElement contents = null;

    public String getCatcode() {
        return catcode;
    }

    public void setCatcode(String catcode) {
        this.catcode = catcode;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getCatnameBn() {
        return catnameBn;
    }

    public void setCatnameBn(String catnameBn) {
        this.catnameBn = catnameBn;
    }

    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public String getContenttype() {
        return contenttype;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }

    public JsonElement getContents() {
        return contents;
    }

    public void setContents(JsonElement contents) {
        this.contents = contents;
    }

}
