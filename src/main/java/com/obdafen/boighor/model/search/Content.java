/*
 * Describes one item in a search reply's contents, with fields keyed bookcode, bookname,
 * bookcover, writer, genre_code and others. Every field is a string that Gson maps from its JSON
 * key. Which fields are filled depends on each item's JSON, and any key absent from it leaves that
 * field null. The class does no parsing, so prices and counts stay text and callers convert them.
 */
package com.obdafen.boighor.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {


    @SerializedName("bookcode")
    @Expose
    private String bookcode;
    @SerializedName("bookname")
    @Expose
    private String bookname;
    /**
     * Each field ending in Bn pairs with its unsuffixed counterpart and is filled independently,
     * so one may be null while the other is set.
     */
    @SerializedName("bookname_bn")
    @Expose
    private String booknameBn;
    @SerializedName("bookcover")
    @Expose
    private String bookcover;
    @SerializedName("writer")
    @Expose
    private String writer;
    @SerializedName("writer_bn")
    @Expose
    private String writerBn;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * These values sit under the JSON keys adb, bdt and usd as plain strings. Nothing here
     * converts or compares them, so numeric parsing and empty-string handling belong to the
     * caller.
     */
    @SerializedName("adb")
    @Expose
    private String adb;
    @SerializedName("bdt")
    @Expose
    private String bdt;
    @SerializedName("usd")
    @Expose
    private String usd;

    /**
     * The three genre keys are the same ones SearchGenre and AllGenre use, so a JSON object with
     * those keys fills the matching fields in any of the three classes.
     */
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
     * Although it holds a count, this is a String, so parse it before doing arithmetic. A missing
     * key gives null rather than 0.
     */
    @SerializedName("numberoflivebooks_global")
    @Expose
    private String numberoflivebooksGlobal;


    public String getBookcode() {
        return bookcode;
    }

    public void setBookcode(String bookcode) {
        this.bookcode = bookcode;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getBooknameBn() {
        return booknameBn;
    }

    public void setBooknameBn(String booknameBn) {
        this.booknameBn = booknameBn;
    }

    public String getBookcover() {
        return bookcover;
    }

    public void setBookcover(String bookcover) {
        this.bookcover = bookcover;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public String getWriterBn() {
        return writerBn;
    }

    public void setWriterBn(String writerBn) {
        this.writerBn = writerBn;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAdb() {
        return adb;
    }

    public void setAdb(String adb) {
        this.adb = adb;
    }

    public String getBdt() {
        return bdt;
    }

    public void setBdt(String bdt) {
        this.bdt = bdt;
    }

    public String getUsd() {
        return usd;
    }

    public void setUsd(String usd) {
        this.usd = usd;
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

    public String getNumberoflivebooksGlobal() {
        return numberoflivebooksGlobal;
    }

    public void setNumberoflivebooksGlobal(String numberoflivebooksGlobal) {
        this.numberoflivebooksGlobal = numberoflivebooksGlobal;
    }

}
