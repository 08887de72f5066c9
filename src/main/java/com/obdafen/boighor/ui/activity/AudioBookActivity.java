/*
 * Shows a paged grid of audiobooks fetched from the server and lets the user filter the loaded
 * books with a search query. onCreate builds the views and grid, then requests page 1. A scroll
 * listener asks for the next page while pageNumber is below totalPage, and each reply either
 * replaces the adapter list (page 1) or extends it. Every loaded book is also kept in
 * fullDataObject, which the search filter scans, so books from later pages become searchable as
 * they arrive. Failures go through bookNetworkCallBack, which swaps the loading shimmer for an
 * error panel with a retry button.
 */
package com.obdafen.boighor.ui.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.AudioBookAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.ActivityAudioBookBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.homeDataModel.Book;
import com.obdafen.boighor.model.seeAllDataModel.SectionBaseModel;
import com.obdafen.boighor.model.seeAllDataModel.SectionDataObject;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.ErrorManager;
import com.obdafen.boighor.utils.FirebaseEventLog;
import com.obdafen.boighor.utils.GridSpacingItemDecoration;
import com.obdafen.boighor.utils.PaginationListener;
import com.obdafen.boighor.utils.SessionManager;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioBookActivity extends AppCompatActivity implements AudioBookAdapter.ItemClicked, SearchView.OnQueryTextListener {
    /**
     * Static, so one value is shared by every instance. It starts as an empty DeviceItem, is
     * replaced by the first stored device entry in getDeviceInfo, and its fields are sent with
     * each page request.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    private ActivityAudioBookBinding binding;
    private AudioBookAdapter adapter;
    private SectionDataObject sectionDataObject;
    /**
     * Page number sent with the next request, starting at 1. loadMoreItems increments it before
     * fetching, and a value above 1 makes the reply append rather than replace.
     */
    private int pageNumber = 1;
    private SessionManager sessionManager;
    private NetworkCallBack bookNetworkCallBack;
    /**
     * Page count taken from the page-1 reply's pagelimit. It is zero until then, so loadMoreItems
     * requests nothing before the first page arrives.
     */
    private int totalPage;
    private ImageView errorView;
    private TextView errorTV;
    private GridLayoutManager layoutManager;
    /**
     * Every book loaded so far across all pages, in arrival order. Search filters this list, and
     * clearing the query restores it.
     */
    ArrayList<Book> fullDataObject;
    /**
     * Passed to PaginationListener when the listener is built in onCreate, while the value is
     * still 20. fetchSectionData later overwrites this field with the reply's page size.
     */
    private int visibleThreshold = 20;
    private final int currentPage = 1;
    /**
     * Both flags are read by the scroll listener. isLoading is set before a next-page request and
     * cleared on a successful reply. isLastPage is set only when the server reports a single page.
     */
    private boolean isLastPage = false;
    private boolean isLoading = false;
    /**
     * Latest text from the search box, kept so that a page arriving later is filtered against it
     * instead of being shown unfiltered.
     */
    private String searchQuery = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_book);
        fullDataObject = new ArrayList<>();
        // init must run first because getDeviceInfo uses sessionManager. configureRV must run
        // before the scroll listener below, which needs layoutManager.
        init();
        initToolbar();
        getDeviceInfo();
        configureRV();

        // The retry button reuses bookNetworkCallBack. That field is assigned below, but the
        // lambda reads it only when clicked, by which time onCreate has finished.
        findViewById(R.id.retry).setOnClickListener(view -> {
            if (SkyApplication.hasNetwork()) {
                binding.shimmerFrameLayout.setVisibility(View.VISIBLE);
                binding.shimmerFrameLayout.startShimmer();
                binding.errorViewLayout.setVisibility(View.GONE);
                fetchData(bookNetworkCallBack);
            } else {
                Toast.makeText(this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });
        // Only failures are handled. ErrorManager maps the code and message to an icon and text,
        // and the error panel replaces the shimmer. Codes used here are 1 for a bad or failed
        // response, 2 for a server rejection with its message, and 3 for no network at startup.
        bookNetworkCallBack = (status, code, msg) -> {
            if (!status) {
                ErrorManager.setError(getApplicationContext(), false, code, msg);
                errorView.setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
                errorTV.setText(ErrorManager.getErrorMsg());
                errorTV.setVisibility(View.VISIBLE);
                binding.errorViewLayout.setVisibility(View.VISIBLE);
                binding.shimmerFrameLayout.stopShimmer();
                binding.shimmerFrameLayout.setVisibility(View.GONE);
            }
        };
        if (SkyApplication.hasNetwork()) {
            fetchData(bookNetworkCallBack);
        } else {
            // With no network at start, code 3 shows the error panel at once and no request is
            // sent.
            bookNetworkCallBack.OnResult(false, 3, "");
        }
        binding.audioBookRV.addOnScrollListener(new PaginationListener(layoutManager, visibleThreshold) {
            @Override
            protected void loadMoreItems() {
                if (SkyApplication.hasNetwork()) {
                    // Example: with totalPage 5, scrolling requests pages 2 to 5 and stops once
                    // pageNumber reaches 5. Before page 1 arrives, totalPage is 0, so 1 < 0 fails
                    // and nothing is requested.
                    if (pageNumber < totalPage) {
                        isLoading = true;
                        pageNumber++;
                        fetchData(bookNetworkCallBack);
                    }
                } else {
                    Toast.makeText(AudioBookActivity.this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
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
    }

    /**
     * Creates the sessionManager needed by getDeviceInfo and by every request, and looks up the
     * error icon and text views that the failure callback writes into.
     */
    private void init() {
        this.sessionManager = new SessionManager(this);
        this.errorTV = findViewById(R.id.erroTV);
        this.errorView = findViewById(R.id.errorView);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        // requireNonNull fails fast if the toolbar did not become the action bar. The title is a
        // fixed string.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("সকল অডিও বই");
        binding.toolbarBlue.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        // With no stored device entries, the static default DeviceItem keeps being sent.
        if (deviceItems.size() != 0)
            deviceItem = deviceItems.get(0);
    }

    private void configureRV() {
        // Tablets get four columns and phones three. The decoration's first argument is the same
        // column count as the grid's span.
        if (getResources().getBoolean(R.bool.isTablet)) {
            binding.audioBookRV.addItemDecoration(new GridSpacingItemDecoration(4, 10, true, false, 1));
            layoutManager = new GridLayoutManager(this, 4);
        } else {
            binding.audioBookRV.addItemDecoration(new GridSpacingItemDecoration(3, 10, true, false, 1));
            layoutManager = new GridLayoutManager(this, 3);
        }

        adapter = new AudioBookAdapter(AudioBookActivity.this, this);
        binding.audioBookRV.setLayoutManager(layoutManager);
        binding.audioBookRV.setAdapter(adapter);
    }

    private void fetchData(final NetworkCallBack networkCallBack) {
        fetchSectionData(networkCallBack);
    }


    private void fetchSectionData(NetworkCallBack networkCallBack) {
        // Sends the current pageNumber, the subscriber number and every DeviceItem field. On
        // Android, Retrofit delivers these callbacks on the main thread, so they can update views
        // directly.
        BoiGhorClient.getInstance().getRetrofitApi().getAudioBook(sessionManager.getMsisdn(), "app", String.valueOf(pageNumber), deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode).enqueue(new Callback<SectionBaseModel>() {
            @Override
            public void onResponse(Call<SectionBaseModel> call, Response<SectionBaseModel> response) {
                try {
                    if (response.code() == 200) {
                        SectionBaseModel sectionBaseModel = response.body();
                        // A 200 reply with an empty body falls through every branch: no callback
                        // runs and the UI does not change.
                        if (sectionBaseModel != null) {
                            // Response code "1" means success. "2" is a rejection whose server
                            // message is shown. Anything else is reported as a generic failure
                            // with code 1.
                            if (sectionBaseModel.getStatus().getResponseCode().equals("1")) {
                                // bookNetworkCallBack does nothing when status is true.
                                networkCallBack.OnResult(true, 0, "");
                                isLoading = false;
                                sectionDataObject = sectionBaseModel.getSectionDataObject();
                                // Later pages are appended. Page 1 sets the paging limits,
                                // replaces the adapter list and swaps the shimmer for the grid.
                                if (pageNumber > 1) {
                                    fullDataObject.addAll(sectionDataObject.getData());
                                    // With an active query of two or more characters, the adapter
                                    // is rebuilt from the filtered full list, so matches from this
                                    // page appear. Otherwise the page is appended unchanged.
                                    if (searchQuery.length() > 1) {
                                        querySearch(searchQuery);
                                    } else {
                                        adapter.addBookes(sectionDataObject.getData());
                                    }
                                } else {
                                    visibleThreshold = sectionDataObject.getPagesize();
                                    totalPage = sectionDataObject.getPagelimit();
                                    fullDataObject.addAll(sectionDataObject.getData());
                                    adapter.setBookArrayList(sectionDataObject.getData());
                                    binding.shimmerFrameLayout.setVisibility(View.GONE);
                                    binding.shimmerFrameLayout.stopShimmer();
                                    binding.audioBookRV.setVisibility(View.VISIBLE);
                                }
                                binding.bottomView.setVisibility(View.VISIBLE);
                                // Only a one-page result sets isLastPage. With more pages,
                                // loadMoreItems relies on the pageNumber < totalPage check
                                // instead.
                                if (totalPage == 1) {
                                    isLastPage = true;
                                }
                                binding.errorViewLayout.setVisibility(View.GONE);
                                FirebaseEventLog.audioBookViewEvent(getApplicationContext());
                            } else if (sectionBaseModel.getStatus().getResponseCode().equals("2")) {
                                networkCallBack.OnResult(false, 2, sectionBaseModel.getStatus().getResponseMessage());
                            } else {
                                networkCallBack.OnResult(false, 1, "");
                            }
                        }
                    } else {
                        networkCallBack.OnResult(false, 1, "");
                    }

                } catch (Exception e) {
                    // Any exception here, such as from a null status or null data, is only
                    // printed. The shimmer or the current list stays as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SectionBaseModel> call, Throwable t) {
                // Transport failures, such as no connection, a timeout or a body that cannot be
                // parsed, hide the shimmer and report code 1.
                binding.shimmerFrameLayout.setVisibility(View.GONE);
                binding.shimmerFrameLayout.stopShimmer();
                networkCallBack.OnResult(false, 1, "");
            }
        });
    }


    @Override
    public void onItemClicked(int position, Book book) {
        try {
            // Opens the details screen only when online. The values of getBookcode and
            // getBooknameBn are passed as the extras bookCode and bookName.
            if (SkyApplication.hasNetwork()) {
                Intent intent = new Intent(this, BookDetailsActivity.class);
                intent.putExtra("bookCode", book.getBookcode());
                intent.putExtra("bookName", book.getBooknameBn());
                startActivity(intent);
            } else {
                Toast.makeText(this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        // Any failure while wiring the search view is logged, and the menu is still shown because
        // true is returned either way.
        try {
            SearchManager searchManager =
                    (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();

            EditText inputSearch = (EditText)searchView.findViewById(R.id.search_src_text);
            inputSearch.setTextColor(getResources().getColor(R.color.white));
            inputSearch.setHintTextColor(getResources().getColor(R.color.offer_item_border_color));

            // Attaches this activity's searchable configuration to the SearchView. Typed text
            // reaches this class through the query listener set next.
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getComponentName()));

            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Audio Books, Name, Writers");
        }catch (Exception ex)
        {
            Log.d("Error in Menu", ex.toString());
        }
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search item is consumed with no further action. Other items go to the superclass.
        if (id == R.id.menu_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling. Filtering
        // already happens while typing.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The query is stored first so that later pages reuse it. A single character or empty text
        // counts as no search: "a" restores all of fullDataObject, while "ab" filters it.
        searchQuery = newText;
        if (newText.length() > 1) {
            querySearch(newText);
        } else {
            adapter.clearAdapter();
            adapter.addBookes(fullDataObject);
            adapter.notifyDataSetChanged();
            binding.emptyIv.setVisibility(View.GONE);
            binding.emptyTv.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Rebuilds the adapter from scratch: it clears the list, collects matches, then refreshes with
     * one notify.
     */
    private void querySearch(String searchContent) {
        try {
            adapter.clearAdapter();
            ArrayList<Book> bookArrayList = new ArrayList<>();
            // Both callers pass only text of two or more characters, so they never reach this
            // branch. It would show only the latest page's data.
            if (searchContent == null || searchContent.length() == 0) {
                bookArrayList.addAll(sectionDataObject.getData());
            } else {
                // Trimming happens after the callers' length check. Two spaces pass that check,
                // trim to an empty string, and contains("") matches every book.
                searchContent = searchContent.toLowerCase().trim();
                for (Book book : fullDataObject) {
                    // Case-insensitive substring match on either name field or either writer
                    // field. A null in any of them throws, and the catch below leaves the adapter
                    // cleared.
                    if (book.getBooknameBn().toLowerCase().contains(searchContent) ||
                            book.getBookname().toLowerCase().contains(searchContent) ||
                            book.getWriter().toLowerCase().contains(searchContent) ||
                            book.getWriterBn().toLowerCase().contains(searchContent))
                        bookArrayList.add(book);
                }
            }
            if (bookArrayList.size() > 0) {
                adapter.addBookes(bookArrayList);
                binding.emptyIv.setVisibility(View.GONE);
                binding.emptyTv.setVisibility(View.GONE);
            } else {
                // With no matches, the adapter stays empty and the empty-state image and text are
                // shown.
                binding.emptyIv.setVisibility(View.VISIBLE);
                binding.emptyTv.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
