/*
 * Shows one book, loaded from the server by the code in the launching intent, and runs its
 * purchase, ebook download and reading flow, plus chapter playback and chapter downloads for
 * audiobooks. onResume calls fetchBookDetails, which fills bookData and bookPurchaseType and then
 * calls bindDataOnView; the bookStatus string then decides what the main button does. An ebook
 * download passes through checkPermission, actionToBook, a fresh login, showDialog and GetBookUrl,
 * and the file is accepted only when the size in the completion broadcast equals bookFileSize.
 * Chapter playback stores one LastPlayLog row and the book's chapters in the local database, then
 * drives the shared PlayerController and the mini player.
 */
package com.obdafen.boighor.reader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.AudioChapterAdapter;
import com.obdafen.boighor.adapter.GenreAdapter;
import com.obdafen.boighor.adapter.HomeBaseAdapter;
import com.obdafen.boighor.adapter.SimilarContentAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.audioBookDownload.DemoUtil;
import com.obdafen.boighor.audioBookDownload.DownloadTracker;
import com.obdafen.boighor.audioBookDownload.PLayListHolderMain;
import com.obdafen.boighor.audioBookDownload.PlaylistHolder;
import com.obdafen.boighor.audioPlayerUtil.database.Book;
import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.obdafen.boighor.audioPlayerUtil.database.DatabaseClass;
import com.obdafen.boighor.audioPlayerUtil.database.LastPlayLog;
import com.obdafen.boighor.audioPlayerUtil.playback.AdbPreviewConfig;
import com.obdafen.boighor.audioPlayerUtil.playback.MusicNotificationManager;
import com.obdafen.boighor.audioPlayerUtil.playback.MusicService;
import com.obdafen.boighor.audioPlayerUtil.playback.PlayerController;
import com.obdafen.boighor.databinding.ActivityBookDetailsBinding;
import com.obdafen.boighor.model.BookStatus;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.SavedBooks;
import com.obdafen.boighor.model.bookDetailsDataModel.Audiotrack;
import com.obdafen.boighor.model.bookDetailsDataModel.BookData;
import com.obdafen.boighor.model.bookDetailsDataModel.BookDetailsBase;
import com.obdafen.boighor.model.bookDownload.BookDownloadResponse;
import com.obdafen.boighor.model.bookDownload.BookUrlInfo;
import com.obdafen.boighor.model.credentials.LoginResponse;
import com.obdafen.boighor.model.credentials.SocialLoginResponse;
import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.model.postDownloadLog.PostDownloadLog;
import com.obdafen.boighor.reader.bookDetailsUtils.BindBookView;
import com.obdafen.boighor.service.MyService;
import com.obdafen.boighor.ui.activity.AuthorDetailsActivity;
import com.obdafen.boighor.ui.activity.BookPreviewActivity;
import com.obdafen.boighor.ui.activity.CartActivity;
import com.obdafen.boighor.ui.activity.CredentialsActivity;
import com.obdafen.boighor.ui.activity.ReviewActivity;
import com.obdafen.boighor.ui.activity.SeeAllActivity;
import com.obdafen.boighor.ui.fragment.ActionBottomDialogFragment;
import com.obdafen.boighor.ui.fragment.BookReviewFragment;
import com.obdafen.boighor.ui.fragment.PlayerFragment;
import com.obdafen.boighor.utils.AdUtils;
import com.obdafen.boighor.utils.AudioDownloadChecker;
import com.obdafen.boighor.utils.BookDnLoader;
import com.obdafen.boighor.utils.BookDownloadUtils;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.Converter;
import com.obdafen.boighor.utils.DownloadControl;
import com.obdafen.boighor.utils.EventsLogger;
import com.obdafen.boighor.utils.FirebaseEventLog;
import com.obdafen.boighor.utils.GridSpacingItemDecoration;
import com.obdafen.boighor.utils.OnSleepCallBack;
import com.obdafen.boighor.utils.SessionManager;
import com.obdafen.boighor.utils.SongList;
import com.obdafen.boighor.utils.SpeedControl;
import com.obdafen.boighor.utils.StoreAudioPlayLog;
import com.obdafen.boighor.utils.WishListUtils;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.exoplayer2.RenderersFactory;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.OnDialogButtonClickListener;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.DialogOnAnyDeniedMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.tonyodev.fetch2.Download;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The many listener interfaces let adapters, dialogs, downloaders and player controls call
 * straight back into this activity. For example, the AudioChapterAdapter constructor receives this
 * three times, for the click, download and download-check listeners, and
 * BookDownloadUtils.downloadEbook receives it as the DownloadControl that gets the ebook progress
 * callbacks.
 */
public class BookDetailsActivity extends AppCompatActivity implements View.OnClickListener, OnDialogButtonClickListener
        , AudioChapterAdapter.ItemClickListener, ActionBottomDialogFragment.ItemClickListener,
        AudioChapterAdapter.ItemDownloadClickListener, DownloadControl, HomeBaseAdapter.ClickListener,
        SpeedControl.PlayBackSpeedListener, OnSleepCallBack,DownloadTracker.Listener,AudioChapterAdapter.DownloadCheckListener {

    private static final String TAG = "BookDetails";

    private TextView erroTV;
    private ImageView errorView;
    private BookData bookData;
    private SkyUtility st;
    private String bookCode;
    private String bookName = "";

    private String paymentGetWayType;
    private String payNumber;
    private ActivityBookDetailsBinding binding;
    private Context context = this;
    private SessionManager sessionManager;
    private ArrayList<SavedBooks> savedBooksArrayList;
    boolean isCarted = false;
    SavedBooks currentBook;
    MenuItem menuItem;
    private int position;
    Handler handler;
    Runnable runnable;
    /**
     * Static, so every instance of this screen shares it. bindDataOnView sets it from the server's
     * file size. OpenBookViewer compares it with the length of the local file, and mReceiver
     * compares it with the size in the completion broadcast.
     */
    public static int bookFileSize = 0;
    private Double bookPriceUsdEN;
    /**
     * Static default sent with every API call. getDeviceInfo replaces it with the first stored
     * device item; when that list is empty, it keeps whatever value it already had.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    /**
     * Parsed from getIscomics in bindDataOnView. A value of 1 opens the comics reader in
     * OpenBookViewer and sets isFixedLayout to 1 in mReceiver.
     */
    public int bookType = 0;
    /**
     * Passed to SyncBookCover. It is set to 1 for comics, either by onCompleteDownload or by
     * mReceiver from bookType.
     */
    public int isFixedLayout = 0;
    private String bookPriceUsd = "";
    private String priceEn = "";
    private String coverImgString;
    private String styledText;
    private String previewUrl = "";
    SkyApplication app;
    private SkyDatabase sd;
    private static final int PERMISSION_REQUEST_CODE = 101;
    private static final int PERMISSION_CALLBACK_CONSTANT_CD = 103;
    private static final int REQUEST_PERMISSION_SETTING_CD = 104;

    /**
     * Holds one of the status strings "Read Now", "Download" or "Buy Now", which onClick and
     * actionToBook compare. It is rewritten here to "Read Now" after a verified download and to
     * "Download" from the corrupted-file dialog.
     */
    private BookStatus bookStatus = new BookStatus();
    /**
     * fetchBookDetails sets it to "sub", "freeBook" or "purchase". After a successful ebook
     * download, mReceiver rewrites it to "paid" or "free" for the analytics event.
     */
    private String bookPurchaseType = "";
    /**
     * Lock flag handed to AudioChapterAdapter. bindDataOnView clears it for owned or free
     * audiobooks and sets it for subscribed bundle books; in any other case it keeps its earlier
     * value.
     */
    private boolean showIsLock = true;
    private BookDnLoader pd;
    private boolean isWishList = false;
    /**
     * Blocks a second chapter download in onDownload. broadcastReceiver sets it on each
     * PROGRESS_KEY event and clears it on any DOWNLOAD_STATE_KEY event.
     */
    private boolean isDownloading = false;

    private NetworkCallBack bookDetailsCallBack;
    private boolean isBackPress = true;

    private AudioChapterAdapter adapter;
    private IntentFilter mIntentFilter;
    private Audiotrack audiotrack;
    MyService ms = null;
    private AppEventsLogger logger;
    private List<Book> bookListDb;
    /**
     * These fields mirror the last-played book, its chapters and its current chapter.
     * refreshCurrentBookList loads them from the database, and they feed the mini player and
     * goToPlay.
     */
    private List<Chapter> currentTracksList;
    private Chapter currentTrack = new Chapter();
    private Book currentPlayBook = new Book();
    /**
     * Scratch counter for bindPlayerView. That method resets it to 0 after each use, so it does
     * not carry over between calls.
     */
    private int currentPlayChapterPosition = 0;
    private LastPlayLog currentPlayLog;
    private Fragment playerFragment = new PlayerFragment();
    private PlayerController mPlayerController;
    /**
     * The download fields keep the chapter chosen in onDownload while the re-login request runs;
     * downloadTrack reads them once the login succeeds.
     */
    private String downloadTrackId;
    private String downloadTrackUrl;
    private String downloadTrackTitle;
    /**
     * Start offset in seconds for the next chapter. goToPlay multiplies it by 1000 before seekTo,
     * so a saved position of 75 seeks to 75000 ms.
     */
    private int trackPlayPosition;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_details);
        sd = new SkyDatabase(this);
        adUtils = new AdUtils();
        // Reacts only to failures; a success call does nothing. Type 3 means no network and shows
        // a toast plus the no-wifi image. Type 2 carries the server's status message and shows the
        // cloud image. Any other type gets the generic text. An empty message is replaced by
        // default text. The content is hidden, the error layout is shown and the app bar
        // collapses. For example, a details response with code "2" arrives here as type 2 with the
        // server message.
        bookDetailsCallBack = (success, type, message) -> {
            if (!success) {
                int imageUrl = R.drawable.warning;
                if (type == 1) {
                    if (message.isEmpty()) {
                        message = "Something went wrong. Please try again....";
                    }
                } else if (type == 3) {
                    if (message.isEmpty()) {
                        message = "No Internet connection. Please enable internet connection and try again.";
                    }


                    Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                    imageUrl = R.drawable.no_wifi;
                } else if (type == 2) {
                    if (message.isEmpty()) {
                        message = "No Internet connection. Please enable internet connection and try again.";
                    }
                    imageUrl = R.drawable.cloud;
                } else {
                    if (message.isEmpty()) {
                        message = "Something went wrong. Please try again....";
                    }
                }
                errorView.setImageDrawable(getResources().getDrawable(imageUrl));
                erroTV.setText(message);
                binding.relativeLayout.setVisibility(View.GONE);
                erroTV.setVisibility(View.VISIBLE);
                binding.errorViewLayout.setVisibility(View.VISIBLE);
                binding.appBar.setExpanded(false);
                binding.appBarContentLayout.setVisibility(View.GONE);
            }
        };

        // The order matters. getIntentData fills bookName before initToolbar uses it as the title.
        // init creates sessionManager, which getDeviceInfo and the login step below need.
        // refreshCurrentBookList loads currentPlayLog before the mini-player check below.
        getIntentData();
        init();
        initView();
        initToolbar();
        getDeviceInfo();
        refreshCurrentBookList();
        binding.viewPreview.setOnClickListener(view -> {
            binding.playProgress.setVisibility(View.VISIBLE);
            // Reads bookData, which stays null until fetchBookDetails has succeeded.
            AdbPreviewConfig.previewPlay(BookDetailsActivity.this,bookData.getBookdetails().getPreviews().getAdbpreview(),
                    mPlayerController,binding.playPausePreviewIv,binding.previewTv,binding.playProgress);
        });
        // Read once here; onCreateOptionsMenu uses it to show or hide the
        // prefer-extension-decoders item.
        useExtensionRenderers = DemoUtil.useExtensionRenderers();
        // When a chapter was played before, the mini player is filled at once from the database,
        // before any details load.
        if (currentPlayLog != null) {
            try {
                bindPlayerView();
                if (currentPlayBook != null) {
                    bindCoverImg(BookDetailsActivity.this, currentPlayBook.getCoverImg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        logger = AppEventsLogger.newLogger(this);

        // Social accounts log in again through makeSocialLogin, and all others through
        // CheckUserStatus. The "init" type stops either callback from going on to a download or
        // purchase dialog.
        String signInType = sessionManager.getloginType();
        if (signInType.equals("facebook") || signInType.equals("google")) {
            makeSocialLogin(bookDetailsCallBack, "init");
        } else {
            CheckUserStatus("init");

        }
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        findViewById(R.id.retry).setOnClickListener(v -> {
            if (SkyApplication.hasNetwork()) {
                binding.errorViewLayout.setVisibility(View.GONE);
                fetchBookDetails(bookDetailsCallBack);
            } else {
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });


        app = (SkyApplication) getApplication();
        // ms stays null until mConnection.onServiceConnected runs. downloadTrack, FetchImage and
        // mReceiver all call methods on ms.
        doBindService();
        st = new SkyUtility(this);
        st.makeSetup();

        // Must follow the assignments of app and st just above, because registerCustomFont uses
        // both.
        registerFonts();


        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.obdafen.boighor.complete");
        String exHomeDir = getApplicationName();
        // The storage root is set only when none exists yet, using the app's internal files
        // directory and the app label. The books, audioBook, mybooks and caches paths used later
        // are all built on this root.
        if (SkySetting.getStorageDirectory() == null) {
            SkySetting.setStorageDirectory(getFilesDir().getAbsolutePath(), exHomeDir);
        }

        // The progress loop starts only when the mini player is enabled and a media player exists.
        if (sessionManager.getIsShowMiniPlayer() && mPlayerController != null && mPlayerController.getMediaPlayer() != null) {
            UpdateSeekBarPosition();
        }

        binding.includeMp.miniPlayerLayout.setOnClickListener(view -> {
            actionClickMiniPlayer();
        });

        // Receives player and chapter-download events sent under the "BOIGHOR" action. onDestroy
        // unregisters it.
        registerReceiver(broadcastReceiver, new IntentFilter("BOIGHOR"), Context.RECEIVER_NOT_EXPORTED);


    }

    /**
     * Reloads the play state from the database and opens the full player only when a last-play
     * record exists.
     */
    private void actionClickMiniPlayer() {
        refreshCurrentBookList();
        if (currentPlayLog != null) {
            setFragment(playerFragment);
        }
    }

    private void setFragment(Fragment fragment) {
        // Adding the transaction to the back stack under "Boighor.Player" lets a back press close
        // the player and return to the details.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_top, R.anim.slide_in_top, R.anim.slide_out_bottom).replace(R.id.player_host_fragment, fragment, "Boighor.Player").addToBackStack("Boighor.Player").commit();
    }

    void doBindService() {
        bindService(new Intent(this, MyService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Sets the mini player progress and maximum from the controller, then reposts itself after
     * 1000 ms. The loop stops once getMediaPlayer returns null. Exceptions are printed and the
     * loop ends.
     */
    private void UpdateSeekBarPosition() {
        try {
            if (mPlayerController.getMediaPlayer() != null) {
                binding.includeMp.progressBarMp.setProgress(mPlayerController.getPlayerPosition());
                binding.includeMp.progressBarMp.setMax(mPlayerController.getDuration());
                runnable = this::UpdateSeekBarPosition;
                handler.postDelayed(runnable, 1000);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the single last-play row and, only if it exists, reloads the stored books, that book,
     * its chapters and the logged chapter. When there is no row, the other fields keep their old
     * values. Database errors are printed and ignored.
     */
    private void refreshCurrentBookList() {
        try {
            currentPlayLog = DatabaseClass.getDatabase(getApplicationContext()).getDao().getLastPlatLog();
            if (currentPlayLog != null) {
                bookListDb = DatabaseClass.getDatabase(getApplicationContext()).getDao().getAllAudioBooks();
                currentPlayBook = DatabaseClass.getDatabase(getApplicationContext()).getDao().loadBookByBookCode(currentPlayLog.getBookCode());
                currentTracksList = DatabaseClass.getDatabase(getApplicationContext()).getDao().getAllChapterByBookCode(currentPlayLog.getBookCode());
                currentTrack = DatabaseClass.getDatabase(getApplicationContext()).getDao().getLastPlayTrack(currentPlayLog.getBookCode(),currentPlayLog.getTrackId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {

        // The tracker must exist before onStart adds this activity as a listener, and onStart runs
        // after onCreate.
        downloadTracker = DemoUtil.getDownloadTracker(this);

        // Created on the main thread. FetchImage posts its database work through this handler, so
        // that work runs back on the UI thread.
        handler = new Handler();
        mPlayerController = MusicService.getMediaPlayerHolder();
        sessionManager = new SessionManager(this);
        pd = new BookDnLoader(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        savedBooksArrayList = new ArrayList<>();
        binding.categoryTypeTV.setOnClickListener(this);
        binding.authorName.setOnClickListener(this);
        binding.buyNow.setOnClickListener(this);
        binding.relativeLayout.setOnClickListener(this);
        binding.bagCV.setOnClickListener(this);
        binding.penIV2.setOnClickListener(this);
        binding.reviewTV2.setOnClickListener(this);
        binding.freePreview.setOnClickListener(this);
        binding.linearLayoutReview.setOnClickListener(this);
        binding.linearLayoutWishList.setOnClickListener(this);
        binding.linearLayoutShare.setOnClickListener(this);

        binding.includeMp.playBtnMP.setOnClickListener(this);
        binding.includeMp.replay10Mp.setOnClickListener(this);

        binding.includeMp.closePlayerMp.setOnClickListener(this);
    }

    /**
     * Recomputes isCarted by scanning the in-memory cart for the current book code, and shows a
     * check icon on a match or a plus icon otherwise. It returns false when the list is empty or
     * before bookData has loaded, because the null check skips every entry.
     */
    private boolean checkCart() {
        isCarted = false;
        binding.checkedIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus));

        for (SavedBooks books : savedBooksArrayList) {
            if (bookData == null) continue;
            if (books.getBookCode().equals(bookData.getBookdetails().getBookcode())) {
                isCarted = true;
                binding.checkedIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkmark));
                binding.checkedIv.setVisibility(View.VISIBLE);
                break;
            }
            binding.checkedIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus));
        }
        return isCarted;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.book_details, menu);
        menuItem = menu.findItem(R.id.cart);
        // Both menu resources go into the same menu. The cart icon is rebuilt from the size of the
        // saved cart list.
        getMenuInflater().inflate(R.menu.sample_chooser_menu, menu);
        preferExtensionDecodersMenuItem = menu.findItem(R.id.prefer_extension_decoders);
        preferExtensionDecodersMenuItem.setVisible(useExtensionRenderers);
        if (sessionManager.getSavedBookArrayList() != null) {
            menuItem.setIcon(Converter.convertLayoutToImage(this, sessionManager.getSavedBookArrayList().size(), R.drawable.ic_shopping_cart, false));
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.cart) {
            Intent intent = new Intent(this, CartActivity.class);
            intent.putExtra("view", "cart");
            startActivity(intent);
        } else if (item.getItemId() == R.id.share) {

            shareThisBook();

        }
        // Every selected item has its checked state toggled. isNonNullAndChecked reads this state
        // for the prefer-extension-decoders item when building the renderers factory.
        item.setChecked(!item.isChecked());
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shares the English name and share URL as plain text through a chooser. Any exception, for
     * example bookData still null before the details load, is swallowed.
     */
    private void shareThisBook() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody1 = "Check out " + bookData.getBookdetails().getNameEn() + " on Boighor";
            String shareBody2 = bookData.getBookdetails().getShareurl();
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share this book");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "\n" + shareBody1 + "\n\n" + shareBody2 + "\n\n");
            startActivity(Intent.createChooser(sharingIntent, "Choose one"));

            FirebaseEventLog.shareBookEvent(getBaseContext(), bookCode);
        } catch (Exception e) {
        }
    }

    private void fetchBookDetails(NetworkCallBack callBack) {
        // The loading layout stays visible until a successful response hides it.
        binding.relativeLayout.setVisibility(View.VISIBLE);
        String msisdn = sessionManager.getMsisdn();
        Call<BookDetailsBase> call = BoiGhorClient.getInstance().getRetrofitApi().getBookInfo(msisdn, "app", bookCode, deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode);

        call.enqueue(new Callback<BookDetailsBase>() {
            @Override
            public void onResponse(Call<BookDetailsBase> call, Response<BookDetailsBase> response) {
                if (response.code() == 200) {
                    BookDetailsBase bookDetailsBase = response.body();

                    // Status "1" fills the screen. Status "2" passes the server message as error
                    // type 2. Any other status, a non-200 code or a network failure becomes error
                    // type 1.
                    if (bookDetailsBase.getStatus().getResponseCode().equals("1")) {
                        callBack.OnResult(true, 0, "");
                        bookData = bookDetailsBase.getData();

                        binding.shimmerFrameLayout.stopShimmer();
                        binding.relativeLayout.setVisibility(View.GONE);

                        // previewUrl is filled only when the ebook preview flag is "1"; otherwise
                        // it stays empty and OpenPreview shows "Preview not available".
                        if (bookData.getBookdetails().getEbookPreview().equals("1")) {
                            previewUrl = bookData.getBookdetails().getPreviews().getEbookpreview();
                        }

                        sessionManager.setStartDate(bookData.getSubscriptionInfo().getStart_date());
                        sessionManager.setEndDate(bookData.getSubscriptionInfo().getEnd_date());
                        // The first matching rule wins. A book already added to a subscription is
                        // "sub". A subscribed bundle book counts as "sub" only when it is an
                        // audiobook. Otherwise a free book is "freeBook", and anything else is
                        // "purchase". For example, a subscribed bundle ebook that has not been
                        // added and has isfree "0" ends up as "purchase".
                        if (bookData.getSubscriptionInfo().getBook_added() == 1) {
                            bookPurchaseType = "sub";
                        } else if (bookData.getSubscriptionInfo().getIs_subscribe() == 1 && bookData.getSubscriptionInfo().getIs_bundle_book() == 1
                                && bookData.getBookdetails().getType().equals("audiobook")) {
                            bookPurchaseType = "sub";
                        } else if (bookData.getPricing().getIsfree().equals("1")) {
                            bookPurchaseType = "freeBook";
                        } else {
                            bookPurchaseType = "purchase";
                        }

                        // checkCart runs first so the cart icon reflects the newly loaded book
                        // code before the views are bound.
                        checkCart();
                        bindDataOnView(getBaseContext());
                        String priceEn = bookData.getPricing().getBdt().getPriceEn();
                        FirebaseEventLog.bookDetailsEvent(getApplicationContext(),
                                bookData.getBookdetails().getNameEn(), bookCode,
                                bookData.getAuthorDetails().getAuthorcode(),
                                bookData.getAuthorDetails().getAuthorBn());

                        EventsLogger.logViewContentEvent(logger, "Book", bookData.getBookdetails().getNameBn(), bookData.getBookdetails().getBookcode(), "BDT", priceEn);
                        binding.appBar.setExpanded(true);
                    } else if (bookDetailsBase.getStatus().getResponseCode().equals("2")) {
                        callBack.OnResult(false, 2, bookDetailsBase.getStatus().getResponseMessage());

                    } else {
                        callBack.OnResult(false, 1, "");
                    }
                } else {
                    callBack.OnResult(false, 1, "");
                }
            }

            @Override
            public void onFailure(Call<BookDetailsBase> call, Throwable t) {
                callBack.OnResult(false, 1, "");
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindDataOnView(Context activity) {
        // Audiobooks get the chapter list instead of the cover and free-preview button. The
        // preview group is shown only when an audio preview URL exists.
        if (bookData.getBookdetails().getType().equals("audiobook")) {
            if (!bookData.getBookdetails().getPreviews().getAdbpreview().isEmpty()) {
                binding.previewGroup.setVisibility(View.VISIBLE);
            }
            bookType = Integer.parseInt(bookData.getBookdetails().getIscomics());
            binding.coverImage.setVisibility(View.GONE);
            binding.audioChapterRV.setVisibility(View.VISIBLE);
            binding.freePreview.setVisibility(View.GONE);
            // getMylist is compared with the integer 1. Owned or free books unlock every chapter,
            // and subscribed bundle books stay locked.
            if (bookData.getBookdetails().getMylist().equals(1) || bookData.getPricing().getIsfree().equals("1")) {
                showIsLock = false;
            } else if (bookData.getSubscriptionInfo().getIs_bundle_book() == 1 && bookData.getSubscriptionInfo().getIs_subscribe() == 1) {
                showIsLock = true;
            }

            // Recreated on every load, so the chapter list and its lock state follow the latest
            // bookData.
            adapter = new AudioChapterAdapter(context, bookData.getBookdetails().getBookcode(), bookData.getBookdetails().getAudiotracks(), showIsLock, this, this, this, bookData.getSubscriptionInfo().getIs_subscribe());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.audioChapterRV.setLayoutManager(layoutManager);
            binding.audioChapterRV.setAdapter(adapter);
            // The chapter count shown in the pages field is the size of the list just stored in
            // SongList.
            SongList.setSongList(bookData.getBookdetails().getAudiotracks());
            binding.pagesTv.setText(String.valueOf(SongList.getSongList().size()));
            binding.pageNameTv.setText("Chapters");

            int imageSize;
            boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
            // Cover size is 220 dp on tablets and 150 dp elsewhere, converted to pixels. At a
            // density of 2.0 that gives 440 or 300 pixels.
            if (tabletSize) {
                imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220.0f, getResources().getDisplayMetrics());

            } else {
                imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150.0f, getResources().getDisplayMetrics());
            }
            binding.coverImage.getLayoutParams().height = imageSize;
            binding.coverImage.getLayoutParams().width = imageSize;
            binding.coverImage.requestLayout();

            // Highlights the chapter that is already playing, when the controller has a current
            // song with a track id.
            if (mPlayerController != null && mPlayerController.getCurrentSong() != null && mPlayerController.getCurrentSong().getTrackId() != null) {
                adapter.updatePlayEqualizer(mPlayerController.getCurrentSong().getBookCode(), mPlayerController.getCurrentSong().getTrackId(), mPlayerController.isPlaying(), true);
            }
        }
        else {
            binding.previewGroup.setVisibility(View.GONE);
            bookType = Integer.parseInt(bookData.getBookdetails().getIscomics());

            // A reported file size of 0 disables the main button. Any other size becomes
            // bookFileSize, the value that later download and open checks must match exactly.
            if (bookData.getBookdetails().getFilesize() == 0) {
                binding.buyNow.setEnabled(false);
            } else {
                bookFileSize = bookData.getBookdetails().getFilesize();
            }
        }


        // The wishlist icon and the isWishList flag follow the server's wishlist value of 1 or not
        // 1.
        if (bookData.getBookdetails().getWishlist() == 1) {
            isWishList = true;
            binding.wishListIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_bookmark_));
        } else {
            isWishList = false;
            binding.wishListIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_bookmark_border));
        }

        // Uses the discounted BDT price when the book is discounted, and the regular BDT price
        // otherwise.
        String price = bookData.getPricing().getBdt().isIsdiscounted() ? bookData
                .getPricing().getBdt().getPrice_Disc() : bookData.getPricing().getBdt().getPrice();

        bookPriceUsd = bookData.getPricing().getUsd().getPriceEn();
        priceEn = bookData.getPricing().getUsd().getPrice();
        styledText = price +
                "<font color='Gray'></font>";


        BindBookView.BindBook(activity, sessionManager, binding, bookData, price, binding.coverImage, bookStatus, sd);
        // Exactly one similar-books section is shown as a 3-column grid with its title. Zero or
        // several sections go to a vertical HomeBaseAdapter list, whose book clicks go to
        // handleBookClick.
        if (bookData.getSimilarBooks().size() == 1) {
            SimilarContentAdapter similarContentAdapter = new SimilarContentAdapter(context, sessionManager.getCountry(), bookData.getSimilarBooks().get(0).getContents());
            binding.similerRV.addItemDecoration(new GridSpacingItemDecoration(3, 10, true, false, 1));
            GridLayoutManager gridLayout = new GridLayoutManager(context, 3);
            binding.similerRV.setLayoutManager(gridLayout);
            binding.similerRV.setAdapter(similarContentAdapter);
            binding.similarTitle.setText(bookData.getSimilarBooks().get(0).getCatnameBn());
            binding.similarTitle.setVisibility(View.VISIBLE);
        } else {
            HomeBaseAdapter homeBaseAdapter = new HomeBaseAdapter(context, sessionManager.getCountry(), bookData.getSimilarBooks(), false, this, this::handleBookClick);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.similerRV.setLayoutManager(layoutManager);
            binding.similerRV.setAdapter(homeBaseAdapter);

        }


        binding.genraRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        GenreAdapter genreAdapter = new GenreAdapter(context, 1);
        genreAdapter.setBookGenre(bookData.getBookGenre());
        binding.genraRV.setAdapter(genreAdapter);
        binding.appBarContentLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Opens a new instance of this screen for the clicked book when online; offline it only shows
     * a toast.
     */
    private void handleBookClick(int contentId, Content content, String contentView) {
        if (SkyApplication.hasNetwork()) {
            Intent intent = new Intent(BookDetailsActivity.this, BookDetailsActivity.class);
            intent.putExtra("bookCode", content.getBookcode());
            intent.putExtra("bookName", content.getBooknameBn());
            startActivity(intent);
        } else {
            Toast.makeText(BookDetailsActivity.this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
        }

    }


    private void getIntentData() {
        Intent intent = getIntent();
        // Both extras may be absent; a missing bookName leaves the toolbar title empty.
        bookCode = intent.getStringExtra("bookCode");
        bookName = intent.getStringExtra("bookName");
    }


    private void initView() {
        erroTV = findViewById(R.id.erroTV);
        errorView = findViewById(R.id.errorView);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(bookName);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authorName:
                Intent intent = new Intent(context, AuthorDetailsActivity.class);
                intent.putExtra("authorCode", bookData.getAuthorDetails().getAuthorcode());
                startActivity(intent);
                break;
            case R.id.buyNow:
                // A downloaded book opens for logged-in users. "Download" and "Buy Now" both need
                // network and a login, then go through checkPermission, where actionToBook tells
                // them apart. When no status matches, the button text is compared with a fixed
                // Bengali label, and that case skips the login check.
                if (bookStatus.getBookStatus().equals("Read Now")) {
                    if (sessionManager.getIsLogedIn()) {
                        OpenBookViewer();
                    } else {
                        Config.goToActionLogin(BookDetailsActivity.this);
                    }
                } else if (bookStatus.getBookStatus().equals("Download")) {
                    Log.d(TAG, "onClick: Download");
                    if (SkyApplication.hasNetwork()) {
                        if (sessionManager.getIsLogedIn()) {
                            checkPermission();
                        } else {
                            Config.goToActionLogin(BookDetailsActivity.this);
                        }
                    } else {
                        Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                    }


                } else if (bookStatus.getBookStatus().equals("Buy Now")) {

                    if (SkyApplication.hasNetwork()) {
                        if (sessionManager.getIsLogedIn()) {
                            checkPermission();
                        } else {
                            Config.goToActionLogin(BookDetailsActivity.this);
                        }
                    } else {
                        Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                    }


                } else if (binding.buyNow.getText().equals("এখনি শুনুন")){
                    if (SkyApplication.hasNetwork()) {
                        checkPermission();
                    } else {
                        Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.categoryTypeTV:
                Intent category = new Intent(context, SeeAllActivity.class);
                category.putExtra("contenttype", "1");
                // Opens the category listing with fixed content type "1" and item type 14.
                category.putExtra("category", bookData.getCategory().getCatcode());
                category.putExtra("itemType", 14);
                category.putExtra("toolbartitle", bookData.getCategory().getCatnameBn());
                startActivity(category);
                break;
            case R.id.bagCV:
                handelCart();
                break;
            case R.id.reviewTV2:
            case R.id.penIV2:
                if (sessionManager.getIsLogedIn()) {
                    BookReviewFragment bookReviewFragment = new BookReviewFragment();
                    bookReviewFragment.show(getSupportFragmentManager(), "BookReviewFragment");
                } else {
                    Config.goToActionLogin(BookDetailsActivity.this);
                }

                break;
            case R.id.freePreview:
                OpenPreview();
                break;
            case R.id.linearLayoutShare:
                shareThisBook();
                break;

            case R.id.linearLayoutReview:
                startActivity(new Intent(BookDetailsActivity.this, ReviewActivity.class));
                break;
            case R.id.linearLayoutWishList:
                if (sessionManager.getIsLogedIn()) {
                    if (isWishList) {
                        // isWishList flips locally right away; the server request runs through
                        // WishListUtils, which also updates the icon.
                        WishListUtils.removeToWishList(BookDetailsActivity.this, sessionManager.getMsisdn(), bookCode, "1", deviceItem, binding.wishListIv, null);
                        isWishList = false;
                    } else {
                        isWishList = true;
                        WishListUtils.addToWishList(BookDetailsActivity.this, sessionManager.getMsisdn(), bookCode, "1", deviceItem, binding.appBarContentLayout, binding.wishListIv);
                    }
                } else {
                    Config.goToActionLogin(BookDetailsActivity.this);
                }
                break;

            case R.id.miniPlayerLayout:
                actionClickMiniPlayer();
                break;
            case R.id.closePlayerMp :
                // Closing the mini player hides it, stores the hidden flag, pauses playback and
                // removes the media notification.
                binding.includeMp.miniPlayerMainLayout.setVisibility(View.GONE);
                sessionManager.setIsShowMiniPlayer(false);
                mPlayerController.playerPause();
                MusicNotificationManager.removeNotification();
                break;

            case R.id.playBtnMP:
                if (sessionManager.getIsLogedIn()) {
                    actionPlayPause();
                } else {
                    Config.goToActionLogin(BookDetailsActivity.this);
                }
                break;

            case R.id.replay10Mp:
                if (sessionManager.getIsLogedIn()) {
                    actionSeekBackTo10Sec();
                } else {
                    Config.goToActionLogin(BookDetailsActivity.this);
                }
                break;

        }
    }

    private void actionPlayPause() {
        if (mPlayerController != null) {
            // Play and pause act only after the book details have loaded.
            if (bookData != null && bookData.getBookdetails() != null) {
                mPlayerController.resumeOrPause();
            }
        }
    }

    private void actionSeekBackTo10Sec() {
        mPlayerController.seekBackTo10Sec();
    }

    private void handelCart() {
        if (sessionManager.getIsLogedIn()) {
            // checkCart refreshes isCarted. A book already in the cart has its first matching
            // entry removed; otherwise a SavedBooks entry is built from the current pricing and
            // appended. Either way the list is saved to the session and the toolbar badge is
            // rebuilt from the stored list, using 0 when there is none.
            if (checkCart()) {

                for (int i = 0; i < savedBooksArrayList.size(); i++) {
                    if (savedBooksArrayList.get(i).getBookCode().equals(bookData.getBookdetails().getBookcode())) {
                        savedBooksArrayList.remove(i);
                        break;
                    }
                }

                sessionManager.setSavedBookArrayList(savedBooksArrayList);
                binding.checkedIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus));
                Toast.makeText(context, "Removed from cart", Toast.LENGTH_SHORT).show();
            } else {


                currentBook = new SavedBooks(bookData.getBookdetails().getCover(),
                        bookData.getPricing().getBdt().getPriceEn(), bookData.getPricing().getUsd().getPriceEn(),
                        bookData.getPricing().getBdt().getPrice_en_disc(), bookData.getBookdetails().getNameBn(),
                        bookData.getAuthorDetails().getAuthorBn(),
                        bookData.getBookdetails().getBookcode(), bookData.getPricing().getBdt().isIsdiscounted(),
                        bookData.getBookdetails().getProductidGoogleplay()
                );
                savedBooksArrayList.add(currentBook);

                sessionManager.setSavedBookArrayList(savedBooksArrayList);
                Toast.makeText(context, "Successfully added to cart", Toast.LENGTH_SHORT).show();
                binding.checkedIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkmark));
                String priceEn = bookData.getPricing().getBdt().getPriceEn();
                FirebaseEventLog.addToCartEvent(getBaseContext(), bookData.getBookdetails().getNameBn(),
                        bookData.getBookdetails().getBookcode(), bookData.getAuthorDetails().getAuthorcode());
                EventsLogger.logAddToCartEvent(logger, bookData.getBookdetails().getNameBn(), bookData.getBookdetails().getBookcode(), "Book", "BDT", priceEn);
            }
            if (menuItem != null) {
                if (sessionManager.getSavedBookArrayList() != null) {
                    menuItem.setIcon(Converter.convertLayoutToImage(this, sessionManager.getSavedBookArrayList().size(), R.drawable.ic_shopping_cart, false));
                } else {
                    menuItem.setIcon(Converter.convertLayoutToImage(this, 0, R.drawable.ic_shopping_cart, false));
                }
            }
        } else {
            Config.goToActionLogin(BookDetailsActivity.this);
        }
        Log.d(TAG, "handelCart: " + savedBooksArrayList.size());
    }

    MenuItem preferExtensionDecodersMenuItem;
    private boolean useExtensionRenderers;

    public void registerFonts() {
        // Copies each font file through st and registers its face name in app.customFonts.
        registerCustomFont("Underwood", "uwch.ttf");
        registerCustomFont("Mayflower", "Mayflower Antique.ttf");
    }

    public void registerCustomFont(String fontFaceName, String fontFileName) {
        st.copyFontToDevice(fontFileName);
        app.customFonts.add(new CustomFont(fontFaceName, fontFileName));
    }

    /**
     * The result names the storage home directory passed to SkySetting in onCreate.
     */
    public String getApplicationName() {
        int stringId = this.getApplicationInfo().labelRes;
        return this.getString(stringId);
    }

    // Android M Permission check
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 103 is handled; the viewer opens when the first permission in the
        // result was granted.
        switch (requestCode) {
            case PERMISSION_CALLBACK_CONSTANT_CD:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OpenBookViewer();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 104 is handled; the viewer opens once the app may write system
        // settings.
        switch (requestCode) {
            case REQUEST_PERMISSION_SETTING_CD:
                if (Settings.System.canWrite(this)) {
                    Log.d("TAG", "CODE_WRITE_SETTINGS_PERMISSION success");
                    OpenBookViewer();
                }
                break;
        }
    }


    /**
     * Logs in again with the stored social profile. On a "success" result it stores the token and
     * concurrency values. For any type other than "init" it then continues to downloadTrack for
     * audiobooks or showDialog for ebooks. A non-200 code or an exception such as a null body
     * reports error type 1, which replaces the screen with the error layout. Any other result only
     * hides the progress bar.
     */
    private void makeSocialLogin(NetworkCallBack callBack, String type) {
        Call<SocialLoginResponse> call = BoiGhorClient.getInstance().getRetrofitApi().socialLogin(sessionManager.getMsisdn(), "app",
                sessionManager.getloginType(),
                sessionManager.getuEmail(), sessionManager.getuProfileImage(),
                sessionManager.getuName(), deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator,
                deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode);

        call.enqueue(new Callback<SocialLoginResponse>() {
            @Override
            public void onResponse(Call<SocialLoginResponse> call, Response<SocialLoginResponse> response) {
                try {
                    if (response.code() == 200) {
                        Log.d(TAG, "onResponse: " + response.code());
                        SocialLoginResponse socialLoginResponse = response.body();
                        if (socialLoginResponse.getResult().equals("success")) {
                            sessionManager.setToken(socialLoginResponse.getToken());
                            sessionManager.setIsLogedIn(true);
                            sessionManager.setConcurrentValue(socialLoginResponse.getConcurrent());
                            sessionManager.setConcurrentText(socialLoginResponse.getConcurrenttext());
                            if (!type.contains("init")) {
                                if (bookData.getBookdetails().getType().equals("audiobook")) {
                                    downloadTrack();
                                } else {
                                    showDialog();
                                }
                            }
                            FirebaseEventLog.signUpEvent(getApplicationContext(), sessionManager.getloginType());
                        }
                    } else {
                        callBack.OnResult(false, 1, "");
                    }

                } catch (Exception e) {
                    callBack.OnResult(false, 1, "");
                    e.printStackTrace();
                }
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SocialLoginResponse> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                Log.d(TAG, "onFailure: " + t.getMessage());
                // A network failure shows a fixed Bengali toast and leaves the screen as it is.
                Toast.makeText(context, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onCreate : 3");

            }
        });
    }


    /**
     * Logs in again with the stored number and password. On a "success" result it stores the whole
     * response and continues as in makeSocialLogin. A failed result opens sign-in only for
     * non-"init" types. A non-200 code opens sign-in even during "init", and a network failure
     * goes to the login action. A null body does nothing besides hiding the progress bar.
     */
    public void CheckUserStatus(String type) {
        try {
            Call<LoginResponse> call = BoiGhorClient.getInstance().getRetrofitApi().login(sessionManager.getMsisdn()
                    , "app", sessionManager.getPassword(),
                    deviceItem.deviceId, deviceItem.imsi, deviceItem.imei, deviceItem.softwareVersion,
                    deviceItem.simSerialNumber, deviceItem.brand, deviceItem.model,
                    deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode);

            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
                    // The sign-in intent is prepared up front so every failure branch can start
                    // it.
                    Intent intent = new Intent(BookDetailsActivity.this, CredentialsActivity.class);
                    intent.putExtra("view", "signIn");
                    if (response.code() == 200) {
                        LoginResponse loginResponse = response.body();
                        if (loginResponse != null) {
                            if (loginResponse.getResult() != null && loginResponse.getResult().equals("success")) {
                                sessionManager.setLoginResponse(loginResponse);
                                sessionManager.setToken(loginResponse.getToken());
                                sessionManager.setIsLogedIn(true);
                                sessionManager.setConcurrentValue(loginResponse.getConcurrent());
                                sessionManager.setConcurrentText(loginResponse.getConcurrenttext());
                                sessionManager.setuName(loginResponse.getFullname());
                                if (!type.contains("init")) {
                                    if (bookData.getBookdetails().getType().equals("audiobook")) {
                                        downloadTrack();
                                    } else {
                                        showDialog();
                                    }
                                }
                                FirebaseEventLog.loginEvent(getApplicationContext());
                            } else if (!type.contains("init")) {
                                Toast.makeText(BookDetailsActivity.this, "Authentication failed! Please Login again", Toast.LENGTH_SHORT).show();
                                startActivity(intent);
                            }
                        }
                    } else {
                        Log.d(TAG, "onResponse: 1");
                        Toast.makeText(BookDetailsActivity.this, "Authentication failed! Please Login again", Toast.LENGTH_SHORT).show();
                        startActivity(intent);
                    }
                    binding.progressBar.setVisibility(View.GONE);

                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    Log.d(TAG, "onResponse: 3");
                    Config.goToActionLogin(BookDetailsActivity.this);
                    binding.progressBar.setVisibility(View.GONE);
                }
            });


        } catch (Exception e) {
            Log.d("TAG", "Error Occured CheckMsisdn");

        }
    }

    private void downloadTrack() {

        // A language code containing "en" sends the English title and author; any other code sends
        // the Bengali ones. The flag 1 here contrasts with the 0 sent after an ebook download, and
        // ms must already be bound.
        if (bookData.getBookdetails().getLanguage().contains("en")) {
            ms.SyncBookCover(bookData.getBookdetails().getBookcode(), bookData.getBookdetails().getCover(),
                    bookData.getBookdetails().getNameEn(), bookData.getAuthorDetails().getAuthor(), isFixedLayout, sessionManager.getMsisdn(), 1, bookPurchaseType);
        } else {
            ms.SyncBookCover(bookData.getBookdetails().getBookcode(), bookData.getBookdetails().getCover(),
                    bookData.getBookdetails().getNameBn(),bookData.getAuthorDetails().getAuthorBn(), isFixedLayout, sessionManager.getMsisdn(), 1, bookPurchaseType);
        }

        // Builds the download entry from the chapter saved by onDownload, stores the book and its
        // cover locally, then toggles that chapter's download in the tracker.
        PlaylistHolder holder = PLayListHolderMain.readEntry(downloadTrackTitle, downloadTrackId, downloadTrackUrl);
        downloadAudioBook();
        onSampleDownloadButtonClicked(holder);
    }

    private AdUtils adUtils;

    private void showDialog() {
        // Free books first show an ad dialog that ends in loadAd. Paid books show a bottom-aligned
        // confirm dialog without a dimmed background, whose confirm button starts the chapter or
        // ebook download.
        if (bookData.getPricing().getIsfree().equals("1")) {
            adUtils.showAdDialog(this, this::loadAd);
        } else {
            View reviewFormView = LayoutInflater.from(context).inflate(R.layout.confirm_dialog_with_gif, null);
            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
            builder1.setView(reviewFormView);
            Button cancelBtn = reviewFormView.findViewById(R.id.cancelBtn);
            Button okBtn = reviewFormView.findViewById(R.id.confirmBtn);
            AlertDialog alertDialog = builder1.create();
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            alertDialog.show();
            cancelBtn.setOnClickListener(v -> alertDialog.dismiss());
            okBtn.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (bookData.getBookdetails().getType().equals("audiobook")) {
                    downloadTrack();
                } else {
                    GetBookUrl();
                }
            });
        }
    }

    /**
     * onResume refetches the details while this is true. When false, onResume skips exactly one
     * refetch and sets it back to true. It is cleared when the book reader opens and when a
     * rewarded ad ends without a reward.
     */
    private boolean isReload = true;


    private void loadAd() {
        binding.adPreloaderLayout.setVisibility(View.VISIBLE);
        // Only a "Reward" result opens the book; dismissing without a reward shows a toast
        // instead. If the ad fails to load, the book opens anyway.
        runOnUiThread(() -> adUtils.loadRewardInterstitialAds(this, new AdUtils.AdLoaded() {
            @Override
            public void onAdLoaded() {
                adUtils.showRewardedInterstitialAds(BookDetailsActivity.this, item -> {
                    if (item != null && item.getType().equals("Reward")) {
                        GetBookUrl();
                    } else {
                        isReload = false;
                        Toast.makeText(BookDetailsActivity.this, R.string.book_not_open, Toast.LENGTH_SHORT).show();
                    }
                    binding.adPreloaderLayout.setVisibility(View.GONE);
                });
            }

            @Override
            public void onAdLoadFailed() {
                GetBookUrl();
                binding.adPreloaderLayout.setVisibility(View.GONE);
            }
        }));

    }


    private ProgressDialog progressDialog;

    private void downloadAudioBook() {
        // Books not yet stored first fetch the cover and author images on a background thread,
        // then are inserted as downloaded. Stored books go straight to addedOnDB, which then only
        // sets their download flag.
        if (checkBookInDb()) {
            String bookCover = bookData.getBookdetails().getCover();
            String authorImage = bookData.getAuthorDetails().getAuthorImage();
            new FetchImage(bookCover, true, false, authorImage).start();
        } else {
            addedOnDB(true, null, false, null);
        }

    }

    public void GetBookUrl() {
        try {
            pd.show();
            pd.setTitle(bookName);
            // Any exception, including one thrown while building the request, is only logged.
            getBookUrlNetworkCall();

        } catch (Exception ex) {
            Log.d("TAG", "Error Occured PostRating");
        }
    }

    private void getBookUrlNetworkCall() {
        BoiGhorClient.getInstance().getRetrofitApi().getBookDownload(sessionManager.getMsisdn(), "app", bookData.getBookdetails().getBookcode(),
                sessionManager.getDeviceItems().get(0).deviceId, deviceItem.deviceId, deviceItem.softwareVersion,
                deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release,
                deviceItem.sdkVersion, deviceItem.versionCode).enqueue(new Callback<BookDownloadResponse>() {

            @Override
            public void onResponse(Call<BookDownloadResponse> call, Response<BookDownloadResponse> response) {
                try {
                    if (response.code() == 200) {
                        BookDownloadResponse bookDownloadResponse = response.body();
                        if (bookDownloadResponse.getStatus().getResponseCode().equals("1")) {
                            BookUrlInfo bookUrlInfo = bookDownloadResponse.getData();
                            if (bookUrlInfo.getStatus().equals("success")) {
                                // The token and device id are appended with "&", so a URL such as
                                // ".../dl?id=7" becomes ".../dl?id=7&token=T&deviceid=D".
                                String bookUrl = bookUrlInfo.getUrl() + "&token=" + sessionManager.getToken() + "&deviceid=" + deviceItem.deviceId;
                                // File Path
                                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + bookCode + ".epub";
                                File oldBook = new File(path);
                                // A leftover copy with the same code in the public Downloads
                                // folder is removed first; delete also handles directories
                                // recursively.
                                if (oldBook.exists()) {
                                    delete(oldBook);
                                }
                                DownloadBook(bookData.getBookdetails().getBookcode(), bookUrl, bookData.getBookdetails().getIscomics());
                            } else {
                                // On any failure, the server's details text or a fixed Bengali
                                // message is passed to pd.setMessage instead of starting a
                                // download.
                                pd.setMessage(bookDownloadResponse.getData().getDetails());
                            }
                        } else {
                            pd.setMessage(bookDownloadResponse.getData().getDetails());
                        }
                    } else {
                        pd.setMessage("দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                    }
                } catch (Exception e) {
                    pd.setMessage("দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BookDownloadResponse> call, Throwable t) {
                pd.setMessage("দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
            }
        });

    }


    public void DownloadBook(String bookname, String bookUrl, String isComics) {
        try {
            // bookname receives the book code here. Passing this as the DownloadControl routes the
            // start, progress, complete and error callbacks back to this activity.
            BookDownloadUtils.downloadEbook(BookDetailsActivity.this, bookname, this, bookUrl, sessionManager.getMsisdn(), isComics);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void OpenBookViewer() {
        String fileName = bookData.getBookdetails().getBookcode() + ".epub";
        // The reader file lives under the storage root in books, then the phone number, then
        // "<bookcode>.epub".
        String basePath = SkySetting.getStorageDirectory() + "/books" + "/" + sessionManager.getMsisdn();
        File f = new File(basePath + "/" + fileName);
        if (!f.exists()) {
            Toast.makeText(getApplicationContext(), "\u09ac\u0987\u099f\u09bf \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf", Toast.LENGTH_LONG).show();
        } else {
            // The length must equal bookFileSize exactly: a 1048576-byte file opens when
            // bookFileSize is 1048576, while 1048000 bytes brings up the corrupted-file dialog.
            // Going through String and parseInt fails for files longer than Integer.MAX_VALUE
            // bytes.
            String dptr = String.valueOf(f.length());
            int book_size = Integer.parseInt(dptr);
            if (bookFileSize == book_size) {
                Intent intent = null;
                // Only 1 opens the comics reader; 0 and any other type, such as 2, open the book
                // reader, as the download saved them with isFixedLayout 0.
                // Only the book reader clears isReload, so returning from it skips one details
                // reload. Returning from the comics reader refetches.
                if (bookType != 1) {   // Book
                    intent = new Intent(BookDetailsActivity.this, BookActivity.class);
                    isReload=false;
                } else if (bookType == 1) {  // Comics
                    intent = new Intent(this, MagazineActivity.class);
                }
                intent.putExtra("BOOKNAME", bookData.getBookdetails().getBookcode() + ".epub");
                intent.putExtra("AUTHOR", bookData.getAuthorDetails().getAuthor());
                intent.putExtra("MSISDN", sessionManager.getMsisdn());
                // Books whose language contains "bn" get the Bengali title; all others get the
                // English one.
                intent.putExtra("TITLE", bookData.getBookdetails().getLanguage().contains("bn") ? bookData.getBookdetails().getNameBn() : bookData.getBookdetails().getNameEn());
                startActivity(intent);

            } else {
                showFileCorruptedDialog();

            }
        }
    }


    public void OpenPreview() {
        if (previewUrl.isEmpty()) {
            Toast.makeText(this, "Preview not available", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, BookPreviewActivity.class);
            intent.putExtra("url", previewUrl);
            intent.putExtra("title", bookName);
            startActivity(intent);
        }
    }


    /**
     * Fire-and-forget download report to the server; both callbacks ignore the outcome.
     */
    private void postLogToServer(int downloadStatus, String messageType) {
        BoiGhorClient.getInstance().getRetrofitApi().postDownloadLog(sessionManager.getMsisdn(), "app",
                bookData.getBookdetails().getBookcode(),
                messageType, String.valueOf(downloadStatus), deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand,
                deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release,
                deviceItem.sdkVersion, deviceItem.versionCode).enqueue(new Callback<PostDownloadLog>() {
            @Override
            public void onResponse(Call<PostDownloadLog> call, Response<PostDownloadLog> response) {

            }

            @Override
            public void onFailure(Call<PostDownloadLog> call, Throwable t) {

            }
        });
    }


    /**
     * Deletes children first, because File.delete cannot remove a non-empty directory. listFiles
     * returns null for plain or missing files, so recursion stops there. Failed deletions are not
     * reported.
     */
    void delete(File file) {
        File[] filenames = file.listFiles();

        if (filenames != null) {
            for (File tmpf : filenames) {
                delete(tmpf);
            }
        }
        file.delete();
    }


    /**
     * check permission
     */
    private void checkPermission() {

        // On API 33 and later the storage permissions are not requested, and the flow goes
        // straight to actionToBook.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            actionToBook();
        } else {
            // If any permission is denied, this dialog's OK button calls this activity's
            // onClick(), which starts checkPermission again.
            DialogOnAnyDeniedMultiplePermissionsListener dialogOnAnyDeniedMultiplePermissionsListener = DialogOnAnyDeniedMultiplePermissionsListener.Builder.withContext(context)
                    .withTitle("Storage permission")
                    .withMessage("Storage permission is needed to save books on storage")
                    .withButtonText(android.R.string.ok, this)
                    .build();


            CompositeMultiplePermissionsListener compositeMultiplePermissionsListener = new CompositeMultiplePermissionsListener(dialogOnAnyDeniedMultiplePermissionsListener, new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    // Both branches can run for one report. Full grant continues the flow, and any
                    // permanent denial offers the app settings screen.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        actionToBook();

                    }
                    // check for permanent denial of any permission
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        // show alert dialog navigating to Settings
                        showSettingsDialog();
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    // Continues the request without showing a custom rationale.
                    token.continuePermissionRequest();
                }


            });


            Dexter.withContext(context)
                    .withPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(compositeMultiplePermissionsListener)
                    .onSameThread()
                    .check();
        }


    }

    private void actionToBook() {
        // "Download" logs in again with type "download". Its callback continues to showDialog, and
        // its response hides the progress bar shown here. "Buy Now" opens a one-book cart for
        // logged-in users.
        if (bookStatus.getBookStatus().equals("Download")) {
            if (sessionManager.getloginType().equals("facebook") || sessionManager.getloginType().equals("google")) {
                makeSocialLogin(bookDetailsCallBack, "download");
            } else {
                CheckUserStatus("download");
            }
            binding.progressBar.setVisibility(View.VISIBLE);

        } else if (bookStatus.getBookStatus().equals("Buy Now")) {
            if (sessionManager.getIsLogedIn()) {
                openCartWithSingleBook();
            } else {
                Config.goToActionLogin(BookDetailsActivity.this);
            }

        }
    }

    private void openCartWithSingleBook() {

        // Only one single-book checkout is kept in the session; any earlier one is removed before
        // the current book is stored.
        if (sessionManager.getSavedSingleBook() != null) {
            sessionManager.removeSingleBook();
        }
        currentBook = new SavedBooks(bookData.getBookdetails().getCover(),
                bookData.getPricing().getBdt().getPriceEn(), bookData.getPricing().getUsd().getPriceEn(),
                bookData.getPricing().getBdt().getPrice_en_disc(), bookData.getBookdetails().getNameBn(),
                bookData.getAuthorDetails().getAuthorBn(),
                bookData.getBookdetails().getBookcode(), bookData.getPricing().getBdt().isIsdiscounted(),
                bookData.getBookdetails().getProductidGoogleplay()
        );
        sessionManager.setSavedSingleBook(currentBook);
        Intent intent = new Intent(this, CartActivity.class);
        intent.putExtra("view", "single");
        intent.putExtra("paymentType", paymentGetWayType);
        intent.putExtra("payNumber", payNumber);
        startActivity(intent);

    }


    @Override
    public void onClick() {
        // Called by the OK button of the Dexter denial dialog, so the user is asked again.
        checkPermission();
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showSettingsDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Storage permission");
        builder.setMessage("Storage permission is needed to save books on storage");
        builder.setPositiveButton("Goto Settings", (dialog, which) -> {
            dialog.dismiss();
            openSettings();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.setIcon(R.drawable.ic_sd_storage_black_24dp);
        builder.setCancelable(true);
        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        // The result code 101 is not handled in onActivityResult, so nothing happens on return
        // from settings.
        startActivityForResult(intent, PERMISSION_REQUEST_CODE);
    }

    private void getDeviceInfo() {
        List<DeviceItem> items = sessionManager.getDeviceItems();
        if (items.size() != 0) {
            deviceItem = items.get(0);
        }

    }

    @Override
    public void audioTrackClick(int position, Audiotrack audiotrack) {
        this.audiotrack = audiotrack;
        this.position = position;
        String trackId = audiotrack.getId();
        // A chapter counts as new when nothing is loaded or its id differs from the current
        // chapter.
        boolean newTrack = true;
        if (currentTrack != null) {
            newTrack = !trackId.equals(currentTrack.getTrackId());
        }
        if (sessionManager.getIsLogedIn()) {
            // Playback is allowed for owned books, active subscribers and free books. This rule
            // differs from the adapter's lock flag, which bundle subscribers still see as locked.
            if (bookData.getBookdetails().getMylist().equals(1) || bookData.getSubscriptionInfo().getIs_subscribe() == 1 || bookData.getPricing().getIsfree().equals("1")) {
                // The same chapter resumes if paused, shows the mini player and opens the full
                // player without reloading anything.
                if (!newTrack) {
                    if (!mPlayerController.isPlaying()) {
                        mPlayerController.resumeOrPause();
                    }
                    sessionManager.setIsShowMiniPlayer(true);
                    bindPlayerView();
                    progressDialog.dismiss();
                    actionClickMiniPlayer();
                } else {
                    // For a new chapter, the old chapter's play time is stored first. The new one
                    // starts from its saved position and becomes the single last-play row. If the
                    // book is not in the database yet, its images are fetched and addedOnDB starts
                    // playback; otherwise playback starts now.
                    new StoreAudioPlayLog().storePlayTimeLog(this, mPlayerController, sessionManager);
                    if (audiotrack.getPlayposition() != 0) {
                        trackPlayPosition = audiotrack.getPlayposition();
                    } else {
                        trackPlayPosition = 0;
                    }
                    progressDialog.show();
                    addLastPlayLogDb(audiotrack);
                    refreshCurrentBookList();
                    if (checkBookInDb()) {
                        String bookCover = bookData.getBookdetails().getCover();
                        String authorImage = bookData.getAuthorDetails().getAuthorImage();
                        new FetchImage(bookCover, false, true, authorImage).start();
                    } else {
                        playTrack();
                    }
                }
            } else {
                Toast.makeText(this, "Please buy this book first", Toast.LENGTH_LONG).show();
            }
        } else {
            Config.goToActionLogin(BookDetailsActivity.this);
        }
    }


    @Override
    public void positionItemDelete(View view, int position, Audiotrack audiotrack) {
        // The chapter and row are kept in fields because showDeleteDialog reads them when the user
        // confirms.
        this.audiotrack = audiotrack;
        this.position = position;
        showDeleteDialog();
    }

    @Override
    public void onDownload(int position, String titleBN, String trackId, String downloadUrl) {

        if (sessionManager.getIsLogedIn()) {

            // Uses the same access rule as audioTrackClick. Only one chapter download runs at a
            // time; while one is running, a fixed Bengali toast is shown instead.
            if (bookData.getBookdetails().getMylist().equals(1) || bookData.getSubscriptionInfo().getIs_subscribe() == 1 || bookData.getPricing().getIsfree().equals("1")) {
                if (!isDownloading){
                    downloadTrackTitle = titleBN;
                    downloadTrackUrl = downloadUrl;
                    downloadTrackId = trackId;
                    // The download itself starts in downloadTrack, after the login response
                    // succeeds.
                    if (sessionManager.getloginType().equals("facebook") || sessionManager.getloginType().equals("google")) {
                        makeSocialLogin(bookDetailsCallBack, "download");
                    } else {
                        CheckUserStatus("download");
                    }
                    binding.progressBar.setVisibility(View.VISIBLE);
                }else {
                    Toast.makeText(context,"\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b6\u09c7\u09b7 \u09b9\u0993\u09df\u09be \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8",Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Please buy this book first", Toast.LENGTH_LONG).show();
            }
        } else {
            Config.goToActionLogin(BookDetailsActivity.this);
        }
    }

    @Override
    public void downloadCheck(int position, Audiotrack chapterTrack,ImageView operationImg, TextView downloadText) {

        // Only the Bengali title and the URL are copied, since those are the fields the check
        // receives. A downloaded chapter shows the delete icon and its label, and any other shows
        // the download icon.
        Chapter chapter = new Chapter();
        chapter.setTitleBn(chapterTrack.getTitleBn());
        chapter.setUrl(chapterTrack.getUrl());

        boolean isExist = AudioDownloadChecker.downloadExist(chapter,DemoUtil.getDownloadTracker(this));
        int resIconFill = isExist ? R.drawable.ic_delete_24:R.drawable.ic_download;
        operationImg.setImageResource(resIconFill);
        if (isExist){
            downloadText.setVisibility(View.VISIBLE);
        }else {
            downloadText.setVisibility(View.GONE);
        }
    }


    private DownloadTracker downloadTracker;

    private static boolean isNonNullAndChecked(@Nullable MenuItem menuItem) {
        return menuItem != null && menuItem.isChecked();
    }

    private void onSampleDownloadButtonClicked( PlaylistHolder playlistHolder) {
        try{
            // The extension-decoder preference comes from the menu item's checked state, toggled
            // in onOptionsItemSelected. Only the first media item is toggled. Errors such as an
            // empty item list are printed.
            RenderersFactory renderersFactory =
                    DemoUtil.buildRenderersFactory(this, isNonNullAndChecked(preferExtensionDecodersMenuItem));
            downloadTracker.toggleDownload(
                    getSupportFragmentManager(), playlistHolder.mediaItems.get(0), renderersFactory);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onDownloadsChanged() {

    }

    @Override
    public void onProgressDownload(String from, Download download) {
        // Only ebook progress is forwarded here; chapter progress arrives through
        // broadcastReceiver.
        if (from.equals("eBook")) {
            pd.setProgress(this, download.getProgress());
        }
    }

    @Override
    public void onStartDownload(String from, Download download) {
        if (from.equals("eBook")) {
            pd.setProgress(this, download.getProgress());


        }
    }

    @Override
    public void onCompleteDownload(String from, Download download) {
        if (from.equals("eBook")) {
            // Completion only marks comics as fixed layout here; verifying the file and updating
            // the button happen in mReceiver.
            if (bookData.getBookdetails().getIscomics().equals("1")) {
                isFixedLayout = 1;
            }
        }
    }


    @Override
    public void onErrorDownload(String from, Download download) {
        // For an ebook, the partial file under books and the phone number is removed. The toast
        // appears for any failed download.
        if (from.equals("eBook")) {
            pd.dismiss();
            String basePath = SkySetting.getStorageDirectory() + "/books" + "/" + sessionManager.getMsisdn();
            File posterPreference = new File(basePath + "/" + bookData.getBookdetails().getBookcode() + ".epub");
            delete(posterPreference);
        }
        Toast.makeText(this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void OnMoreBtnClicked(int position) {
    }

    @Override
    public void updatePlayBackSpeed(float speed) {
        mPlayerController.setPlayBackSpeed(speed);
    }

    @Override
    public void onSetSleepTime(int minute) {
        mPlayerController.setSleepTime(minute);
    }

    @Override
    public void onSleepMusic() {
        if (mPlayerController.isPlaying()) {
            mPlayerController.playerPause();
        }
    }

    @Override
    public void onSleepReset() {

        // A sleep time of 0 is passed to clear the timer.
        mPlayerController.setSleepTime(0);
    }


    /**
     * Background worker that fetches the cover and author images through ms, then hands the
     * expected local paths to addedOnDB on the main thread. The two flags are passed through
     * unchanged: whether the book counts as downloaded, and whether playback should start
     * afterwards.
     */
    private class FetchImage extends Thread {
        String url;
        String authorUrl;
        boolean isDownloaded;
        boolean playAfterDownload;

        public FetchImage(String url, boolean isDownloaded, boolean playAfterDownload, String authorImage) {
            this.url = url;
            this.authorUrl = authorImage;
            this.isDownloaded = isDownloaded;
            this.playAfterDownload = playAfterDownload;
        }

        @Override
        public void run() {
            try {
                ms.downloadAudioBookCover(url, bookCode + ".jpg", sessionManager.getMsisdn());
                ms.downloadAudioBookCover(authorUrl, bookData.getAuthorDetails().getAuthorcode() + ".jpg", sessionManager.getMsisdn());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The paths are built even when fetching failed, so addedOnDB may store paths of files
            // that do not exist.
            String audioBookDirLocation = SkySetting.getStorageDirectory() + "/audioBook";

            File bookCoverFile = new File(audioBookDirLocation + "/" + sessionManager.getMsisdn() + "/" + bookData.getBookdetails().getBookcode() + ".jpg");
            File authorImage = new File(audioBookDirLocation + "/" + sessionManager.getMsisdn() + "/" + bookData.getAuthorDetails().getAuthorcode() + ".jpg");
            // handler was created on the main thread, so addedOnDB and any playback it schedules
            // run on the UI thread.
            handler.post(() -> {
                addedOnDB(isDownloaded, bookCoverFile.toString(), playAfterDownload, authorImage.toString());
            });
        }
    }

    private void playTrack() {

        // Reloads the play state that addLastPlayLogDb or the chapter insert just changed, opens
        // the full player, then starts the queued playback.
        refreshCurrentBookList();
        actionClickMiniPlayer();
        goToPlay();
        progressDialog.dismiss();
    }


    private void goToPlay() {
        // The 10 ms delay lets the work already queued on the main thread, such as the player
        // fragment transaction, finish first. A null chapter list shows a fixed Bengali toast
        // instead of playing. The saved seconds are converted to milliseconds for the seek.
        handler.postDelayed(() -> {
            if (currentTracksList != null) {
                binding.includeMp.playProgress.setVisibility(View.VISIBLE);
                sessionManager.setIsShowMiniPlayer(true);
                mPlayerController.setCurrentSong(currentTrack, currentTracksList, currentPlayBook);
                mPlayerController.initMediaPlayer(currentTrack);
                mPlayerController.seekTo(trackPlayPosition * 1000);
                mPlayerController.resumeOrPause();
                if (currentPlayLog != null) {
                    try {
                        bindPlayerView();
                        if (currentPlayBook != null) {
                            bindCoverImg(BookDetailsActivity.this, currentPlayBook.getCoverImg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else {
                Toast.makeText(getApplicationContext(), "প্লেলিস্ট খালি", Toast.LENGTH_SHORT).show();
            }
            progressDialog.dismiss();
        }, 10);
    }


    private void addLastPlayLogDb(Audiotrack audiotrack) {
        // Deleting before inserting keeps exactly one last-play row, and each new chapter starts
        // it at position 0.
        DatabaseClass.getDatabase(getApplicationContext()).getDao().deleteLastPlayLog();

        LastPlayLog lastPlayList = new LastPlayLog();
        lastPlayList.setBookCode(bookData.getBookdetails().getBookcode());
        lastPlayList.setTrackId(audiotrack.getId());
        lastPlayList.setPlayPosition(0);
        DatabaseClass.getDatabase(getApplicationContext()).getDao().insertLastPlayLog(lastPlayList);
    }

    // Returns true when the current book is not yet stored in the local database
    private boolean checkBookInDb() {
        boolean isAdded = false;
        // Also returns true when bookListDb is null or empty. That list is refreshed only while a
        // last-play row exists.
        if (bookListDb != null && bookListDb.size() > 0) {
            for (Book book : bookListDb) {
                if (book.getBookCode().equals(bookData.getBookdetails().getBookcode())) {
                    isAdded = true;
                    break;
                }
            }
        }
        return !isAdded;
    }

    private void addedOnDB(boolean isDownloaded, String bookCover, boolean playAfterDownload, String authorImage) {
        ArrayList<Audiotrack> audiotracks = bookData.getBookdetails().getAudiotracks();
        // Stored books that are neither marked downloaded nor the current book are removed
        // together with their chapters, so only downloaded books and this book remain.
        if (bookListDb != null && bookListDb.size() > 0) {
            for (Book book : bookListDb) {
                if (!book.getIsDownloaded()) {
                    if (!bookData.getBookdetails().getBookcode().equals(book.getBookCode())) {
                        DatabaseClass.getDatabase(getApplicationContext()).getDao().deleteBookByBookCode(book.getBookCode());
                        DatabaseClass.getDatabase(getApplicationContext()).getDao().deleteChapterByBookCode(book.getBookCode());
                    }
                }
            }
        }

        // A book not yet stored is inserted only when online. Offline, a toast is shown and
        // nothing is written. A stored book only has its downloaded flag set, and only when
        // isDownloaded is true.
        if (checkBookInDb()) {
            if (SkyApplication.hasNetwork()) {
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    coverImgString = Base64.encodeToString(byteArray, Base64.DEFAULT);

                    Book book = new Book();
                    book.setBookCode(bookData.getBookdetails().getBookcode());
                    book.setTitleEn(bookData.getBookdetails().getNameEn());
                    book.setTitleBn(bookData.getBookdetails().getNameBn());
                    book.setCoverUrl(bookData.getBookdetails().getCover());
                    if (bookData.getBookdetails().getLanguage().equals("en")) {
                        book.setAuthor(bookData.getAuthorDetails().getAuthor());
                    } else {
                        book.setAuthor(bookData.getAuthorDetails().getAuthorBn());
                    }
                    // setCoverImg and setBookType are called more than once; only the last values
                    // are kept, the local cover path (which may be null) and bookPurchaseType.
                    book.setCoverImg(bookData.getBookdetails().getCover());
                    book.setCoverImg(bookData.getBookdetails().getCover());
                    book.setLanguage(bookData.getBookdetails().getLanguage());
                    book.setShareUrl(bookData.getBookdetails().getShareurl());
                    book.setIsDownloaded(isDownloaded);
                    book.setCoverImg(bookCover);
                    book.setAuthorImg(authorImage);
                    book.setSummary(bookData.getBookdetails().getSummary());
                    book.setBookType(bookData.getCategory().getCatnameEn());
                    book.setBookType(bookPurchaseType);
                    DatabaseClass.getDatabase(getApplicationContext()).getDao().insertBook(book);


                    for (Audiotrack audiotrack : audiotracks) {
                        // Chapters already stored for this book code are skipped, so repeat calls
                        // do not duplicate rows.
                        if (!DatabaseClass.getDatabase(getApplicationContext()).getDao().trackIsAlreadyExist(bookData.getBookdetails().getBookcode(), audiotrack.getId())) {
                            Chapter chapter = new Chapter();
                            chapter.setTrackId(audiotrack.getId());
                            chapter.setTitle(audiotrack.getTitle());
                            chapter.setTitleBn(audiotrack.getTitleBn());
                            chapter.setFileSize(audiotrack.getFilesize());
                            chapter.setFileLength(audiotrack.getFilelength());
                            chapter.setUrl(audiotrack.getUrl());
                            chapter.setPlayPosition(String.valueOf(audiotrack.getPlayposition()));
                            chapter.setIsCurrentTrack(audiotrack.getIscurrenttrack());
                            chapter.setBookCode(bookData.getBookdetails().getBookcode());
                            DatabaseClass.getDatabase(getApplicationContext()).getDao().insertAllChapter(chapter);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(BookDetailsActivity.this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (isDownloaded) {
                DatabaseClass.getDatabase(getApplicationContext()).getDao().updateDownloadStatus(true, bookData.getBookdetails().getBookcode());
            }
        }

        // Playback is queued 10 ms later through the shared handler.
        if (playAfterDownload) {
            runnable = this::playTrack;
            handler.postDelayed(runnable, 10);
            bindCoverImg(BookDetailsActivity.this, coverImgString);
        }
    }


    @SuppressLint("SetTextI18n")
    private void bindPlayerView() {
        refreshCurrentBookList();
        if (currentPlayBook != null) {

            if (currentTracksList != null && currentTracksList.size() > 0) {
                if (currentTrack != null) {
                    // The chapter title is English only when the stored book language is exactly
                    // "en"; a missing chapter hides the title.
                    if (currentPlayBook.getLanguage().equals("en")) {
                        binding.includeMp.titleMP.setText(currentTrack.getTitle());
                    } else {
                        binding.includeMp.titleMP.setText(currentTrack.getTitleBn());
                    }
                } else {
                    binding.includeMp.titleMP.setVisibility(View.INVISIBLE);
                }

                // The counter ends at the index of the logged chapter: with chapters a, b, c and
                // log b, the label reads "Chapter 2/3" followed by the author. When no id matches,
                // it ends at the list size and shows "Chapter 4/3".
                for (Chapter chapter : currentTracksList) {
                    if (chapter.getTrackId().equals(currentPlayLog.getTrackId())) {
                        break;
                    } else {
                        currentPlayChapterPosition++;
                    }
                }
                binding.includeMp.trackTVMp.setText("Chapter " + (currentPlayChapterPosition + 1) + "/" + currentTracksList.size() + " " + currentPlayBook.getAuthor());
                currentPlayChapterPosition = 0;
                binding.includeMp.titleMP.setSelected(true);
                miniPlayerNotify();
            }
        }
    }


    private void bindCoverImg(Activity activity, String bitmape) {

        // Loads the cover into the mini player only for a non-null path. If the current book's
        // cover file does not exist yet, the load is delayed by 1000 ms. Disk and memory caching
        // are off, so each load reads the current file.
        if (bitmape != null) {
            try {

                if (!new File(currentPlayBook.getCoverImg()).exists()) {
                    new Handler().postDelayed(() -> Glide.with(activity)
                            .load(bitmape)
                            .placeholder(R.drawable.no_img)
                            .error(R.drawable.no_img)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true).transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.includeMp.coverImgMP), 1000);

                } else {
                    Glide.with(activity)
                            .load(bitmape)
                            .placeholder(R.drawable.no_img)
                            .error(R.drawable.no_img)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true).transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.includeMp.coverImgMP);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void miniPlayerNotify() {
        // Hidden first, then shown only when the mini-player flag is set, the stored book has a
        // non-empty cover, and the device is online or the current chapter is downloaded.
        binding.includeMp.miniPlayerMainLayout.setVisibility(View.GONE);

        if (currentPlayBook != null) {
            if (sessionManager.getIsShowMiniPlayer() && currentPlayBook.getCoverImg() != null && !currentPlayBook.getCoverImg().isEmpty() ) {
                if (SkyApplication.hasNetwork() || AudioDownloadChecker.downloadExist(currentTrack,downloadTracker)){
                    binding.includeMp.miniPlayerMainLayout.setVisibility(View.VISIBLE);
                }else {
                    binding.includeMp.miniPlayerMainLayout.setVisibility(View.GONE);
                }

            } else {
                binding.includeMp.miniPlayerMainLayout.setVisibility(View.GONE);
            }
        } else {
            binding.includeMp.miniPlayerMainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-checks the cart icon when returning from another screen, such as the cart.
        if (savedBooksArrayList != null && bookData != null) {
            savedBooksArrayList.clear();
            checkCart();
        }

        // A reload is skipped once after the reader opened or a rewarded ad was not earned.
        // Offline, the error layout and message are shown instead.
        if (isReload) {
            if (SkyApplication.hasNetwork()) {
                binding.shimmerFrameLayout.startShimmer();
                fetchBookDetails(bookDetailsCallBack);
            } else {
                binding.relativeLayout.setVisibility(View.GONE);
                binding.errorViewLayout.setVisibility(View.VISIBLE);
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                erroTV.setText("No Internet connection. Please enable internet connection and try again.");
            }
        } else {
            isReload = true;
        }

        updatePlayingStatus();
        // Both branches register mReceiver the same way; below API 26 it is not registered.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU){
            registerReceiver(mReceiver, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        }else if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            registerReceiver(mReceiver, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        }

        // Clears a progress dialog left open by a chapter start that ended in another screen.
        if (progressDialog.isShowing()) progressDialog.dismiss();

        if (menuItem != null) {
            if (sessionManager.getSavedBookArrayList() != null) {
                menuItem.setIcon(Converter.convertLayoutToImage(this, sessionManager.getSavedBookArrayList().size(), R.drawable.ic_shopping_cart, false));
            } else {
                menuItem.setIcon(Converter.convertLayoutToImage(this, 0, R.drawable.ic_shopping_cart, false));
            }
        }

        refreshCurrentBookList();
        miniPlayerNotify();


        // The in-memory cart is replaced by the saved copy, so add or remove actions in other
        // screens show up here.
        if (sessionManager.getSavedBookArrayList() != null) {
            savedBooksArrayList.clear();
            savedBooksArrayList.addAll(sessionManager.getSavedBookArrayList());
        }

        // The instant-play player is released whenever the screen returns to the foreground.
        if (mPlayerController != null && mPlayerController.getInstantPlayMediaPlayer() != null) {
            mPlayerController.releaseInstantPlayMediaPlayer();
        }
    }

    ////////// Broadcast  Receiver //////////////
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String event = intent.getAction();
            if (event.equals("com.obdafen.boighor.complete")) {
                pd.dismiss();
                try {
                    int downloadedFileSize = intent.getIntExtra("DOWNLOAD_SIZE", 0);
                    if (downloadedFileSize != bookFileSize) {
                        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        File file = new File(path, bookData.getBookdetails().getBookcode() + ".epub");
                        if (file.exists())
                            delete(file);

                        String appFolder = SkySetting.getStorageDirectory() + "/mybooks";
                        File posterPreference = new File(appFolder + "/" + bookData.getBookdetails().getBookcode() + ".jpg");

                        String ebookDir = SkySetting.getStorageDirectory() + "/books";
                        File ebookPath = new File(ebookDir + "/" + bookData.getBookdetails().getBookcode() + ".epub");

                        delete(posterPreference);
                        delete(ebookPath);

                        postLogToServer(downloadedFileSize, "notdownloaded");
                        Toast.makeText(BookDetailsActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
                        return;
                    }


                    if (bookType == 0) {   // Book

                        isFixedLayout = 0;
                    } else if (bookType == 1) {  // Comics
                        isFixedLayout = 1;
                    }

                    // Books with comics type "2" also clear the cached thumbnails.
                    if (bookData.getBookdetails().getIscomics().equals("2")) {
                        deleteThumbnailCaches();
                    }

                    String ebookPath1 = SkySetting.getStorageDirectory() + "/books" + "/" + sessionManager.getMsisdn();
                    File ebookPath = new File(ebookPath1 + "/" + bookData.getBookdetails().getBookcode() + ".epub");
                    if (!ebookPath.exists()) {
                        postLogToServer(downloadedFileSize, "download file not exist");
                        Toast.makeText(BookDetailsActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
                    } else {
                        postLogToServer(downloadedFileSize, "download successful");
                        // The button gets a fixed Bengali label and the status becomes "Read Now",
                        // so the next click opens the reader.
                        binding.buyNow.setText("\u09ac\u0987\u099f\u09bf \u09aa\u09dc\u09c1\u09a8");
                        bookStatus.setBookStatus("Read Now");
                        binding.buyNow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_book_bottom, 0, 0, 0);
                        Converter.setRightMargin(binding.buyNow, 16);


                        Toast.makeText(getApplicationContext(), "\u09ac\u0987\u099f\u09bf \u09b2\u09be\u0987\u09ac\u09cd\u09b0\u09c7\u09b0\u09bf\u09a4\u09c7 \u09af\u09cb\u0997 \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_LONG).show();
                        if (bookData.getBookdetails().getLanguage().contains("en")) {
                            ms.SyncBookCover(bookData.getBookdetails().getBookcode(), bookData.getBookdetails().getCover(), bookData.getBookdetails()
                                    .getNameEn(), bookData.getAuthorDetails().getAuthor(), isFixedLayout, sessionManager.getMsisdn(), 0, bookPurchaseType);
                        } else {
                            ms.SyncBookCover(bookData.getBookdetails().getBookcode(), bookData.getBookdetails().getCover(), bookData.getBookdetails()
                                    .getNameBn(), bookData.getAuthorDetails().getAuthorBn(), isFixedLayout, sessionManager.getMsisdn(), 0, bookPurchaseType);
                        }
                        // "purchase" becomes "paid" and every other type, including "sub" and
                        // "freeBook", becomes "free" for the download event.
                        if (bookPurchaseType.equals("purchase"))
                            bookPurchaseType = "paid";
                        else bookPurchaseType = "free";
                        FirebaseEventLog.bookDownloadEvent(getApplicationContext(), bookPurchaseType, bookData.getBookdetails().getBookcode());

                    }
                } catch (Exception e) {
                }
            } else {
                Toast.makeText(BookDetailsActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Handles player and chapter-download events sent under the "BOIGHOR" action, each named by
     * its "actionname" extra. Buffering toggles the spinner, play-time ticks refresh progress and
     * the play icon, and track changes rebind the mini player. Download progress and state update
     * the chapter row that the tracker's current media item names. Any event carrying TRACK_ID
     * also updates the playing highlight.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int progress;
            String actionname = intent.getExtras().getString("actionname");
            String trackId = intent.getExtras().getString("TRACK_ID");
            switch (actionname) {
                case "STATE_BUFFERING":
                    binding.includeMp.playProgress.setVisibility(View.VISIBLE);
                    break;
                case "STATE_READY":
                    binding.includeMp.playProgress.setVisibility(View.GONE);
                    break;
                case "PLAY_TIME":
                    UpdateSeekBarPosition();
                    updatePlayingStatus();
                    break;
                case "prev":
                case "next":
                case "STATE_ENDED":
                    bindPlayerView();
                    break;
                case "PROGRESS_KEY":
                    // The float progress is truncated, so 42.7 becomes 42.
                    float temp = intent.getExtras().getFloat("PROGRESS_VALUE");
                    progress = (int) temp;
                    if (adapter != null) {
                        isDownloading = true;
                        adapter.updateDownloadStatus((String) downloadTracker.getMenuItem().mediaMetadata.albumArtist,progress,true,false,false);
                    }
                    break;
                case "DOWNLOAD_STATE_KEY":
                    String message = intent.getExtras().getString("DOWNLOAD_STATE");
                    // Every message clears isDownloading. Only this exact escaped message counts as
                    // completion; every other message marks the row as failed.
                    if (message.equals("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09af\u09bc\u09c7\u099b\u09c7") && ms != null && bookData != null) {
                        isDownloading = false;
                        adapter.updateDownloadStatus((String) downloadTracker.getMenuItem().mediaMetadata.albumArtist,100,true,true,false);

                    } else {
                        isDownloading = false;
                        if (adapter != null) {
                            adapter.updateDownloadStatus((String) downloadTracker.getMenuItem().mediaMetadata.albumArtist,0,true,false,true);
                        }

                    }
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    break;
            }
            if (trackId != null) {
                if (adapter != null) {
                    adapter.updatePlayEqualizer(mPlayerController.getCurrentSong().getBookCode(), trackId, mPlayerController.isPlaying(), true);
                }
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        binding.shimmerFrameLayout.stopShimmer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recently stored runnable is removed from the handler.
        handler.removeCallbacks(runnable);
        AdbPreviewConfig.releaseViews(binding.playPausePreviewIv);
        // Every registration from onCreate and onResume is undone here, together with the service
        // binding.
        unbindService(mConnection);
        unregisterReceiver(broadcastReceiver);
        unregisterReceiver(mReceiver);
    }

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            MyService.LocalBinder binder = (MyService.LocalBinder) service;
            ms = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // The listener is attached only between onStart and onStop, so tracker callbacks arrive
        // only while the screen is started.
        downloadTracker.addListener(this);
    }

    @Override
    public void onStop() {
        downloadTracker.removeListener(this);
        super.onStop();
    }

    private void deleteThumbnailCaches() {
        // Delete all cached thumbnails
        File cacheFiles = new File(SkySetting.getStorageDirectory() + "/caches");
        // Deletes only top-level entries, and File.delete fails on non-empty subdirectories. A
        // null listing is treated as empty.
        if (cacheFiles.isDirectory()) {
            String[] fileNames = cacheFiles.list();
            if (fileNames == null) {
                fileNames = new String[0];
            }
            for (String fileName : fileNames) {
                File image = new File(cacheFiles, fileName);
                image.delete();
            }
        }
    }

    private void updatePlayingStatus() {
        try {
            // Shows the pause icon only while a media player exists and is playing. Posting to the
            // button sets the image on its UI queue.
            int playBtn = mPlayerController != null && mPlayerController.getMediaPlayer() != null
                    && mPlayerController.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_baseline_play;
            binding.includeMp.playBtnMP.post(() -> binding.includeMp.playBtnMP.setImageResource(playBtn));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (isBackPress) {
            super.onBackPressed();

        } else {
            Toast.makeText(getBaseContext(), "Please wait till payment process complete", Toast.LENGTH_SHORT).show();
        }
        // After the back press, a still-playing instant-play player is released.
        if (mPlayerController != null && mPlayerController.getInstantPlayMediaPlayer() != null && mPlayerController.getInstantPlayMediaPlayer().isPlaying()) {
            mPlayerController.releaseInstantPlayMediaPlayer();
        }
    }

    @Override
    public void onItemClick(int position, String trackId) {
        // Two broadcasts on the "BOIGHOR" action ask the player side to store the current play
        // time and then start playing. The new track id is written to the last-play row. After 10
        // ms on the main looper, the mini player is rebound, and playback starts directly or once
        // the book and its images are stored.
        Intent broadcastIntent = new Intent("BOIGHOR");
        broadcastIntent.putExtra("actionname", "STORE_PLAY_TIME");
        sendBroadcast(broadcastIntent);

        Intent intent = new Intent("BOIGHOR");
        intent.putExtra("actionname", "START_PLAY");
        sendBroadcast(intent);

        DatabaseClass.getDatabase(getApplicationContext()).getDao().updateLastPlayTrackId(trackId);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            bindPlayerView();
            if (checkBookInDb()) {
                String bookCover = bookData.getBookdetails().getCover();
                String authorImage = bookData.getAuthorDetails().getAuthorImage();
                new FetchImage(bookCover, false, true, authorImage).start();
            } else {
                playTrack();
            }

        }, 10);
    }

    @SuppressLint("SetTextI18n")
    private void showDeleteDialog() {

        View reviewFormView = LayoutInflater.from(this).inflate(R.layout.cart_clear_dialog, null);
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setView(reviewFormView);

        TextView title = reviewFormView.findViewById(R.id.title);
        TextView bodyTv = reviewFormView.findViewById(R.id.bodyTv);
        Button cancelBtn = reviewFormView.findViewById(R.id.cancelBtn);
        Button okBtn = reviewFormView.findViewById(R.id.confirmBtn);
        AlertDialog alertDialog = builder1.create();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        alertDialog.show();
        title.setText("Delete!");
        bodyTv.setText("Are you sure? want to delete.");
        cancelBtn.setOnClickListener(v -> alertDialog.dismiss());
        okBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
            // Rebuilds the tracker entry from the chapter saved by positionItemDelete, and deletes
            // and updates the row only when the tracker reports it downloaded.
            PlaylistHolder holder = PLayListHolderMain.readEntry(audiotrack.getTitleBn(), audiotrack.getId(), audiotrack.getUrl());
            if (downloadTracker.isDownloaded(holder.mediaItems.get(0))) {
                downloadTracker.deleteDownload(holder.mediaItems.get(0));
                adapter.updateDeleteStatus(position, true);
            }

        });
    }

    // FileCorrupted Dialog  show if deviceSize!=original book size
    private void showFileCorruptedDialog() {

        View reviewFormView = LayoutInflater.from(this).inflate(R.layout.file_corrupted_dialog, null);
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setView(reviewFormView);

        Button okBtn = reviewFormView.findViewById(R.id.confirmBtn);
        AlertDialog alertDialog = builder1.create();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        alertDialog.show();

        okBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
            // Confirming resets the button to the Bengali download label and status "Download",
            // then runs the permission, login and download flow again.
            binding.buyNow.setText("ডাউনলোড");
            bookStatus.setBookStatus("Download");
            binding.buyNow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_download_white, 0, 0, 0);
            checkPermission();
        });
    }


}
