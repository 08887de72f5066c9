/*
 * One in-app message from the discovery reply: an image location, type, code, title, promo details
 * and a section, each a plain string.
 */
package com.obdafen.boighor.model.homeDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InappMsg {
    @SerializedName("image_location")
    @Expose
    private String imageLocation;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("promodetails")
    @Expose
    private String promodetails;
    @SerializedName("section")
    @Expose
    private String section;

    public InappMsg() {
    }

    /**
     * The getter keeps the underscored JSON-style name image_location while the field is camel
     * case, so callers must use this spelling.
     */
    public String getImage_location() {
        return imageLocation;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getPromodetails() {
        return promodetails;
    }

    public String getSection() {
        return section;
    }
}
