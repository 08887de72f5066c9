/*
 * Holds one author entry that Gson reads from JSON, with keys such as author_bn mapped onto Java
 * fields through @SerializedName; nothing is validated, so any missing key leaves its field null.
 */
package com.obdafen.boighor.model.homeDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Author {

    @SerializedName("authorcode")
    @Expose
    private String authorcode;
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("author_bn")
    @Expose
    private String authorBn;
    /**
     * The book count is stored as the raw JSON string, so callers must parse it themselves and
     * handle null or non-numeric text.
     */
    @SerializedName("numberofbooks")
    @Expose
    private String numberofbooks;
    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Gson can use this no-argument constructor to create an instance before it fills the fields
     * from JSON.
     */
    public Author() {
    }

    public Author(String authorcode, String author, String authorBn, String numberofbooks, String image) {
        this.authorcode = authorcode;
        this.author = author;
        this.authorBn = authorBn;
        this.numberofbooks = numberofbooks;
        this.image = image;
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

    public String getNumberofbooks() {
        return numberofbooks;
    }

    public void setNumberofbooks(String numberofbooks) {
        this.numberofbooks = numberofbooks;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
