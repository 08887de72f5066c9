/*
 * Gson model for an author summary, used for a book's "author" in BookData and for the topauthors
 * list in AuthorData. Every field, the book count included, is a String, and each one is filled
 * from its @SerializedName key or left null.
 */
package com.obdafen.boighor.model.bookDetailsDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthorDetails {


    @SerializedName("authorcode")
    @Expose
    private String authorcode;
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("author_bn")
    @Expose
    private String authorBn;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("dod")
    @Expose
    private String dod;
    @SerializedName("bio")
    @Expose
    private String bio;
    /**
     * This is a String here, unlike the Integer under the same key in AuthorData, so any
     * arithmetic needs parsing first.
     */
    @SerializedName("numberofbooks")
    @Expose
    private String numberofbooks;

    /**
     * The JSON key is "author_thumb", not "image" as in AuthorData, and the value is stored in
     * authorImage.
     */
    @SerializedName("author_thumb")
    @Expose
    private String authorImage;

    /**
     * This no-argument constructor lets Gson create an instance before it sets the fields.
     */
    public AuthorDetails() {
    }

    /**
     * Takes the eight fields in declaration order, all as Strings, so swapped arguments still
     * compile without error.
     */
    public AuthorDetails(String authorcode, String author, String authorBn, String dob, String dod, String bio, String numberofbooks, String authorImage) {
        this.authorcode = authorcode;
        this.author = author;
        this.authorBn = authorBn;
        this.dob = dob;
        this.dod = dod;
        this.bio = bio;
        this.numberofbooks = numberofbooks;
        this.authorImage = authorImage;
    }

    public String getAuthorImage() {
        return authorImage;
    }

    public void setAuthorImage(String authorImage) {
        this.authorImage = authorImage;
    }

    public String getAuthorcode() {
        return authorcode;
    }

    public void setAuthorcode(String authorcode) {
        this.authorcode = authorcode;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorBn() {
        return authorBn;
    }

    public void setAuthorBn(String authorBn) {
        this.authorBn = authorBn;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDod() {
        return dod;
    }

    public void setDod(String dod) {
        this.dod = dod;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getNumberofbooks() {
        return numberofbooks;
    }

    public void setNumberofbooks(String numberofbooks) {
        this.numberofbooks = numberofbooks;
    }
}
