package com.obdafen.boighor.reader;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the library database and the reader's custom fonts, and sets the
 * storage directory (<files dir>/<app label>) before any screen starts.
 */
public class SkyApplication extends Application {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public SkyDatabase sd;
    public List<CustomFont> customFonts = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        SkySetting.setStorageDirectory(getFilesDir().getAbsolutePath(), getApplicationInfo().loadLabel(getPackageManager()).toString());
        sd = new SkyDatabase(this);
        // The SDKs' own start-up providers are not in this app's manifest, so they start here.
        FacebookSdk.sdkInitialize(this);
        FirebaseApp.initializeApp(this);
    }

    /**
     * True when the active network is connected.
     */
    public static boolean hasNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
