/*
 * Gson model for one genre, with a code and names in two forms bound to "genrecode", "genre_en"
 * and "genre_bn". Missing keys leave their fields null.
 */
package com.obdafen.boighor.model.bookDetailsDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookGenre {

    @SerializedName("genrecode")
    @Expose
    private String genrecode;
    @SerializedName("genre_en")
    @Expose
    private String genreEn;
    @SerializedName("genre_bn")
    @Expose
    private String genreBn;

    public BookGenre() {
    }

    /**
     * Sets the code, then genreEn, then genreBn. All three are Strings, so swapping the two name
     * arguments still compiles.
     */
    public BookGenre(String genrecode, String genreEn, String genreBn) {
        this.genrecode = genrecode;
        this.genreEn = genreEn;
        this.genreBn = genreBn;
    }

    public String getGenrecode() {
        return genrecode;
    }

    public void setGenrecode(String genrecode) {
        this.genrecode = genrecode;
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

}
