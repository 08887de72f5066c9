package com.obdafen.boighor.utils;

import android.app.Activity;
import android.content.Intent;

import com.obdafen.boighor.reader.SkySetting;
import com.obdafen.boighor.ui.activity.CredentialsActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Config {
    /**
     * Folder of offline audiobook chapters, <files dir>/audiobooks/, where AudioDownloadUtils saves
     * them (the storage directory's parent is the files dir); read once SkyApplication has set the
     * storage directory.
     */
    public static String filePath = new File(SkySetting.getStorageDirectory()).getParent() + "/audiobooks/";

    /**
     * Opens the sign-in screen.
     */
    public static void goToActionLogin(Activity activity) {
        Intent intent = new Intent(activity, CredentialsActivity.class);
        intent.putExtra("view", "signIn");
        activity.startActivity(intent);
    }

    /**
     * Whole days from fromDate to toDate, both "yyyy-MM-dd"; negative when toDate is earlier, 0
     * when either does not parse.
     */
    public static long getDaysOf(String fromDate, String toDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return TimeUnit.MILLISECONDS.toDays(format.parse(toDate).getTime() - format.parse(fromDate).getTime());
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * True when today lies from startDate to endDate, both days included. The dates are
     * "yyyy-MM-dd", optionally followed by a time, which is ignored; a date that does not parse
     * gives false.
     */
    public static boolean hasValidity(String startDate, String endDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date today = format.parse(format.format(new Date()));
            return !today.before(format.parse(startDate)) && !today.after(format.parse(endDate));
        } catch (ParseException e) {
            return false;
        }
    }

    public static String removeFirstChar(String s) {
        return s.substring(1);
    }
}
