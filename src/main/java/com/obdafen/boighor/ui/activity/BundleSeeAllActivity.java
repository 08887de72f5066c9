/*
 * Shows the books of one bundle section in a grid, with paging on scroll and an add-to-library
 * action behind a confirmation dialog. onCreate sets up the toolbar, then SessionManager, then the
 * section code and title from the intent, then a grid layout chosen from that code, then the
 * device info and the error callback, and finally fetches the first page. Each successful page's
 * contents are passed to the adapter's addBookes. The scroll listener asks for the next page only
 * while the loading flag allows it, and both Retrofit callbacks reset that flag. Failures and
 * server error codes replace the spinners with an error view.
 */
package com.obdafen.boighor.ui.activity;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.BundleSeeAllAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.ActivityBundleSeeAllBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.model.homeDataModelNew.HomeBaseModel;
import com.obdafen.boighor.model.subBookAdd.SubBookAdd;
import com.obdafen.boighor.model.subsScheme.BundleBookSeeAll;
import com.obdafen.boighor.utils.ErrorManager;
import com.obdafen.boighor.utils.GridSpacingItemDecoration;
import com.obdafen.boighor.utils.SessionManager;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BundleSeeAllActivity extends AppCompatActivity {

    ActivityBundleSeeAllBinding binding;
    private String toolbartitle;
    /**
     * Holds only the section model of the latest successful page; each success overwrites it.
     */
    private HomeBaseModel baseModelList;
    /**
     * A grid layout manager whose span count, 2 or 3, is chosen in configureRV; the scroll
     * listener reads positions from it.
     */
    private GridLayoutManager linearLayoutManager;

    int visibleItemCount;
    int totalItemCount;
    int pastVisibleItems;
    /**
     * True when a new page may be requested. The scroll listener sets it false before fetching,
     * and the fetch callbacks set it true on success or failure. So scrolling has at most one page
     * request in flight.
     */
    boolean loading = true;

    private String catCode;
    BundleSeeAllAdapter adapter;
    private NetworkCallBack networkCallBack;
    /**
     * First page is 1; the scroll listener adds one before each further request.
     */
    private int pageNumber = 1;
    private SessionManager sessionManager;
    /**
     * Static and shared by every instance of this activity in the process; it is replaced only
     * when the session has a stored device entry.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    private TextView errorTV;
    private ImageView errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bundle_see_all);

        // Order matters. getIntentData sets the title on the action bar installed by initToolbar,
        // and configureRV needs catCode from getIntentData. getDeviceInfo and the fetch need
        // sessionManager from init, and networkCallBack must exist before the first fetch.
        initToolbar();
        init();
        getIntentData();
        configureRV();
        getDeviceInfo();
        // On failure, both spinners are hidden, whichever one configureRV showed, and the error
        // layout is made visible. If the drawable resource is missing, the steps after it are
        // skipped.
        networkCallBack = (status, errorCode, message) -> {
            if (!status) {

                try {
                    ErrorManager.setError(this, false, errorCode, message);
                    binding.error.errorView.setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
                    binding.error.erroTV.setText(ErrorManager.getErrorMsg());
                    binding.spinKitAudioBook.setVisibility(View.GONE);
                    binding.spinKit.setVisibility(View.GONE);
                    binding.errorViewLayout.setVisibility(View.VISIBLE);

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        };
        fetchSectionFromNetwork(pageNumber);

        // Example with 3 columns: 12 child views, first visible position 27 and 39 items give 12 +
        // 27 >= 39. So page 2 is requested, and loading stays false until its response arrives.
        binding.seeAllRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {

                            loading = false;
                            pageNumber++;
                            fetchSectionFromNetwork(pageNumber);
                            Log.v("...", "Last Item Wow !");

                        }
                    }

                }
            }
        });
    }

    /**
     * The parameter shadows the pageNumber field; the section code and page go into the request
     * together with the session's getMsisdn value and the device fields.
     */
    private void fetchSectionFromNetwork(final int pageNumber) {
        Call<BundleBookSeeAll> call = BoiGhorClient.getInstance().getRetrofitApi().getBundleBookBySection(sessionManager.getMsisdn(), catCode,
                "app", pageNumber, deviceItem.deviceId, deviceItem.softwareVersion
                , deviceItem.brand, deviceItem.model, deviceItem.operator,
                deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion,
                deviceItem.versionCode);

        call.enqueue(new Callback<BundleBookSeeAll>() {
            @Override
            public void onResponse(Call<BundleBookSeeAll> call, Response<BundleBookSeeAll> response) {
                // Reset before any status check, so the next page can be requested even after an
                // error response.
                loading = true;
                // Only HTTP 200 is read; response code "1" shows data and "2" reports the server
                // message. Any other code changes nothing on screen.
                if (response.code() == 200) {
                    BundleBookSeeAll seeAll = response.body();
                    if (seeAll.getStatus().getResponseCode().equals("1")) {
                        baseModelList = seeAll.getData();
                        networkCallBack.OnResult(true, 2, "");
                        Log.d("HOME_PAGE", "success: " + 1);
                        // Passes this page's contents and the club subscription flag to the
                        // adapter, then shows the list and hides both spinners and the shimmer.
                        adapter.addBookes(baseModelList.getContents(),seeAll.getClubDetails().getIsSubscribed());
                        binding.seeAllRV.setVisibility(View.VISIBLE);
                        binding.spinKit.setVisibility(View.GONE);
                        binding.spinKitAudioBook.setVisibility(View.GONE);

                        binding.shimmerFrameLayout.stopShimmer();
                    } else if (seeAll.getStatus().getResponseCode().equals("2")) {
                        networkCallBack.OnResult(false, 2, seeAll.getStatus().getResponseMessage());
                        Log.d("HOME_PAGE", "error: " + 1);
                    }
                } else {
                    networkCallBack.OnResult(false, 1, "");
                    Log.d("HOME_PAGE", "error: " + 3);

                }
            }

            @Override
            public void onFailure(Call<BundleBookSeeAll> call, Throwable t) {
                loading = true;
                networkCallBack.OnResult(false, 1, "");
                Log.d("HOME_PAGE", "error: " + 5 + t.getMessage());
            }
        });
    }

    /**
     * sessionManager must be set here before getDeviceInfo and fetchSectionFromNetwork run.
     */
    private void init() {
        sessionManager = new SessionManager(this);
        errorTV = findViewById(R.id.erroTV);
        errorView = findViewById(R.id.errorView);
    }

    /**
     * Reads the catCode and toolbartitle extras; either is null if the starting intent lacks it.
     * The title replaces the empty one set by initToolbar.
     */
    private void getIntentData() {
        catCode = getIntent().getStringExtra("catCode");
        toolbartitle = getIntent().getStringExtra("toolbartitle");
        getSupportActionBar().setTitle(toolbartitle);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        binding.toolbarBlue.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0) {
            deviceItem = deviceItems.get(0);
        }
    }

    private void configureRV() {
        // Section codes containing "aud" get a 2-column grid and the spinKitAudioBook spinner.
        // Every other code, including null, gets 3 columns and spinKit. The decoration's first
        // argument equals the span count.
        if (catCode != null && catCode.contains("aud")) {
            binding.seeAllRV.addItemDecoration(new GridSpacingItemDecoration(2, 10, true, false, 1));
            linearLayoutManager = new GridLayoutManager(this, 2);
            binding.spinKitAudioBook.setVisibility(View.VISIBLE);
        } else {
            binding.seeAllRV.addItemDecoration(new GridSpacingItemDecoration(3, 10, true, false, 1));
            linearLayoutManager = new GridLayoutManager(this, 3);
            binding.spinKit.setVisibility(View.VISIBLE);

        }
        // Only the add request is wired; tapping a book here has no callback.
        adapter = new BundleSeeAllAdapter(this,this::showAddBookDialog);

        binding.seeAllRV.setLayoutManager(linearLayoutManager);
        binding.seeAllRV.setAdapter(adapter);

    }

    /**
     * Centred confirmation dialog built from the cart_clear_dialog layout; only the confirm button
     * calls handleBookAddClick with the same position and Content.
     */
    private void showAddBookDialog(int pos, Content content) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.cart_clear_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);

        TextView titleTV = dialogView.findViewById(R.id.title);
        TextView bodyTV = dialogView.findViewById(R.id.bodyTv);
        Button cancelBtn = dialogView.findViewById(R.id.cancelBtn);
        Button clearBtn = dialogView.findViewById(R.id.confirmBtn);
        AlertDialog dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears only the dim-behind bit and keeps the other window flags.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        dialog.show();
        titleTV.setText("বই অ্যাড করুন");
        bodyTV.setText("আপনি কি প্রো মেম্বার হিসেবে বইটি লাইব্রেরিতে অ্যাড করতে চান?");
        clearBtn.setText("হ্যাঁ");
        cancelBtn.setText("না");

        cancelBtn.setOnClickListener(view -> {
            dialog.dismiss();
        });

        clearBtn.setOnClickListener(view -> {
            dialog.dismiss();
            handleBookAddClick(pos, content);
        });
    }


    /**
     * Sends the chosen Content's book code to the add endpoint. The Content is marked added only
     * when the response code is "1" and the add data status equals "success".
     */
    private void handleBookAddClick(int pos, Content content) {
        Call<SubBookAdd> call = BoiGhorClient.getInstance().getRetrofitApi().addBundleBook(sessionManager.getMsisdn(), "app"
                , content.getBookcode(), deviceItem.deviceId, deviceItem.softwareVersion
                , deviceItem.brand, deviceItem.model, deviceItem.operator,
                deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion,
                deviceItem.versionCode);
        call.enqueue(new Callback<SubBookAdd>() {
            @Override
            public void onResponse(Call<SubBookAdd> call, Response<SubBookAdd> response) {
                if (response.isSuccessful()) {
                    SubBookAdd bookAdd = response.body();
                    if (bookAdd != null) {
                        if (bookAdd.getStatus().getResponseCode().equals("1")) {
                            if (bookAdd.getBookAddData() != null && bookAdd.getBookAddData().getStatus().equals("success")) {
                                content.setBookAdded(1);

                            }
                        }
                    }
                    // Runs for any successful HTTP response, so the progress flag is cleared even
                    // when the add was refused; reset() then redraws with the updated Content.
                    content.setProgressShow(false);
                    adapter.reset();

                    if (bookAdd != null) {
                        if (bookAdd.getBookAddData() != null) {
                            // The server message is toasted only when add data exists and its
                            // message is non-null.
                            if (bookAdd.getBookAddData().getMessage() != null) {
                                Toast.makeText(BundleSeeAllActivity.this, bookAdd.getBookAddData().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    // setProgressShow and reset are not called on this path or on failure, so the
                    // Content keeps its current state.
                    Toast.makeText(BundleSeeAllActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<SubBookAdd> call, Throwable t) {
                Toast.makeText(BundleSeeAllActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
