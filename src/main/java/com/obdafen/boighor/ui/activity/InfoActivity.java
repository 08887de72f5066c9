/*
 * Shows an information screen whose content depends on the "type" intent extra, rendering most
 * content as HTML in `mainTV` through `loadDataWithBaseURL`. "version" lists device build details,
 * "deepLinkPromo" fetches a promotion by code, "promotion" renders HTML passed in the intent,
 * "ugc" fetches campaign text and offers a story-submission button, and any other type fetches an
 * app-info page named by that type, with an error view and retry. Each request carries the fields
 * of the shared `deviceItem`. A shimmer runs from `onResume` until content appears or the activity
 * pauses.
 */
package com.obdafen.boighor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obdafen.boighor.R;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.ActivityInfoBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.appInfo.AppInfo;
import com.obdafen.boighor.model.promotion.Promotion;
import com.obdafen.boighor.model.ugcInfo.UgcInfo;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.ErrorManager;
import com.obdafen.boighor.utils.SessionManager;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoActivity extends AppCompatActivity {

    /**
     * Filled from intent extras in `getIntentData`; `type` picks the `switch` branch in `onCreate`
     * and is also sent as the page key in `fetchData`.
     */
    private String toolbarTitle, type, promodetails, promoCode;
    private ActivityInfoBinding binding;
    private final Context context = this;
    private TextView errorTV;
    private SessionManager sessionManager;
    private ImageView errorView;
    /**
     * Static, so one instance is shared by every `InfoActivity`; it stays a default `DeviceItem`
     * until `getDeviceInfo` finds a stored item, and its fields go with each request.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    /**
     * Assigned only in the `default` branch of `onCreate`, which is why the promotion callbacks
     * check it for null before use.
     */
    private NetworkCallBack infoNetwokCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info);
        // `getIntentData` overwrites this right after, and `getStringExtra` gives null when the
        // extra is absent, so the "promotion" branch checks for null as well as empty.
        promodetails = "";
        // Intent data must be read before `initToolbar` uses `toolbarTitle` and before the
        // `switch` reads `type`; `init` must create `sessionManager` before `getDeviceInfo` reads
        // from it.
        getIntentData();
        initToolbar();
        init();
        getDeviceInfo();

        switch (type) {
            case "version":
                // The version view replaces the loading, content and web containers, so no
                // shimmer-stop or network step is needed here.
                binding.relativeLayout.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.GONE);
                binding.infoMainView.setVisibility(View.GONE);
                binding.scrollViewVersion.setVisibility(View.VISIBLE);
                binding.BrandTV.setText(String.valueOf(Build.BRAND));
                binding.modelTV.setText(String.valueOf(Build.MODEL));
                binding.osApiTV.setText(String.valueOf(Build.VERSION.SDK_INT));
                binding.osVersionTV.setText(String.valueOf(Build.VERSION.RELEASE));
                binding.appVersionTV.setText("78 (3.15.9)");
                break;
            case "deepLinkPromo":
                // Looks up the promotion by the `promoCode` extra; the page title and HTML body
                // both come from the response.
                BoiGhorClient.getInstance()
                        .getRetrofitApi()
                        .getPromotionInfo(promoCode, "app",deviceItem.deviceId,deviceItem.softwareVersion,deviceItem.brand,deviceItem.model,deviceItem.operator,deviceItem.operatorName,deviceItem.release,deviceItem.sdkVersion,deviceItem.versionCode)
                        .enqueue(new Callback<Promotion>() {

                            @Override
                            public void onResponse(Call<Promotion> call, Response<Promotion> response) {
                                // A non-2xx response ends loading the same way as a failure.
                                if (!response.isSuccessful()) {
                                    if (infoNetwokCallBack != null) {
                                        infoNetwokCallBack.OnResult(false, 1, "");
                                    }
                                    // Ends loading: hide the loading layout, stop the shimmer and
                                    // reveal the content views, which stay empty on this path.
                                    binding.relativeLayout.setVisibility(View.GONE);
                                    binding.shimmerFrameLayout.stopShimmer();
                                    binding.infoMainView.setVisibility(View.VISIBLE);
                                    binding.scrollView.setVisibility(View.VISIBLE);
                                    return;
                                }

                                Promotion promotion = response.body();
                                if (promotion != null) {
                                    // `requireNonNull` cannot trip here because `initToolbar` has
                                    // already installed `toolbarBlue` as the action bar.
                                    Objects.requireNonNull(getSupportActionBar()).setTitle(promotion.getData().getTitle());
                                }
                                if (promotion != null) {
                                    // A null base URL means the HTML is loaded with no origin of
                                    // its own.
                                    binding.mainTV.loadDataWithBaseURL(null, promotion.getData().getPromodetails(), "text/html", "utf-8", null);
                                }
                                binding.relativeLayout.setVisibility(View.GONE);
                                binding.shimmerFrameLayout.stopShimmer();
                                binding.infoMainView.setVisibility(View.VISIBLE);
                                binding.scrollView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onFailure(Call<Promotion> call, Throwable t) {
                                if (infoNetwokCallBack != null) {
                                    infoNetwokCallBack.OnResult(false, 1, "");
                                }
                                binding.relativeLayout.setVisibility(View.GONE);
                                binding.shimmerFrameLayout.stopShimmer();
                                binding.infoMainView.setVisibility(View.VISIBLE);
                                binding.scrollView.setVisibility(View.VISIBLE);
                            }
                        });
                break;
            case "promotion":
                // When the extra is null or empty, nothing is loaded, but the content views are
                // still revealed so loading ends either way.
                String htmlText = promodetails;
                if (htmlText != null && !htmlText.isEmpty()) {
                    binding.mainTV.loadDataWithBaseURL(null, promodetails, "text/html", "utf-8", null);
                }
                binding.relativeLayout.setVisibility(View.GONE);
                binding.shimmerFrameLayout.stopShimmer();
                binding.infoMainView.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.VISIBLE);
                break;

            case "ugc":
                // Offline, a toast is shown and `finish` is posted to the main looper 1000 ms
                // later, so the toast appears before the screen closes.
                if (SkyApplication.hasNetwork()) {
                    // The shown code makes `nextBtn` visible only in this branch.
                    binding.nextBtn.setVisibility(View.VISIBLE);
                    getUgcInfo();
                } else {
                    Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                    final Handler handler2 = new Handler(Looper.getMainLooper());
                    handler2.postDelayed(this::finish, 1000);
                }
                break;
            default:
                // The success value is ignored; on failure `ErrorManager` turns the code into an
                // icon and message, and the loading layout is swapped for the error view.
                infoNetwokCallBack = (isSuccess, errorCode, errorMsg) -> {
                    if (!isSuccess) {
                        ErrorManager.setError(getApplicationContext(), false, errorCode, errorMsg);
                        errorView.setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
                        errorTV.setText(ErrorManager.getErrorMsg());
                        binding.relativeLayout.setVisibility(View.GONE);
                        errorTV.setVisibility(View.VISIBLE);
                        if (binding.errorViewLayout != null) {
                            binding.errorViewLayout.setVisibility(View.VISIBLE);
                        }
                    }
                };
                if (SkyApplication.hasNetwork()) {
                    fetchData(infoNetwokCallBack);
                } else {
                    // No request is made offline; code 3 is passed to `ErrorManager`, while every
                    // request failure in `fetchData` passes 1.
                    infoNetwokCallBack.OnResult(false, 3, "");
                }

                // Retry reuses the same callback; it hides the error view and shows the loading
                // layout again before refetching, and offline it only shows a toast.
                findViewById(R.id.retry).setOnClickListener(view -> {
                    if (SkyApplication.hasNetwork()) {
                        if (binding.errorViewLayout != null) {
                            binding.errorViewLayout.setVisibility(View.GONE);
                        }
                        binding.relativeLayout.setVisibility(View.VISIBLE);
                        fetchData(infoNetwokCallBack);
                    } else {
                        Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }

        // Attached for every type; users who are not logged in are sent to the login flow instead
        // of `StorySubmitActivity`.
        binding.nextBtn.setOnClickListener(view -> {
            if (!sessionManager.getIsLogedIn()) {
                Config.goToActionLogin(this);
            } else {
                startActivity(new Intent(InfoActivity.this, StorySubmitActivity.class));
            }
        });
    }

    /**
     * Sends the session `msisdn` with the device fields. On a 2xx response the campaign name
     * becomes the title and the campaign text is loaded as HTML. A non-2xx response or a failure
     * shows a toast and closes the screen after 1000 ms.
     */
    private void getUgcInfo() {
        BoiGhorClient.getInstance()
                .getRetrofitApi()
                .getUGCInfo(sessionManager.getMsisdn(), "app",deviceItem.deviceId,deviceItem.softwareVersion,deviceItem.brand,deviceItem.model,deviceItem.operator,deviceItem.operatorName,deviceItem.release,deviceItem.sdkVersion,deviceItem.versionCode)
                .enqueue(new Callback<UgcInfo>() {

                    @Override
                    public void onResponse(Call<UgcInfo> call, Response<UgcInfo> response) {
                        if (response.isSuccessful()) {
                            UgcInfo ugcInfo = response.body();
                            if (ugcInfo != null) {
                                Objects.requireNonNull(getSupportActionBar()).setTitle(ugcInfo.getData().getUgcCampaignName());
                            }
                            if (ugcInfo != null) {
                                binding.mainTV.loadDataWithBaseURL(null, ugcInfo.getData().getUgcCampaignText(), "text/html", "utf-8", null);
                            }
                            binding.relativeLayout.setVisibility(View.GONE);
                            binding.infoMainView.setVisibility(View.VISIBLE);
                            binding.scrollView.setVisibility(View.VISIBLE);

                            // Only the first post is checked; when its `iseditable` is 1 the
                            // button text changes, otherwise the layout's label stays.
                            if (ugcInfo != null && !ugcInfo.getData().getUgcPosts().isEmpty()) {
                                int isEditable = ugcInfo.getData().getUgcPosts().get(0).getIseditable();
                                if (isEditable == 1) {
                                    binding.nextBtn.setText("আমার গল্প");
                                }
                            }
                        } else {
                            Toast.makeText(InfoActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                            final Handler handler2 = new Handler(Looper.getMainLooper());
                            handler2.postDelayed(InfoActivity.this::finish, 1000);
                        }
                        // Runs after both the success and the error branch, so the shimmer stops
                        // whatever the response code.
                        binding.shimmerFrameLayout.stopShimmer();
                    }

                    @Override
                    public void onFailure(Call<UgcInfo> call, Throwable t) {
                        binding.shimmerFrameLayout.stopShimmer();
                        Toast.makeText(InfoActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                        final Handler handler2 = new Handler(Looper.getMainLooper());
                        handler2.postDelayed(InfoActivity.this::finish, 1000);
                    }
                });
    }

    private void init() {
        sessionManager = new SessionManager(this);
        errorTV = findViewById(R.id.erroTV);
        errorView = findViewById(R.id.errorView);
    }

    /**
     * Uses the first stored item; with an empty list the static `deviceItem` keeps whatever value
     * it already had.
     */
    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0) {
            deviceItem = deviceItems.get(0);
        }
    }

    /**
     * Success means status exactly 200; any other code, including other 2xx codes, reaches
     * `networkCallBack` with code 1. An exception thrown while rendering the body is reported the
     * same way. The loading views are switched even when the body is null.
     */
    private void fetchData(NetworkCallBack networkCallBack) {
        BoiGhorClient.getInstance()
                .getRetrofitApi()
                .appInfo(sessionManager.getMsisdn(), "app", type,deviceItem.deviceId,deviceItem.softwareVersion,deviceItem.brand,deviceItem.model,deviceItem.operator,deviceItem.operatorName,deviceItem.release,deviceItem.sdkVersion,deviceItem.versionCode)
                .enqueue(new Callback<AppInfo>() {

                    @Override
                    public void onResponse(Call<AppInfo> call, Response<AppInfo> response) {
                        try {
                            if (response.code() == 200) {
                                AppInfo appInfo = response.body();
                                binding.relativeLayout.setVisibility(View.GONE);
                                binding.shimmerFrameLayout.stopShimmer();
                                binding.infoMainView.setVisibility(View.VISIBLE);
                                binding.scrollView.setVisibility(View.VISIBLE);
                                if (appInfo != null) {
                                    binding.mainTV.loadDataWithBaseURL(null, appInfo.getDetails(), "text/html", "utf-8", null);
                                    // Consuming the long click and turning long clicks off stops
                                    // the text-selection action on the rendered page.
                                    binding.mainTV.setOnLongClickListener(v -> true);
                                    binding.mainTV.setLongClickable(false);
                                }
                            } else {
                                networkCallBack.OnResult(false, 1, "");
                            }
                        } catch (Exception e) {
                            networkCallBack.OnResult(false, 1, "");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<AppInfo> call, Throwable t) {
                        networkCallBack.OnResult(false, 1, "");
                    }
                });
    }

    /**
     * `setSupportActionBar` must run before `getSupportActionBar`, which is what makes the later
     * `requireNonNull` calls in this activity pass.
     */
    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(toolbarTitle);
        binding.toolbarBlue.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void getIntentData() {
        toolbarTitle = getIntent().getStringExtra("toolbarTitle");
        type = getIntent().getStringExtra("type");
        promodetails = getIntent().getStringExtra("promodetails");
        promoCode = getIntent().getStringExtra("promoCode");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with `onPause`, so the shimmer restarts each time the screen returns, even after
        // content has loaded.
        binding.shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.shimmerFrameLayout.stopShimmer();
    }
}
