/*
 * Holds one genre entry with a code, two names and a book count, all strings. Gson fills them from
 * their JSON keys, or callers build the entry through the four-argument constructor.
 */
package com.obdafen.boighor.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchGenre {

    @SerializedName("genre_code")
    @Expose
    private String genreCode;
    @SerializedName("genre_en")
    @Expose
    private String genreEn;
    @SerializedName("genre_bn")
    @Expose
    private String genreBn;
    /**
     * A count held as text, so a value like "12" needs parsing before any arithmetic.
     */
    @SerializedName("numberofbooks")
    @Expose
    private String numberofbooks;

    /**
     * The empty constructor lets Gson or callers create an instance and fill the fields later;
     * every field starts null.
     */
    public SearchGenre() {
    }

    public SearchGenre(String genreCode, String genreEn, String genreBn, String numberofbooks) {
        this.genreCode = genreCode;
        this.genreEn = genreEn;
        this.genreBn = genreBn;
        this.numberofbooks = numberofbooks;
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

    public String getNumberofbooks() {
        return numberofbooks;
    }

    public void setNumberofbooks(String numberofbooks) {
        this.numberofbooks = numberofbooks;
    }

}
