/*
 * Promo validation reply whose only parsed key is "data", read into the Data type of this package.
 */
package com.obdafen.boighor.model.promoValidation.PromoValidationResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoValidationResponse {
    @SerializedName("data")
    @Expose
    private Data data;

    public PromoValidationResponse() {
    }

    public Data getData() {
        return data;
    }
}
