/*
 * Holds a user's club figures as Gson reads them from a "club_details" object, which BundleBook,
 * BundleBookSeeAll and Subscheme all embed. It stores the values as received and computes nothing,
 * so callers compare limits and remaining counts themselves.
 */
package com.obdafen.boighor.model.subsScheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClubDetails {

    public ClubDetails() {
    }

    @SerializedName("sub_text")
    @Expose
    private String subText;

    @SerializedName("userid")
    @Expose
    private String userid;
    /**
     * Integer rather than boolean, so a numeric flag such as 0 or 1 comes through unchanged. A
     * missing key gives null, which throws NullPointerException if it is unboxed into an int.
     */
    @SerializedName("is_subscribed")
    @Expose
    private Integer isSubscribed;

    /**
     * Kept as a String while the other three counts are Integer, so comparing it with
     * ebookRemaining means parsing it first.
     */
    @SerializedName("ebook_limit")
    @Expose
    private String ebookLimit;
    @SerializedName("ebook_remaining")
    @Expose
    private Integer ebookRemaining;
    @SerializedName("audio_limit")
    @Expose
    private Integer audioLimit;
    @SerializedName("audio_remaining")
    @Expose
    private Integer audioRemaining;

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public Integer getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(Integer isSubscribed) {
        this.isSubscribed = isSubscribed;
    }



    public String getEbookLimit() {
        return ebookLimit;
    }

    public void setEbookLimit(String ebookLimit) {
        this.ebookLimit = ebookLimit;
    }

    public Integer getEbookRemaining() {
        return ebookRemaining;
    }

    public void setEbookRemaining(Integer ebookRemaining) {
        this.ebookRemaining = ebookRemaining;
    }

    public Integer getAudioLimit() {
        return audioLimit;
    }

    public void setAudioLimit(Integer audioLimit) {
        this.audioLimit = audioLimit;
    }

    public Integer getAudioRemaining() {
        return audioRemaining;
    }

    public void setAudioRemaining(Integer audioRemaining) {
        this.audioRemaining = audioRemaining;
    }
}
