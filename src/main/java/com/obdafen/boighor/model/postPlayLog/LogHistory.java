/*
 * Holds one play-log entry as five strings that Gson reads from or writes to the JSON keys
 * datetime, bookcode, adbid, playposition and playtime. Each getter returns exactly what was last
 * set or parsed, with no conversion.
 */
package com.obdafen.boighor.model.postPlayLog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogHistory {


    /**
     * Kept as raw text. No date parsing happens here, so any format the JSON carries passes
     * through unchanged, and an absent key leaves null.
     */
    @SerializedName("datetime")
    @Expose
    private String dateTime;
    @SerializedName("bookcode")
    @Expose
    private String bookcode;
    @SerializedName("adbid")
    @Expose
    private String adbid;
    @SerializedName("playposition")
    @Expose
    private String playposition;
    @SerializedName("playtime")
    @Expose
    private String playtime;

    public String getBookcode() {
        return bookcode;
    }

    public void setBookcode(String bookcode) {
        this.bookcode = bookcode;
    }

    public String getAdbid() {
        return adbid;
    }

    public void setAdbid(String adbid) {
        this.adbid = adbid;
    }

    public String getPlayposition() {
        return playposition;
    }

    public void setPlayposition(String playposition) {
        this.playposition = playposition;
    }

    public String getPlaytime() {
        return playtime;
    }

    public void setPlaytime(String playtime) {
        this.playtime = playtime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
