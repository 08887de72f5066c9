/*
 * Adds a book to, or removes it from, the server-side wish list through asynchronous Retrofit
 * calls. Each call carries the user number, the book code, the audio flag, the source "app" and
 * the device details. A response code of "1" counts as success: the bookmark icon is updated,
 * feedback is shown and a Firebase event is logged. Any other code, or a network failure, shows
 * the long error toast, while a non-2xx HTTP response shows nothing.
 */
package com.obdafen.boighor.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.WishListAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.Refund.StatusResponse;
import com.obdafen.boighor.ui.activity.WishListActivity;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WishListUtils {

    /**
     * Holds the application context from the latest call, used for toasts and colours in the
     * callbacks.
     */
    private static Context context;

    public static void addToWishList(Context mContext, String msisdn, String bookCode, String isAudioBook, DeviceItem deviceItem, ConstraintLayout coordinatorLayout, ImageView wishListMenu) {

        context = mContext.getApplicationContext();
        // Each DeviceItem field is sent as its own argument, so deviceItem must not be null.
        Call<StatusResponse> call = BoiGhorClient.getInstance().getRetrofitApi().addToWishList(msisdn, bookCode, isAudioBook, "app", deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode);
        call.enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                // Only a 2xx response is examined; other HTTP statuses end silently.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().getResponseCode().equals("1")) {
                        wishListMenu.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_baseline_bookmark_));
                        // The snackbar action starts WishListActivity with the caller's context
                        // rather than the stored application context.
                        Snackbar.make(coordinatorLayout, "Added successfully", Snackbar.LENGTH_LONG).setAction("Go to wishlist", view -> {
                            Intent intent = new Intent(mContext, WishListActivity.class);
                            mContext.startActivity(intent);
                        }).setActionTextColor(context.getResources().getColor(R.color.color_light)).show();
                        FirebaseEventLog.addWishListEvent(context, bookCode);
                    } else {
                        Toast.makeText(context, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
                    }
                }
            }

            // Retrofit calls this for network or conversion errors, not for HTTP error codes.
            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                Toast.makeText(context, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Works like addToWishList but accepts a null icon or a null adapter, so a caller may pass
     * either one. On success, the icon reverts to the empty bookmark and adapter.removeBook() is
     * called.
     */
    public static void removeToWishList(Context mContext, String msisdn, String bookCode, String isAudioBook, DeviceItem deviceItem, ImageView wishListMenu, WishListAdapter adapter) {
        context = mContext.getApplicationContext();
        Call<StatusResponse> call = BoiGhorClient.getInstance().getRetrofitApi().removeToWishList(msisdn, bookCode, isAudioBook, "app", deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode);
        call.enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().getResponseCode().equals("1")) {
                        if (wishListMenu != null) {
                            wishListMenu.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_baseline_bookmark_border));
                        }
                        if(adapter!=null){
                            adapter.removeBook();
                        }
                        // A short toast confirms the removal, where adding shows a snackbar
                        // instead.
                        Toast.makeText(context, "Successfully removed", Toast.LENGTH_SHORT).show();
                        FirebaseEventLog.removeWishListEvent(context, bookCode);
                    } else {
                        Toast.makeText(context, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                Toast.makeText(context, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
            }
        });
    }
}
