/*
 * Describes one book as Gson reads it from JSON: identifiers, plain and _bn name variants, cover,
 * writer, category, language and several price strings. Every value is kept exactly as received,
 * with no formatting or conversion, and any missing key leaves its field null. Prices are strings,
 * so any arithmetic needs parsing by the caller.
 */
package com.obdafen.boighor.model.subsScheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {

    public Content() {
    }

    /**
     * bookcode, writercode and catcode are strings, so a numeric code in the JSON arrives in text
     * form; for example, 105 is read as "105".
     */
    @SerializedName("bookcode")
    @Expose
    private String bookcode;
    @SerializedName("bookname")
    @Expose
    private String bookname;
    /**
     * Each _bn field pairs with the plain field before it. Nothing here falls back from one to the
     * other, so the caller picks which to show and must handle either being null.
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
    @SerializedName("writercode")
    @Expose
    private String writercode;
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
     * adb, bdt, bdt_disc, usd and the _eng pair below are independent strings; the class never
     * derives any one of them from another.
     */
    @SerializedName("adb")
    @Expose
    private String adb;
    @SerializedName("bdt")
    @Expose
    private String bdt;
    @SerializedName("bdt_disc")
    @Expose
    private String bdtDisc;

    public String getBdtEng() {
        return bdtEng;
    }

    public void setBdtEng(String bdtEng) {
        this.bdtEng = bdtEng;
    }

    public String getBdtDiscEng() {
        return bdtDiscEng;
    }

    public void setBdtDiscEng(String bdtDiscEng) {
        this.bdtDiscEng = bdtDiscEng;
    }

    /**
     * Declared after their accessors. Gson binds each field by its annotated key, so moving the
     * declarations changes nothing.
     */
    @SerializedName("bdt_eng")
    @Expose
    private String bdtEng;
    @SerializedName("bdt_disc_eng")
    @Expose
    private String bdtDiscEng;

    @SerializedName("usd")
    @Expose
    private String usd;
    /**
     * A Boolean, so JSON true, false or null give three states. A JSON string is parsed with
     * Boolean.parseBoolean, so any text but "true" (in any case) gives false. SubPackageInfo reads
     * the same key into a String instead.
     */
    @SerializedName("isdiscounted")
    @Expose
    private Boolean isdiscounted;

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

    public String getWritercode() {
        return writercode;
    }

    public void setWritercode(String writercode) {
        this.writercode = writercode;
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

    public String getBdtDisc() {
        return bdtDisc;
    }

    public void setBdtDisc(String bdtDisc) {
        this.bdtDisc = bdtDisc;
    }

    public String getUsd() {
        return usd;
    }

    public void setUsd(String usd) {
        this.usd = usd;
    }

    /**
     * Returns null when the key was absent; unboxing that null into a boolean throws
     * NullPointerException.
     */
    public Boolean getIsdiscounted() {
        return isdiscounted;
    }

    public void setIsdiscounted(Boolean isdiscounted) {
        this.isdiscounted = isdiscounted;
    }

}
