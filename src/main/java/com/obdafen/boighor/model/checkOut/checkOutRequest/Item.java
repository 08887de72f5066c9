/*
 * One order line, a book code and its price, both sent as JSON strings. Promodetails reuses this
 * type for its own item list, so a change here affects both the checkout and the promo request.
 */
package com.obdafen.boighor.model.checkOut.checkOutRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {
    @SerializedName("bookcode")
    @Expose
    private String bookcode;
    @SerializedName("price")
    @Expose
    private String price;

    public Item() {
    }

    public void setBookcode(String bookcode) {
        this.bookcode = bookcode;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
