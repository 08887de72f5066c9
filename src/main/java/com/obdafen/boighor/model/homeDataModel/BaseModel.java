/*
 * Describes one section of a JSON payload: a category code and names, a numeric item type stored
 * as text, and a contents payload. The contents are kept as an untyped Gson tree, so they can be
 * converted to whatever type the item type calls for after the outer object is read.
 */
package com.obdafen.boighor.model.homeDataModel;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseModel {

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
    @SerializedName("itemtype")
    @Expose
    private String itemtype;
    /**
     * Left as a JsonElement rather than a typed list, so Gson accepts any array or object here; it
     * stays null when the key is absent.
     */
    @SerializedName("contents")
    @Expose
    private JsonElement contents = null;

    public BaseModel() {
    }

    /**
     * contenttype is not among the parameters, so it stays null until setContenttype is called.
     */
    public BaseModel(String catcode, String catname, String catnameBn, String itemtype, JsonElement contents) {
        this.catcode = catcode;
        this.catname = catname;
        this.catnameBn = catnameBn;
        this.itemtype = itemtype;
        this.contents = contents;
    }

    public String getContenttype() {
        return contenttype;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }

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

    /**
     * Parses on every call: "3" gives 3, while null or non-numeric text throws
     * NumberFormatException.
     */
    public int getItemtype() {
        return Integer.parseInt(itemtype);
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
    }

    public JsonElement getContents() {
        return contents;
    }

    public void setContents(JsonElement contents) {
        this.contents = contents;
    }
}
