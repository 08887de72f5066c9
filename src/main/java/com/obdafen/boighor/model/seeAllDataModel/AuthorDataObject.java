/*
 * Carries one page of an author listing. It holds the paging figures totalfound, pagelimit,
 * currentpage and pagesize, a paginginfo string, a catname_bn label and the Author list under
 * contents. Gson fills all seven fields by key and the class only stores them. Page arithmetic,
 * such as whether more pages remain, is left to callers, which must handle null Integers when keys
 * are absent.
 */
package com.obdafen.boighor.model.seeAllDataModel;

import com.obdafen.boighor.model.homeDataModel.Author;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AuthorDataObject {

    @SerializedName("totalfound")
    @Expose
    private Integer totalfound;
    /**
     * Not set by the six-argument constructor, so an instance built that way has a null catnameBn
     * until setCatnameBn is called.
     */
    @SerializedName("catname_bn")
    @Expose
    private String catnameBn;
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
     * Kept as text. Nothing here parses it or checks it against the numeric paging fields.
     */
    @SerializedName("paginginfo")
    @Expose
    private String paginginfo;
    /**
     * Null when the key is absent. An empty page gives an empty list.
     */
    @SerializedName("contents")
    @Expose
    private ArrayList<Author> contents = null;

    public String getCatnameBn() {
        return catnameBn;
    }

    public void setCatnameBn(String catnameBn) {
        this.catnameBn = catnameBn;
    }

    public AuthorDataObject() {
    }

    public AuthorDataObject(Integer totalfound, Integer pagelimit, Integer currentpage, Integer pagesize, String paginginfo, ArrayList<Author> contents) {
        this.totalfound = totalfound;
        this.pagelimit = pagelimit;
        this.currentpage = currentpage;
        this.pagesize = pagesize;
        this.paginginfo = paginginfo;
        this.contents = contents;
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

    public ArrayList<Author> getContents() {
        return contents;
    }

    public void setContents(ArrayList<Author> contents) {
        this.contents = contents;
    }

}
