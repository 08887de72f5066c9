/*
 * Describes one book entry in a wish-list reply as Gson decodes it, with one String field per JSON
 * key. Several values come in pairs, a plain key and one with a _bn suffix (bookname and
 * bookname_bn, writer and writer_bn, category_en and category_bn), and each is held separately.
 * The class is a plain holder whose getters return exactly what was decoded, with no trimming,
 * fallback or validation.
 */
package com.obdafen.boighor.model.wishList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {

    /**
     * Every field is a String, so a key missing from the JSON leaves null, and any numeric code
     * still arrives as text.
     */
    @SerializedName("bookcode")
    @Expose
    private String bookcode;
    @SerializedName("bookname")
    @Expose
    private String bookname;
    /**
     * Held apart from bookname, so a null or empty booknameBn does not fall back to bookname here;
     * the same goes for writerBn and categoryBn.
     */
    @SerializedName("bookname_bn")
    @Expose
    private String booknameBn;
    @SerializedName("booksummary")
    @Expose
    private String booksummary;
    @SerializedName("bookcover")
    @Expose
    private String bookcover;
    @SerializedName("writer")
    @Expose
    private String writer;
    @SerializedName("writer_bn")
    @Expose
    private String writerBn;
    @SerializedName("catcode")
    @Expose
    private String catcode;
    @SerializedName("category_en")
    @Expose
    private String categoryEn;
    @SerializedName("category_bn")
    @Expose
    private String categoryBn;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * adb, bdt and usd are kept as the strings sent, so comparing or summing them needs parsing
     * first, which fails on null or non-numeric text.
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

    public String getBooksummary() {
        return booksummary;
    }

    public void setBooksummary(String booksummary) {
        this.booksummary = booksummary;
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

    public String getCatcode() {
        return catcode;
    }

    public void setCatcode(String catcode) {
        this.catcode = catcode;
    }

    public String getCategoryEn() {
        return categoryEn;
    }

    public void setCategoryEn(String categoryEn) {
        this.categoryEn = categoryEn;
    }

    public String getCategoryBn() {
        return categoryBn;
    }

    public void setCategoryBn(String categoryBn) {
        this.categoryBn = categoryBn;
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

    /**
     * Each setter overwrites a single field and touches nothing else, so setting usd does not
     * change adb or bdt.
     */
    public void setUsd(String usd) {
        this.usd = usd;
    }

}
