/*
 * Filters or orders a book list according to a chosen label. sortBook first compares the label
 * with two localized string resources, then with fixed English labels, and hands the list to one
 * helper; an unmatched label returns the list unchanged. The filter helpers build new lists, while
 * the "all" and "Last Added" paths return the caller's own list object.
 */
package com.obdafen.boighor.utils;

import android.content.Context;

import com.obdafen.boighor.R;
import com.obdafen.boighor.model.MyBook;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class SortBook {

    /**
     * sortType must be non-null, because equals is called on it.
     */
    public static ArrayList<MyBook> sortBook(Context context, ArrayList<MyBook> list, String sortType) {
        if (sortType.equals(context.getString(R.string.all_books))) {
            return allBook(list);
        } else if (sortType.equals(context.getString(R.string.last_opened))) {
            return sortDateOpened(list);
        } else if (sortType.equals("Last Added")) {
            return sortDateAdded(list);
        } else if (sortType.equals("Downloaded")) {
            return sortDownloadedBook(list);
        } else if (sortType.equals("Not Downloaded")) {
            return sortNotDownloadedBook(list);
        } else if (sortType.equals("Premium Books")) {
            // Filtering twice keeps the same books as filtering once.
            return sortPremiumBook(sortPremiumBook(list));
        } else if (sortType.equals("Free Books")) {
            return sortFreeBook(list);
        }

        return allBook(list);
    }

    private static ArrayList<MyBook> sortFreeBook(ArrayList<MyBook> finalTempBookList) {
        ArrayList<MyBook> filterList = new ArrayList<>();
        for (MyBook book : finalTempBookList) {
            // Calling equals on getPurchaseType needs a non-null purchase type for every book;
            // otherwise a NullPointerException ends the filter.
            if (book.getPurchaseType().equals("freeBook")) {
                filterList.add(book);
            }
        }
        return filterList;
    }

    private static ArrayList<MyBook> sortPremiumBook(ArrayList<MyBook> finalTempBookList) {
        ArrayList<MyBook> filterList = new ArrayList<>();
        for (MyBook book : finalTempBookList) {
            if (book.getPurchaseType().equals("purchase")) {
                filterList.add(book);
            }
        }
        return filterList;
    }

    private static ArrayList<MyBook> sortNotDownloadedBook(ArrayList<MyBook> finalTempBookList) {
        ArrayList<MyBook> downloadList = new ArrayList<>();
        ArrayList<MyBook> filterList = new ArrayList<>();
        for (MyBook book : finalTempBookList) {
            // Books are split on isDownloadEbook, and only the non-downloaded half is returned, in
            // input order.
            if (book.isDownloadEbook()) {
                downloadList.add(book);
            } else {
                filterList.add(book);
            }
        }
        return filterList;
    }

    private static ArrayList<MyBook> sortDownloadedBook(ArrayList<MyBook> finalTempBookList) {
        ArrayList<MyBook> filterList = new ArrayList<>();
        ArrayList<MyBook> filterList2 = new ArrayList<>();
        for (MyBook book : finalTempBookList) {
            if (book.isDownloadEbook()) {
                filterList.add(book);
            } else {
                filterList2.add(book);
            }
        }
        return filterList;
    }

    /**
     * Books with a last-read time come first, most recent first, followed by the never-read books
     * in their original order.
     */
    private static ArrayList<MyBook> sortDateOpened(ArrayList<MyBook> list) {
        ArrayList<MyBook> tempList = new ArrayList<>();
        ArrayList<MyBook> tempNotRead = new ArrayList<>();
        for (MyBook book : list) {
            if (book.getLastReadTime()==null){
                tempNotRead.add(book);
            }else {
                tempList.add(book);
            }
        }

        // sort list
        Collections.sort(tempList, (book1, book2) -> {
            int compareValue = 0;
            try {
                if (book2.getLastReadTime() == null || book1.getLastReadTime()== null) {
                    return compareValue;
                }
                // Both times are parsed with the pattern "yy-MM-dd HH:mm:ss", and comparing date2
                // to date1 puts later reads first. A parse failure leaves compareValue at 0, so
                // that pair counts as equal.
                Date date2 = new SimpleDateFormat("yy-MM-dd HH:mm:ss").parse(book2.getLastReadTime());
                Date date1 = new SimpleDateFormat("yy-MM-dd HH:mm:ss").parse(book1.getLastReadTime());
                compareValue = date2.compareTo(date1);
            } catch (ParseException ignored) {

            }

            return compareValue;
        });
        tempList.addAll(tempNotRead);

        return tempList;

    }

    private static ArrayList<MyBook> allBook(ArrayList<MyBook> list) {
        // Returns the same list object, not a copy, so later changes to the result also change the
        // input.
        return list;
    }

    private static ArrayList<MyBook> sortDateAdded(ArrayList<MyBook> list) {

        // No ordering is applied; the input list is returned as is.
        return list;
    }
}
