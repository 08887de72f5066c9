/*
 * Groups a genre's code, English and _bn names and image with the list of Book objects under it;
 * Gson builds each nested Book from the books array using Book's own key mappings.
 */
package com.obdafen.boighor.model.homeDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Genres {
    @SerializedName("genre_code")
    @Expose
    private String genreCode;

    @SerializedName("genre_en")
    @Expose
    private String genreEn;

    @SerializedName("genre_bn")
    @Expose
    private String genreBn;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Stays null when the JSON has no books key, so callers should check before iterating; an
     * empty array gives an empty list instead.
     */
    @SerializedName("books")
    @Expose
    private List<Book> books = null;

    public Genres() {
    }

    public Genres(String genreCode, String genreEn, String genreBn, String image, List<Book> books) {
        this.genreCode = genreCode;
        this.genreEn = genreEn;
        this.genreBn = genreBn;
        this.image = image;
        this.books = books;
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

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes shows up in this
     * object.
     */
    public List<Book> getBooks() {
        return books;
    }

    public void setBooks(List<Book> books) {
        this.books = books;
    }
}
