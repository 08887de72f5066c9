/*
 * Holds one book record as Gson reads it from JSON: identifiers, English and _bn names for the
 * title, writer and category, a cover reference, a summary, a language, several price strings and
 * a discount flag. Every field except the flag is a String, so numeric values arrive and leave as
 * text, and this class does no conversion or checking; the getters and setters only read and write
 * the fields.
 */
package com.obdafen.boighor.model.homeDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Book {

    @SerializedName("bookcode")
    @Expose
    private String bookcode;
    @SerializedName("bookname")
    @Expose
    private String bookname;
    @SerializedName("bookname_bn")
    @Expose
    private String booknameBn;
    @SerializedName("bookcover")
    @Expose
    private String bookcover;
    @SerializedName("booksummary")
    @Expose
    private String booksummary;
    @SerializedName("writer")
    @Expose
    private String writer;
    @SerializedName("writer_bn")
    @Expose
    private String writerBn;
    @SerializedName("writercode")
    @Expose
    private String writercode;
    @SerializedName("catcode")
    @Expose
    private String catcode;
    /**
     * Category names here use the category_en and category_bn keys, unlike catname_en in
     * Categories and catname in BaseModel, so each class keeps its own mapping if the keys change.
     */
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
     * adb, bdt, bdtDisc and usd are kept exactly as the JSON text, so comparing or summing them
     * needs parsing at the call site, which must also deal with null and empty values.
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
    @SerializedName("usd")
    @Expose
    private String usd;
    /**
     * A primitive boolean, so a payload without isdiscounted leaves it false rather than null.
     */
    @SerializedName("isdiscounted")
    @Expose
    private boolean isdiscounted;

    /**
     * Gson can build instances through this no-argument constructor and then set each mapped
     * field.
     */
    public Book() {
    }

    /**
     * Takes all seventeen values by position, sixteen of them Strings, so swapping two arguments
     * such as writer and writerBn still compiles; keep every call site in the same order as this
     * parameter list.
     */
    public Book(String bookcode, String bookname, String booknameBn, String bookcover, String booksummary, String writer, String writerBn, String writercode, String catcode, String categoryEn, String categoryBn, String language, String adb, String bdt, String bdtDisc, String usd, boolean isdiscounted) {
        this.bookcode = bookcode;
        this.bookname = bookname;
        this.booknameBn = booknameBn;
        this.bookcover = bookcover;
        this.booksummary = booksummary;
        this.writer = writer;
        this.writerBn = writerBn;
        this.writercode = writercode;
        this.catcode = catcode;
        this.categoryEn = categoryEn;
        this.categoryBn = categoryBn;
        this.language = language;
        this.adb = adb;
        this.bdt = bdt;
        this.bdtDisc = bdtDisc;
        this.usd = usd;
        this.isdiscounted = isdiscounted;
    }

    public String getWritercode() {
        return writercode;
    }

    public void setWritercode(String writercode) {
        this.writercode = writercode;
    }

    public String getBdtDisc() {
        return bdtDisc;
    }

    public void setBdtDisc(String bdtDisc) {
        this.bdtDisc = bdtDisc;
    }

    public boolean getIsdiscounted() {
        return isdiscounted;
    }

    public void setIsdiscounted(boolean isdiscounted) {
        this.isdiscounted = isdiscounted;
    }

    public String getBooksummary() {
        return booksummary;
    }

    public void setBooksummary(String booksummary) {
        this.booksummary = booksummary;
    }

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

    public void setUsd(String usd) {
        this.usd = usd;
    }

}
