package com.obdafen.boighor.model.homeDataModelNew;

/**
 * Element of Content's "books"; no member of it is read.
 */
public class Book {

    public Book() {
    }
}
