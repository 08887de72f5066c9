/*
 * Holds paging figures and a token that Gson reads from the "pagination" object embedded in
 * BundleBook and BundleBookSeeAll. Values are stored as received, and nothing checks that
 * currentpage stays within totalpage or that the row counts agree.
 */
package com.obdafen.boighor.model.subsScheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pagination {

    public Pagination() {
    }

    /**
     * Every count is an Integer, so a partial object such as {"currentpage":2} gives
     * getCurrentpage() 2 and getTotalpage() null rather than 0.
     */
    @SerializedName("currentpage")
    @Expose
    private Integer currentpage;
    @SerializedName("totalpage")
    @Expose
    private Integer totalpage;
    @SerializedName("currentrows")
    @Expose
    private Integer currentrows;
    @SerializedName("totalrows")
    @Expose
    private Integer totalrows;

    @SerializedName("token")
    @Expose
    private String token;

    public Integer getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(Integer currentpage) {
        this.currentpage = currentpage;
    }

    public Integer getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(Integer totalpage) {
        this.totalpage = totalpage;
    }

    public Integer getCurrentrows() {
        return currentrows;
    }

    public void setCurrentrows(Integer currentrows) {
        this.currentrows = currentrows;
    }

    public Integer getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(Integer totalrows) {
        this.totalrows = totalrows;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
