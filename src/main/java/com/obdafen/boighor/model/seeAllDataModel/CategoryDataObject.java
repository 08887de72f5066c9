/*
 * Holds one page of books for a category: the category code and names, paging numbers, a
 * paginginfo string and the Book list, which the JSON places under data. Gson fills every field by
 * key and the class adds no logic. As a result, totalfound, pagesize and the list length are never
 * checked against each other. The nine-argument constructor sets every field.
 */
package com.obdafen.boighor.model.seeAllDataModel;

import com.obdafen.boighor.model.homeDataModel.Book;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryDataObject {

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
     * These are boxed Integers, so an absent key leaves null. Unboxing one, as in currentpage + 1,
     * then throws NullPointerException.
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
    @SerializedName("paginginfo")
    @Expose
    private String paginginfo;
    /**
     * Stored under the JSON key data. The field is null when that key is missing and empty when
     * the array is empty.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Book> bookArrayList = null;

    public CategoryDataObject() {
    }

    /**
     * Arguments map one to one onto fields in declaration order. Swapping two Integers, such as
     * pagelimit and pagesize, still compiles but stores the wrong values.
     */
    public CategoryDataObject(String catcode, String catnameEn, String catnameBn, Integer totalfound, Integer pagelimit, Integer currentpage, Integer pagesize, String paginginfo, ArrayList<Book> bookArrayList) {
        this.catcode = catcode;
        this.catnameEn = catnameEn;
        this.catnameBn = catnameBn;
        this.totalfound = totalfound;
        this.pagelimit = pagelimit;
        this.currentpage = currentpage;
        this.pagesize = pagesize;
        this.paginginfo = paginginfo;
        this.bookArrayList = bookArrayList;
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

    public ArrayList<Book> getBookArrayList() {
        return bookArrayList;
    }

    public void setBookArrayList(ArrayList<Book> bookArrayList) {
        this.bookArrayList = bookArrayList;
    }


}
