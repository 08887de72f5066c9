/*
 * Holds the nested previews object of a book, two preview strings and a preview length. Gson fills
 * it from the keys ebookpreview, adbpreview and previewlength. Bookdetails also has its own
 * ebook_preview and adb_preview keys, and this class does not link to them. Missing keys leave
 * fields null.
 */
package com.obdafen.boighor.model.bookDetailsDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Previews {

    @SerializedName("ebookpreview")
    @Expose
    private String ebookpreview;
    @SerializedName("adbpreview")
    @Expose
    private String adbpreview;
    /**
     * The preview length is kept as a string, so any caller needing a number must parse it and
     * handle null.
     */
    @SerializedName("previewlength")
    @Expose
    private String previewlength;

    /**
     * No args constructor for use in serialization
     */
    public Previews() {
    }

    /**
     * Takes the three strings in field order, ebookpreview, adbpreview, previewlength, and stores
     * them without checks.
     */
    public Previews(String ebookpreview, String adbpreview, String previewlength) {
        super();
        this.ebookpreview = ebookpreview;
        this.adbpreview = adbpreview;
        this.previewlength = previewlength;
    }

    public String getEbookpreview() {
        return ebookpreview;
    }

    public void setEbookpreview(String ebookpreview) {
        this.ebookpreview = ebookpreview;
    }

    public String getAdbpreview() {
        return adbpreview;
    }

    public void setAdbpreview(String adbpreview) {
        this.adbpreview = adbpreview;
    }

    public String getPreviewlength() {
        return previewlength;
    }

    public void setPreviewlength(String previewlength) {
        this.previewlength = previewlength;
    }

}
