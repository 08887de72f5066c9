/*
 * Holds one page of books for a genre, which Gson maps from JSON: the genre_code, genre_en and
 * genre_bn values, the paging counters, and the book list under the "data" key. Every field
 * carries @Expose, so each one is read and written whether or not Gson is set to skip unexposed
 * fields. Nothing is computed or checked here. Gson fills the object through the empty
 * constructor, and callers then read it through the getters.
 */
package com.obdafen.boighor.model.seeAllDataModel;

import com.obdafen.boighor.model.homeDataModel.Book;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GenreDataObject {

    @Expose
    @SerializedName("genre_code")
    private String genreCode;

    @Expose
    @SerializedName("genre_en")
    private String genreEn;

    @Expose
    @SerializedName("genre_bn")
    private String genreBn;

    /**
     * The counters are boxed Integer, so a key absent from the JSON leaves null, not 0. Unboxing
     * that null into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("totalfound")
    private Integer totalfound;

    /**
     * pagelimit, currentpage and pagesize are stored exactly as received. Nothing here relates
     * them to each other or to the length of the list.
     */
    @Expose
    @SerializedName("pagelimit")
    private Integer pagelimit;

    @Expose
    @SerializedName("currentpage")
    private Integer currentpage;

    @Expose
    @SerializedName("pagesize")
    private Integer pagesize;

    /**
     * paginginfo is kept as an unparsed string.
     */
    @Expose
    @SerializedName("paginginfo")
    private String paginginfo;

    /**
     * The list starts as null, and Gson replaces it only when the "data" key is present. Callers
     * must handle a null list as well as an empty one.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Book> bookArrayList=null;

    /**
     * Gson uses this empty constructor, so field initializers such as the null list run before the
     * JSON values are applied.
     */
    public GenreDataObject() {
    }

    /**
     * Stores each argument as given, including the list reference, with no copying or validation.
     */
    public GenreDataObject(String genreCode, String genreEn, String genreBn, Integer totalfound, Integer pagelimit, Integer currentpage, Integer pagesize, String paginginfo, ArrayList<Book> bookArrayList) {
        this.genreCode = genreCode;
        this.genreEn = genreEn;
        this.genreBn = genreBn;
        this.totalfound = totalfound;
        this.pagelimit = pagelimit;
        this.currentpage = currentpage;
        this.pagesize = pagesize;
        this.paginginfo = paginginfo;
        this.bookArrayList = bookArrayList;
    }

    public String getGenreCode() {
        return genreCode;
    }

    public void setGenreCode(String genreCode) {
        this.genreCode = genreCode;
    }

    public String getGenreEn() {
        return genreEn;
    }

    public void setGenreEn(String genreEn) {
        this.genreEn = genreEn;
    }

    public String getGenreBn() {
        return genreBn;
    }

    public void setGenreBn(String genreBn) {
        this.genreBn = genreBn;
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
     * Returns the stored list itself, so changes made through it change this object.
     */
    public ArrayList<Book> getBookArrayList() {
        return bookArrayList;
    }

    public void setBookArrayList(ArrayList<Book> bookArrayList) {
        this.bookArrayList = bookArrayList;
    }
}
