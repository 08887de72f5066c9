/*
 * Holds one page of a category section, which Gson reads from JSON: the catcode, the catname_en
 * and catname_bn names, the paging counters and the section's books. It matches the genre page
 * model field for field, except for the identifier keys and the key of the list. Gson fills it
 * through the empty constructor, and callers read it through the getters. Nothing is computed or
 * checked.
 */
package com.obdafen.boighor.model.seeAllDataModel;

import com.obdafen.boighor.model.homeDataModel.Book;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SectionDataObject {
    @Expose
    @SerializedName("catcode")
    private String catcode;

    @Expose
    @SerializedName("catname_en")
    private String catnameEn;

    @Expose
    @SerializedName("catname_bn")
    private String catnameBn;

    /**
     * The boxed Integer counters stay null when their keys are absent, and unboxing such a null
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("totalfound")
    private Integer totalfound;

    @Expose
    @SerializedName("pagelimit")
    private Integer pagelimit;

    @Expose
    @SerializedName("currentpage")
    private Integer currentpage;

    @Expose
    @SerializedName("pagesize")
    private Integer pagesize;

    @Expose
    @SerializedName("paginginfo")
    private String paginginfo;

    /**
     * The Java field is named data, but it binds to the JSON key "contents". A payload that puts
     * the books under "data" leaves this list null.
     */
    @Expose
    @SerializedName("contents")
    private ArrayList<Book> data =null;

    /**
     * Gson calls this constructor, so the list starts as null before parsing.
     */
    public SectionDataObject() {
    }

    /**
     * Copies references only, so the list passed in is shared, not duplicated.
     */
    public SectionDataObject(String catcode, String catnameEn, String catnameBn, Integer totalfound, Integer pagelimit, Integer currentpage, Integer pagesize, String paginginfo, ArrayList<Book> data) {
        this.catcode = catcode;
        this.catnameEn = catnameEn;
        this.catnameBn = catnameBn;
        this.totalfound = totalfound;
        this.pagelimit = pagelimit;
        this.currentpage = currentpage;
        this.pagesize = pagesize;
        this.paginginfo = paginginfo;
        this.data = data;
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

    /**
     * Returns the live list. It may be null when the response had no "contents" key.
     */
    public ArrayList<Book> getData() {
        return data;
    }

    public void setData(ArrayList<Book> data) {
        this.data = data;
    }
}
