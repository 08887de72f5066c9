/*
 * Holds the data block of a search reply: six Integer tallies plus a list of Searchresult groups,
 * each group keeping its own contents as raw JSON. Gson fills every field by its key. The class
 * adds no logic, so nothing ties the tallies to the list length.
 */
package com.obdafen.boighor.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchData {


    /**
     * This is a boxed Integer rather than int, so an absent key stays null. Unboxing such a value,
     * as in totalfound > 0, throws NullPointerException.
     */
    @SerializedName("totalfound")
    @Expose
    private Integer totalfound;
    @SerializedName("totalbooks")
    @Expose
    private Integer totalbooks;
    @SerializedName("totalaudiobooks")
    @Expose
    private Integer totalaudiobooks;
    @SerializedName("totalwriters")
    @Expose
    private Integer totalwriters;
    @SerializedName("totalcategories")
    @Expose
    private Integer totalcategories;
    @SerializedName("totalgenres")
    @Expose
    private Integer totalgenres;
    /**
     * Starts null and stays null when the key is absent, so check it before iterating. An empty
     * JSON array yields an empty list instead.
     */
    @SerializedName("searchresult")
    @Expose
    private ArrayList<Searchresult> searchresult = null;


    public Integer getTotalfound() {
        return totalfound;
    }

    public void setTotalfound(Integer totalfound) {
        this.totalfound = totalfound;
    }

    public Integer getTotalbooks() {
        return totalbooks;
    }

    public void setTotalbooks(Integer totalbooks) {
        this.totalbooks = totalbooks;
    }

    public Integer getTotalaudiobooks() {
        return totalaudiobooks;
    }

    public void setTotalaudiobooks(Integer totalaudiobooks) {
        this.totalaudiobooks = totalaudiobooks;
    }

    public Integer getTotalwriters() {
        return totalwriters;
    }

    public void setTotalwriters(Integer totalwriters) {
        this.totalwriters = totalwriters;
    }

    public Integer getTotalcategories() {
        return totalcategories;
    }

    public void setTotalcategories(Integer totalcategories) {
        this.totalcategories = totalcategories;
    }

    public Integer getTotalgenres() {
        return totalgenres;
    }

    public void setTotalgenres(Integer totalgenres) {
        this.totalgenres = totalgenres;
    }


    public ArrayList<Searchresult> getSearchresult() {
        return searchresult;
    }

    public void setSearchresult(ArrayList<Searchresult> searchresult) {
        this.searchresult = searchresult;
    }
}
