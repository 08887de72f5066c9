/*
 * Keeps one book's name, summary and code in static fields that any code in the process can read;
 * each value is null until set, and the last write wins.
 */
package com.obdafen.boighor.utils;

public class StaticBook {
    private static String bookName, summery, bookCode;

    public static String getBookName() {
        return bookName;
    }

    public static void setBookName(String bookName) {
        StaticBook.bookName = bookName;
    }

    public static String getSummery() {
        return summery;
    }

    public static void setSummery(String summery) {
        StaticBook.summery = summery;
    }

    public static String getBookCode() {
        return bookCode;
    }

    public static void setBookCode(String bookCode) {
        StaticBook.bookCode = bookCode;
    }
}
