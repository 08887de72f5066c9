/*
 * Carries three string values that Gson reads from the JSON keys pay_gpay_sub, pay_gpdob_sub and
 * pay_bkash_sub. SubPackageInfo holds one of these objects under its "active_paymentgateway" key.
 * Each getter returns the raw string, or null when its key was absent.
 */
package com.obdafen.boighor.model.subsScheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivePaymentGateway {
    public ActivePaymentGateway() {
    }

    @SerializedName("pay_gpay_sub")
    @Expose
    private String payGpaySub;

    public String getPayGpaySub() {
        return payGpaySub;
    }

    public void setPayGpaySub(String payGpaySub) {
        this.payGpaySub = payGpaySub;
    }

    public String getPayGpdobSub() {
        return payGpdobSub;
    }

    public void setPayGpdobSub(String payGpdobSub) {
        this.payGpdobSub = payGpdobSub;
    }

    @SerializedName("pay_gpdob_sub")
    @Expose
    private String payGpdobSub;

    public String getPayBkashSub() {
        return payBkashSub;
    }

    public void setPayBkashSub(String payBkashSub) {
        this.payBkashSub = payBkashSub;
    }

    @SerializedName("pay_bkash_sub")
    @Expose
    private String payBkashSub;

}
