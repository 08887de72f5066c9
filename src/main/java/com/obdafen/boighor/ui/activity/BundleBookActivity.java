/*
 * Shows a vertical list of bundle sections from the server and lets the user open a book's details
 * or, after a confirmation dialog, add a book to their library. onCreate sets up the toolbar, the
 * shared error callback, the device info from SessionManager and the RecyclerView adapter;
 * onResume then starts the fetch, whose Retrofit callback fills the adapter and hides the loading
 * shimmer. The scroll listener can also start fetches when the end of the list is reached. Failed
 * requests and server error codes go through bundleNetworkCallBack, which swaps the content area
 * for an error view. Adding a book goes from an adapter click to showAddBookDialog, then to
 * handleBookAddClick, which updates the tapped Content and redraws the adapter.
 */
package com.obdafen.boighor.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.BundleBaseAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.ActivityBundleBookBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.model.homeDataModelNew.HomeBaseModel;
import com.obdafen.boighor.model.subBookAdd.SubBookAdd;
import com.obdafen.boighor.model.subsScheme.BundleBook;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.ErrorManager;
import com.obdafen.boighor.utils.SessionManager;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BundleBookActivity extends AppCompatActivity {

    //vars
    ActivityBundleBookBinding binding;
    SessionManager sessionManager;
    /**
     * Static, so it is shared by every instance of this activity in the process. It starts as an
     * empty DeviceItem and is replaced in getDeviceInfo only when the session holds at least one
     * device entry. Its fields are sent with every request as they are.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    private BundleBaseAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Scroll metrics, recomputed by the scroll listener on each downward scroll.
     */
    int visibleItemCount;
    int totalItemCount;
    int pastVisibleItems;
    /**
     * Checked by the scroll listener. It is set false before a page fetch is queued and set true
     * again within the same onScrolled call, once fetchDiscoveryDataFromNetwork has returned.
     */
    boolean loading = true;
    private ArrayList<HomeBaseModel> baseModelList;
    /**
     * Starts at 1 and grows by one each time the scroll listener reaches the end of the list;
     * onResume passes its current value.
     */
    private int pageNumber = 1;
    /**
     * Built once in onCreate and passed to every fetch; only a call with status false changes the
     * UI.
     */
    private NetworkCallBack bundleNetworkCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bundle_book);

        initToolbar();
        // On failure, setError runs before getErrorIcon and getErrorMsg are read; then the content
        // layout is hidden and the error layout shown. If the drawable resource is missing, the
        // exception is printed and the text and visibility changes after it are skipped.
        bundleNetworkCallBack = (status, errorCode, message) -> {
            if (!status) {

                try {
                    ErrorManager.setError(this, false, errorCode, message);

                    binding.error.errorView.
                            setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
                    binding.error.erroTV.setText(ErrorManager.getErrorMsg());
                    binding.relativeLayout.setVisibility(View.GONE);
                    binding.errorViewLayout.setVisibility(View.VISIBLE);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }

            }
        };
        // Must exist before getDeviceInfo and before any fetch, since both read from it.
        sessionManager = new SessionManager(this);
        getDeviceInfo();
        configureRV();
        // Only downward scrolls (dy > 0) are checked. Example: 5 child views, first visible
        // position 15 and 20 items give 5 + 15 >= 20, so pageNumber goes up and another fetch is
        // queued.
        binding.discoverRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) // check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            loading = false;
                            pageNumber++;
                            fetchDiscoveryDataFromNetwork(bundleNetworkCallBack, pageNumber);
                            Log.v("...", "Last Item Wow !");
                            loading = true;
                        }


                    }
                }
            }
        });

        binding.subTextTv.setOnClickListener(v -> {
            startActivity(new Intent(BundleBookActivity.this, SubscribeActivity.class));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so coming back from SubscribeActivity or
        // BookDetailsActivity fetches again. Each successful response calls removeItems before
        // addItems.
        fetchDiscoveryDataFromNetwork(bundleNetworkCallBack, pageNumber);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        // requireNonNull fails at once if no action bar was installed; the next
        // getSupportActionBar call relies on the same result.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(" Pro Collection");
        binding.toolbarBlue.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    /**
     * Takes the first stored device entry; with an empty list the static default stays.
     */
    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0) {
            deviceItem = deviceItems.get(0);
        }
    }

    private void configureRV() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.discoverRV.setLayoutManager(linearLayoutManager);
        // A book tap goes to handleBookClick and an add request goes to showAddBookDialog.
        adapter = new BundleBaseAdapter(this, this::handleBookClick, this::showAddBookDialog);
        binding.discoverRV.setAdapter(adapter);
    }

    /**
     * Builds a centred dialog from the cart_clear_dialog layout and overwrites its texts. Only the
     * confirm button passes the same baseModel, position and Content on to handleBookAddClick;
     * cancel just dismisses.
     */
    private void showAddBookDialog(HomeBaseModel baseModel, int pos, Content content) {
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
        // Clears only the dim-behind bit, so the screen behind the dialog is not darkened and the
        // other flags are kept.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);


        // The texts are set on views of the already inflated dialogView, so setting them after
        // show() still updates the visible dialog.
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
            handleBookAddClick(baseModel, pos, content);
        });
    }

    /**
     * Queues an asynchronous Retrofit call with the session's getMsisdn value and all device
     * fields. On Android, Retrofit delivers the callback on the main thread, so it can update
     * views.
     */
    private void fetchDiscoveryDataFromNetwork(final NetworkCallBack callBack, int pageNumber) {
        Call<BundleBook> call = BoiGhorClient.getInstance().getRetrofitApi().getBundleBook(sessionManager.getMsisdn(), "app",
                1, deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand,
                deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release,
                deviceItem.sdkVersion, deviceItem.versionCode);

        call.enqueue(new Callback<BundleBook>() {
            @Override
            public void onResponse(Call<BundleBook> call, Response<BundleBook> response) {
                // Only HTTP 200 is read for a body; any other status reports error code 1. Inside
                // it, response code "1" shows data and "2" passes the server message to the error
                // view. Any other code leaves the screen as it is.
                if (response.code() == 200) {
                    BundleBook bundleBook = response.body();
                    if (bundleBook.getStatus().getResponseCode().equals("1")) {
                        baseModelList = bundleBook.getData();
                        callBack.OnResult(true, 2, "");
                        Log.d("HOME_PAGE", "success: " + 1);

                        // removeItems runs before addItems, so the adapter holds exactly the
                        // sections of the latest successful response, tagged with its subscription
                        // flag.
                        binding.subTextTv.setText(bundleBook.getClubDetails().getSubText());
                        adapter.removeItems();
                        adapter.addItems(baseModelList, bundleBook.getClubDetails().getIsSubscribed());
                        // Hides the shimmer container 500 ms after the items are added, through a
                        // Handler bound to the current thread's looper.
                        new Handler().postDelayed(() -> {
                            binding.relativeLayout.setVisibility(View.GONE);
                            binding.shimmerFrameLayout.stopShimmer();
                        }, 500);

                    } else if (bundleBook.getStatus().getResponseCode().equals("2")) {
                        callBack.OnResult(false, 2, bundleBook.getStatus().getResponseMessage());
                        Log.d("HOME_PAGE", "error: " + 1);
                    }
                } else {
                    callBack.OnResult(false, 1, "");
                    Log.d("HOME_PAGE", "error: " + 3);

                }
            }

            @Override
            public void onFailure(Call<BundleBook> call, Throwable t) {
                // A transport failure is reported with the same code 1 as a non-200 status.
                callBack.OnResult(false, 1, "");
                Log.d("HOME_PAGE", "error: " + 5 + t.getMessage());
            }
        });
    }

    /**
     * Sends the chosen Content's book code to the add endpoint. The Content is marked added only
     * when the response code is "1" and the add data status equals "success". For any successful
     * HTTP response the progress flag is cleared, reset() redraws the rows, and the server message
     * is toasted if add data exists. HTTP errors and transport failures show a fixed toast and
     * leave the Content untouched.
     */
    private void handleBookAddClick(HomeBaseModel baseModel, int pos, Content content) {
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
                    content.setProgressShow(false);
                    adapter.reset();

                    if (bookAdd != null) {
                        if (bookAdd.getBookAddData() != null) {
                            Toast.makeText(BundleBookActivity.this, bookAdd.getBookAddData().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(BundleBookActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<SubBookAdd> call, Throwable t) {
                Toast.makeText(BundleBookActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens BookDetailsActivity with the book code and the getBooknameBn value as extras, but only
     * when SkyApplication reports a network. Otherwise a toast asks the user to enable internet.
     */
    private void handleBookClick(int pos, Content content) {
        if (SkyApplication.hasNetwork()) {
            Intent bookDetailsIntent = new Intent(this, BookDetailsActivity.class);
            bookDetailsIntent.putExtra("bookCode", content.getBookcode());
            bookDetailsIntent.putExtra("bookName", content.getBooknameBn());

            startActivity(bookDetailsIntent);
        } else {
            Toast.makeText(this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
