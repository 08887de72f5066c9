/*
 * Carries one quote: its id, the author's code and English and _bn names, and the quote text,
 * filled by Gson through @SerializedName. There is no explicit constructor, so the default one is
 * used, and setters or Gson supply every value.
 */
package com.obdafen.boighor.model.homeDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Quote {
    @SerializedName("quoteid")
    @Expose
    private String quoteid;

    /**
     * Uses the same JSON key, authorcode, as the Author class does.
     */
    @SerializedName("authorcode")
    @Expose
    private String authorcode;

    @SerializedName("authorname_en")
    @Expose
    private String authornameEn;

    @SerializedName("authorname_bn")
    @Expose
    private String authornameBn;

    /**
     * The quote text is stored unchanged, and a null from a missing key passes straight through
     * the getter.
     */
    @SerializedName("quote")
    @Expose
    private String quote;

    public String getQuoteid() {
        return quoteid;
    }

    public void setQuoteid(String quoteid) {
        this.quoteid = quoteid;
    }

    public String getAuthorcode() {
        return authorcode;
    }

    public void setAuthorcode(String authorcode) {
        this.authorcode = authorcode;
    }

    public String getAuthornameEn() {
        return authornameEn;
    }

    public void setAuthornameEn(String authornameEn) {
        this.authornameEn = authornameEn;
    }

    public String getAuthornameBn() {
        return authornameBn;
    }

    public void setAuthornameBn(String authornameBn) {
        this.authornameBn = authornameBn;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }
}
