/*
 * Holds one entry of the see-all genre list: a code, two names and an image reference. All are
 * strings, filled by Gson from their JSON keys or set through the four-argument constructor.
 */
package com.obdafen.boighor.model.seeAllDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllGenre {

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
     * Where SearchGenre has numberofbooks, this class has image. The three genre keys match, so
     * the same JSON could fill either class.
     */
    @SerializedName("image")
    @Expose
    private String image;

    public AllGenre() {
    }

    public AllGenre(String genreCode, String genreEn, String genreBn, String image) {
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
