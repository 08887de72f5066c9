/*
 * Promo block sent under "promodetails": the total amount, type, promo code and a list of the
 * checkout Item type, so each line is a book code and a price string.
 */
package com.obdafen.boighor.model.promoValidation.promoValidationRequest;

import com.obdafen.boighor.model.checkOut.checkOutRequest.Item;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Promodetails {
    @SerializedName("totalamount")
    @Expose
    private String totalamount;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("promocode")
    @Expose
    private String promocode;
    @SerializedName("items")
    @Expose
    private ArrayList<Item> items;

    public Promodetails() {
    }

    /**
     * The total is a string, so "150" is sent as text, and nothing here checks it against the
     * items.
     */
    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }
}
