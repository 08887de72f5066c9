/*
 * Shows the user's wishlist as a paged list, fetched a page at a time by phone number with the
 * stored device details. A user who is not logged in is sent to login and the screen closes. The
 * first page sets the list, the page count and the title total. Later pages come from the scroll
 * listener and are appended behind a loading row. pageNumber, isLoading and wishListSize are
 * shared by the fetch callback, the scroll listener, the retry button and the row menu. Every
 * failure goes through bookNetworkCallBack, which rolls back a failed page load and shows the
 * error panel.
 */
package com.obdafen.boighor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.WishListAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.ActivityWishListBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.wishList.Content;
import com.obdafen.boighor.model.wishList.WishList;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.ErrorManager;
import com.obdafen.boighor.utils.PaginationListener;
import com.obdafen.boighor.utils.SessionManager;
import com.obdafen.boighor.utils.WishListUtils;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's listener for both row taps and row menu actions.
 */
public class WishListActivity extends AppCompatActivity implements WishListAdapter.ItemClicked, WishListAdapter.MenuItemClicked {

    private SessionManager sessionManager;

    ActivityWishListBinding binding;

    private LinearLayoutManager layoutManager;
    /**
     * Page to request next; starts at 1, rises before each extra page and falls back by one when
     * that page fails.
     */
    private int pageNumber = 1;
    /**
     * Fixed at 1, so the last-page check matches only a one-page wishlist.
     */
    private final int currentPage = 1;
    /**
     * Given to PaginationListener when it is built; later assigned the server page size.
     */
    private int visibleThreshold = 20;
    private boolean isLastPage = false;
    private boolean isLoading = false;
    /**
     * Running count of loaded items, shown in the toolbar title.
     */
    private int wishListSize;

    private TextView errorTV;
    private ImageView errorView;

    private NetworkCallBack bookNetworkCallBack;
    private WishListAdapter adapter;

    private ArrayList<Content> sectionDataObject;
    /**
     * Page count from the first page's reply; zero until then, which keeps loadMoreItems from
     * fetching.
     */
    private int totalPage;

    //Api parameter
    private static DeviceItem deviceItem = new DeviceItem();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wish_list);

        // init must come first: getDeviceInfo needs sessionManager and the error handler needs the
        // error views.
        init();
        initToolbar();
        getDeviceInfo();
        configureRV();

        // finish() does not end onCreate, so return here to skip the callback, listeners and first
        // fetch below.
        if (!sessionManager.getIsLogedIn()) {
            Config.goToActionLogin(WishListActivity.this);
            finish();
            return;
        }

        bookNetworkCallBack = (isSuccess, errorCode, errorMessage) -> {
            // Only failures are handled; a true result does nothing.
            if (!isSuccess) {
                // For a failed extra page, undo the page advance and drop the loading row so a
                // retry asks for the same page.
                if (isLoading) {
                    isLoading = false;
                    pageNumber--;
                    adapter.removeBookLoading();
                }
                // ErrorManager picks the icon and message from the code, and the panel below shows
                // them.
                ErrorManager.setError(getApplicationContext(), isSuccess, errorCode, errorMessage);
                errorView.setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
                errorTV.setText(ErrorManager.getErrorMsg());
                errorTV.setVisibility(View.VISIBLE);
                binding.errorViewLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
            }
        };

        if (SkyApplication.hasNetwork()) {
            fetchData();
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.emptyTv.setVisibility(View.GONE);
            binding.errorViewLayout.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            errorTV.setText("No Internet connection. Please enable internet connection and try again.");
        }

        findViewById(R.id.retry).setOnClickListener(view -> {
            if (SkyApplication.hasNetwork()) {
                bookNetworkCallBack.OnResult(true, 0, "");
                binding.progressBar.setVisibility(View.VISIBLE);
                // The failure handler stepped pageNumber back, so a retry after a paged failure
                // steps it forward again. For example, page 3 fails, pageNumber drops to 2, and
                // retry asks for 3. On page 1 nothing changes.
                if (pageNumber > 1) {
                    isLoading = true;
                    pageNumber++;
                }
                fetchData();
            } else {
                Toast.makeText(WishListActivity.this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });

        binding.audioBookRV.addOnScrollListener(new PaginationListener(layoutManager, visibleThreshold) {
            @Override
            protected void loadMoreItems() {
                // pagination load
                if (SkyApplication.hasNetwork()) {
                    // Stops once pageNumber reaches totalPage; isLoading is set before fetchData
                    // so that a loading row is added.
                    if (pageNumber < totalPage) {
                        isLoading = true;
                        pageNumber++;
                        fetchData();
                    }
                } else {
                    Toast.makeText(WishListActivity.this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        binding.toolbarBlue.setNavigationOnClickListener(view -> onBackPressed());

    }

    private void init() {

        sessionManager = new SessionManager(WishListActivity.this);

        errorTV = findViewById(R.id.erroTV);
        errorView = findViewById(R.id.errorView);
    }

    //ToolBar
    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Wishlist");
    }

    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0)
            deviceItem = deviceItems.get(0);
    }

    private void configureRV() {
        layoutManager = new LinearLayoutManager(this);
        // The adapter gets this activity for both click callbacks.
        adapter = new WishListAdapter(this, this, this);

        binding.audioBookRV.setLayoutManager(layoutManager);
        binding.audioBookRV.setHasFixedSize(true);
        binding.audioBookRV.setAdapter(adapter);
    }

    public void fetchData() {

        // Only extra pages show a loading row at the list end; page 1 relies on the progress bar.
        if (isLoading) {
            adapter.addBookLoading();
        }

        fetchSectionData();
    }

    public void fetchSectionData() {

        // Requests the page in pageNumber; the reply decides whether the list is replaced or
        // extended.
        BoiGhorClient.getInstance()
                .getRetrofitApi()
                .getWishList(sessionManager.getMsisdn(), String.valueOf(pageNumber), "app",
                        deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand,
                        deviceItem.model, deviceItem.operator, deviceItem.operatorName,
                        deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode)
                .enqueue(new Callback<WishList>() {
                    @Override
                    public void onResponse(Call<WishList> call, Response<WishList> response) {

                        // Only HTTP 200 is read; any other code, like a network failure, is
                        // reported as error code 1.
                        if (response.code() == 200) {
                            WishList wishList = response.body();
                            // Status "1" carries data, "2" carries a server message shown as error
                            // code 2, and anything else is error code 1.
                            if (wishList.getStatus().getResponseCode().equals("1")) {
                                bookNetworkCallBack.OnResult(true, 0, "");
                                if (wishList.getData().getContents().size() > 0) {

                                    binding.emptyTv.setVisibility(View.GONE);

                                    // This is cleared when a page arrives. An empty later page
                                    // also clears it, so the listener can go on loading more.
                                    isLoading = false;

                                    sectionDataObject = wishList.getData().getContents();

                                    // This is the number of items loaded so far, so the title
                                    // shows a running total.
                                    wishListSize = pageNumber > 1 ? wishListSize + sectionDataObject.size() : sectionDataObject.size();

                                    getSupportActionBar().setTitle("My Wishlist(" + wishListSize + ")");


                                    if (pageNumber > 1) {

                                        adapter.removeBookLoading();
                                        adapter.addBooks(sectionDataObject);
                                        binding.progressBar.setVisibility(View.GONE);

                                    } else {

                                        // Page 1 also carries the page size and the page count
                                        // that loadMoreItems checks.
                                        visibleThreshold = wishList.getData().getPagesize();

                                        totalPage = wishList.getData().getPagelimit();
                                        adapter.setBookArrayList(sectionDataObject);

                                        binding.progressBar.setVisibility(View.GONE);
                                        binding.audioBookRV.setVisibility(View.VISIBLE);
                                    }

                                    // With currentPage fixed at 1, this holds only when the server
                                    // reports one page.
                                    if (currentPage == totalPage) {
                                        isLastPage = true;
                                        adapter.removeBookLoading();
                                    }

                                    binding.errorViewLayout.setVisibility(View.GONE);
                                } else if (pageNumber > 1) {
                                    // An empty extra page ends the loading state without touching
                                    // the list or the title.
                                    isLoading = false;
                                    adapter.removeBookLoading();
                                    binding.progressBar.setVisibility(View.GONE);
                                    binding.errorViewLayout.setVisibility(View.GONE);
                                } else {
                                    // An empty first page shows the empty text in place of the
                                    // list.
                                    binding.progressBar.setVisibility(View.GONE);
                                    binding.emptyTv.setVisibility(View.VISIBLE);
                                }
                            } else if (wishList.getStatus().getResponseCode().equals("2")) {
                                bookNetworkCallBack.OnResult(false, 2, wishList.getStatus().getResponseMessage());
                            } else {
                                bookNetworkCallBack.OnResult(false, 1, "");
                            }
                        } else {
                            bookNetworkCallBack.OnResult(false, 1, "");
                        }
                    }

                    @Override
                    public void onFailure(Call<WishList> call, Throwable t) {
                        bookNetworkCallBack.OnResult(false, 1, "");
                    }
                });

    }

    @Override
    public void onItemClicked(int position, Content book) {

        // Details open only with a connection; otherwise only a toast appears.
        if (SkyApplication.hasNetwork()) {
            Intent intent = new Intent(this, BookDetailsActivity.class);
            intent.putExtra("bookCode", book.getBookcode());
            intent.putExtra("bookName", book.getBooknameBn());
            startActivity(intent);
        } else {
            Toast.makeText(this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMenuItemClicked(int position, Content book, boolean bookStatus) {

        if (SkyApplication.hasNetwork()) {
            // bookStatus chooses between reloading the whole list and removing this one book.
            if (bookStatus) {
                // This requests page 1 again, which replaces the list.
                pageNumber = 1;
                fetchData();
            } else {
                // WishListUtils gets the adapter along with the book code; the title count here
                // drops at once without waiting for any result, e.g. 12 becomes 11.
                WishListUtils.removeToWishList(this, sessionManager.getMsisdn(), book.getBookcode(), "1",
                        deviceItem, null, adapter);
                getSupportActionBar().setTitle("My Wishlist(" + (wishListSize - 1) + ")");
                wishListSize -= 1;
            }

        } else {
            Toast.makeText(this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
