/*
 * Shows one paged, searchable grid whose content depends on the intent's itemType: the books of a
 * section, the authors of a category, the books of a genre or of a category, or the full genre
 * list. onCreate reads the intent, sets up the toolbar, chooses the layout manager and adapter,
 * and starts the matching shimmer. It then sends the first request through the fetch method for
 * that type, passing a NetworkCallBack that does work only when status is false. The paged fetch
 * methods share the pageNumber, totalPage and isLoading fields: a first page sets totalPage and
 * replaces the adapter's list, and later pages append to it. Every loaded item is also kept in a
 * full list, which the search box filters locally without calling the server.
 */
package com.obdafen.boighor.ui.activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.GenreAdapterSeeAll;
import com.obdafen.boighor.adapter.SeeAllContentAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.ActivitySeeAllBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.homeDataModel.Author;
import com.obdafen.boighor.model.homeDataModel.Book;
import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.model.seeAllDataModel.AllGenre;
import com.obdafen.boighor.model.seeAllDataModel.AllGenreBase;
import com.obdafen.boighor.model.seeAllDataModel.AuthorDataObject;
import com.obdafen.boighor.model.seeAllDataModel.AuthorListBaseModel;
import com.obdafen.boighor.model.seeAllDataModel.CategoryBaseModel;
import com.obdafen.boighor.model.seeAllDataModel.CategoryDataObject;
import com.obdafen.boighor.model.seeAllDataModel.GenreBaseModel;
import com.obdafen.boighor.model.seeAllDataModel.GenreDataObject;
import com.obdafen.boighor.model.seeAllDataModel.SectionBaseModel;
import com.obdafen.boighor.model.seeAllDataModel.SectionDataObject;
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

/**
 * Registers itself as the toolbar SearchView's text listener, so each edit to the query filters
 * the items already loaded in memory and sends no request.
 */
public class SeeAllActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {


    private static final String TAG = "SeeAllActivity";
    /**
     * Values of the itemType intent extra. Each one selects the request, adapter, spinner and
     * shimmer the screen uses. Any other value, including the default 0, reaches no fetch branch.
     */
    private static final int ITEM_BOOK_MULTIPLE = 1;
    private static final int ITEM_WRITER_MULTIPLE = 3;
    private static final int ITEM_GENRES = 7;
    private static final int ITEM_CATEGORY = 14;
    private static final int ITEM_ALL_GENRES =28;


    private final Context context = this;
    private SessionManager sessionManager;
    /**
     * Static, so a device entry read by one instance is still there for later instances.
     * getDeviceInfo replaces it only when the session holds at least one entry; otherwise the
     * request fields come from a fresh DeviceItem.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    /**
     * getIntentData overwrites these with the intent extras. getStringExtra returns null for an
     * absent extra, which is why the code null-checks contentType and sectionAudiobook before
     * using them.
     */
    private String catCode = "", contentType = "", genreCode = "", category = "";

    private String sectionAudiobook = "";
    /**
     * pageNumber is the 1-based page sent with each paged request. totalPage stays 0 until a first
     * page succeeds, so the retry handler can use totalPage > 0 to tell a failed later page from a
     * failed first one.
     */
    private int pageNumber = 1, itemType, totalPage;
    /**
     * Last text typed in the search box. Paged fetches apply it again to the rebuilt list when it
     * has more than one character.
     */
    private String searchQuery = "";
    /**
     * Handed to PaginationListener once, when onCreate builds it. Because an int is passed by
     * value, later assignments from a response's page size change only this field.
     */
    private int visibleThreshold = 20;

    private GridLayoutManager layoutManager;
    private SeeAllContentAdapter adapter;

    private GenreAdapterSeeAll genreAdapter;

    /**
     * Every book received so far, across all pages, kept apart from the adapter's list so that
     * clearing the search can restore everything loaded.
     */
    ArrayList<Book> fullBookObject;

    ArrayList<AllGenre> fullGenreObject;
    AllGenreBase allGenreBase;
    ArrayList<Author> fullAuthorObject;
    private final int currentPage = 1;
    /**
     * isLoading is true from the moment a next page is requested until its response succeeds or
     * its callback fails. While it is true, the fetch methods add a trailing loading row and
     * PaginationListener is told not to ask for more.
     */
    private boolean isLastPage = false, isLoading = false;

    /**
     * onCreate builds only the callback for the current itemType. The other callbacks stay null.
     */
    private NetworkCallBack bookNetworkCallBack, authorNetworkCallBack, genreNetworkCallBack, categoryNetworkCallBack,allGenreNetworkCallBack;
    private ActivitySeeAllBinding binding;
    /**
     * Static list shared by every instance. loadDataFromCash and the offline book branch read it;
     * this class never adds to it.
     */
    public static ArrayList<Content> contents = new ArrayList<>();
    /**
     * Starts as an empty object so loadDataFromCash can set data on it. fetchSectionData replaces
     * it with each page's object, and querySearch falls back to its data for an empty query.
     */
    SectionDataObject sectionDataObject = new SectionDataObject();
    AuthorDataObject authorDataObject;
    private TextView errorTV;
    private ImageView errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up views by id in the inflated
        // content.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_see_all);
        fullBookObject = new ArrayList<>();
        fullGenreObject = new ArrayList<>();
        fullAuthorObject = new ArrayList<>();
        // Must run before any failure callback fires, since every callback writes into errorTV and
        // errorView.
        init();

        // Read before configureRV and manageLoading, because both branch on itemType, contentType
        // and sectionAudiobook.
        getIntentData();
        initToolbar();
        configureRV();
        manageLoading();
        getDeviceInfo();
        // Runs after configureRV so the adapter already exists. If the static contents list holds
        // items, books or authors built from it are shown before any network reply arrives.
        loadDataFromCash();

        binding.toolbarBlue.setNavigationOnClickListener(view -> onBackPressed());


        // Retry button on the error layout. It hides the error and reissues the request for the
        // current itemType, using the callback onCreate built for that type. Offline, it only
        // shows a toast.
        findViewById(R.id.retry).setOnClickListener(view -> {
            if (SkyApplication.hasNetwork()) {
                binding.errorViewLayout.setVisibility(View.GONE);
                if (totalPage > 0) {
                    // A later page failed and its callback stepped pageNumber back: load it again.
                    isLoading = true;
                    pageNumber++;
                }
                if (itemType == ITEM_WRITER_MULTIPLE) {
                    binding.spinKitAuthor.setVisibility(View.VISIBLE);
                    fetchAuthorList(authorNetworkCallBack);
                } else if (itemType == ITEM_BOOK_MULTIPLE) {
                    // A contentType containing the character 2 selects the audiobook spinner, the
                    // same test manageLoading and configureRV use.
                    if (contentType != null && contentType.contains("2"))
                        binding.spinKitAudioBook.setVisibility(View.VISIBLE);
                    else binding.spinKit.setVisibility(View.VISIBLE);
                    fetchData(catCode, bookNetworkCallBack);
                } else if (itemType == ITEM_GENRES) {
                    binding.spinKit.setVisibility(View.VISIBLE);
                    fetchGenreData(genreNetworkCallBack);
                } else if (itemType == ITEM_CATEGORY) {
                    binding.spinKit.setVisibility(View.VISIBLE);
                    fetchCategoryData(categoryNetworkCallBack);
                }else if (itemType == ITEM_ALL_GENRES) {
                    binding.spinKitGenre.setVisibility(View.VISIBLE);
                    fetchAllGenreData(allGenreNetworkCallBack);
                }
            } else
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
        });

        // Each branch builds a failure callback for its type. It then either starts the first
        // fetch or, when offline, calls that callback itself with response code 3, so the shared
        // error view is filled through the same path as a server error.
        if (itemType == ITEM_WRITER_MULTIPLE) {
            authorNetworkCallBack = (status, responseCode, msg) -> {
                // A failure during a paged load steps pageNumber back and removes the trailing
                // loading row, so the next scroll or retry asks for the same page again.
                if (!status) {
                    if (isLoading) {
                        isLoading = false;
                        pageNumber--;
                        adapter.removeAuthorLoading();
                    }
                    // ErrorManager is given the code and message first, because its icon and
                    // message getters are read immediately after.
                    ErrorManager.setError(getApplicationContext(), false, responseCode, msg);
                    errorView.setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
                    errorTV.setText(ErrorManager.getErrorMsg());
                    errorTV.setVisibility(View.VISIBLE);
                    binding.errorViewLayout.setVisibility(View.VISIBLE);
                    binding.spinKitAuthor.setVisibility(View.GONE);
                }
            };

            if (SkyApplication.hasNetwork()) {
                binding.seeAllRV.setVisibility(View.VISIBLE);
                fetchAuthorList(authorNetworkCallBack);
            } else {
                binding.seeAllRV.setVisibility(View.VISIBLE);
                binding.spinKitAuthor.setVisibility(View.GONE);
                binding.errorViewLayout.setVisibility(View.VISIBLE);
                // Calls the callback directly instead of making a request, so the icon and text
                // come from ErrorManager for code 3.
                authorNetworkCallBack.OnResult(false, 3, "");
            }
        } else if (itemType == ITEM_BOOK_MULTIPLE) {

            bookNetworkCallBack = (status, responseCode, msg) -> {
                if (!status) {
                    if (isLoading) {
                        isLoading = false;
                        pageNumber--;
                        adapter.removeBookLoading();
                    }
                    ErrorManager.setError(getApplicationContext(), false, responseCode, msg);
                    errorView.setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
                    errorTV.setText(ErrorManager.getErrorMsg());
                    errorTV.setVisibility(View.VISIBLE);
                    binding.errorViewLayout.setVisibility(View.VISIBLE);
                    binding.shimmerFrameLayout.stopShimmer();
                    binding.spinKit.setVisibility(View.GONE);
                    binding.spinKitAudioBook.setVisibility(View.GONE);
                }
            };

            if (SkyApplication.hasNetwork()) {
                binding.seeAllRV.setVisibility(View.VISIBLE);
                fetchData(catCode, bookNetworkCallBack);
            } else {
                binding.spinKit.setVisibility(View.GONE);
                binding.spinKitAudioBook.setVisibility(View.GONE);
                // Offline, cached contents that loadDataFromCash has already placed in the adapter
                // keep the list visible instead of showing the error layout.
                if (contents.size() > 0) {
                    binding.seeAllRV.setVisibility(View.VISIBLE);
                } else {
                    binding.errorViewLayout.setVisibility(View.VISIBLE);
                    bookNetworkCallBack.OnResult(false, 3, "");
                }
            }


        } else if (itemType == ITEM_GENRES) {
            Log.d(TAG, "onCreate: " + genreCode);
            // Genre and category failures share the book loading row, because both use the book
            // adapter set up with type 1.
            genreNetworkCallBack = (status, responseCode, msg) -> {
                if (!status) {
                    if (isLoading) {
                        isLoading = false;
                        pageNumber--;
                        adapter.removeBookLoading();
                    }
                    ErrorManager.setError(getApplicationContext(), false, responseCode, msg);
                    errorView.setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
                    errorTV.setText(ErrorManager.getErrorMsg());
                    binding.spinKit.setVisibility(View.GONE);
                    binding.spinKitAudioBook.setVisibility(View.GONE);
                    binding.errorViewLayout.setVisibility(View.VISIBLE);

                }
            };
            if (SkyApplication.hasNetwork()) {
                fetchGenreData(genreNetworkCallBack);
            } else {
                genreNetworkCallBack.OnResult(false, 3, "");
            }

        } else if (itemType == ITEM_CATEGORY) {

            categoryNetworkCallBack = (status, responseCode, msg) -> {
                if (!status) {
                    if (isLoading) {
                        isLoading = false;
                        pageNumber--;
                        adapter.removeBookLoading();
                    }
                    ErrorManager.setError(getApplicationContext(), false, responseCode, msg);
                    errorView.setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
                    errorTV.setText(ErrorManager.getErrorMsg());
                    binding.spinKit.setVisibility(View.GONE);
                    binding.spinKitAudioBook.setVisibility(View.GONE);
                    binding.errorViewLayout.setVisibility(View.VISIBLE);
                }
            };
            if (SkyApplication.hasNetwork()) {
                fetchCategoryData(categoryNetworkCallBack);
            } else {
                categoryNetworkCallBack.OnResult(false, 3, "");
            }
        }else if(itemType ==ITEM_ALL_GENRES){

            // The genre list is fetched in one request with no page number, so this callback has
            // no page to step back or loading row to remove.
            allGenreNetworkCallBack = (status,responseCode,msg)->{
                if(!status){
                    ErrorManager.setError(getApplicationContext(), false, responseCode, msg);
                    errorView.setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
                    errorTV.setText(ErrorManager.getErrorMsg());
                    binding.spinKitGenre.setVisibility(View.GONE);
                    binding.errorViewLayout.setVisibility(View.VISIBLE);
                }
            };

            if(SkyApplication.hasNetwork()){
                fetchAllGenreData(allGenreNetworkCallBack);
            }else {
                binding.spinKitGenre.setVisibility(View.GONE);
                binding.errorViewLayout.setVisibility(View.VISIBLE);
                allGenreNetworkCallBack.OnResult(false, 3,"");
            }
        }
        // Attached for every itemType. The listener receives layoutManager and the
        // visibleThreshold value held at this moment.
        binding.seeAllRV.addOnScrollListener(new PaginationListener(layoutManager, visibleThreshold) {
            @Override
            protected void loadMoreItems() {
                if (SkyApplication.hasNetwork()) {

                    // Example: with totalPage 5 and pageNumber 5, no request is sent. A totalPage
                    // of 0, meaning no first page has succeeded yet, also blocks paging, since 1 <
                    // 0 is false.
                    if (pageNumber < totalPage) {

                        isLoading = true;
                        pageNumber++; //increase page Number
                        // ITEM_ALL_GENRES has no branch here, so scrolling never extends the genre
                        // list.
                        if (itemType == ITEM_WRITER_MULTIPLE) {
                            fetchAuthorList(authorNetworkCallBack);
                        } else if (itemType == ITEM_BOOK_MULTIPLE) {
                            fetchData(catCode, bookNetworkCallBack);
                        } else if (itemType == ITEM_GENRES) {
                            fetchGenreData(genreNetworkCallBack);
                        } else if (itemType == ITEM_CATEGORY) {
                            fetchCategoryData(categoryNetworkCallBack);
                        }
                    }
                } else
                    Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Turns the static contents into model objects for the adapter when that list is non-empty.
     * Only the book and author types use it; other types ignore the cache.
     */
    private void loadDataFromCash() {

        if (contents.size() > 0) {
            if (itemType == ITEM_BOOK_MULTIPLE) {

                ArrayList<Book> bookArrayList = new ArrayList<>();
                Book book;
                for (Content model : contents) {

                    // Copies the Content fields into the Book constructor positionally, so this
                    // argument order must match the constructor's parameter order.
                    book = new Book(model.getBookcode(), model.getBookname(), model.getBooknameBn()
                            , model.getBookcover(), model.getBooksummary(), model.getWriter(), model.getWriterBn(), model.getWritercode(), model.getCatcode()
                            , model.getCategoryEn(), model.getCategoryBn(), model.getLanguage(), model.getAdb(), model.getBdt(), model.getBdtDisc()
                            , model.getUsd(), model.getIsdiscounted());
                    bookArrayList.add(book);
                }
                // Also stored in sectionDataObject, so an empty-query fallback in querySearch can
                // find these books.
                sectionDataObject.setData(bookArrayList);
                adapter.setBookArrayList(sectionDataObject.getData());
            } else if (itemType == ITEM_WRITER_MULTIPLE) {

                ArrayList<Author> authorArrayList = new ArrayList<>();
                Author author;
                for (Content model : contents) {
                    // Only the five author fields are copied; other Content fields are not used
                    // for authors.
                    author = new Author(model.getAuthorcode(), model.getAuthor(), model.getAuthorBn(), model.getNumberofbooks(), model.getImage());
                    authorArrayList.add(author);
                }
                adapter.setAuthorArrayList(authorArrayList);
            }
        }
    }

    /**
     * Starts the spinner and shimmer that belong to the list type. The first successful response
     * for that type hides the spinner and stops the shimmer again.
     */
    private void manageLoading() {

        if (itemType == ITEM_WRITER_MULTIPLE) {
            Log.d(TAG, "onResume: " + itemType);
            binding.spinKitAuthor.setVisibility(View.VISIBLE);
            binding.shimmerFrameLayoutAuthor.startShimmer();
        } else if (itemType == ITEM_ALL_GENRES) {
            binding.spinKitGenre.setVisibility(View.VISIBLE);
            binding.shimmerFrameLayoutGenre.startShimmer();
        }
        else {
            // Genre, category and section lists all reach this branch, and contentType picks the
            // audiobook or the plain shimmer.
            if (contentType != null && contentType.contains("2")) {
                binding.spinKitAudioBook.setVisibility(View.VISIBLE);
                binding.shimmerFrameLayoutAudioBook.startShimmer();
            } else {
                binding.spinKit.setVisibility(View.VISIBLE);
                binding.shimmerFrameLayout.startShimmer();
            }

        }
    }

    /**
     * Error views are looked up by id instead of through the binding. The failure callbacks write
     * into them.
     */
    private void init() {
        sessionManager = new SessionManager(this);
        errorTV = findViewById(R.id.erroTV);
        errorView = findViewById(R.id.errorView);
    }

    /**
     * Requests the whole genre list in a single call with no page number. On server status 1, it
     * shows the genres and stores every one in fullGenreObject for searching.
     */
    private void fetchAllGenreData(NetworkCallBack networkCallBack) {
        BoiGhorClient.getInstance().getRetrofitApi().getGenreList(sessionManager.getMsisdn(),"app",deviceItem.deviceId, deviceItem.softwareVersion
                , deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release
                , deviceItem.sdkVersion, deviceItem.versionCode).enqueue(new Callback<AllGenreBase>() {
            @Override
            public void onResponse(Call<AllGenreBase> call, Response<AllGenreBase> response) {
                try {
                    // Only HTTP 200 is parsed. Any other status, any exception thrown while
                    // reading the body, and any network failure all report code 1 to the callback.
                    if (response.code() == 200) {
                        allGenreBase = response.body();
                        // The title is set from a fixed string before the server status is
                        // checked, so it appears even when the status then reports an error.
                        Objects.requireNonNull(getSupportActionBar()).setTitle("\u09b8\u0995\u09b2 \u09ac\u09bf\u09b7\u09df\u0997\u09c1\u09b2\u09bf");

                        // Server status 1 means success, and status 2 passes the server's message
                        // to the callback. Any other status is treated as a generic error with
                        // code 1.
                        if (allGenreBase.getStatus().getResponseCode().equals("1")) {

                            networkCallBack.OnResult(true, 0, "");
                            binding.spinKitGenre.setVisibility(View.GONE);
                            binding.shimmerFrameLayoutGenre.stopShimmer();
                            binding.seeAllRV.setVisibility(View.VISIBLE);

                            // Kept in full so that clearing the search can restore every genre
                            // through setAllGenreArrayList.
                            fullGenreObject.addAll(allGenreBase.getAllGenreObject().getAllGenreArrayList());
                            genreAdapter.setAllGenreArrayList(allGenreBase.getAllGenreObject().getAllGenreArrayList());
                            Log.d(TAG, "onResponse: " + allGenreBase.getAllGenreObject().getAllGenreArrayList().size());

                        } else if (allGenreBase.getStatus().getResponseCode().equals("2")) {
                            networkCallBack.OnResult(false, 2, allGenreBase.getStatus().getResponseMessage());
                        } else
                            networkCallBack.OnResult(false, 1, "");

                    } else {
                        networkCallBack.OnResult(false, 1, "");
                    }
                } catch (Exception ex) {
                    networkCallBack.OnResult(false, 1, "");
                    ex.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<AllGenreBase> call, Throwable t) {
                networkCallBack.OnResult(false, 1, "");
            }
        });
    }

    /**
     * Takes the first stored device entry. With an empty list, the static deviceItem is left
     * unchanged.
     */
    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0) {
            deviceItem = deviceItems.get(0);
        }
    }

    /**
     * Requests one page of books for the category extra, sending pageNumber as a string along with
     * the device fields.
     */
    private void fetchCategoryData(final NetworkCallBack networkCallBack) {


        // isLoading is set only for paged loads, so a first-page request relies on the shimmer
        // layout instead of a trailing loading row.
        if (isLoading) {
            adapter.addBookLoading(); // add shimmer loading at the end of list
        }

        Call<CategoryBaseModel> call;
        call = BoiGhorClient.getInstance().getRetrofitApi().getBooksByCategory("app", category
                , String.valueOf(pageNumber), deviceItem.deviceId, deviceItem.softwareVersion
                , deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release
                , deviceItem.sdkVersion, deviceItem.versionCode);

        Log.d(TAG, "fetchGenreData: " + genreCode + "  " + pageNumber);

        call.enqueue(new Callback<CategoryBaseModel>() {
            @Override
            public void onResponse(Call<CategoryBaseModel> call, Response<CategoryBaseModel> response) {
                try {

                    if (response.code() == 200) {
                        CategoryBaseModel categoryBaseModel = response.body();

                        // The title is read from the response's data object before the status is
                        // checked. If that object or the body is null, the exception lands in the
                        // catch block and is reported as code 1.
                        Objects.requireNonNull(getSupportActionBar()).setTitle(categoryBaseModel.getCategoryDataObject().getCatnameBn());

                        // On success, the callback is notified first. With status true it does
                        // nothing, so the list update below is what changes the screen.
                        if (categoryBaseModel.getStatus().getResponseCode().equals("1")) {
                            networkCallBack.OnResult(true, 0, "");
                            isLoading = false;
                            CategoryDataObject categoryDataObject = categoryBaseModel.getCategoryDataObject();
                            // Page 1 replaces the adapter list and records totalPage and the page
                            // size. Later pages swap the loading row for the new books.
                            if (pageNumber > 1) {
                                adapter.removeBookLoading(); // remove shimmer loading before adding new list items
                                adapter.addBooks(categoryDataObject.getBookArrayList());
                            } else {
                                visibleThreshold = categoryDataObject.getPagesize();
                                totalPage = categoryDataObject.getPagelimit();
                                adapter.setBookArrayList(categoryDataObject.getBookArrayList());
                                binding.spinKit.setVisibility(View.GONE);
                                binding.shimmerFrameLayout.stopShimmer();
                                binding.seeAllRV.setVisibility(View.VISIBLE);
                            }
                            // Every page is added here, so the search filters all books loaded so
                            // far, not just the latest page.
                            fullBookObject.addAll(categoryDataObject.getBookArrayList());
                            // When a query of two or more characters is active, the list is
                            // filtered again so that newly appended books do not show unfiltered.
                            if (pageNumber > 1 && searchQuery.length() > 1) querySearch(searchQuery);
                            // check weather is last page or not
                            if (1 == totalPage) {
                                isLastPage = true;
                                adapter.removeBookLoading();
                            }
                        } else if (categoryBaseModel.getStatus().getResponseCode().equals("2")) {
                            networkCallBack.OnResult(false, 2, categoryBaseModel.getStatus().getResponseMessage());
                        } else
                            networkCallBack.OnResult(false, 1, "");

                    } else {
                        networkCallBack.OnResult(false, 1, "");
                    }
                } catch (Exception ex) {
                    networkCallBack.OnResult(false, 1, "");
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<CategoryBaseModel> call, Throwable t) {
                networkCallBack.OnResult(false, 1, "");


            }
        });

    }

    /**
     * Follows the same flow as fetchCategoryData, but is keyed by genreCode, also sends the
     * session msisdn, and takes its title from the genre object.
     */
    private void fetchGenreData(final NetworkCallBack networkCallBack) {

        if (isLoading) {
            adapter.addBookLoading(); // add shimmer loading at the end of list
        }

        Call<GenreBaseModel> call;
        call = BoiGhorClient.getInstance().getRetrofitApi().getBookByGenre(sessionManager.getMsisdn(), "app", genreCode
                , String.valueOf(pageNumber), deviceItem.deviceId, deviceItem.softwareVersion
                , deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release
                , deviceItem.sdkVersion, deviceItem.versionCode);

        Log.d(TAG, "fetchGenreData: " + genreCode + "  " + pageNumber);

        call.enqueue(new Callback<GenreBaseModel>() {
            @Override
            public void onResponse(Call<GenreBaseModel> call, Response<GenreBaseModel> response) {
                try {

                    if (response.code() == 200) {
                        GenreBaseModel genreBaseModel = response.body();

                        // As with the category fetch, a missing genre object throws here and is
                        // reported as code 1 before the status is ever read.
                        Objects.requireNonNull(getSupportActionBar()).setTitle(genreBaseModel.getGenreDataObject().getGenreBn());

                        if (genreBaseModel.getStatus().getResponseCode().equals("1")) {
                            networkCallBack.OnResult(true, 0, "");
                            isLoading = false;
                            GenreDataObject genreDataObject = genreBaseModel.getGenreDataObject();
                            if (pageNumber > 1) {
                                adapter.removeBookLoading(); // remove shimmer loading before adding new list items
                                adapter.addBooks(genreDataObject.getBookArrayList());
                                Log.d(TAG, "onResponse: " + genreDataObject.getBookArrayList().size());
                            } else {
                                // Page size and page count are read only from the first page, so
                                // later pages cannot change totalPage.
                                visibleThreshold = genreDataObject.getPagesize();
                                totalPage = genreDataObject.getPagelimit();
                                adapter.setBookArrayList(genreDataObject.getBookArrayList());
                                binding.spinKit.setVisibility(View.GONE);
                                binding.shimmerFrameLayout.stopShimmer();
                                binding.seeAllRV.setVisibility(View.VISIBLE);
                            }
                            fullBookObject.addAll(genreDataObject.getBookArrayList());
                            if (pageNumber > 1 && searchQuery.length() > 1) querySearch(searchQuery);
                            // check weather is last page or not
                            if (1 == totalPage) {
                                isLastPage = true;
                                adapter.removeBookLoading();
                            }
                        } else if (genreBaseModel.getStatus().getResponseCode().equals("2")) {
                            networkCallBack.OnResult(false, 2, genreBaseModel.getStatus().getResponseMessage());
                        } else
                            networkCallBack.OnResult(false, 1, "");

                    } else {
                        networkCallBack.OnResult(false, 1, "");
                    }
                } catch (Exception ex) {
                    networkCallBack.OnResult(false, 1, "");
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<GenreBaseModel> call, Throwable t) {
                networkCallBack.OnResult(false, 1, "");
            }
        });

    }

    /**
     * Requests one page of authors for catCode. It uses the author loading row and author list
     * methods of the adapter instead of the book ones.
     */
    private void fetchAuthorList(final NetworkCallBack networkCallBack) {

        if (isLoading) {
            adapter.addAuthorLoading(); // add shimmer loading at the end of list
        }

        BoiGhorClient.getInstance().getRetrofitApi()
                .getAuthorTopList(sessionManager.getMsisdn(),"app",String.valueOf(pageNumber), catCode
                ,deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model
                , deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion
                , deviceItem.versionCode)
                .enqueue(new Callback<AuthorListBaseModel>() {
                    @Override
                    public void onResponse(Call<AuthorListBaseModel> call, Response<AuthorListBaseModel> response) {
                        try {
                            if (response.code() == 200) {
                                AuthorListBaseModel authorListBaseModel = response.body();

                                Objects.requireNonNull(getSupportActionBar()).setTitle(authorListBaseModel.getData().getCatnameBn());

                                if (authorListBaseModel.getStatus().getResponseCode().equals("1")) {
                                    networkCallBack.OnResult(true, 0, "");
                                    isLoading = false;
                                    authorDataObject = authorListBaseModel.getData();
                                    // Unlike the book fetches, each branch adds the authors to
                                    // fullAuthorObject itself before updating the adapter.
                                    if (pageNumber > 1) {
                                        adapter.removeAuthorLoading(); // remove shimmer loading before adding new list items
                                        fullAuthorObject.addAll(authorDataObject.getContents());
                                        adapter.addAuthor(authorDataObject.getContents());
                                        // Filters again after appending, so the active query also
                                        // applies to authors from the new page.
                                        if (searchQuery.length() > 1) querySearchAuthor(searchQuery);
                                    } else {
                                        visibleThreshold = authorDataObject.getPagesize();
                                        totalPage = authorDataObject.getPagelimit();
                                        fullAuthorObject.addAll(authorDataObject.getContents());
                                        adapter.setAuthorArrayList(authorDataObject.getContents());
                                        binding.spinKitAuthor.setVisibility(View.GONE);
                                        binding.shimmerFrameLayoutAuthor.stopShimmer();
                                        binding.seeAllRV.setVisibility(View.VISIBLE);
                                    }
                                    // check weather is last page or not
                                    if (1 == totalPage) {
                                        isLastPage = true;
                                        adapter.removeAuthorLoading();
                                    }

                                } else if (authorListBaseModel.getStatus().getResponseCode().equals("2")) {
                                    networkCallBack.OnResult(false, 2, authorListBaseModel.getStatus().getResponseMessage());
                                } else
                                    networkCallBack.OnResult(false, 1, "");

                            } else {
                                networkCallBack.OnResult(false, 1, "");
                            }
                        } catch (Exception ex) {
                            networkCallBack.OnResult(false, 1, "");
                            ex.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailure(Call<AuthorListBaseModel> call, Throwable t) {
                        networkCallBack.OnResult(false, 1, "");
                    }
                });
    }

    /**
     * Adds the trailing loading row for a paged load, then hands off to fetchSectionData, which
     * reads catCode from the field.
     */
    private void fetchData(String catCode, final NetworkCallBack networkCallBack) {

        if (isLoading) {
            adapter.addBookLoading(); // add shimmer loading at the end of list
        }
        fetchSectionData(networkCallBack);

    }

    private void fetchSectionData(NetworkCallBack networkCallBack) {
        Call<SectionBaseModel> sectionBaseModelCall;

        // An intent extra equal to "audiobook" selects the audiobook section endpoint; any other
        // value, including null, uses the general section endpoint. Both calls take the same
        // arguments.
        if (sectionAudiobook != null && sectionAudiobook.equals("audiobook")) {
            sectionBaseModelCall = BoiGhorClient.getInstance().getRetrofitApi()
                    .getBooksBySectionAudiobook(sessionManager.getMsisdn(), "app", catCode
                            , String.valueOf(pageNumber), deviceItem.deviceId, deviceItem.softwareVersion
                            , deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release
                            , deviceItem.sdkVersion, deviceItem.versionCode);

        } else {
            sectionBaseModelCall = BoiGhorClient.getInstance().getRetrofitApi()
                    .getSectionData(sessionManager.getMsisdn(), "app", catCode
                            , String.valueOf(pageNumber), deviceItem.deviceId, deviceItem.softwareVersion
                            , deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release
                            , deviceItem.sdkVersion, deviceItem.versionCode);
        }

        sectionBaseModelCall.enqueue(new Callback<SectionBaseModel>() {
            @Override
            public void onResponse(Call<SectionBaseModel> call, Response<SectionBaseModel> response) {
                try {

                    if (response.code() == 200) {
                        SectionBaseModel sectionBaseModel = response.body();

                        Objects.requireNonNull(getSupportActionBar()).setTitle(sectionBaseModel.getSectionDataObject().getCatnameBn());
                        Log.d("TAG", "onResponse: " + sectionBaseModel.getStatus().getResponseCode());

                        if (sectionBaseModel.getStatus().getResponseCode().equals("1")) {
                            networkCallBack.OnResult(true, 0, "");
                            isLoading = false;
                            // Replaced on every successful page, so sectionDataObject holds only
                            // the newest page's data, while fullBookObject holds all pages.
                            sectionDataObject = sectionBaseModel.getSectionDataObject();
                            if (pageNumber > 1) {
                                adapter.removeBookLoading(); // remove shimmer loading before adding new list items
                                fullBookObject.addAll(sectionDataObject.getData());
                                adapter.addBooks(sectionDataObject.getData());
                                // As in the other book fetches, appended books are filtered again
                                // when a query of two or more characters is active.
                                if (searchQuery.length() > 1) querySearch(searchQuery);
                            } else {
                                visibleThreshold = sectionDataObject.getPagesize();
                                totalPage = sectionDataObject.getPagelimit();
                                fullBookObject.addAll(sectionDataObject.getData());
                                adapter.setBookArrayList(sectionDataObject.getData());
                                binding.spinKit.setVisibility(View.GONE);
                                binding.shimmerFrameLayout.stopShimmer();
                                binding.seeAllRV.setVisibility(View.VISIBLE);
                            }
                            // check weather is last page or not
                            if (1 == totalPage) {
                                isLastPage = true;
                            }
                            // A section view event is logged for catCode after each successful
                            // page, including later pages.
                            FirebaseEventLog.sectionBookViewEvent(getApplicationContext(), catCode);
                        } else if (sectionBaseModel.getStatus().getResponseCode().equals("2")) {
                            networkCallBack.OnResult(false, 2, sectionBaseModel.getStatus().getResponseMessage());
                        } else
                            networkCallBack.OnResult(false, 1, "");


                    } else {
                        networkCallBack.OnResult(false, 1, "");

                    }
                } catch (Exception ex) {
                    networkCallBack.OnResult(false, 1, "");
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SectionBaseModel> call, Throwable t) {
                networkCallBack.OnResult(false, 1, "");
            }
        });
    }

    /**
     * Column count: 2 for the genre list, 2 when contentType contains 2, 4 on tablets, 2 on phones
     * for audiobook sections that are not author lists, otherwise 3. Example: a phone with
     * itemType 3 and sectionAudiobook "audiobook" gets 3 columns.
     */
    private void configureRV() {
        if (itemType == ITEM_ALL_GENRES)
            layoutManager = new GridLayoutManager(context,2);
        else {
            if (contentType != null && contentType.contains("2")) {
                binding.seeAllRV.addItemDecoration(new GridSpacingItemDecoration(2, 40, true, false, 1));
                layoutManager = new GridLayoutManager(context, 2);
            } else {
                if (getResources().getBoolean(R.bool.isTablet)) {
                    binding.seeAllRV.addItemDecoration(new GridSpacingItemDecoration(4, 10, true, false, 1));
                    layoutManager = new GridLayoutManager(context, 4);
                } else {

                    if (sectionAudiobook != null && sectionAudiobook.equals("audiobook") && itemType != ITEM_WRITER_MULTIPLE) {
                        binding.seeAllRV.addItemDecoration(new GridSpacingItemDecoration(2, 10, true, false, 1));
                        layoutManager = new GridLayoutManager(context, 2);
                    } else {
                        binding.seeAllRV.addItemDecoration(new GridSpacingItemDecoration(3, 10, true, false, 1));
                        layoutManager = new GridLayoutManager(context, 3);
                    }

                }
            }
        }
        binding.seeAllRV.setLayoutManager(layoutManager);
        // Genre and category lists pass 1 to the adapter, so they share the section book layout
        // instead of using their own itemType.
        if (itemType == ITEM_GENRES || itemType == ITEM_CATEGORY) {
            adapter = new SeeAllContentAdapter(context, sessionManager.getCountry(), 1);
        } else if (itemType == ITEM_ALL_GENRES) {
            binding.seeAllRV.addItemDecoration(new GridSpacingItemDecoration(2,10,true,false,1));
            genreAdapter = new GenreAdapterSeeAll(context,2);
        }
        else adapter = new SeeAllContentAdapter(context, sessionManager.getCountry(), itemType);
        if (itemType == ITEM_ALL_GENRES)
            binding.seeAllRV.setAdapter(genreAdapter);
        else binding.seeAllRV.setAdapter(adapter);

        // This decoration is added on top of any added above, and a RecyclerView applies every
        // decoration it holds. Only the author list passes its itemType as the last argument.
        if (itemType == ITEM_WRITER_MULTIPLE) {
            binding.seeAllRV.addItemDecoration(new GridSpacingItemDecoration(3, 5, true, false, itemType));
        } else {
            binding.seeAllRV.addItemDecoration(new GridSpacingItemDecoration(3, 0, true, false, 1));
        }

    }

    /**
     * Reads every extra on each call. itemType falls back to 0 when the extra is missing.
     */
    private void getIntentData() {
        contentType = getIntent().getStringExtra("contenttype");
        catCode = getIntent().getStringExtra("catCode");
        itemType = getIntent().getIntExtra("itemType", 0);
        genreCode = getIntent().getStringExtra("genreCode");
        category = getIntent().getStringExtra("category");
        sectionAudiobook = getIntent().getStringExtra("sectionAudiobook");
        Log.d(TAG, "getIntentData: " + catCode);
    }

    /**
     * The title starts blank and is filled in by the first response that carries a name.
     */
    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);
        // Search setup is wrapped so that a missing menu item or an absent searchable
        // configuration is only logged, and the menu is still shown.
        try {
            // Associate searchable configuration with the SearchView
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = (SearchView)
                    menu.findItem(R.id.menu_search).getActionView();
            searchView.setSearchableInfo(searchManager
                    .getSearchableInfo(getComponentName()));
            // Routes text changes to onQueryTextChange, which does all the filtering.
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Book, Name, Writers");
        } catch (Exception e) {
            Log.d("Error in Menu", e.toString());


        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes the search item's click here, because filtering is driven by the query listener
        // rather than by selecting the item.
        if (item.getItemId() == R.id.menu_search) {

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returns false so the SearchView keeps its default submit handling; the list has already
        // been filtered on each text change.
        return false;
    }

    /**
     * Text of two or more characters filters the list for the active type; shorter text restores
     * the full list. Example: typing "a" shows everything loaded, and typing "ab" filters.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Saved before anything else so that pages arriving later can apply the same query again.
        searchQuery = newText;
        if(itemType == ITEM_ALL_GENRES)
        {
            if (newText.length() > 1)
                querySearchGenre(newText);
            else {
                genreAdapter.clearAdapter();
                genreAdapter.setAllGenreArrayList(fullGenreObject);
                genreAdapter.notifyDataSetChanged();
                binding.emptyLayout.setVisibility(View.GONE);
                binding.seeAllRV.setVisibility(View.VISIBLE);
            }
        }else {
            if (itemType == ITEM_WRITER_MULTIPLE) {

                if (newText.length() > 1)
                    querySearchAuthor(newText);
                else {
                    // Clears and refills from fullAuthorObject, so every page loaded so far comes
                    // back, not just the latest one.
                    adapter.clearAdapterAuthorList();
                    adapter.addAuthor(fullAuthorObject);
                    adapter.notifyDataSetChanged();
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.seeAllRV.setVisibility(View.VISIBLE);
                }
            } else {
                if (newText.length() > 1)
                    querySearch(newText);
                else {
                    adapter.clearAdapterBookList();
                    adapter.addBooks(fullBookObject);
                    adapter.notifyDataSetChanged();
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.seeAllRV.setVisibility(View.VISIBLE);
                }
            }
        }
        return false;
    }

    /**
     * Case-insensitive substring match of the trimmed query against both author name fields, over
     * every loaded author. Matches replace the adapter list; if nothing matches, the empty layout
     * is shown. Example: "  Two " becomes "two" and matches "Author Two".
     */
    private void querySearchAuthor(String text) {
        adapter.clearAdapterAuthorList();
        ArrayList<Author> tempList = new ArrayList<>();

        if (text != null && text.length() != 0) {
            text = text.toLowerCase().trim();
            for (Author model : fullAuthorObject) {
                if ((model.getAuthor().toLowerCase().contains(text)) || (model.getAuthorBn().toLowerCase().contains(text))) {
                    tempList.add(model);
                }
            }
        } else tempList.addAll(authorDataObject.getContents());

        if (tempList.size() > 0) {
            adapter.addAuthor(tempList);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.seeAllRV.setVisibility(View.VISIBLE);
        } else {
            // The grid is hidden while nothing matches, and the next query with results shows it
            // again.
            binding.seeAllRV.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }

        // The error layout is hidden because a search result, even an empty one, takes its place.
        binding.errorViewLayout.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Filters fullGenreObject by a case-insensitive substring match against both genre name
     * fields, after lowercasing and trimming the query. Matches are set into the genre adapter.
     */
    private void querySearchGenre(String newText) {
        genreAdapter.clearAdapter();
        ArrayList<AllGenre> tempList = new ArrayList<>();

        if (newText != null && newText.length() != 0) {
            newText = newText.toLowerCase().trim();
            for (AllGenre model : fullGenreObject) {
                if ((model.getGenreBn().toLowerCase().contains(newText)) || (model.getGenreEn().toLowerCase().contains(newText))) {
                    tempList.add(model);
                }
            }
        } else tempList.addAll(allGenreBase.getAllGenreObject().getAllGenreArrayList());

        if (tempList.size() > 0) {
            genreAdapter.setAllGenreArrayList(tempList);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.seeAllRV.setVisibility(View.VISIBLE);
        } else {
            binding.seeAllRV.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }

        binding.errorViewLayout.setVisibility(View.GONE);
        genreAdapter.notifyDataSetChanged();

    }

    /**
     * Matches the lowercased, trimmed query as a substring of the book name or writer, in either
     * name field, across every book in fullBookObject. Matches are added to the cleared adapter
     * list.
     */
    private void querySearch(String text) {
        adapter.clearAdapterBookList();
        ArrayList<Book> tempList = new ArrayList<>();

        if (text != null && text.length() != 0) {
            text = text.toLowerCase().trim();
            for (Book model : fullBookObject) {
                if ((model.getBooknameBn().toLowerCase().contains(text))
                        || (model.getBookname().toLowerCase().contains(text))
                        || (model.getWriter().toLowerCase().contains(text))
                        || (model.getWriterBn().toLowerCase().contains(text))) {
                    tempList.add(model);
                }
            }
        } else tempList.addAll(sectionDataObject.getData());

        // The empty layout replaces the grid only when no loaded book matches.
        if (tempList.size() > 0) {
            adapter.addBooks(tempList);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.seeAllRV.setVisibility(View.VISIBLE);
        } else {
            binding.seeAllRV.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
        binding.errorViewLayout.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the shimmer started for this list type.
        if (itemType == ITEM_WRITER_MULTIPLE) binding.shimmerFrameLayoutAuthor.stopShimmer();
        else if(itemType ==ITEM_ALL_GENRES)binding.shimmerFrameLayoutGenre.stopShimmer();
        else binding.shimmerFrameLayout.stopShimmer();
    }
}
