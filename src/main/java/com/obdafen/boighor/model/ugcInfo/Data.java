/*
 * Holds one campaign-style settings payload decoded by Gson. Each @SerializedName gives the JSON
 * key for its field, and @Expose only takes effect when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. Callers read the decoded values through the getters.
 * Nothing here checks the fields or links them to one another.
 */
package com.obdafen.boighor.model.ugcInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("ugc_campaign_name")
    @Expose
    private String ugcCampaignName;
    /**
     * This is a primitive int, so a response with no ugc_char_min key leaves 0, and a missing
     * value cannot be told apart from a sent 0; the same holds for every other int field here.
     */
    @SerializedName("ugc_char_min")
    @Expose
    private int ugcCharMin;
    @SerializedName("ugc_char_max")
    @Expose
    private int ugcCharMax;
    @SerializedName("ugc_postlimit")
    @Expose
    private int ugcPostlimit;
    @SerializedName("ugc_postlimit_msg")
    @Expose
    private String ugcPostlimitMsg;
    @SerializedName("ugc_consent_msg")
    @Expose
    private String ugcConsentMsg;
    @SerializedName("ugc_campaign_text")
    @Expose
    private String ugcCampaignText;
    @SerializedName("ugc_post_count")
    @Expose
    private int ugcPostCount;
    /**
     * Stays null when the response has no ugc_posts key, so callers must check it before
     * iterating, while an empty JSON array gives an empty list instead.
     */
    @SerializedName("ugc_posts")
    @Expose
    private List<UgcPost> ugcPosts = null;

    public String getUgcCampaignName() {
        return ugcCampaignName;
    }

    public void setUgcCampaignName(String ugcCampaignName) {
        this.ugcCampaignName = ugcCampaignName;
    }

    public int getUgcCharMin() {
        return ugcCharMin;
    }

    public void setUgcCharMin(int ugcCharMin) {
        this.ugcCharMin = ugcCharMin;
    }

    public int getUgcCharMax() {
        return ugcCharMax;
    }

    public void setUgcCharMax(int ugcCharMax) {
        this.ugcCharMax = ugcCharMax;
    }

    public int getUgcPostlimit() {
        return ugcPostlimit;
    }

    public void setUgcPostlimit(int ugcPostlimit) {
        this.ugcPostlimit = ugcPostlimit;
    }

    public String getUgcPostlimitMsg() {
        return ugcPostlimitMsg;
    }

    public void setUgcPostlimitMsg(String ugcPostlimitMsg) {
        this.ugcPostlimitMsg = ugcPostlimitMsg;
    }

    public String getUgcConsentMsg() {
        return ugcConsentMsg;
    }

    public void setUgcConsentMsg(String ugcConsentMsg) {
        this.ugcConsentMsg = ugcConsentMsg;
    }

    public String getUgcCampaignText() {
        return ugcCampaignText;
    }

    public void setUgcCampaignText(String ugcCampaignText) {
        this.ugcCampaignText = ugcCampaignText;
    }

    public int getUgcPostCount() {
        return ugcPostCount;
    }

    public void setUgcPostCount(int ugcPostCount) {
        this.ugcPostCount = ugcPostCount;
    }

    public List<UgcPost> getUgcPosts() {
        return ugcPosts;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getUgcPosts.
     */
    public void setUgcPosts(List<UgcPost> ugcPosts) {
        this.ugcPosts = ugcPosts;
    }

}
