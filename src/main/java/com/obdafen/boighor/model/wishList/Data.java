/*
 * Holds one page of wish-list results as decoded by Gson: the category labels, the paging counters
 * and the list of Content entries for this page. Paging values are only stored, and nothing here
 * computes a page count or checks that contents matches pagesize.
 */
package com.obdafen.boighor.model.wishList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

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
     * These are boxed Integer fields, unlike the int fields of ugcInfo.Data, so a missing key
     * leaves null, and assigning getTotalfound() to an int then throws NullPointerException.
     */
    @SerializedName("totalfound")
    @Expose
    private Integer totalfound;
    @SerializedName("pagelimit")
    @Expose
    private Integer pagelimit;
    @SerializedName("currentpage")
    @Expose
    private Integer currentpage;
    @SerializedName("pagesize")
    @Expose
    private Integer pagesize;
    /**
     * Kept as the raw string sent; it is not parsed into the numeric fields above.
     */
    @SerializedName("paginginfo")
    @Expose
    private String paginginfo;
    /**
     * Null when the contents key is absent, while an empty JSON array gives an empty ArrayList.
     */
    @SerializedName("contents")
    @Expose
    private ArrayList<Content> contents = null;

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

    public Integer getTotalfound() {
        return totalfound;
    }

    public void setTotalfound(Integer totalfound) {
        this.totalfound = totalfound;
    }

    public Integer getPagelimit() {
        return pagelimit;
    }

    public void setPagelimit(Integer pagelimit) {
        this.pagelimit = pagelimit;
    }

    public Integer getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(Integer currentpage) {
        this.currentpage = currentpage;
    }

    public Integer getPagesize() {
        return pagesize;
    }

    public void setPagesize(Integer pagesize) {
        this.pagesize = pagesize;
    }

    public String getPaginginfo() {
        return paginginfo;
    }

    public void setPaginginfo(String paginginfo) {
        this.paginginfo = paginginfo;
    }

    public ArrayList<Content> getContents() {
        return contents;
    }

    /**
     * Declared as ArrayList, so callers must pass that class rather than any List, and the
     * reference is stored as given, not copied.
     */
    public void setContents(ArrayList<Content> contents) {
        this.contents = contents;
    }

}
