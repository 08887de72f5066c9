/*
 * Holds one book's details as Gson reads them from JSON. Each field is bound to a JSON key by
 * @SerializedName, and @Expose keeps the field in play when Gson is built to skip fields that lack
 * the annotation. Nested data arrives as a Previews object and a list of Audiotrack entries. Most
 * scalars, including numeric-looking ones such as rating and pagecount, stay as strings that
 * callers must parse. Any key missing from the JSON leaves its field null, so every getter may
 * return null, and the getters and setters only read and write fields.
 */
package com.obdafen.boighor.model.bookDetailsDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Bookdetails {

    /**
     * Field names can differ from JSON keys, as nameEn does from name_en. Gson binds by the quoted
     * annotation value, so renaming a field is harmless, but editing a quoted key stops that value
     * from being read.
     */
    @SerializedName("bookcode")
    @Expose
    private String bookcode;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("name_bn")
    @Expose
    private String nameBn;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("downloadurl")
    @Expose
    private String downloadurl;
    @SerializedName("shareurl")
    @Expose
    private String shareurl;
    @SerializedName("shareimage")
    @Expose
    private String shareimage;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("filename")
    @Expose
    private String filename;
    /**
     * This is a boxed Integer, so an absent filesize key yields null, and unboxing it to int then
     * throws NullPointerException.
     */
    @SerializedName("filesize")
    @Expose
    private Integer filesize;
    /**
     * This top-level preview string comes from the ebook_preview key and is separate from the
     * ebookpreview value inside previews. The two are read from different keys and nothing here
     * keeps them in step.
     */
    @SerializedName("ebook_preview")
    @Expose
    private String ebookPreview;
    @SerializedName("adb_preview")
    @Expose
    private String adbPreview;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("iscomics")
    @Expose
    private String iscomics;
    @SerializedName("pagecount")
    @Expose
    private String pagecount;
    @SerializedName("ebookcoode")
    @Expose
    private String ebookcoode;
    @SerializedName("previews")
    @Expose
    private Previews previews;
    /**
     * Setting null explicitly matches the field default. Gson replaces it only when the
     * audiotracks key is present, so an absent key leaves null rather than an empty list.
     */
    @SerializedName("audiotracks")
    @Expose
    private ArrayList<Audiotrack> audiotracks = null;

    /**
     * mylist and wishlist are boxed Integers taken straight from JSON. They get no range or value
     * checks here and are null when their keys are missing.
     */
    @SerializedName("mylist")
    @Expose
    private Integer mylist;
    @SerializedName("wishlist")
    @Expose
    private Integer wishlist;
    @SerializedName("productid_googleplay")
    @Expose
    private String productidGoogleplay;

    /**
     * Returns the raw text from pagecount, so a caller that needs a number must parse it and
     * handle null or non-numeric input.
     */
    public String getPagecount() {
        return pagecount;
    }

    public void setPagecount(String pagecount) {
        this.pagecount = pagecount;
    }


    public String getProductidGoogleplay() {
        return productidGoogleplay;
    }

    public void setProductidGoogleplay(String productidGoogleplay) {
        this.productidGoogleplay = productidGoogleplay;
    }

    /**
     * No args constructor for use in serialization
     */
    public Bookdetails() {
    }


    public String getBookcode() {
        return bookcode;
    }

    public void setBookcode(String bookcode) {
        this.bookcode = bookcode;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameBn() {
        return nameBn;
    }

    public void setNameBn(String nameBn) {
        this.nameBn = nameBn;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getShareimage() {
        return shareimage;
    }

    public void setShareimage(String shareimage) {
        this.shareimage = shareimage;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public Integer getFilesize() {
        return filesize;
    }

    public void setFilesize(Integer filesize) {
        this.filesize = filesize;
    }

    public String getEbookPreview() {
        return ebookPreview;
    }

    public void setEbookPreview(String ebookPreview) {
        this.ebookPreview = ebookPreview;
    }

    public String getAdbPreview() {
        return adbPreview;
    }

    public void setAdbPreview(String adbPreview) {
        this.adbPreview = adbPreview;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIscomics() {
        return iscomics;
    }

    public void setIscomics(String iscomics) {
        this.iscomics = iscomics;
    }

    public String getEbookcoode() {
        return ebookcoode;
    }

    public void setEbookcoode(String ebookcoode) {
        this.ebookcoode = ebookcoode;
    }

    /**
     * May return null when the previews key was absent, so callers must check before reading its
     * fields.
     */
    public Previews getPreviews() {
        return previews;
    }

    public void setPreviews(Previews previews) {
        this.previews = previews;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the returned
     * list changes this object.
     */
    public ArrayList<Audiotrack> getAudiotracks() {
        return audiotracks;
    }

    /**
     * Stores the given reference as it is, so later changes to the caller's list show through
     * getAudiotracks.
     */
    public void setAudiotracks(ArrayList<Audiotrack> audiotracks) {
        this.audiotracks = audiotracks;
    }

    public Integer getMylist() {
        return mylist;
    }

    public void setMylist(Integer mylist) {
        this.mylist = mylist;
    }

    public Integer getWishlist() {
        return wishlist;
    }

    public void setWishlist(Integer wishlist) {
        this.wishlist = wishlist;
    }
}
