/*
 * Shows a fading brand screen, refreshes the stored settings and then forwards to MainActivity
 * with extras that say where to land. When online it fetches the app settings and copies the login
 * flags, payment flags and country into SessionManager. When offline it first repoints the
 * last-played audio log if needed. goToOpenApp works out a landing type, either from a "boighor"
 * deep-link URI or from the launch intent's "type" extra, and fills the matching code and title
 * fields. activityTransactions then waits 1.5 seconds before notificationLandingActivity packs
 * those fields and the settings object into the MainActivity intent.
 */
package com.obdafen.boighor.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdafen.boighor.R;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.audioBookDownload.DemoUtil;
import com.obdafen.boighor.audioBookDownload.DownloadTracker;
import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.obdafen.boighor.audioPlayerUtil.database.DatabaseClass;
import com.obdafen.boighor.audioPlayerUtil.database.LastPlayLog;
import com.obdafen.boighor.model.appSetting.AppSetting;
import com.obdafen.boighor.model.homeDataModel.Settings;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.AudioDownloadChecker;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    /**
     * Starts empty, so a deep link that matches no keyword falls through to the "normal" landing.
     */
    private String contentType = "";
    /**
     * Written by goToOpenApp and read later by notificationLandingActivity when the delayed
     * handler fires; these fields carry the state between the two.
     */
    private String catCode, section, bookCode, bookName, genreCode, genreTitle, authorCode;
    private String toolbarTitle;
    private String promotionTitle, promoDetails;
    private String authorName, promoCode;
    private SessionManager sessionManager;
    /**
     * Starts as a default Settings, so the "settings" extra still holds an object when the fetch
     * fails or is skipped offline.
     */
    private Settings settings = new Settings();
    private DownloadTracker downloadTracker;
    /**
     * Set by resetPlayLog when the last-played track is found among the downloaded chapters.
     */
    private boolean isTrackDownloaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        sessionManager = new SessionManager(this);
        downloadTracker = DemoUtil.getDownloadTracker(this);

        // Dates are compared as yyyy-MM-dd strings. An empty stored value, or a getDaysOf result
        // of -1 or more, writes today's date; only a result below -1 keeps the stored date.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String toDate = sessionManager.getToDate();
        if (toDate.isEmpty()) {
            sessionManager.setToDate(currentDate);
        } else if (Config.getDaysOf(toDate, currentDate) > -1) {
            sessionManager.setToDate(currentDate);
        }

        TextView textView = findViewById(R.id.brandTextTv);
        textView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));



        // Both branches end in goToOpenApp, either directly or from the settings callback, so
        // navigation always goes ahead.
        if (SkyApplication.hasNetwork()) {
            getAppSettingInfo();
        } else {
            resetPlayLog();
            goToOpenApp();
        }


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied each time the window regains focus, so the full-screen layout with hidden
            // navigation is restored after the window has lost focus.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void getAppSettingInfo() {
        Call<AppSetting> call = BoiGhorClient.getInstance().getRetrofitApi().getAppSettings("app");
        // Both callbacks call goToOpenApp, so a failed request, a non-2xx reply or an empty body
        // only leaves the default settings in place.
        call.enqueue(new Callback<AppSetting>() {
            @Override
            public void onResponse(Call<AppSetting> call, Response<AppSetting> response) {
                if (response.isSuccessful()) {
                    AppSetting appSetting = response.body();
                    if (appSetting != null) {
                        settings = appSetting.getSettings();
                        // Copies each login flag, payment flag and the country code from the
                        // response into SessionManager.
                        sessionManager.setFblogin(settings.getLoginFacebook());
                        sessionManager.setGooglelogin(settings.getLoginGoogle());
                        sessionManager.setEmailLogin(settings.getLoginEmail());
                        sessionManager.setIsShowBkashPay(settings.getPayBkash());
                        sessionManager.setIsShowStripePay(settings.getPayStripe());
                        sessionManager.setIsShowGpDobSingle(settings.getPayGpdob());
                        sessionManager.setIsShowCityPay(settings.getPayCity());
                        sessionManager.setIsShowGPay(settings.getPayGpay());
                        sessionManager.setIsShowUsd(settings.getShowUsd());
                        sessionManager.setIsShowNagad(settings.getPayNagad());
                        sessionManager.setIsShowPortW(settings.getPayPortwallet());

                        sessionManager.setIsShowBkashSub(settings.getPayBkashSub());
                        sessionManager.setIsShowPortWalletSub(settings.getPayPortwalletSub());
                        sessionManager.setIsShowCitySub(settings.getPayCitySub());
                        sessionManager.setCountry(settings.getCc());
                    }
                }
                goToOpenApp();
            }

            @Override
            public void onFailure(Call<AppSetting> call, Throwable t) {
                goToOpenApp();
            }
        });


    }

    private void goToOpenApp() {
        Uri data = this.getIntent().getData();
        String scheme = getIntent().getScheme();

        try {
            if (data != null) {
                List<String> params = data.getPathSegments();
                String bookcode = null;
                if (scheme != null) {
                    // Only the "boighor" scheme sets contentType. The checks are substring tests
                    // over the whole URI, made in order, so the first keyword found wins; a URI
                    // that contains both "book" and "promotion" becomes "book".
                    if (scheme.equals("boighor")) {
                        if (String.valueOf(data).contains("book")) {
                            contentType = "book";
                        } else if (String.valueOf(data).contains("authors")) {
                            contentType = "authors";
                        } else if (String.valueOf(data).contains("genre")) {
                            contentType = "genre";
                        } else if (String.valueOf(data).contains("content")) {
                            contentType = "content";
                        } else if (String.valueOf(data).contains("authordetails")) {
                            contentType = "authordetails";
                        } else if (String.valueOf(data).contains("promotion")) {
                            contentType = "promotion";
                        }

                        // The last path segment is the code for every type. For example, the path
                        // segments genre and G12 give contentType "genre" and code "G12". An empty
                        // path makes get(-1) throw, which the catch turns into the "normal"
                        // landing.
                        bookcode = params.get(params.size() - 1);

                    }
                }

                // Maps contentType to the landing type MainActivity expects, storing the code in
                // the matching field. An "authors" link lands without any code.
                if (!contentType.isEmpty() && contentType.contains("book")) {
                    bookCode = bookcode;
                    activityTransactions("single");
                } else if (!contentType.isEmpty() && contentType.contains("authors")) {
                    activityTransactions("authors");
                } else if (!contentType.isEmpty() && contentType.contains("genre")) {
                    genreCode = bookcode;
                    activityTransactions("genre");
                } else if (!contentType.isEmpty() && contentType.contains("content")) {
                    catCode = bookcode;
                    activityTransactions("curated");
                } else if (!contentType.isEmpty() && contentType.contains("authordetails")) {
                    authorCode = bookcode;
                    activityTransactions("author");
                } else if (!contentType.isEmpty() && contentType.contains("promotion")) {
                    promoCode = bookcode;
                    activityTransactions("deepLinkPromo");
                } else {
                    activityTransactions("normal");
                }
            } else {
                // With no URI, the "type" extra selects which code and title extras are read, and
                // it is then passed on unchanged. Because the tests use contains, their order
                // decides the branch, so "authors" falls into the author branch here.
                String type = getIntent().getStringExtra("type");
                if (type != null) {
                    if (type.contains("single")) {
                        bookCode = getIntent().getStringExtra("bookcode");
                        bookName = getIntent().getStringExtra("bookname");
                    } else if (type.contains("genre")) {
                        genreCode = getIntent().getStringExtra("genrecode");
                        genreTitle = getIntent().getStringExtra("genretitle");
                    } else if (type.contains("category")) {
                        catCode = getIntent().getStringExtra("catcode");
                        toolbarTitle = getIntent().getStringExtra("categorytitle");
                    } else if (type.contains("curated")) {
                        catCode = getIntent().getStringExtra("catcode");
                        toolbarTitle = getIntent().getStringExtra("curatedtitle");
                        section = getIntent().getStringExtra("section");
                    } else if (type.contains("author")) {
                        authorCode = getIntent().getStringExtra("authorcode");
                        authorName = getIntent().getStringExtra("authorname");
                    } else if (type.contains("promotion")) {
                        promotionTitle = getIntent().getStringExtra("title");
                        promoDetails = getIntent().getStringExtra("promodetails");
                    }
                    activityTransactions(type);
                } else {
                    activityTransactions("normal");
                }
            }

        } catch (Exception ex) {
            // Any exception while reading the intent lands on "normal".
            activityTransactions("normal");
            Log.d("TAG", "Error in SplashActivity get intent data");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause removes the splash from the back stack once MainActivity covers it.
        finish();

    }

    /**
     * When a last-play log exists, its book's chapters are scanned. If the logged track is
     * downloaded, the log is left alone. Otherwise the log is repointed to the first downloaded
     * chapter in list order. If no chapter is downloaded, the log stays unchanged.
     */
    private void resetPlayLog() {
        LastPlayLog lastPlayLog = DatabaseClass.getDatabase(getApplicationContext()).getDao().getLastPlatLog();

        if (lastPlayLog != null) {
            List<Chapter> chapterList = DatabaseClass.getDatabase(getApplicationContext()).getDao().getAllChapterByBookCode(lastPlayLog.getBookCode());
            List<Chapter> chapters = new ArrayList<>();

            for (Chapter chapter : chapterList) {
                if (AudioDownloadChecker.downloadExist(chapter, downloadTracker)) {
                    if (lastPlayLog.getTrackId().equals(chapter.getTrackId())) {
                        isTrackDownloaded = true;
                        break;
                    } else {
                        chapters.add(chapter);
                    }
                }
            }

            if (!isTrackDownloaded) {
                if (chapters.size() > 0) {
                    addLastPlayLogDb(lastPlayLog.getBookCode(), chapters.get(0).getTrackId());
                }
            }
        }
    }

    private void addLastPlayLogDb(String bookCode, String trackId) {

        // The existing log is deleted before the new one is inserted, with the playback position
        // reset to 0.
        DatabaseClass.getDatabase(getApplicationContext()).getDao().deleteLastPlayLog();

        LastPlayLog lastPlayLog = new LastPlayLog();
        lastPlayLog.setBookCode(bookCode);
        lastPlayLog.setTrackId(trackId);
        lastPlayLog.setPlayPosition(0);

        DatabaseClass.getDatabase(getApplicationContext()).getDao().insertLastPlayLog(lastPlayLog);

    }


    private void activityTransactions(String type) {
        int splashTimeOut = 1500;
        // Navigation waits 1500 ms so that the brand animation is shown.
        new Handler().postDelayed(() -> notificationLandingActivity(type), splashTimeOut);
    }

    /**
     * Every branch puts in the "type" extra alongside "settings", and unrecognised types such as
     * "normal" take the last branch. Order matters: "authors" is tested before "author" because
     * "authors" contains "author".
     */
    private void notificationLandingActivity(String type) {

        Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
        mainIntent.putExtra("settings", settings);
        if (type.contains("single")) {
            mainIntent.putExtra("type", type);
            mainIntent.putExtra("bookcode", bookCode);
            mainIntent.putExtra("bookname", bookName);
            startActivity(mainIntent);
        } else if (type.contains("genre")) {
            mainIntent.putExtra("type", type);
            mainIntent.putExtra("genrecode", genreCode);
            mainIntent.putExtra("genretitle", genreTitle);
            startActivity(mainIntent);
        } else if (type.contains("category")) {
            mainIntent.putExtra("type", type);
            mainIntent.putExtra("catcode", catCode);
            mainIntent.putExtra("categorytitle", toolbarTitle);
            startActivity(mainIntent);
        } else if (type.contains("curated")) {
            mainIntent.putExtra("type", type);
            mainIntent.putExtra("catcode", catCode);
            mainIntent.putExtra("section", section);
            mainIntent.putExtra("curatedtitle", toolbarTitle);
            startActivity(mainIntent);
        } else if (type.contains("authors")) {
            mainIntent.putExtra("type", type);
            mainIntent.putExtra("catcode", catCode);
            mainIntent.putExtra("writertitle", toolbarTitle);
            startActivity(mainIntent);
        } else if (type.contains("author")) {
            mainIntent.putExtra("type", type);
            mainIntent.putExtra("authorcode", authorCode);
            mainIntent.putExtra("authorname", authorName);
            startActivity(mainIntent);
        } else if (type.contains("audiobook")) {
            mainIntent.putExtra("type", type);
            // Audiobook landings use the fixed category code "aud" together with a fixed toolbar
            // title.
            mainIntent.putExtra("catcode", "aud");
            mainIntent.putExtra("toolbartitle", "অডিও বই");
            startActivity(mainIntent);
        } else if (type.contains("promotion")) {
            mainIntent.putExtra("type", type);
            mainIntent.putExtra("toolbartitle", promotionTitle);
            mainIntent.putExtra("promodetails", promoDetails);
            startActivity(mainIntent);
        } else if (type.contains("deepLinkPromo")) {
            // "deepLinkPromo" does not contain "promotion", so deep-link promotions reach this
            // branch and send only the promo code.
            mainIntent.putExtra("type", type);
            mainIntent.putExtra("promoCode", promoCode);
            startActivity(mainIntent);
        } else {
            mainIntent.putExtra("type", type);
            startActivity(mainIntent);
        }


    }
}
