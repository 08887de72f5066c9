/*
 * Keeps per-user settings in one private SharedPreferences file: login identity, payment-option
 * flags, subscription dates, and cached JSON for the login, home-screen, saved-book and last-track
 * objects. Every instance opens the same file and keeps one editor that all setters reuse. Most
 * setters write with apply, so getters see the new value at once while the disk write finishes in
 * the background. Object values pass through Gson as JSON strings. A device description is also
 * built here and held in static fields shared by every instance.
 */
package com.obdafen.boighor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.SavedBooks;
import com.obdafen.boighor.model.credentials.LoginResponse;
import com.obdafen.boighor.model.homeDataModelNew.HomeBaseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SessionManager {

    /**
     * Every instance reads and writes this single file, so two SessionManager objects always see
     * the same values.
     */
    private static final String Pref_Name = "BoiGhor";


    private final SharedPreferences sharedPreferences;
    /**
     * Created once in the constructor and shared by all setters; a change put on it stays pending
     * until the next apply or commit, whichever method issues it.
     */
    private final SharedPreferences.Editor editor;
    private final Context context;

    /**
     * These strings are the key names inside the preferences file; renaming one leaves values
     * saved under the old name unreachable.
     */
    private static final String regId = "firebaseRegID";
    private static final String usd = "usd";
    private static final String token = "token";
    private static final String adShow = "ad-Show";
    private static final String countryKey = "countryKey";
    private static final String portWalletSub = "portWalletSub";
    private static final String citySub = "citySub";
    private static final String bkashSub = "bkashSub";
    private static final String gPay = "gPay";
    private static final String PortW = "PortW";
    private static final String Nagad = "Nagad";
    private static final String cityPay = "cityPay";
    private static final String gpDobSingle = "GpDobSingle";
    private static final String stripePay = "stripePay";
    private static final String bkashPay = "pay_bkash";
    private static final String concurrent = "concurrent";
    private static final String concurrentText = "concurrentText";
    private static final String msisdn = "msisdn";
    private static final String email = "email";
    private static final String fblogin = "fblogin";
    private static final String googlelogin = "googlelogin";

    private static final String isLogedIn = "isLogedIn";
    private static final String isShowMiniPlayer = "isShowMiniPlayer";
    private static final String loginResponse = "loginResponse";

    private static final String password = "password";
    private static final String uName = "uName";
    private static final String uProfile = "uProfile";
    private static final String uEmail = "uEmail";
    private static final String loginType = "loginType";
    private static final String homeData = "homeData";
    private static final String savedBooksArrayList = "savedBooksArrayList";
    private static final String savedBooks = "savedBooks";
    private static final String lastPlayPosition = "lastPlayPosition";
    private static final String IsSubscribe = "IsSubscribe";
    private static final String StartDate = "StartDate";
    private static final String EndDate = "EndDate";
    private static final String ToDate = "ToDate";
    private static final String sortType = "sortType";

    /**
     * Static and final, so there is one object for all instances; getDeviceItems mutates it in
     * place, and any reference handed out earlier sees later refreshes.
     */
    private static final DeviceItem deviceItem = new DeviceItem();
    /**
     * Each getDeviceItems call empties the list and adds the shared deviceItem, so it holds one
     * entry.
     */
    public static ArrayList<DeviceItem> deviceItemArrayList = new ArrayList<>();
    private static final String lastplaysong = "lastplaysong";


    public SessionManager(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app.
        sharedPreferences = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Written with apply: the in-memory value changes immediately and the disk write is
     * asynchronous. Every other apply-based setter below behaves the same way.
     */
    public void setMsisdn(String s) {
        editor.putString(msisdn, s).apply();
    }

    /**
     * Returns an empty string, not null, when never set or after clearSP.
     */
    public String getMsisdn() {
        return sharedPreferences.getString(msisdn, "");
    }

    public void setEmailLogin(String s) {
        editor.putString(email, s).apply();
    }

    public String getEmailLogin() {
        return sharedPreferences.getString(email, "");
    }

    public void setFblogin(String s) {
        editor.putString(fblogin, s).apply();
    }

    public String getFblogin() {
        return sharedPreferences.getString(fblogin, "");
    }

    public void setGooglelogin(String s) {
        editor.putString(googlelogin, s).apply();
    }

    public String getGooglelogin() {
        return sharedPreferences.getString(googlelogin, "");
    }

    /**
     * Payment-option flags are stored as raw strings and read back unchanged. Their getters return
     * an empty string when the flag was never stored, so callers must handle "" as a separate
     * case.
     */
    public void setIsShowBkashPay(String s) {
        editor.putString(bkashPay, s).apply();
    }

    public String getIsShowBkashPay() {
        return sharedPreferences.getString(bkashPay, "");
    }

    public void setIsShowStripePay(String s) {
        editor.putString(stripePay, s).apply();
    }

    public String getIsShowStripePay() {
        return sharedPreferences.getString(stripePay, "");
    }

    public void setIsShowGpDobSingle(String s) {
        editor.putString(gpDobSingle, s).apply();
    }

    public String getIsShowGpDobSingle() {
        return sharedPreferences.getString(gpDobSingle, "");
    }

    public void setIsShowCityPay(String s) {
        editor.putString(cityPay, s).apply();
    }

    public String getIsShowCityPay() {
        return sharedPreferences.getString(cityPay, "");
    }

    public void setIsShowGPay(String s) {
        editor.putString(gPay, s).apply();
    }

    public String getIsShowGPay() {
        return sharedPreferences.getString(gPay, "");
    }

    public void setIsShowNagad(String s) {
        editor.putString(Nagad, s).apply();
    }

    public String getIsShowNagad() {
        return sharedPreferences.getString(Nagad, "");
    }

    public void setIsShowPortW(String s) {
        editor.putString(PortW, s).apply();
    }

    public String getIsShowPortW() {
        return sharedPreferences.getString(PortW, "");
    }

    public void setIsShowBkashSub(String s) {
        editor.putString(bkashSub, s).apply();
    }

    public String getIsShowBkashSub() {
        return sharedPreferences.getString(bkashSub, "");
    }

    public void setIsShowCitySub(String s) {
        editor.putString(citySub, s).apply();
    }

    public String getIsShowCitySub() {
        return sharedPreferences.getString(citySub, "");
    }

    public void setIsShowPortWalletSub(String s) {
        editor.putString(portWalletSub, s).apply();
    }

    public String getIsShowPortWalletSub() {
        return sharedPreferences.getString(portWalletSub, "");
    }

    public void setCountry(String s) {
        editor.putString(countryKey, s).apply();
    }

    public String getCountry() {
        // Unlike the other string getters, this one defaults to "BD" rather than an empty string.
        return sharedPreferences.getString(countryKey, "BD");
    }

    public void setAdShow(boolean s) {
        editor.putBoolean(adShow, s).apply();
    }

    public boolean getAdShow() {
        // Returns false until setAdShow(true) has been called.
        return sharedPreferences.getBoolean(adShow, false);
    }

    public void setIsShowUsd(String s) {
        editor.putString(usd, s).apply();
    }

    public String getIsShowUsd() {
        return sharedPreferences.getString(usd, "");
    }

    public void setToken(String s) {
        editor.putString(token, s).apply();
    }

    public String getToken() {
        return sharedPreferences.getString(token, "");
    }

    public String getConcurrentValue() {
        return sharedPreferences.getString(concurrent, "");
    }

    public void setConcurrentValue(String s) {
        editor.putString(concurrent, s).apply();
    }

    public String getConcurrentText() {
        return sharedPreferences.getString(concurrentText, "");
    }

    public void setConcurrentText(String s) {
        editor.putString(concurrentText, s).apply();
    }

    /**
     * Login state as a boolean; clearSP sets it back to false.
     */
    public void setIsLogedIn(boolean s) {
        editor.putBoolean(isLogedIn, s).apply();
    }

    public boolean getIsLogedIn() {
        return sharedPreferences.getBoolean(isLogedIn, false);
    }

    public void setIsShowMiniPlayer(boolean s) {
        editor.putBoolean(isShowMiniPlayer, s).apply();
    }

    public boolean getIsShowMiniPlayer() {
        return sharedPreferences.getBoolean(isShowMiniPlayer, false);
    }

    /**
     * Uses commit, so the JSON is on disk before the method returns, unlike the apply-based
     * setters.
     */
    public void setLoginResponse(LoginResponse mLoginResponse) {
        Gson gson = new Gson();
        String json = gson.toJson(mLoginResponse);
        editor.putString(loginResponse, json);
        editor.commit();
    }

    /**
     * Gson builds a new LoginResponse from the stored JSON on each call, so changes to the
     * returned object are not saved unless setLoginResponse is called again.
     */
    public LoginResponse getLoginResponse() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString(loginResponse, "");
        return gson.fromJson(json, LoginResponse.class);
    }

    public void setHomeData(ArrayList<HomeBaseModel> mHomeDataModel) {
        Gson gson = new Gson();
        String json = gson.toJson(mHomeDataModel);
        editor.putString(homeData, json);
        editor.apply();
    }

    /**
     * The null default means a missing key yields null rather than an empty list. The TypeToken
     * keeps the element type, so the items come back as HomeBaseModel objects.
     */
    public ArrayList<HomeBaseModel> geHomeData() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString(homeData, null);
        Type type = new TypeToken<ArrayList<HomeBaseModel>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public void setSavedBookArrayList(ArrayList<SavedBooks> savedBooks) {
        Gson gson = new Gson();
        String json = gson.toJson(savedBooks);
        editor.putString(savedBooksArrayList, json);
        editor.apply();
    }

    /**
     * Like geHomeData, this returns null when nothing is stored and a fresh list on every other
     * call.
     */
    public ArrayList<SavedBooks> getSavedBookArrayList() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString(savedBooksArrayList, null);
        Type type = new TypeToken<ArrayList<SavedBooks>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Putting null for a key removes it in Android preferences, so getSavedBookArrayList returns
     * null afterwards; the trailing commit writes synchronously.
     */
    public void clearCartBookList() {
        editor.remove(savedBooksArrayList);
        editor.putString(savedBooksArrayList, null);
        editor.apply();
        editor.commit();
    }

    public void setSavedSingleBook(SavedBooks savedBooks) {
        Gson gson = new Gson();
        String json = gson.toJson(savedBooks);
        editor.putString(SessionManager.savedBooks, json);
        editor.apply();
    }

    /**
     * Returns null before any book was saved and after removeSingleBook.
     */
    public SavedBooks getSavedSingleBook() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString(savedBooks, null);
        Type type = new TypeToken<SavedBooks>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public void removeSingleBook() {
        editor.remove(savedBooks);
        editor.apply();
        editor.commit();
    }

    public void setPassword(String s) {
        editor.putString(password, s).apply();
    }

    public String getPassword() {
        return sharedPreferences.getString(password, "");
    }

    public void setuName(String s) {
        editor.putString(uName, s).apply();
    }

    public String getuName() {
        return sharedPreferences.getString(uName, "");
    }

    public void setuProfileImage(String s) {
        editor.putString(uProfile, s).apply();
    }

    public String getuProfileImage() {
        return sharedPreferences.getString(uProfile, "");
    }

    public void setuEmail(String s) {
        editor.putString(uEmail, s).apply();
    }

    public String getuEmail() {
        return sharedPreferences.getString(uEmail, "");
    }

    public void setloginType(String s) {
        editor.putString(loginType, s).apply();
    }

    public String getloginType() {
        return sharedPreferences.getString(loginType, "");
    }

    /**
     * Defaults to 0 when never stored.
     */
    public void setLastPlayPosition(int s) {
        editor.putInt(lastPlayPosition, s).apply();
    }

    public int getLastPlayPosition() {
        return sharedPreferences.getInt(lastPlayPosition, 0);
    }

    /**
     * Stored as an int; clearSP resets it to 0, which equals the getter's default.
     */
    public void setIsSubscribe(int s) {
        editor.putInt(IsSubscribe, s).apply();
    }

    public int getIsSubscribe() {
        return sharedPreferences.getInt(IsSubscribe, 0);
    }

    /**
     * Subscription dates are stored exactly as given, with no format check, and read back as an
     * empty string when unset.
     */
    public void setStartDate(String s) {
        editor.putString(StartDate, s).apply();
    }

    public String getStartDate() {
        return sharedPreferences.getString(StartDate, "");
    }

    public void setEndDate(String s) {
        editor.putString(EndDate, s).apply();
    }

    public String getEndDate() {
        return sharedPreferences.getString(EndDate, "");
    }

    public void setToDate(String s) {
        editor.putString(ToDate, s).apply();
    }

    public String getToDate() {
        return sharedPreferences.getString(ToDate, "");
    }

    public void setSortType(String s) {
        editor.putString(sortType, s).apply();
    }

    public String getSortType() {
        return sharedPreferences.getString(sortType, "");
    }

    /**
     * Resets exactly ten keys (msisdn, isLogedIn, loginResponse, password, uName, uProfile,
     * uEmail, regId, loginType, IsSubscribe) to "", false or 0. Each remove is followed by a put,
     * so these keys stay present with those values. Token, email, social-login values, payment
     * flags, subscription dates, cached home data, saved books and the last track are left
     * untouched.
     */
    public void clearSP() {
        editor.remove(msisdn).apply();
        editor.putString(msisdn, "").apply();

        editor.remove(isLogedIn).apply();
        editor.putBoolean(isLogedIn, false).apply();

        editor.remove(loginResponse).apply();
        editor.putString(loginResponse, "").apply();

        editor.remove(password).apply();
        editor.putString(password, "").apply();

        editor.remove(uName).apply();
        editor.putString(uName, "").apply();

        editor.remove(uProfile).apply();
        editor.putString(uProfile, "").apply();

        editor.remove(uEmail).apply();
        editor.putString(uEmail, "").apply();

        editor.remove(regId).apply();
        editor.putString(regId, "").apply();

        editor.remove(loginType).apply();
        editor.putString(loginType, "").apply();

        editor.remove(IsSubscribe).apply();
        editor.putInt(IsSubscribe, 0).apply();
    }

    /**
     * Refills the shared static deviceItem and makes it the only entry of the static list. imsi, imei,
     * simSerialNumber and softwareVersion are always "No Access". If a lookup throws, fields set
     * before it hold new values, later fields keep their earlier values, and the item is still
     * added.
     */
    public ArrayList<DeviceItem> getDeviceItems() {
        // Obtained outside the try, so only the lookups inside it are covered by the catch.
        TelephonyManager mngr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            deviceItem.imsi = "No Access";
            deviceItem.imei = "No Access";
            deviceItem.simSerialNumber = "No Access";
            // ANDROID_ID from Settings.Secure is the only device identifier actually read; the
            // IMSI, IMEI and SIM fields get the fixed text above.
            deviceItem.deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            deviceItem.softwareVersion = "No Access";
            deviceItem.operator = mngr.getNetworkOperator();
            deviceItem.operatorName = mngr.getNetworkOperatorName();
            deviceItem.brand = Build.BRAND;
            deviceItem.model = Build.MODEL;
            deviceItem.release = Build.VERSION.RELEASE;
            deviceItem.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
            deviceItem.versionCode = String.valueOf(78);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is cleared before the add, so it never grows across calls; all callers share
        // both the list and the item.
        deviceItemArrayList.clear();
        deviceItemArrayList.add(deviceItem);
        return deviceItemArrayList;
    }

    /**
     * Stores the chapter as JSON; getLastPlaySong returns null until this has been called at least
     * once.
     */
    public void saveLastPlaySong(Chapter mDetail) {
        Gson gson = new Gson();
        String json = gson.toJson(mDetail);
        editor.putString(lastplaysong, json);
        editor.apply();
    }

    public Chapter getLastPlaySong() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString(lastplaysong, null);
        Type type = new TypeToken<Chapter>() {
        }.getType();
        return gson.fromJson(json, type);
    }


}
