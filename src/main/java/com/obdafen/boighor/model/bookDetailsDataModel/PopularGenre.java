/*
 * Carries one genre entry, a genre_code, two names keyed genre_en and genre_bn, and an image
 * string. Gson fills these by key, or callers use the four-argument constructor. Fields not
 * present in the JSON remain null, and no accessor alters or validates what it stores.
 */
package com.obdafen.boighor.model.bookDetailsDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopularGenre {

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
     * Holds whatever string the JSON gives under the image key, with no check on its form.
     */
    @SerializedName("image")
    @Expose
    private String image;

    /**
     * No args constructor for use in serialization
     */
    public PopularGenre() {
    }

    /**
     * All four parameters are Strings, so order matters: genreCode, genreEn, genreBn, then image.
     * A mix-up compiles without complaint.
     */
    public PopularGenre(String genreCode, String genreEn, String genreBn, String image) {
        super();
        this.genreCode = genreCode;
        this.genreEn = genreEn;
        this.genreBn = genreBn;
        this.image = image;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
