/*
 * Represents one user review together with an optional reply, read from JSON by Gson or built
 * through the ten-argument constructor. The review values (username, datetime, reviewtext,
 * ratingpoint, userimageurl) and the reply values (replier_name, reply_text, reply_time,
 * replier_image_url, replier) are independent fields. A review without a reply simply leaves the
 * reply fields null. Dates and times stay as strings and are not parsed here.
 */
package com.obdafen.boighor.model.bookDetailsDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Review {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("reviewtext")
    @Expose
    private String reviewtext;
    /**
     * The JSON key ratingpoint is bound to the field reviewpoint, and its accessors use the
     * reviewpoint name. As a boxed Float it is null when the key is absent.
     */
    @SerializedName("ratingpoint")
    @Expose
    private Float reviewpoint;
    @SerializedName("userimageurl")
    @Expose
    private String userimageurl;

    @SerializedName("replier_name")
    @Expose
    private String replierName;
    @SerializedName("reply_text")
    @Expose
    private String replyText;
    @SerializedName("reply_time")
    @Expose
    private String replyTime;
    @SerializedName("replier_image_url")
    @Expose
    private String replierImageUrl;
    @SerializedName("replier")
    @Expose
    private String replier;


    /**
     * Leaves all ten fields null. Gson can use this no-argument constructor to create the object
     * before assigning values by key.
     */
    public Review() {
    }

    /**
     * Parameter order is username, datetime, reviewtext, ratingpoint, userimageurl, then the five
     * reply values. The ratingpoint argument is stored into reviewpoint. Nine of the ten
     * parameters are Strings, so misordered arguments compile silently.
     */
    public Review (String username, String datetime, String reviewtext, Float ratingpoint, String userimageurl,
                  String replierName, String replyText, String replyTime, String replierImageUrl, String replier) {
        this.username = username;
        this.datetime = datetime;
        this.reviewtext = reviewtext;
        this.reviewpoint = ratingpoint;
        this.userimageurl = userimageurl;
        this.replierName = replierName;
        this.replyText = replyText;
        this.replyTime = replyTime;
        this.replierImageUrl = replierImageUrl;
        this.replier = replier;
    }

    public String getUserimageurl() {
        return userimageurl;
    }

    public void setUserimageurl(String userimageurl) {
        this.userimageurl = userimageurl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getReviewtext() {
        return reviewtext;
    }

    public void setReviewtext(String reviewtext) {
        this.reviewtext = reviewtext;
    }

    /**
     * Returns null, not 0, when the rating key was absent, so unboxing to float needs a null check
     * first.
     */
    public Float getReviewpoint() {
        return reviewpoint;
    }

    public void setReviewpoint(Float reviewpoint) {
        this.reviewpoint = reviewpoint;
    }

    public String getReplierName() {
        return replierName;
    }

    public void setReplierName(String replierName) {
        this.replierName = replierName;
    }

    public String getReplyText() {
        return replyText;
    }

    public void setReplyText(String replyText) {
        this.replyText = replyText;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getReplierImageUrl() {
        return replierImageUrl;
    }

    public void setReplierImageUrl(String replierImageUrl) {
        this.replierImageUrl = replierImageUrl;
    }

    public String getReplier() {
        return replier;
    }

    public void setReplier(String replier) {
        this.replier = replier;
    }
}
