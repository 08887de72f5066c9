/*
 * Pairs a count with the AllGenre list found under data. Gson fills both, and nothing keeps count
 * equal to the list's size.
 */
package com.obdafen.boighor.model.seeAllDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllGenreObject {

    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Null, not empty, when the key is missing. The two-argument constructor stores the given list
     * reference as it is.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<AllGenre> allGenreArrayList = null;

    public AllGenreObject() {
    }

    public AllGenreObject(Integer count, ArrayList<AllGenre> allGenreArrayList) {
        this.count = count;
        this.allGenreArrayList = allGenreArrayList;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public ArrayList<AllGenre> getAllGenreArrayList() {
        return allGenreArrayList;
    }

    public void setAllGenreArrayList(ArrayList<AllGenre> allGenreArrayList) {
        this.allGenreArrayList = allGenreArrayList;
    }

}
