/*
 * Represents a publisher entry with a code and two names, bound by Gson to the keys publishercode,
 * publisher and publisher_bn. It can also be built directly through the three-argument
 * constructor. Nothing is validated, and keys absent from the JSON leave their fields null.
 */
package com.obdafen.boighor.model.bookDetailsDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Publisher {

    @SerializedName("publishercode")
    @Expose
    private String publishercode;
    /**
     * This field holds the value of the publisher key, kept apart from publishercode. It shares
     * its name with the class but is a plain String.
     */
    @SerializedName("publisher")
    @Expose
    private String publisher;
    @SerializedName("publisher_bn")
    @Expose
    private String publisherBn;

    /**
     * No args constructor for use in serialization
     */
    public Publisher() {
    }

    /**
     * Parameters run publishercode, publisher, publisherBn. All are Strings, so misordered
     * arguments compile silently.
     */
    public Publisher(String publishercode, String publisher, String publisherBn) {
        super();
        this.publishercode = publishercode;
        this.publisher = publisher;
        this.publisherBn = publisherBn;
    }

    public String getPublishercode() {
        return publishercode;
    }

    public void setPublishercode(String publishercode) {
        this.publishercode = publishercode;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getPublisherBn() {
        return publisherBn;
    }

    public void setPublisherBn(String publisherBn) {
        this.publisherBn = publisherBn;
    }

}
