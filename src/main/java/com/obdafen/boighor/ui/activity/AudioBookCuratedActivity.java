/*
 * Shows a curated audiobook home screen: it inflates the view binding, reads device details from
 * the session, requests audiobook home data over Retrofit and fills a vertical RecyclerView with a
 * HomeBaseAdapter. Loads start at creation, from the retry button, from swipe-to-refresh and from
 * the refresh menu item, and each one checks the network before calling Invoke. Every failed load
 * goes through the shared discoveryNetworkCallBack, which swaps the content for the error layout.
 * init must run before getDeviceInfo and Invoke, because both read the sessionManager that init
 * creates.
 */
package com.obdafen.boighor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.HomeBaseAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.ActivityAudioBookCuratedBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.homeDataModel.DiscoveryResponse;
import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.model.homeDataModelNew.HomeBaseModel;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.ErrorManager;
import com.obdafen.boighor.utils.FirebaseEventLog;
import com.obdafen.boighor.utils.SessionManager;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioBookCuratedActivity extends AppCompatActivity implements HomeBaseAdapter.ClickListener {

    /**
     * Item type codes compared with HomeBaseModel.getItemtype() in OnMoreBtnClicked: 1 and 3 open
     * a section list, and 7 opens the full genre list.
     */
    private static final int ITEM_BOOK_MULTIPLE = 1;
    private static final int ITEM_WRITER_MULTIPLE = 3;
    private static final int ITEM_GENRES = 7;
    private HomeBaseAdapter adapter;
    private Context context;
    /**
     * Replaced by the response list on each successful load. OnMoreBtnClicked indexes it with the
     * adapter position, so it must be the same list the adapter shows.
     */
    private ArrayList<HomeBaseModel> baseModelList = new ArrayList<>();
    /**
     * Its fields are sent with every request; it stays a default DeviceItem unless the session has
     * stored device items.
     */
    private DeviceItem deviceItem = new DeviceItem();
    private ActivityAudioBookCuratedBinding binding;
    private SessionManager sessionManager;
    /**
     * Shared result handler for every load path. It acts only on failure, so success results
     * passed to it have no effect.
     */
    private NetworkCallBack discoveryNetworkCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= ActivityAudioBookCuratedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = AudioBookCuratedActivity.this;



        // The shimmer placeholder shows before the first response arrives; it is stopped only
        // after a successful load.
        binding.shimmerFrameLayout.setVisibility(View.VISIBLE);
        binding.shimmerFrameLayout.startShimmer();

        // On failure, ErrorManager receives the code and message, then its icon and text are drawn
        // into the error layout and the content layout is hidden. A missing drawable raises
        // Resources.NotFoundException, which is caught so the screen stays up.
        discoveryNetworkCallBack = (isSuccess, error_code, response) -> {

            if (!isSuccess) {
                if (context != null) {
                    try {
                        ErrorManager.setError(context, false, error_code,response);
                        binding.error.errorView.setImageDrawable(context.getResources().getDrawable(ErrorManager.getErrorIcon()));
                        binding.error.erroTV.setText(ErrorManager.getErrorMsg());

                        binding.relativeLayout.setVisibility(View.GONE);
                        binding.errorViewLayout.setVisibility(View.VISIBLE);

                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }

            }
        };

        // Order matters: init creates sessionManager, and getDeviceInfo would throw a
        // NullPointerException if it ran first.
        init();
        configureRV();
        getDeviceInfo();
        initToolbar();


        // Hides the error layout only when a reload is actually sent; when offline, the error
        // stays visible and only a toast appears.
        binding.getRoot().findViewById(R.id.retry).setOnClickListener(v -> {
            if (SkyApplication.hasNetwork()) {
                binding.errorViewLayout.setVisibility(View.GONE);
                binding.relativeLayout.setVisibility(View.VISIBLE);
                Invoke();
            } else
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();

        });


        if (SkyApplication.hasNetwork()) {
            Invoke();
        } else {
            // When offline at start, no request is made; code 3 with an empty message goes
            // straight to the error path.
            discoveryNetworkCallBack.OnResult(false, 3, "");
            Log.d("HOME_PAGE", "error: 7");
        }

        // When offline, the refresh spinner must be cleared here, or it keeps spinning. When
        // online, onResponse or onFailure clears it.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (SkyApplication.hasNetwork()) {

                if (binding.errorViewLayout.getVisibility() == View.VISIBLE) {
                    binding.errorViewLayout.setVisibility(View.GONE);
                    binding.relativeLayout.setVisibility(View.VISIBLE);
                }
                Invoke();
            } else {
                binding.swipeRefresh.setRefreshing(false);
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Inflate and initialize options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.audio_book_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // Handle menu item click events
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_all_book) {

                startActivity(new Intent(context, AudioBookActivity.class));
            return true;
        } else if (id == R.id.menu_refresh) {
            // Same steps as the swipe path, but there is no spinner to clear.
            initiateRefresh();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void initiateRefresh() {
        if (SkyApplication.hasNetwork()) {

            if (binding.errorViewLayout.getVisibility() == View.VISIBLE) {
                binding.errorViewLayout.setVisibility(View.GONE);
                binding.relativeLayout.setVisibility(View.VISIBLE);
            }
            Invoke();
        } else
            Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();

    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        // setSupportActionBar just above installs the toolbar, so the action bar should exist;
        // requireNonNull fails early if it does not.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("অডিও বই");

        binding.toolbarBlue.setNavigationOnClickListener(v -> onBackPressed());
    }

    // This is for handling audio book item click
    private void handleBookClick(Content content) {
        // The details screen gets the book code and Bengali name as extras; when offline, only a
        // toast is shown.
        if (SkyApplication.hasNetwork()) {
            Intent intent = new Intent(AudioBookCuratedActivity.this, BookDetailsActivity.class);
            intent.putExtra("bookCode", content.getBookcode());
            intent.putExtra("bookName", content.getBooknameBn());
            startActivity(intent);
        } else {
            Toast.makeText(AudioBookCuratedActivity.this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
        }
    }


    private void getDeviceInfo() {
        // Only the first stored device item is used.
        ArrayList<DeviceItem> deviceItemArrayList = sessionManager.getDeviceItems();
        // If no device item is stored, deviceItem stays the fresh DeviceItem it starts as.
        if (deviceItemArrayList.size() != 0) {
            deviceItem = deviceItemArrayList.get(0);
        }

    }

    /**
     * Single reload entry point used by retry, swipe-to-refresh, the menu and startup, so every
     * path shares one callback.
     */
    public void Invoke() {
        fetchDiscoveryDataFromNetwork(discoveryNetworkCallBack);
    }


    private void fetchDiscoveryDataFromNetwork(final NetworkCallBack networkCallBack) {

        // The loading layout is shown again for each request, including refreshes after content
        // has loaded.
        binding.relativeLayout.setVisibility(View.VISIBLE);
        binding.shimmerFrameLayout.startShimmer();
        BoiGhorClient.getInstance().getRetrofitApi()
                .getHomeDataAudiobook(sessionManager.getMsisdn(),
                        "app",
                        deviceItem.deviceId,
                        deviceItem.softwareVersion,
                        deviceItem.brand,
                        deviceItem.model,
                        deviceItem.operator,
                        deviceItem.operatorName,
                        deviceItem.release,
                        deviceItem.sdkVersion,
                        deviceItem.versionCode
                ).enqueue(new Callback<DiscoveryResponse>() {
                    @Override
                    public void onResponse(Call<DiscoveryResponse> call, Response<DiscoveryResponse> response) {

                        // Cleared first so the spinner stops whatever the outcome below.
                        binding.swipeRefresh.setRefreshing(false);
                        try {

                            // Only HTTP 200 is parsed. A null body throws here, is caught below
                            // and is reported as generic code 1.
                            if (response.code() == 200) {
                                DiscoveryResponse responseData = response.body();
                                Log.d("TAG", "onResponse: "+responseData.getStatus().getResponseCode());

                                // Status "1" means success. Status "2" passes the server's message
                                // to ErrorManager, and any other status gives generic code 1.
                                if (responseData.getStatus().getResponseCode().equals("1")) {

                                    // Swaps the field's reference, so OnMoreBtnClicked then reads
                                    // this new list.
                                    baseModelList = responseData.getData();

                                    networkCallBack.OnResult(true,
                                            2,
                                            "");
                                    Log.d("HOME_PAGE", "success: 1");

                                    // A new adapter is built on each load. The activity handles
                                    // "more" buttons as the ClickListener, and the lambda handles
                                    // book taps.
                                    adapter = new HomeBaseAdapter(context,sessionManager.getCountry(),
                                            baseModelList,
                                            true,AudioBookCuratedActivity.this,
                                            (position, content, baseModel) -> handleBookClick(content));
                                    binding.discoverRV.setAdapter(adapter);
                                    binding.discoverRV.setVisibility(View.VISIBLE);
                                    FirebaseEventLog.audioBookViewEvent(context);
                                    // The loading layout is hidden only here. On failure, the
                                    // error callback hides the content layout instead.
                                    binding.relativeLayout.setVisibility(View.GONE);
                                    binding.shimmerFrameLayout.stopShimmer();

                                } else if (responseData.getStatus().getResponseCode().equals("2")) {
                                    networkCallBack.OnResult(false, 2, responseData.getStatus().getResponseMessage());
                                    Log.d("HOME_PAGE", "error: 1");

                                } else {
                                    networkCallBack.OnResult(false, 1, "");
                                    Log.d("HOME_PAGE", "error: 2");

                                }
                            } else {
                                networkCallBack.OnResult(false, 1, "");
                                Log.d("HOME_PAGE", "error: 3");

                            }
                        } catch (Exception e) {
                            networkCallBack.OnResult(false, 1, "");
                            e.printStackTrace();
                            Log.d("HOME_PAGE", "error: 4");

                        }
                    }

                    @Override
                    public void onFailure(Call<DiscoveryResponse> call, Throwable t) {
                        // A transport failure maps to the same generic code 1 as a bad response.
                        networkCallBack.OnResult(false, 1, "");

                        binding.swipeRefresh.setRefreshing(false);

                        Log.d("HOME_PAGE", "error: 5" + t.getMessage());
                    }
                });
    }

    private void init() {

        sessionManager = new SessionManager(context);
        baseModelList = new ArrayList<>();

    }

    private void configureRV() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.discoverRV.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer animation follows the lifecycle: it restarts on resume and is paused in
        // onPause to avoid animating while hidden.
        binding.shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.shimmerFrameLayout.stopShimmer();
    }

    @Override
    public void OnMoreBtnClicked(int position) {
        if (SkyApplication.hasNetwork()) {

            // Guards against an empty list. The position is taken to be valid because the adapter
            // was built from this same list.
            if (baseModelList != null && baseModelList.size() > 0) {
                HomeBaseModel model = baseModelList.get(position);
                int itemType = model.getItemtype();

                Intent intent;
                switch (itemType) {

                    case ITEM_BOOK_MULTIPLE:
                    case ITEM_WRITER_MULTIPLE:

                        intent = new Intent(context, SeeAllActivity.class);
                        intent.putExtra("contenttype", model.getContenttype());
                        intent.putExtra("catCode", model.getCatcode());
                        intent.putExtra("itemType",model.getItemtype());
                        intent.putExtra("toolbartitle", model.getCatnameBn());
                        intent.putExtra("sectionAudiobook","audiobook");
                        startActivity(intent);
                        // The section's contents pass through a static field, not the intent. It
                        // is assigned after startActivity; the new activity's onCreate runs later
                        // on the main thread, so it sees the value.
                        SeeAllActivity.contents=model.getContents();
                        break;

                    // The genre case opens the list with fixed item type 28 and no category code.
                    // Item types other than 1, 3 and 7 do nothing.
                    case ITEM_GENRES:
                        intent = new Intent(context, SeeAllActivity.class);
                        intent.putExtra("itemType",28);
                        intent.putExtra("toolbartitle", "সকল বিষয়গুলি");
                        startActivity(intent);
                        break;
                }
            }
        } else {
            Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
        }

    }


}
