/*
 * Runs the book search screen. Text typed into the toolbar SearchView, or a submitted search
 * intent, reaches Invoke, which switches between the progress, result, error, prompt and no-result
 * layouts and then calls getResult. getResult enqueues one Retrofit search call that carries the
 * session msisdn and the stored device details, and it cancels any call still in flight so that
 * only the newest query can report back. A good reply fills the RecyclerView through
 * SearchBaseAdapter or shows the no-result view, while failures go through searchNetworkCallback,
 * which fills the error layout from ErrorManager. Recent queries are saved, then read back through
 * a content provider to feed the suggestion list under the search box.
 */
package com.obdafen.boighor.ui.activity;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.SearchBaseAdapter;
import com.obdafen.boighor.adapter.SearchSuggestionAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.ActivitySearchBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.search.SearchData;
import com.obdafen.boighor.model.search.SearchResponse;
import com.obdafen.boighor.model.search.Searchresult;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.ErrorManager;
import com.obdafen.boighor.utils.EventsLogger;
import com.obdafen.boighor.utils.SessionManager;
import com.facebook.appevents.AppEventsLogger;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, SearchBaseAdapter.ClickListener {
    private static final String TAG = "MainActivity";
    /**
     * Static, so every instance of this activity shares it. It starts as an empty DeviceItem and
     * is replaced only when getDeviceInfo finds a stored device, so with no stored devices the
     * request sends the default fields.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    private final Context context = this;
    private ActivitySearchBinding binding;
    private SearchResponse searchResponse;
    private SessionManager sessionManager;
    private String searchKeyword;
    private ImageView errorView;
    private TextView errorTV;
    private ArrayList<Searchresult> searchResultList;
    private NetworkCallBack searchNetworkCallback;
    /**
     * The call that was enqueued most recently. getResult cancels it before replacing it, so a
     * slower, older request ends in onFailure, which returns early, instead of drawing over newer
     * results.
     */
    private Call<SearchResponse> searchCall;
    private AppEventsLogger logger;
    private SearchView searchView;
    /**
     * Created in onCreateOptionsMenu; onQueryTextChange swaps suggestion cursors into it.
     */
    private SearchSuggestionAdapter mSuggestionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        logger = AppEventsLogger.newLogger(this);

        configureRV();
        init();
        initToolbar();
        // Reads from sessionManager, so it has to run after init().
        getDeviceInfo();
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        binding.toolbarBlue.setNavigationOnClickListener(view -> onBackPressed());
        // Retry runs the search again with whatever searchKeyword holds, which is the last typed
        // or submitted text.
        findViewById(R.id.retry).setOnClickListener(view -> Invoke());

        // Acts only on failures; successful results are drawn by getResult itself. ErrorManager
        // turns the code and message into an icon and a text. This class passes code 1 for generic
        // failures, code 2 with the server's message, and code 3 from Invoke when there is no
        // network.
        searchNetworkCallback = (isSuccess, errorCode, errorMessage) -> {
            if (!isSuccess) {
                ErrorManager.setError(getApplicationContext(), false, errorCode, errorMessage);
                errorView.setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
                errorTV.setText(ErrorManager.getErrorMsg());
                errorTV.setVisibility(View.VISIBLE);
                binding.errorViewLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
            }
        };

        // handled last so that the session, views and callback used by a search are ready
        handleIntent(getIntent());
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }

    private void init() {
        errorTV = findViewById(R.id.erroTV);
        errorView = findViewById(R.id.errorView);
        sessionManager = new SessionManager(this);  //session manager initiate
    }

    private void configureRV() {
        binding.searchRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later calls to getIntent return this search rather
        // than the one that launched the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Mode 1 is SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES, so only the query line
        // is stored, with no second line.
        SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this, "com.obdafen.boighor", 1);
        searchKeyword = intent.getStringExtra(SearchManager.QUERY);

        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // Only queries of two or more characters are saved and searched: "a" is ignored, while
            // "ab" is recorded as a recent query and then searched.
            if (searchKeyword.length() > 1) {
                suggestions.saveRecentQuery(searchKeyword, null);
                Invoke();
            }
        }
    }

    private void getDeviceInfo() {
        // When the list is empty the static deviceItem keeps its earlier value.
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0) {
            deviceItem = deviceItems.get(0);
        }
    }

    /**
     * Sends the keyword together with the fixed arguments "2" and "app", the session msisdn and
     * each DeviceItem field. The result arrives asynchronously and is reported through
     * onSearchResultCallBack.
     */
    private void getResult(String keyWord, NetworkCallBack onSearchResultCallBack) {
        Call<SearchResponse> call = BoiGhorClient.getInstance().getRetrofitApi().getSearchResult("2", sessionManager.getMsisdn(), "app", keyWord, deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode);

        if (searchCall != null) {
            searchCall.cancel();
        }
        searchCall = call;
        call.enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                // Only HTTP 200 is parsed. Any other code shows a short toast and reports error
                // code 1.
                if (response.code() == 200) {
                    searchResponse = response.body();
                    // Reports success first, which the callback ignores, and then hides the
                    // progress bar before binding the data.
                    onSearchResultCallBack.OnResult(true, 0, "");
                    binding.progressBar.setVisibility(View.GONE);
                    SearchData searchData = searchResponse.getSearchData();
                    searchResultList = searchData.getSearchresult();
                    bindDataOnView(searchData);

                    // Status "1" logs a search event whose last argument is true when totalfound
                    // is zero or less. Status "2" forwards the server's message as error code 2,
                    // and any other status reports code 1.
                    if (searchResponse.getStatus().getResponseCode().equals("1")) {
                        if (searchResponse.getSearchData().getTotalfound() <= 0) {
                            EventsLogger.logSearchEvent(logger, "Book", "", "", keyWord, true);
                        } else {
                            EventsLogger.logSearchEvent(logger, "book", "", "", keyWord, false);
                        }
                    } else if (searchResponse.getStatus().getResponseCode().equals("2")) {
                        onSearchResultCallBack.OnResult(false, 2, searchResponse.getStatus().getResponseMessage());
                    } else {
                        onSearchResultCallBack.OnResult(false, 1, "");
                    }
                } else {
                    Toast.makeText(SearchActivity.this, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                    onSearchResultCallBack.OnResult(false, 1, "");
                }

            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                // Cancelled calls come only from getResult replacing an older search. Reporting
                // them would put the error layout over the newer search.
                if (call.isCanceled()) {
                    return;
                }
                onSearchResultCallBack.OnResult(false, 1, "");
            }
        });

    }

    /**
     * A total above zero builds a new adapter from searchResultList and the session country. Zero
     * or a negative total shows the no-result view instead.
     */
    private void bindDataOnView(SearchData searchData) {
        if (searchData.getTotalfound() > 0) {
            binding.resultLayout.setVisibility(View.VISIBLE);
            SearchBaseAdapter adapter = new SearchBaseAdapter(context, sessionManager.getCountry(), searchResultList, this);
            binding.searchRV.setAdapter(adapter);
        } else {
            binding.noResultFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);

        // Any exception while setting up the SearchView is only logged, and the method still
        // returns true so the menu is shown.
        try {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
            searchView.setIconifiedByDefault(false);

            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Books, Writers, Categories & Genres");
            searchView.requestFocusFromTouch();
            // Links the SearchView to this activity's searchable configuration, so a submitted
            // query is sent as an ACTION_SEARCH intent that handleIntent then reads.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setIconified(true);
            searchView.isQueryRefinementEnabled();

            // search_src_text is the SearchView's inner text field; its text and hint colours are
            // set directly here.
            EditText et = searchView.findViewById(R.id.search_src_text);
            int color1 = getResources().getColor(R.color.white);
            et.setTextColor(color1);
            et.setHintTextColor(getResources().getColor(R.color.white_75));

            mSuggestionAdapter = new SearchSuggestionAdapter(this, null, 0);
            searchView.setSuggestionsAdapter(mSuggestionAdapter);
            searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
                public boolean onSuggestionSelect(int position) {
                    return false;
                }

                public boolean onSuggestionClick(int position) {
                    // Fills the box with the suggestion's text and submits it, because the second
                    // argument is true. Returning true stops SearchView from running its own
                    // suggestion handling.
                    searchView.setQuery(mSuggestionAdapter.getSuggestionText(position), true);
                    return true;
                }
            });
        } catch (Exception exx) {
            Log.d("Error in Menu", exx.toString());
        }

        return true;
    }

    @Override
    public boolean onSearchRequested() {
        // Starts the system search with an app-data bundle that holds a single true boolean;
        // returning true marks the request as handled.
        Bundle bundle = new Bundle();
        bundle.putBoolean("", true);
        startSearch(null, false, bundle, false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clicks on the search item are consumed here, since the embedded SearchView handles its
        // own input.
        if (item.getItemId() == R.id.menu_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView run its default submit, which launches the search intent
        // set up in onCreateOptionsMenu.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        searchKeyword = newText;
        // Every change longer than one character starts a network search right away. Stacked
        // requests are avoided because getResult cancels the previous call. Shorter text shows the
        // prompt layout again.
        if (newText.length() > 1) {
            //valid search text
            Log.d(TAG, "onQueryTextChange:  true " + newText);
            Invoke();

            binding.searchLayout.setVisibility(View.GONE);
        } else
            binding.searchLayout.setVisibility(View.VISIBLE);

        Cursor recentCursor = getRecentSuggestions(newText);
        // swapCursor hands back the previous cursor without closing it, so it is closed here to
        // release it.
        Cursor oldCursor = mSuggestionAdapter.swapCursor(recentCursor);
        if (oldCursor != null) {
            oldCursor.close();
        }
        return false;
    }

    private void Invoke() {
        // When online, the progress bar is shown and the other layouts are hidden before the
        // request starts. When offline, only the error layout stays visible, and code 3 fills in
        // its icon and text.
        if (SkyApplication.hasNetwork()) {
            binding.progressBar.setVisibility(View.VISIBLE);
            if (binding.resultLayout.getVisibility() == View.VISIBLE) {
                binding.resultLayout.setVisibility(View.GONE);
            }
            if (binding.errorViewLayout.getVisibility() == View.VISIBLE) {
                binding.errorViewLayout.setVisibility(View.GONE);
            }
            if (binding.searchLayout.getVisibility() == View.VISIBLE) {
                binding.searchLayout.setVisibility(View.GONE);
            }
            if (binding.noResultFound.getVisibility() == View.VISIBLE) {
                binding.noResultFound.setVisibility(View.GONE);
            }

            // Uses the searchKeyword field, so Invoke always searches for the last text that was
            // stored there.
            getResult(searchKeyword, searchNetworkCallback);
        } else {
            if (binding.resultLayout.getVisibility() == View.VISIBLE) {
                binding.resultLayout.setVisibility(View.GONE);
            }
            if (binding.progressBar.getVisibility() == View.VISIBLE) {
                binding.progressBar.setVisibility(View.GONE);
            }
            if (binding.searchLayout.getVisibility() == View.VISIBLE) {
                binding.searchLayout.setVisibility(View.GONE);
            }
            if (binding.noResultFound.getVisibility() == View.VISIBLE) {
                binding.noResultFound.setVisibility(View.GONE);
            }

            binding.errorViewLayout.setVisibility(View.VISIBLE);
            searchNetworkCallback.OnResult(false, 3, "");
        }

    }

    @Override
    public void OnMoreBtnClicked(int position) {

    }

    /**
     * Queries the app's provider on the path "search_suggest_query", the standard SearchManager
     * suggestion path, and passes the typed text as the only selection argument. The provider
     * decides which rows match, and the caller owns the returned cursor.
     */
    public Cursor getRecentSuggestions(String query) {

        Uri.Builder uriBuilder = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority("com.obdafen.boighor");
        uriBuilder.appendPath("search_suggest_query");
        String selection = " ?";
        String[] selArgs = new String[]{query};

        Uri uri = uriBuilder.build();

        return getContentResolver().query(uri, null,
                selection, selArgs, null);
    }
}
