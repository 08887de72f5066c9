/*
 * Builds one process-wide Retrofit instance for the backend API the first time it is requested.
 * getInstance is synchronized, so threads that call it at the same moment still get a single
 * shared client. getRetrofitApi turns that shared setup into BoiGhorAPI service objects.
 */
package com.obdafen.boighor.apicom;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BoiGhorClient {

    private static BoiGhorClient mInstance;

    /**
     * Lenient mode lets Gson accept JSON that does not strictly follow the standard.
     */
    Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    private final Retrofit retrofit;

    private BoiGhorClient() {
        retrofit = new Retrofit.Builder()
                // The system property api.url (e.g. http://127.0.0.1:8080/) points the app at another backend.
                .baseUrl(System.getProperty("api.url", "https://api.bookshelf.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(new OkHttpClient())
                .build();
    }

    public static synchronized BoiGhorClient getInstance() {
        if (mInstance == null) {
            mInstance = new BoiGhorClient();
        }
        return mInstance;
    }

    /**
     * Each call creates a new proxy, but all of them share this Retrofit instance and its
     * OkHttpClient.
     */
    public BoiGhorAPI getRetrofitApi() {
        return retrofit.create(BoiGhorAPI.class);
    }
}
