/*
 * Gson model for the "data" object of an author-details response: the author's identity, dates,
 * bio, image and share link, follow state, a book count, the author's books as HomeBaseModel items
 * and other authors as AuthorDetails items. Gson fills the fields through their @SerializedName
 * keys, and the accessors only read or replace them.
 */
package com.obdafen.boighor.model.authorDetails;

import com.obdafen.boighor.model.bookDetailsDataModel.AuthorDetails;
import com.obdafen.boighor.model.homeDataModelNew.HomeBaseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AuthorData {

    /**
     * This is declared as a String, so Gson reads a JSON number here as its text; for example, 12
     * becomes "12".
     */
    @SerializedName("followcount")
    @Expose
    private String followcount;

    /**
     * This is a boxed Integer, so an absent key leaves null rather than 0, and callers must check
     * for null before unboxing.
     */
    @SerializedName("isfollowing")
    @Expose
    private Integer isfollowing;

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
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * This is an Integer here, while AuthorDetails holds numberofbooks as a String, so the two
     * models do not share one type for this value.
     */
    @SerializedName("numberofbooks")
    @Expose
    private Integer numberofbooks;
    /**
     * This stays null, not empty, when "books" is missing, because Gson only assigns keys that
     * appear in the JSON.
     */
    @SerializedName("books")
    @Expose
    private ArrayList<HomeBaseModel> books = null;

    /**
     * This reuses the AuthorDetails model from the book-details package, whose image comes from
     * "author_thumb" rather than "image".
     */
    @SerializedName("topauthors")
    @Expose
    private ArrayList<AuthorDetails> topauthors = null;

    @SerializedName("shareurl")
    @Expose
    private String shareurl;

    public AuthorData() {
    }

    /**
     * Sets every field except followcount and isfollowing, which stay null until their setters are
     * called.
     */
    public AuthorData(String authorcode, String author, String authorBn, String dob, String dod, String bio, String image, Integer numberofbooks, ArrayList<HomeBaseModel> books, ArrayList<AuthorDetails> topauthors, String shareurl) {
        this.authorcode = authorcode;
        this.author = author;
        this.authorBn = authorBn;
        this.dob = dob;
        this.dod = dod;
        this.bio = bio;
        this.image = image;
        this.numberofbooks = numberofbooks;
        this.books = books;
        this.topauthors = topauthors;
        this.shareurl = shareurl;
    }

    public String getFollowcount() {
        return followcount;
    }

    public void setFollowcount(String followcount) {
        this.followcount = followcount;
    }

    public Integer getIsfollowing() {
        return isfollowing;
    }

    public void setIsfollowing(Integer isfollowing) {
        this.isfollowing = isfollowing;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getNumberofbooks() {
        return numberofbooks;
    }

    public void setNumberofbooks(Integer numberofbooks) {
        this.numberofbooks = numberofbooks;
    }

    public ArrayList<HomeBaseModel> getBooks() {
        return books;
    }

    public void setBooks(ArrayList<HomeBaseModel> books) {
        this.books = books;
    }

    public ArrayList<AuthorDetails> getTopauthors() {
        return topauthors;
    }

    public void setTopauthors(ArrayList<AuthorDetails> topauthors) {
        this.topauthors = topauthors;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }
}
