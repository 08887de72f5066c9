/*
 * Gson model for one book entry in a sync response: codes, English and "_bn" names, writer, cover,
 * type, language and the integer adb. Each JSON key is bound to its field by @SerializedName, and
 * the getters and setters only read or replace the fields.
 */
package com.obdafen.boighor.model.SyncBook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyncBook {

    @SerializedName("bookcode")
    @Expose
    private String bookcode;
    @SerializedName("bookname")
    @Expose
    private String bookname;

    /**
     * This is filled from the JSON key "bookname_bn". writerBn comes from "writer_bn" in the same
     * way.
     */
    @SerializedName("bookname_bn")
    @Expose
    private String booknameBn;

    @SerializedName("writer")
    @Expose
    private String writer;
    @SerializedName("writer_bn")
    @Expose
    private String writerBn;

    @SerializedName("bookcover")
    @Expose
    private String bookcover;

    @SerializedName("booktype")
    @Expose
    private String booktype;


    @SerializedName("language")
    @Expose
    private String language;

    /**
     * This is a primitive int, so Gson leaves it at 0 when the key is absent, while the String
     * fields stay null.
     */
    @SerializedName("adb")
    @Expose
    private int adb;

    /**
     * This no-argument constructor lets Gson create an instance before it fills the fields from
     * JSON.
     */
    public SyncBook() {
    }

    /**
     * Sets the seven string fields in the order given. language stays null and adb stays 0 until
     * their setters are called.
     */
    public SyncBook(String bookcode, String bookname, String booknameBn, String writer, String writerBn, String bookcover, String booktype) {
        this.bookcode = bookcode;
        this.bookname = bookname;
        this.booknameBn = booknameBn;
        this.writer = writer;
        this.writerBn = writerBn;
        this.bookcover = bookcover;
        this.booktype = booktype;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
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

    public String getBookcover() {
        return bookcover;
    }

    public void setBookcover(String bookcover) {
        this.bookcover = bookcover;
    }

    public String getBooktype() {
        return booktype;
    }

    public void setBooktype(String booktype) {
        this.booktype = booktype;
    }

    public int getAdb() {
        return adb;
    }

    public void setAdb(int adb) {
        this.adb = adb;
    }
}
