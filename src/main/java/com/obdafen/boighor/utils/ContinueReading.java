/*
 * Builds the continue-reading list from the files in <storage>/mybooks/<msisdn>, matching each
 * file by base name to a .epub record in SkyDatabase. A book becomes a Content entry when it has a
 * last-read time and its read position parses to less than 95 percent, and the entries are sorted
 * with the most recent first. Any exception during the scan is printed, and the list built so far
 * is returned.
 */
package com.obdafen.boighor.utils;

import android.content.Context;

import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.reader.SkyDatabase;
import com.obdafen.boighor.reader.SkySetting;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class ContinueReading {
    public static ArrayList<Content> getContinueReading(Context mContext) {
        ArrayList<Content> continueReadingList = new ArrayList<>();
        try {

            SkyDatabase skyDatabase = new SkyDatabase(mContext);
            SessionManager sessionManager = new SessionManager(mContext);
            String myDirectoryPath = SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn();
            File myDirectory = new File(myDirectoryPath);
            // Creates the folder if it is missing. listFiles can still give null, which is checked
            // below.
            myDirectory.mkdirs();
            File[] files = myDirectory.listFiles();
            if (files != null) {
                for (File file : files) {
                    String fileName = file.getName();
                    // A name without "." has no base name to look up, so that entry is skipped.
                    if (fileName.lastIndexOf(".") < 0)
                        continue;
                    // Example: "mybook.jpg" gives base name "mybook", which is looked up as
                    // "mybook.epub"; the file's own path becomes the entry's image path.
                    String thumbnailname = fileName.substring(0, fileName.lastIndexOf("."));
                    String writerName = skyDatabase.fetchBookWriterByBookName(thumbnailname + ".epub");
                    String bookTitle = skyDatabase.fetchBookTitleByBookName(thumbnailname + ".epub");
                    String lastReadTimeX = skyDatabase.fetchLastReadTimeByBookName(thumbnailname + ".epub");
                    // The stored position becomes text such as "0.4567", which is parsed below.
                    String percentRead = String.valueOf(skyDatabase.fetchBookPositionByBookName(thumbnailname+".epub"));
                    String rcImagePath = file.toString();
                    // Books with no last-read time are left out.
                    if (lastReadTimeX!=null) {
                        if (percentRead.length()==3 && percentRead.startsWith("0."))
                            percentRead = percentRead + "0";
                        if (percentRead.length()>=4) {
                            try {
                                int isFixedLayout = skyDatabase.fetchIsFixedLayoutByBookName(thumbnailname + ".epub");
                                // Takes the characters at index 2 and 3 as the percent. For
                                // example, "0.4567" gives 45. A three-character "0.x", such as
                                // "0.5", is read as "0.x0"; other shorter strings are skipped, and
                                // non-digits throw, which skips the book.
                                int percentReadFinal = Integer.parseInt(percentRead.substring(2, 4));
                                // Books at 95 percent or more are left out.
                                if (percentReadFinal < 95)
                                    continueReadingList.add(new Content(bookTitle, thumbnailname, rcImagePath, writerName, lastReadTimeX, percentReadFinal,isFixedLayout));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // Parses both times as "yy-MM-dd HH:mm:ss" and compares the second against the first,
            // so later times sort first. If either fails to parse, the pair counts as equal.
            Collections.sort(continueReadingList, (body1, body2) -> {
                try {
                    return Objects.requireNonNull(new SimpleDateFormat("yy-MM-dd HH:mm:ss").parse(body2.getDateTime())).compareTo(new SimpleDateFormat("yy-MM-dd HH:mm:ss").parse(body1.getDateTime()));
                } catch (ParseException e) {
                }
                return 0;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return continueReadingList;
    }
}
