/*
 * Holds one entry of a user's book list as parsed from JSON: a book code, name, writer, image url
 * and a datetime string. The fields are private and have getters only, so their values come from
 * deserialization, and a key missing from the JSON leaves its field null.
 */
package com.obdafen.boighor.model.MyAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyBookList {
    @SerializedName("bookcode")
    @Expose
    private String bookcode;
    @SerializedName("bookname")
    @Expose
    private String bookname;
    @SerializedName("writer")
    @Expose
    private String writer;
    @SerializedName("imgurl")
    @Expose
    private String imgurl;
    /**
     * Kept as the raw string; no date parsing happens here.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;

    public MyBookList() {
    }

    public String getBookcode() {
        return bookcode;
    }

    public String getBookname() {
        return bookname;
    }

    public String getWriter() {
        return writer;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getDatetime() {
        return datetime;
    }
}
