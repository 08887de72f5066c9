/*
 * Runs the app's home screen, which hosts two tab fragments behind a bottom navigation bar, a mini
 * player backed by MusicService, a spin-the-wheel coupon dialog, and startup jobs: ads, remote
 * config, a subscription check, FCM token upload and an in-app update check. onCreate binds the
 * service, and the connection callback broadcasts "mBound" on the "BOIGHOR" action.
 * broadcastReceiver then loads the last played chapter into the shared PlayerController;
 * refreshCurrentBookList reads that chapter from the local database. Several fields are static so
 * that static helpers can reach the views, and init() must run before anything uses handler or
 * sessionManager.
 */
package com.obdafen.boighor.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.audioBookDownload.DemoUtil;
import com.obdafen.boighor.audioBookDownload.DownloadTracker;
import com.obdafen.boighor.audioPlayerUtil.database.Book;
import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.obdafen.boighor.audioPlayerUtil.database.DatabaseClass;
import com.obdafen.boighor.audioPlayerUtil.database.LastPlayLog;
import com.obdafen.boighor.audioPlayerUtil.playback.MusicNotificationManager;
import com.obdafen.boighor.audioPlayerUtil.playback.MusicService;
import com.obdafen.boighor.audioPlayerUtil.playback.PlaybackInfoListener;
import com.obdafen.boighor.audioPlayerUtil.playback.PlayerController;
import com.obdafen.boighor.databinding.ActivityMainBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.Refund.StatusResponse;
import com.obdafen.boighor.model.homeDataModel.Settings;
import com.obdafen.boighor.model.spinner.SpinnerResponse;
import com.obdafen.boighor.model.subsScheme.InAppSubscriptionRequest;
import com.obdafen.boighor.model.subsScheme.SubscriptionResponse;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.reader.SkySetting;
import com.obdafen.boighor.spinWheel.LuckyWheelView;
import com.obdafen.boighor.spinWheel.model.LuckyItem;
import com.obdafen.boighor.ui.fragment.ActionBottomDialogFragment;
import com.obdafen.boighor.ui.fragment.DiscoverFragment;
import com.obdafen.boighor.ui.fragment.MoreFragment;
import com.obdafen.boighor.ui.fragment.PlayerFragment;
import com.obdafen.boighor.utils.AudioDownloadChecker;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.DeviceIpAddress;
import com.obdafen.boighor.utils.OnSleepCallBack;
import com.obdafen.boighor.utils.SessionManager;
import com.obdafen.boighor.utils.SpeedControl;
import com.obdafen.boighor.utils.StoreAudioPlayLog;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides handling clicks, the activity takes playback-speed and sleep-timer callbacks, chapter
 * picks from the bottom sheet, and spinner requests from DiscoverFragment, and passes most of them
 * to mPlayerController.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, SpeedControl.PlayBackSpeedListener,
        OnSleepCallBack, ActionBottomDialogFragment.ItemClickListener, DiscoverFragment.ShowSpinnerListener {

    private static final String TAG = "MainActivity";
    /**
     * Static so that the static helpers searchBarLogoHide and onPauseMusic can reach the views; it
     * holds the views of whichever instance ran onCreate most recently.
     */
    private static ActivityMainBinding binding;
    /**
     * Not final because, after a recreation, onCreate swaps in the instance the fragment manager
     * restored under tag "1".
     */
    private Fragment discoverFragment = new DiscoverFragment();
    /**
     * Replaced on recreation by the fragment restored under tag "4"; it starts hidden behind the
     * discover tab.
     */
    private Fragment profileFragment = new MoreFragment();
    /**
     * The field initializer takes the activity's own support fragment manager; every tab show and
     * hide transaction goes through it.
     */
    private final FragmentManager fm = getSupportFragmentManager();
    /**
     * Shown over the tabs in player_host_fragment by setFragment when the mini player is tapped.
     */
    private final Fragment playerFragment = new PlayerFragment();
    /**
     * Set outside this class; onResume reacts to true by opening MyBookActivity with "isSync" set
     * to true and then clears the flag, so the sync screen opens once per payment.
     */
    public static boolean onPayment;
    /**
     * The tab fragment now visible. Every tab switch hides this one before showing the next, and
     * onBackPressed decides what to do from its type.
     */
    Fragment active = discoverFragment;
    private DownloadTracker downloadTracker;
    private AppUpdateManager appUpdateManager;
    /**
     * Request code passed to startUpdateFlowForResult; onActivityResult compares the returned
     * result code with this same value.
     */
    private static final int appUpdateResultCode = 1010;
    private Toolbar toolbarBlue;
    private TextView timerTv;
    private static BottomNavigationView bottomNav;
    private static SessionManager sessionManager;
    /**
     * True means the next back press on the discover tab only warns and clears the flag. While it
     * is false, which lasts 2 seconds after that warning, a second press finishes the activity.
     * onResume sets it back to true.
     */
    private boolean doubleBackToExitPressedOnce;
    /**
     * Values copied from the launching intent's extras by handleIntent before the matching screen
     * is opened.
     */
    private String type, bookCode, bookName, authorCode, authorName, catCode, toolbartitle, section, promoCode;
    private String genreCode, genreTitle, promotionTitle, promodetails;
    /**
     * Created in init() and shared with the static helpers; it carries the logo fade, the spin
     * countdown, the seek bar updates and the delayed intent routing.
     */
    static Handler handler;
    /**
     * Server time of the next allowed spin, in "yyyy-MM-dd HH:mm:ss" form; getSpinTime turns it
     * into seconds remaining.
     */
    private String nextSpinTime;
    /**
     * Firebase installation ID, filled asynchronously in onCreate; displayFirebaseRegId sends
     * whatever value it holds when the token arrives, which may still be null.
     */
    private String inAppId;
    /**
     * Latest body from either spin endpoint; getCouponCode overwrites the one stored by
     * getSpinnerInfo.
     */
    private SpinnerResponse spinnerResponse;
    /**
     * Read from the "settings" extra; onCreate and onActivityResult both call getEnforce() on it,
     * so the launching intent has to supply it.
     */
    private Settings settings;

    /**
     * After a 3 s delay it fades the toolbar logo to transparent over 3 s, then swaps it for the
     * search hint. It uses the static handler and binding, so an activity instance must have run
     * onCreate first.
     */
    public static void searchBarLogoHide() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // translationY(0) leaves the logo in place, so the alpha change is the only
                // visible motion.
                binding.contentMain.contentMain.toolbarImage.animate()
                        .translationY(0)
                        .setDuration(3000)
                        .alpha(0.0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // GONE rather than leaving it at alpha 0 frees the logo's space
                                // for the search text that becomes visible next.
                                binding.contentMain.contentMain.toolbarImage.setVisibility(View.GONE);
                                binding.contentMain.contentMain.searchTextTv.setVisibility(View.VISIBLE);
                            }
                        });
            }
        }, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init(), which reads views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The Mobile Ads SDK is initialized off the main thread, and its completion callback does
        // nothing, so startup does not wait for it.
        new Thread(
                () -> {
                    // Initialize the Google Mobile Ads SDK on a background thread.
                    MobileAds.initialize(this, initializationStatus -> {});
                }).start();
        // The client must exist before queryPurchase() connects it. Its purchase-update listener
        // is an empty lambda, so only the purchase query below reaches the server.
        billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        // init() creates handler and sessionManager, which the remote-config and billing callbacks
        // write to, so it runs before both.
        init();
        initRemoteConfig();
        queryPurchase();
        FirebaseApp.initializeApp(this);
        // Posting notifications needs a runtime permission from API 33 on; the request uses code
        // 102, and startup continues without waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 102);
            }
        }

        settings = (Settings) getIntent().getSerializableExtra("settings");

        // Binding is asynchronous: mPlayerController is only refreshed when mConnection reports
        // the service, so code later in onCreate still sees whatever value the static field held
        // before.
        doBindService();

        setUpToolbar();
        // The toolbar's title is cleared; the layout's own logo and search views fill that space
        // instead.
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        // Loads the stored device details that the spin, subscription and FCM requests attach, so
        // it runs before displayFirebaseRegId below.
        getDeviceInfo();
        // Reads the last play log, book, chapters and track from the database; the two binds that
        // follow then fill the mini player from them.
        refreshCurrentBookList();
        bindPlayerView();
        bindCoverImg();
        // An enforce value of "1" turns the delayed update check into an immediate, blocking
        // update.
        checkUpdateAvailable(settings.getEnforce());
        actionClickSearchView();
        new StoreAudioPlayLog().storePlayTimeLog(this, mPlayerController, sessionManager);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later the receiver is registered as not exported, so only broadcasts
            // from inside the app reach it; this class sends such broadcasts with the actions
            // "mBound", "STORE_PLAY_TIME" and others.
            registerReceiver(broadcastReceiver, new IntentFilter("BOIGHOR"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, new IntentFilter("BOIGHOR"));
        }

        // The installation ID arrives later on the main thread and is only stored in inAppId for
        // the FCM upload.
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                String installationId = task.getResult();
                inAppId = installationId;
                Log.d("Installations", "Installation ID: " + installationId);
            } else {
                Log.e("Installations", "Unable to get Installation ID");
            }
        });
        Log.d(TAG, "onCreate: Test" + sessionManager.getIsLogedIn());
        // Per-user library folder, named after the stored msisdn; mkdirs creates it if needed, and
        // listFiles returns null when the path is not a readable directory.
        String destPath = SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn();
        file = new File(destPath);
        file.mkdirs();
        File[] files = file.listFiles();
        if (savedInstanceState != null) {
            // Recreated: the fragment manager has restored both tabs, so they are taken instead of
            // adding new ones over them.
            discoverFragment = fm.findFragmentByTag("1");
            // Both tags were assigned when the tabs were first added, so the lookups find the
            // restored fragments.
            profileFragment = fm.findFragmentByTag("4");
            // Whichever tab is not hidden becomes active, so a rotation keeps the user on the tab
            // they were viewing.
            active = profileFragment.isHidden() ? discoverFragment : profileFragment;
        } else if (files == null) {
            // More is added first and hidden at once, so only discover is visible when both
            // transactions have run.
            fm.beginTransaction().add(R.id.nav_host_fragment, profileFragment, "4").hide(profileFragment).commit();
            fm.beginTransaction().add(R.id.nav_host_fragment, discoverFragment, "1").commit();
        } else {
            if (!SkyApplication.hasNetwork() && files.length > 0) {
                // Offline with downloaded books: open the user's library directly
                fm.beginTransaction().add(R.id.nav_host_fragment, profileFragment, "4").hide(profileFragment).commit();
                fm.beginTransaction().add(R.id.nav_host_fragment, discoverFragment, "1").show(discoverFragment).commit();
                Intent intent = new Intent(this, MyBookActivity.class);
                intent.putExtra("isSync", false);
                startActivity(intent);
            } else {
                fm.beginTransaction().add(R.id.nav_host_fragment, profileFragment, "4").hide(profileFragment).commit();
                fm.beginTransaction().add(R.id.nav_host_fragment, discoverFragment, "1").commit();
            }
        }

        // Returning true marks the tapped item as selected. The items that open another screen
        // return false, so the highlight stays on the tab that is still showing underneath.
        bottomNav.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_discover:

                    // Hiding the active fragment rather than replacing it keeps both tabs' state
                    // and views alive between switches.
                    fm.beginTransaction().hide(active).show(discoverFragment).commit();
                    active = discoverFragment;
                    // The discover tab shows the search box; the more tab shows the brand image
                    // instead.
                    binding.contentMain.contentMain.brandImage.setVisibility(View.GONE);
                    binding.contentMain.contentMain.searchViewLayout.setVisibility(View.VISIBLE);
                    return true;

                case R.id.nav_my_books: {
                    Intent intent = new Intent(this, MyBookActivity.class);
                    intent.putExtra("isSync", false);
                    startActivity(intent);
                    return false;
                }

                case R.id.nav_sub:
                    Intent intent = new Intent(this, SubscribeActivity.class);
                    startActivity(intent);
                    return false;
                case R.id.nav_more:
                    fm.beginTransaction().hide(active).show(profileFragment).commit();
                    active = profileFragment;
                    binding.contentMain.contentMain.brandImage.setVisibility(View.VISIBLE);
                    binding.contentMain.contentMain.searchViewLayout.setVisibility(View.GONE);
                    // Forces the toolbar back to its expanded state, so the brand image is fully
                    // visible on the more tab.
                    binding.contentMain.contentMain.toolbar.setExpanded(true);
                    return true;
                case R.id.nav_audio_books:
                    Intent intent1 = new Intent(this, AudioBookCuratedActivity.class);
                    startActivity(intent1);
                    return false;

                default:
                    return false;
            }
        });

        // Acts only on the "registrationComplete" action by subscribing the device to the "global"
        // FCM topic; onResume also registers it for "pushNotification", which it ignores.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (Objects.equals(intent.getAction(), "registrationComplete")) {
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                }
            }
        };
        // Runs after getDeviceInfo because the token upload includes deviceItem's fields.
        displayFirebaseRegId();
        // The launch intent may carry a "type" extra, such as a push or deep link, that opens
        // another screen.
        handleIntent(getIntent());

        binding.contentMain.contentMain.layoutMiniPlayerMain.miniPlayerLayout.setOnClickListener(v -> actionClickMiniPlayer());
        // Per-user audiobook folder next to the library folder; mkdirs creates it if it does not
        // exist.
        String destDirPath = SkySetting.getStorageDirectory() + "/audioBook/" + sessionManager.getMsisdn();
        new File(destDirPath).mkdirs();

        // The brand image is only visible on the more tab, where a back press returns to discover.
        binding.contentMain.contentMain.brandImage.setOnClickListener(view -> onBackPressed());
        binding.contentMain.contentMain.cartIv.setOnClickListener(view -> {
            Intent cartIntent = new Intent(this, CartActivity.class);
            cartIntent.putExtra("view", "cart");
            startActivity(cartIntent);
        });

        // Guests are sent to login instead of seeing the spin dialog, because the spin requests
        // are keyed on the user's msisdn.
        binding.contentMain.contentMain.spinnerBtnIv.setOnClickListener(view -> {
            if (sessionManager.getIsLogedIn()) {
                showSpinDialog();
            } else {
                Config.goToActionLogin(this);
            }
        });

        // A null tint list keeps the menu icons in their own colors instead of the navigation
        // bar's tint.
        bottomNav.setItemIconTintList(null);
    }

    /**
     * Fetches remote config at most once every 300 seconds and stores the "show_ad" flag in the
     * session. A failed fetch stores false, so ads stay off when the flag can't be read.
     */
    private void initRemoteConfig() {
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(300) // 5min
                .build();

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        boolean updated = firebaseRemoteConfig.getBoolean("show_ad");
                        sessionManager.setAdShow(updated);
                    } else {
                        sessionManager.setAdShow(false);
                    }
                });
    }

    BillingClient billingClient;
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {};

    /**
     * Connects the billing client, then asks for the user's subscription purchases and reports
     * each returned purchase to the server. When the setup result is not OK, nothing is queried.
     */
    private void queryPurchase() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull  BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // A new single-thread executor is created for each successful connection and
                    // runs the query request.
                    Executors.newSingleThreadExecutor().execute(() -> {
                        try {
                            billingClient.queryPurchasesAsync(
                                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                                    (billingResult1, list) -> {
                                        for (Purchase purchase : list) {
                                            // Report each active subscription to the server
                                            subscriptionRequestCheck(purchase);
                                        }
                                    }
                            );
                        } catch (Exception e) {
                        }

                        runOnUiThread(() -> {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.getMessage();
                            }
                        });
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }



    /**
     * Builds the server's subscription record from one Play purchase. The Play order ID goes into
     * transactionid and the purchase token into token. The Play purchase time goes into startdate
     * as a string of its epoch milliseconds. The source, payment type and first-time flag are
     * fixed values, and the pack and order IDs are empty strings.
     */
    private void subscriptionRequestCheck(Purchase purchase) {
        InAppSubscriptionRequest inAppSubscriptionRequest = new InAppSubscriptionRequest();
        inAppSubscriptionRequest.setUserid(sessionManager.getMsisdn());
        inAppSubscriptionRequest.setFromsrc("app");
        inAppSubscriptionRequest.setIsFirstTime(false);
        inAppSubscriptionRequest.setSubPackId("");
        inAppSubscriptionRequest.setPaymenttype("giap-sub");
        inAppSubscriptionRequest.setOrderid("");
        inAppSubscriptionRequest.setTransactionid(purchase.getOrderId());
        inAppSubscriptionRequest.setToken(purchase.getPurchaseToken());
        String purchaseDate = String.valueOf(purchase.getPurchaseTime());
        inAppSubscriptionRequest.setStartdate(purchaseDate);
        inAppSubscriptionRequest.setDeviceip(DeviceIpAddress.getDeviceIp(getApplicationContext()));
        // The device fields come from deviceItem, which still holds a blank DeviceItem until
        // getDeviceInfo has copied the stored one.
        inAppSubscriptionRequest.setDeviceId(deviceItem.deviceId);
        inAppSubscriptionRequest.setSoftwareVersion(deviceItem.softwareVersion);
        inAppSubscriptionRequest.setBrand(deviceItem.brand);
        inAppSubscriptionRequest.setModel(deviceItem.model);
        inAppSubscriptionRequest.setOperator(deviceItem.operator);
        inAppSubscriptionRequest.setOperatorName(deviceItem.operatorName);
        inAppSubscriptionRequest.setRelease(deviceItem.release);
        inAppSubscriptionRequest.setSdkVersion(deviceItem.sdkVersion);
        inAppSubscriptionRequest.setVersionCode(deviceItem.versionCode);

        // A successful reply is only logged, and a failure is dropped, so the purchase is not
        // resent in this session.
        BoiGhorClient.getInstance().getRetrofitApi().inAppSubscriptionRequest(inAppSubscriptionRequest).enqueue(new Callback<SubscriptionResponse>() {
            @Override
            public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                if (response.isSuccessful()) {
                    Log.e("subscriptionResponse", response.body().toString());
                }
            }

            @Override
            public void onFailure(Call<SubscriptionResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the user's spin state and fills the dialog. An activated state builds the wheel. Any
     * other state shows the winner layout with the last coupon and a countdown to the next spin.
     * The progress bar is hidden at the end of onResponse, whatever the result.
     */
    private void getSpinnerInfo(View promptsView, TextView userMsgTv, ProgressBar spProgressBar) {
        BoiGhorClient.getInstance().getRetrofitApi().getSpinInfo(sessionManager.getMsisdn(), "app", deviceItem.deviceId
                , deviceItem.softwareVersion
                , deviceItem.brand
                , deviceItem.model
                , deviceItem.operator
                , deviceItem.operatorName
                , deviceItem.release
                , deviceItem.sdkVersion
                , deviceItem.versionCode).enqueue(new Callback<SpinnerResponse>() {
            @Override
            public void onResponse(Call<SpinnerResponse> call, Response<SpinnerResponse> response) {
                if (response.isSuccessful()) {
                    spinnerResponse = response.body();
                    if (spinnerResponse != null) {
                        // Stored for getCouponCode, which reports this option once the wheel
                        // stops.
                        selectedOption = spinnerResponse.getData().getSelectedOption();
                        nextSpinTime = spinnerResponse.getData().getNextSpinAt();

                        // An activated user may spin now, so the wheel is built from the offered
                        // options.
                        if (spinnerResponse.getData().getIsActivated()) {
                            bindSpinView(promptsView, spinnerResponse);
                            userMsgTv.setText(spinnerResponse.getData().getUserMessage());
                        } else {
                            // Validity only changes how the coupon looks and whether copying it is
                            // allowed; luckiness decides whether a coupon is shown at all.
                            boolean couponIsValid = spinnerResponse.getData().getAvailableCouponCode().getIsValid();
                            boolean couponIsLucky = spinnerResponse.getData().getAvailableCouponCode().getLucky();
                            View celebrationBannerIv = promptsView.findViewById(R.id.celebrationBannerIv);
                            if (!couponIsValid) {
                                // A used or invalid coupon stays visible but drawn at half
                                // opacity.
                                celebrationBannerIv.setAlpha(0.5f);
                            }

                            if (couponIsLucky) {
                                celebrationBannerIv.setVisibility(View.VISIBLE);
                                promptsView.findViewById(R.id.celebrationBgIv).setVisibility(View.VISIBLE);
                                promptsView.findViewById(R.id.sadIv).setVisibility(View.GONE);
                                TextView couponTv = promptsView.findViewById(R.id.couponTv);
                                couponTv.setVisibility(View.VISIBLE);
                                couponTv.setText(spinnerResponse.getData().getAvailableCouponCode().getCouponCode());
                                // Long press and tap both go through copyToClipBoard, which
                                // refuses invalid coupons with a toast.
                                couponTv.setOnLongClickListener(view -> {
                                    copyToClipBoard(couponTv, couponIsValid);
                                    return false;
                                });
                                couponTv.setOnClickListener(view -> {
                                    copyToClipBoard(couponTv,couponIsValid);

                                });
                            } else {
                                celebrationBannerIv.setVisibility(View.GONE);
                                promptsView.findViewById(R.id.celebrationBgIv).setVisibility(View.INVISIBLE);
                                promptsView.findViewById(R.id.sadIv).setVisibility(View.VISIBLE);
                            }
                            // The wheel is hidden and the result panel shown, since this user
                            // cannot spin yet.
                            promptsView.findViewById(R.id.spinnerLayout).setVisibility(View.GONE);
                            promptsView.findViewById(R.id.winnerLayout).setVisibility(View.VISIBLE);
                            // timerTv has to point at this dialog's view before the countdown
                            // starts, because each tick writes into it.
                            timerTv = promptsView.findViewById(R.id.timerTv);
                            startNextSpinCountdown();
                            TextView winnerMsgTv = promptsView.findViewById(R.id.winnerMsgTv);
                            winnerMsgTv.setText(spinnerResponse.getData().getUserMessage());
                        }
                    } else {
                        // Reached when the call succeeds but the body is null.
                        Toast.makeText(MainActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                }
                spProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SpinnerResponse> call, Throwable t) {
                Toast.makeText(MainActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                // Null-checked here only; the success path uses the bar without a check.
                if (spProgressBar != null) {
                    spProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reposts itself every 1000 ms on the shared static handler until the time is up, the spin
     * dialog closes or the screen is destroyed. Each tick recomputes the remaining time from the
     * wall clock, so a late tick does not add drift. A pending tick is replaced, so opening the
     * dialog again runs one countdown, not two.
     */
    private void startNextSpinCountdown() {
        int timeQty = getSpinTime(nextSpinTime);
        // A time already past is shown as zero. For example, 3725 seconds shows "1h : 2m : 05s".
        timerTv.setText(timeConversion(Math.max(timeQty, 0)));
        // Removing the pending tick first means a second call, such as from getCouponCode after
        // getSpinnerInfo, restarts one countdown rather than adding another.
        handler.removeCallbacks(spinCountdown);
        if (timeQty > 0) {
            handler.postDelayed(spinCountdown, 1000);
        }
    }

    /**
     * Spins the small circle icon forever at one linear turn every 1400 ms; these settings replace
     * whatever the loop_rotate resource sets.
     */
    private void rotedSpinIcon() {
        Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.loop_rotate);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(1400);
        binding.contentMain.contentMain.circleSmallIv.startAnimation(animation);
    }

    /**
     * Shows the spin dialog at once with its progress bar running and fills it when getSpinnerInfo
     * answers. The window is centered, without the dim layer, and has a transparent background so
     * the layout's own shape shows.
     */
    public void showSpinDialog() {
        // Create custom dialog object
        final Dialog dialog;
        // get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View promptsView = inflater.inflate(R.layout.dialog_spinner, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(promptsView);
        ImageView closeIv = promptsView.findViewById(R.id.closeIv);
        TextView userMsgTv = promptsView.findViewById(R.id.userMsgTv);
        ProgressBar spProgressBar = promptsView.findViewById(R.id.spProgressBar);
        dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clearing the flag leaves the screen behind the dialog at full brightness.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        spProgressBar.setVisibility(View.VISIBLE);
        getSpinnerInfo(promptsView, userMsgTv, spProgressBar);

        closeIv.setOnClickListener(view -> dialog.dismiss());
        // Any dismissal, whether by the close button, back or an outside tap, stops the countdown
        // so it stops writing to a dialog that is gone.
        dialog.setOnDismissListener(d -> handler.removeCallbacks(spinCountdown));
    }

    /**
     * Turns each wheel option into a segment with alternating colors. isEvenIndex is a field that
     * is never reset, so alternation carries over between dialogs. From false, five options run
     * dark, light, dark, light, dark and leave it true, so the next dialog's wheel starts light.
     */
    private void bindSpinView(View promptsView, SpinnerResponse spinnerResponse) {
        LuckyWheelView luckyWheelView = promptsView.findViewById(R.id.luckyWheel);
        List<LuckyItem> data = new ArrayList<>();

        View playBtn = promptsView.findViewById(R.id.play);
        // Enabled on each build because a previous spin left the button disabled until the wheel
        // stopped.
        playBtn.setEnabled(true);
        for (String item : spinnerResponse.getData().getWheelOptions()) {
            int color;
            if (isEvenIndex) {
                color = ContextCompat.getColor(getApplicationContext(), R.color.spinner_light);
                isEvenIndex = false;
            } else {
                color = ContextCompat.getColor(getApplicationContext(), R.color.spinner_dark);
                isEvenIndex = true;
            }

            LuckyItem luckyItem = new LuckyItem();
            luckyItem.text = item;
            luckyItem.color = color;
            data.add(luckyItem);
        }

        luckyWheelView.setData(data);
        // The wheel turns 15 to 24 times before it settles.
        luckyWheelView.setRound(getRandomRound());

        playBtn.setOnClickListener(view -> {
            // The target is the server's option plus one; a selected option of 0 makes the wheel
            // stop at index 1.
            int index = spinnerResponse.getData().getSelectedOption() + 1;
            luckyWheelView.startLuckyWheelWithTargetIndex(index);
            // Disabled so a second tap cannot restart the spin mid-turn.
            playBtn.setEnabled(false);

        });

        // When the wheel stops, the server is asked for the coupon, and the button becomes usable
        // again.
        luckyWheelView.setLuckyRoundItemSelectedListener(index -> {
            getCouponCode(promptsView);
            playBtn.setEnabled(true);
        });
    }

    /**
     * Reports the option the server chose earlier and shows the result it returns: a copyable
     * coupon when lucky, the sad image otherwise, then the countdown to the next spin.
     */
    private void getCouponCode(View promptsView) {
        ProgressBar spProgressBar = promptsView.findViewById(R.id.spProgressBar);
        spProgressBar.setVisibility(View.VISIBLE);
        BoiGhorClient.getInstance().getRetrofitApi().
                getSelectedOption(sessionManager.getMsisdn(),
                        selectedOption,
                        "app",
                        deviceItem.deviceId,
                        deviceItem.softwareVersion,
                        deviceItem.brand,
                        deviceItem.model,
                        deviceItem.operator,
                        deviceItem.operatorName,
                        deviceItem.release,
                        deviceItem.sdkVersion,
                        deviceItem.versionCode).enqueue(new Callback<SpinnerResponse>() {
            @Override
            public void onResponse(Call<SpinnerResponse> call, Response<SpinnerResponse> response) {
                if (response.isSuccessful()) {
                    // The coupon response replaces the earlier spin state in the shared field.
                    spinnerResponse = response.body();
                    promptsView.findViewById(R.id.winnerLayout).setVisibility(View.VISIBLE);
                    promptsView.findViewById(R.id.spinnerLayout).setVisibility(View.GONE);

                    if (spinnerResponse.getData().getCouponData().getLucky()) {
                        promptsView.findViewById(R.id.celebrationBannerIv).setVisibility(View.VISIBLE);
                        promptsView.findViewById(R.id.sadIv).setVisibility(View.GONE);
                        TextView couponTv = promptsView.findViewById(R.id.couponTv);
                        couponTv.setVisibility(View.VISIBLE);
                        couponTv.setText(spinnerResponse.getData().getCouponData().getCouponCode());
                        couponTv.setOnLongClickListener(view -> {
                            //copy data
                            copyToClipBoard(couponTv,true);
                            return false;
                        });

                        couponTv.setOnClickListener(view -> {
                             copyToClipBoard(couponTv, true);
                        });

                    } else {
                        promptsView.findViewById(R.id.celebrationBannerIv).setVisibility(View.GONE);
                        promptsView.findViewById(R.id.celebrationBgIv).setVisibility(View.INVISIBLE);
                        promptsView.findViewById(R.id.sadIv).setVisibility(View.VISIBLE);
                    }
                    // The countdown again uses nextSpinTime as set by getSpinnerInfo; this
                    // response does not update it.
                    timerTv = promptsView.findViewById(R.id.timerTv);
                    startNextSpinCountdown();
                    TextView winnerMsgTv = promptsView.findViewById(R.id.winnerMsgTv);
                    winnerMsgTv.setText(spinnerResponse.getData().getCouponData().getUserMessage());

                } else {
                    Toast.makeText(MainActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                }
                spProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SpinnerResponse> call, Throwable t) {
                Toast.makeText(MainActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                spProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Copies the coupon text under an empty clip label. An invalid coupon is not copied, and only
     * a toast is shown.
     */
    private void copyToClipBoard(TextView couponTv, boolean couponIsValid) {
        if (couponIsValid) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", couponTv.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(MainActivity.this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MainActivity.this, "Your coupon code already used or invalid", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Holds the latest self-reposting seek bar updater built by UpdateSeekBarPosition.
     */
    Runnable runnable;
    /**
     * One fixed Runnable, so removeCallbacks in the countdown, the dismiss listener and onDestroy
     * all match the instance that was posted.
     */
    private final Runnable spinCountdown = this::startNextSpinCountdown;
    /**
     * The option index the server picked, kept between the spin-state call and the coupon call; it
     * is 0 until the first spin state arrives.
     */
    private Integer selectedOption = 0;
    /**
     * Colour toggle used by bindSpinView; false gives a dark segment next.
     */
    private boolean isEvenIndex = false;

    /**
     * nextInt(10) yields 0 to 9, so the result lies between 15 and 24 inclusive.
     */
    private int getRandomRound() {
        Random rand = new Random();
        return rand.nextInt(10) + 15;
    }

    /**
     * Tapping the search area opens the search screen; typing never happens on this screen.
     */
    private void actionClickSearchView() {
        binding.contentMain.contentMain.viewSearch.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
            startActivity(intent);
        });
    }


    /**
     * PlayBackListener send specific info about each media
     */
    static PlaybackListener mPlaybackListener;
    /**
     * Where control Media
     */
    static PlayerController mPlayerController;

    /**
     * Gets playback events from the controller and mirrors them into this activity's mini player
     * and play log.
     */
    private class PlaybackListener extends PlaybackInfoListener {

        @Override
        public void onStateChanged(int state) {
            // It reads the controller's state rather than the argument; for any state but 3 and 1
            // it calls updatePlayingInfo to start playback and the foreground notification.
            if (mPlayerController.getState() != 3) {
                if (mPlayerController.getState() != 1) {
                    updatePlayingInfo(false, true);
                }
            }

            // This activity's own receiver has no case for "onStateChanged", so other receivers of
            // the "BOIGHOR" action handle it.
            Intent intent = new Intent("BOIGHOR");
            intent.putExtra("actionname", "onStateChanged");
            sendBroadcast(intent);
        }


        @Override
        public void onPlaybackCompleted() {
            // Rebinds the mini player, which now shows the chapter the log points at.
            bindPlayerView();
            if (mIsBound) {
                // The play time is stored only after a bind attempt; mIsBound is set in
                // doBindService.
                new StoreAudioPlayLog().storePlayTimeLog(MainActivity.this, mPlayerController, sessionManager);
            }
        }
    }

    /**
     * Dispatches on the "actionname" extra; intents without one are ignored, as are unknown names
     * such as "START_PLAY" or "onStateChanged".
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String actionName = intent.getStringExtra("actionname");
            if (actionName == null) {
                return;
            }
            switch (actionName) {
                case "mBound":
                    // After the service connects, the last played chapter is loaded, moved to its
                    // saved position, and the seek bar loop and play-time counter are started. The
                    // chain needs currentTrack, which refreshCurrentBookList sets only when a play
                    // log exists.
                    if (mIsBound) {
                        if (currentTrack != null) {
                            if (mPlayerController != null) {
                                mPlayerController.setCurrentSong(currentTrack, currentTracksList, currentPlayBook);
                                mPlayerController.initMediaPlayer(currentTrack);
                                mPlayerController.seekTo(currentPlayLog.getPlayPosition());
                                if (mPlayerController != null && mPlayerController.getMediaPlayer() != null) {
                                    UpdateSeekBarPosition();
                                    mPlayerController.startPlayCountTime();
                                }
                            }
                        }
                    }
                    break;
                case "STORE_PLAY_TIME":
                    // Sent by onItemClick before a new chapter starts, so time spent on the old
                    // chapter is stored first.
                    if (mIsBound) {
                        new StoreAudioPlayLog().storePlayTimeLog(MainActivity.this, mPlayerController, sessionManager);
                    }
                    break;
                case "PLAY_TIME":
                    // Only swaps the mini player's play/pause icon to match the player.
                    updatePlayingStatus();
                    break;
                case "STATE_READY":
                    // The mini player's spinner shows while the player buffers and hides once it
                    // is ready.
                    binding.contentMain.contentMain.layoutMiniPlayerMain.playProgress.setVisibility(View.GONE);
                    break;

                case "STATE_BUFFERING":
                    binding.contentMain.contentMain.layoutMiniPlayerMain.playProgress.setVisibility(View.VISIBLE);
                    break;

                case "next":
                case "prev":
                // A track change or the end of a track rebinds the mini player from the database.
                case "STATE_ENDED":
                    bindPlayerView();
                    break;
            }
        }
    };

    /**
     * The last played chapter, its book's chapters and the book, all reloaded from the database by
     * refreshCurrentBookList.
     */
    private Chapter currentTrack;
    private List<Chapter> currentTracksList;
    /**
     * Scratch counter for bindPlayerView; it is reset to 0 after each use because the field
     * persists between calls.
     */
    private int currentPlayChapterPosition = 0;
    private Book currentPlayBook = new Book();
    /**
     * The database's last-play record; a null value means nothing has been played, and the mini
     * player stays unbound.
     */
    private LastPlayLog currentPlayLog;

    /**
     * Set to true as soon as bindService returns without throwing, before the connection arrives,
     * and nothing in this class sets it back.
     */
    boolean mIsBound = false;
    private MusicService mMusicService;
    /**
     * The per-user library folder created in onCreate.
     */
    File file;

    /**
     * When the service connects, this takes its controller and notification manager and attaches
     * the playback listener once. It restores the mini player if audio is already playing, then
     * broadcasts "mBound" so broadcastReceiver loads the saved chapter.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {

        public void onServiceConnected(final ComponentName className,
                                       final IBinder service) {

            mMusicService = ((MusicService.LocalBinder) service).getInstance();
            mPlayerController = MusicService.getMediaPlayerHolder();
            mMusicNotificationManager = mMusicService.getMusicNotificationManager();


            if (mPlaybackListener == null) {
                mPlaybackListener = new PlaybackListener();
                // The listener is attached only together with its creation, so a controller first
                // seen on a later connection gets none from here.
                mPlayerController.setPlaybackInfoListener(mPlaybackListener);

            }

            if (mPlayerController != null && mPlayerController.isPlaying()) {
                // Audio already playing means the service outlived an earlier activity, so the UI
                // is brought back in line with it.
                restorePlayerStatus();
            }

            Intent intent = new Intent("BOIGHOR");
            intent.putExtra("actionname", "mBound");
            sendBroadcast(intent);
        }

        public void onServiceDisconnected(final ComponentName className) {
            // Only the service reference is dropped; mPlayerController and mIsBound keep their
            // values.
            mMusicService = null;
        }
    };

    /**
     * Binds with BIND_AUTO_CREATE and also starts the service, so it keeps running as a started
     * service after this activity unbinds. Any exception is swallowed, which leaves mIsBound
     * false.
     */
    private void doBindService() {
        try {
            bindService(new Intent(this,
                            MusicService.class), mConnection,
                    Context.BIND_AUTO_CREATE);

            mIsBound = true;

            startService(new Intent(this, MusicService.class));

        } catch (Exception e) {
        }
    }

    /**
     * Does nothing until the controller holds a media player; otherwise it resumes the
     * controller's activity hooks, refreshes the notification and restarts the seek bar loop.
     */
    private void restorePlayerStatus() {
        if (mPlayerController != null && mPlayerController.isMediaPlayer()) {
            mPlayerController.onResumeActivity();
            updatePlayingInfo(true, false);
            UpdateSeekBarPosition();
        }
    }

    @Override
    public void updatePlayBackSpeed(float speed) {
        // Speed values come straight from SpeedControl and are passed on unchanged.
        mPlayerController.setPlayBackSpeed(speed);
    }

    @Override
    public void onSetSleepTime(int sleepTime) {
        // The sleep time is handed to the controller, and onSleepMusic is called back when it runs
        // out.
        mPlayerController.setSleepTime(sleepTime);
    }

    @Override
    public void onSleepMusic() {
        if (mPlayerController.isPlaying()) {
            mPlayerController.playerPause();
        }
    }

    /**
     * Static so that other screens can pause playback. Only when audio is playing does it also
     * hide the mini player, clear the show flag so miniPlayerNotify keeps it hidden, and remove
     * the notification.
     */
    public static void onPauseMusic() {
        if (mPlayerController.isPlaying()) {
            mPlayerController.playerPause();
            binding.contentMain.contentMain.layoutMiniPlayerMain.miniPlayerMainLayout.setVisibility(View.GONE);
            sessionManager.setIsShowMiniPlayer(false);
            MusicNotificationManager.removeNotification();
        }
    }

    @Override
    public void onSleepReset() {
        // A sleep time of 0 cancels the timer.
        mPlayerController.setSleepTime(0);
    }

    /**
     * Runs when a chapter is picked from the bottom sheet. It broadcasts the play-time store for
     * the old chapter, then "START_PLAY". It saves the new track ID as last played, and after 10
     * ms reloads the state and starts the new chapter.
     */
    @Override
    public void onItemClick(int pos, String trackId) {

        Intent intent = new Intent("BOIGHOR");
        intent.putExtra("actionname", "STORE_PLAY_TIME");
        sendBroadcast(intent);
        Intent intent1 = new Intent("BOIGHOR");
        intent1.putExtra("actionname", "START_PLAY");
        sendBroadcast(intent1);
        currentPlayLog = DatabaseClass.getDatabase(getApplicationContext()).getDao().getLastPlatLog();
        // The database write has to land before the delayed refresh, which rebuilds currentTrack
        // from this track ID.
        DatabaseClass.getDatabase(getApplicationContext()).getDao().updateLastPlayTrackId(trackId);
        currentPlayLog = DatabaseClass.getDatabase(getApplicationContext()).getDao().getLastPlatLog();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            refreshCurrentBookList();
            bindPlayerView();
            bindCoverImg();
            // The controller receives the chapter, the full list and the book, so next and
            // previous work within that book.
            mPlayerController.setCurrentSong(currentTrack, currentTracksList, currentPlayBook);
            mPlayerController.initMediaPlayer(currentTrack);
            mPlayerController.resumeOrPause();
        }, 10);
    }

    private MusicNotificationManager mMusicNotificationManager;

    /**
     * With startPlay it resumes the player and, on API 33 and later, puts the service in the
     * foreground with notification 101 after 200 ms. With restore it checks after 200 ms whether
     * the service came back from a pause. If so, it leaves the foreground but reposts notification
     * 101, so the notification stays without the foreground state. Both paths end by syncing the
     * play button.
     */
    private void updatePlayingInfo(boolean restore, boolean startPlay) {

        if (startPlay) {

            mPlayerController.getMediaPlayer().play();

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    mMusicService.startForeground(101, mMusicNotificationManager.createNotification());
            }, 200);
        }

        if (restore) {

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (mMusicService.isRestoredFromPause()) {
                    // false keeps the notification on screen while the service leaves the
                    // foreground state.
                    mMusicService.stopForeground(false);
                    mMusicService.getMusicNotificationManager().getNotificationManager().notify(101,
                            mMusicService.getMusicNotificationManager().getNotificationBuilder().build());
                    mMusicService.setRestoredFromPause(false);
                }
            }, 200);
        }
        updatePlayingStatus();

    }

    /**
     * Shows pause while audio plays and play otherwise, including when there is no controller or
     * player; the icon is set through post() on the button.
     */
    private void updatePlayingStatus() {
        try {
            final int drawId = mPlayerController != null && mPlayerController.getMediaPlayer() != null && mPlayerController.isPlaying()
                    ? R.drawable.ic_pause
                    : R.drawable.ic_baseline_play;
            binding.contentMain.contentMain.layoutMiniPlayerMain.playBtnMP.post(() -> binding.contentMain.contentMain.layoutMiniPlayerMain.playBtnMP.setImageResource(drawId));
        } catch (Exception ignored) {

        }
    }


    /**
     * Reloads from the database first, so the player screen only opens when a last play log
     * exists.
     */
    private void actionClickMiniPlayer() {
        refreshCurrentBookList();
        if (currentPlayLog != null) {
            setFragment(playerFragment);
        }
    }


    /**
     * Creates handler and sessionManager, which the rest of onCreate and the static helpers need,
     * and routes the three mini player buttons to onClick.
     */
    private void init() {
        handler = new Handler();
        downloadTracker = DemoUtil.getDownloadTracker(this);
        bottomNav = findViewById(R.id.bottom_navigation);
        toolbarBlue = findViewById(R.id.toolbarBlue);
        sessionManager = new SessionManager(this);
        binding.contentMain.contentMain.layoutMiniPlayerMain.replay10Mp.setOnClickListener(this);
        binding.contentMain.contentMain.layoutMiniPlayerMain.playBtnMP.setOnClickListener(this);
        binding.contentMain.contentMain.layoutMiniPlayerMain.closePlayerMp.setOnClickListener(this);
    }

    private void setUpToolbar() {
        setSupportActionBar(toolbarBlue);
    }



    /**
     * Starts as a blank DeviceItem and is replaced with the first stored device by getDeviceInfo;
     * being static, all instances share it.
     */
    private static DeviceItem deviceItem = new DeviceItem();

    /**
     * An empty stored list leaves the previous or blank device in place.
     */
    private void getDeviceInfo() {
        ArrayList<DeviceItem> devices = sessionManager.getDeviceItems();
        if (!devices.isEmpty()) {
            deviceItem = devices.get(0);
        }
    }

    /**
     * Fills the mini player text from the database: the English or Bengali chapter title by the
     * book's language, and a position label. The position counts the chapters before the one whose
     * track ID matches the log. With chapters [a, b, c] and log track b, the label reads "Chapter
     * 2/3" followed by the author. Any exception leaves the views as they were.
     */
    public void bindPlayerView() {
        try {
            refreshCurrentBookList();
            if (currentPlayLog != null && currentPlayBook != null) {
                if (currentTrack != null) {
                    if (currentPlayBook.getLanguage().equals("en")) {
                        binding.contentMain.contentMain.layoutMiniPlayerMain.titleMP.setText(currentTrack.getTitle());
                    } else {
                        binding.contentMain.contentMain.layoutMiniPlayerMain.titleMP.setText(currentTrack.getTitleBn());
                    }
                } else {
                    // Without a current track the title is kept in the layout but hidden.
                    binding.contentMain.contentMain.layoutMiniPlayerMain.titleMP.setVisibility(View.INVISIBLE);
                }
                if (currentTracksList != null) {
                    for (Chapter chapter : currentTracksList) {
                        if (!chapter.getTrackId().equals(currentPlayLog.getTrackId()))
                            currentPlayChapterPosition++;
                        else break;
                    }
                    binding.contentMain.contentMain.layoutMiniPlayerMain.trackTVMp.setText("Chapter " + (currentPlayChapterPosition + 1) + "/" + currentTracksList.size() + " " + currentPlayBook.getAuthor());
                    currentPlayChapterPosition = 0;
                    // Selecting the title allows a long title to scroll as a marquee, if the
                    // layout enables it.
                    binding.contentMain.contentMain.layoutMiniPlayerMain.titleMP.setSelected(true);
                    miniPlayerNotify();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads the cover from a local file path. While the file does not exist yet, it checks again
     * every second until the file appears, the mini player is turned off or the cover path becomes
     * null.
     */
    public void bindCoverImg() {
        if (currentPlayBook != null && sessionManager.getIsShowMiniPlayer() && currentPlayBook.getCoverImg() != null) {
            try {
                File file = new File(currentPlayBook.getCoverImg());
                if (file.exists()) {
                    Glide.with(getBaseContext()).load(currentPlayBook.getCoverImg()).placeholder(R.drawable.no_img).error(R.drawable.no_img).transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.contentMain.contentMain.layoutMiniPlayerMain.coverImgMP);
                } else {
                    // Cover not stored yet; try again shortly
                    new Handler().postDelayed(this::bindCoverImg, 1000);
                }
            } catch (Exception ignored) {
            }
        }
    }

    BroadcastReceiver mRegistrationBroadcastReceiver;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return this newer intent on later calls.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * After 100 ms, opens the screen named by the "type" extra using substring matches checked in
     * order, so the first match wins. "authors" must come before "author", because "authors" also
     * contains "author". For example, "authors" opens SeeAllActivity, while "author" opens
     * AuthorDetailsActivity. An intent without "type" does nothing.
     */
    private void handleIntent(Intent intent) {

        try {
            type = intent.getStringExtra("type");

            if (type != null) {
                handler.postDelayed(() -> {
                    // The lambda reads the field type when it runs, not the value it had when the
                    // runnable was posted.
                    if (type.contains("single")) {
                        bookCode = intent.getStringExtra("bookcode");
                        bookName = intent.getStringExtra("bookname");
                        type = intent.getStringExtra("type");
                        Intent intentSingleBook = new Intent(MainActivity.this, BookDetailsActivity.class);
                        intentSingleBook.putExtra("bookCode", bookCode);
                        intentSingleBook.putExtra("bookName", bookName);
                        startActivity(intentSingleBook);
                    } else if (type.contains("genre")) {
                        genreCode = intent.getStringExtra("genrecode");
                        genreTitle = intent.getStringExtra("genretitle");
                        Intent intentViewAll = new Intent(MainActivity.this, SeeAllActivity.class);
                        intentViewAll.putExtra("genreCode", genreCode);
                        // Each list type passes its own itemType number and extra key to
                        // SeeAllActivity, which chooses what to load from them.
                        intentViewAll.putExtra("itemType", 7);
                        intentViewAll.putExtra("toolbartitle", genreTitle);
                        startActivity(intentViewAll);

                    } else if (type.contains("category")) {
                        catCode = intent.getStringExtra("catcode");
                        toolbartitle = intent.getStringExtra("categorytitle");
                        Intent intentViewAll = new Intent(MainActivity.this, SeeAllActivity.class);
                        intentViewAll.putExtra("category", catCode);
                        intentViewAll.putExtra("itemType", 14);
                        intentViewAll.putExtra("toolbartitle", toolbartitle);
                        startActivity(intentViewAll);
                    } else if (type.contains("curated")) {
                        catCode = intent.getStringExtra("catcode");
                        toolbartitle = intent.getStringExtra("curatedtitle");
                        section = intent.getStringExtra("section");
                        Intent intentViewAll = new Intent(MainActivity.this, SeeAllActivity.class);
                        intentViewAll.putExtra("catCode", catCode);
                        intentViewAll.putExtra("itemType", 1);
                        intentViewAll.putExtra("toolbartitle", toolbartitle);
                        intentViewAll.putExtra("sectionAudiobook", section);
                        startActivity(intentViewAll);

                    } else if (type.contains("authors")) {
                        catCode = intent.getStringExtra("catcode");
                        toolbartitle = intent.getStringExtra("writertitle");
                        Intent intentViewAll = new Intent(MainActivity.this, SeeAllActivity.class);
                        intentViewAll.putExtra("category", catCode);
                        intentViewAll.putExtra("itemType", 3);
                        intentViewAll.putExtra("toolbartitle", toolbartitle);
                        startActivity(intentViewAll);


                    } else if (type.contains("author")) {
                        authorCode = intent.getStringExtra("authorcode");
                        authorName = intent.getStringExtra("authorname");
                        Intent intentAuthor = new Intent(MainActivity.this, AuthorDetailsActivity.class);
                        intentAuthor.putExtra("authorCode", authorCode);
                        intentAuthor.putExtra("authorName", authorName);
                        startActivity(intentAuthor);

                    } else if (type.contains("audiobook")) {
                        Intent intentAudio = new Intent(MainActivity.this, AudioBookCuratedActivity.class);
                        startActivity(intentAudio);
                    } else if (type.contains("promotion")) {
                        promotionTitle = intent.getStringExtra("toolbartitle");
                        promodetails = intent.getStringExtra("promodetails");
                        Intent intentInfoActivity = new Intent(this, InfoActivity.class);
                        intentInfoActivity.putExtra("toolbarTitle", promotionTitle);
                        intentInfoActivity.putExtra("type", "promotion");
                        intentInfoActivity.putExtra("promodetails", promodetails);
                        startActivity(intentInfoActivity);
                    } else if (type.contains("deepLinkPromo")) {
                        promoCode = intent.getStringExtra("promoCode");
                        Intent intentInfoActivity = new Intent(this, InfoActivity.class);
                        intentInfoActivity.putExtra("toolbarTitle", "");
                        intentInfoActivity.putExtra("type", "deepLinkPromo");
                        intentInfoActivity.putExtra("promoCode", promoCode);
                        startActivity(intentInfoActivity);
                    } else if (type.contains("ugc")) {
                        Intent intentInfoActivity = new Intent(this, InfoActivity.class);
                        intentInfoActivity.putExtra("type", "ugc");
                        startActivity(intentInfoActivity);
                    } else if (type.contains("sub")) {
                        Intent intentSubscribeActivity = new Intent(this, SubscribeActivity.class);
                        startActivity(intentSubscribeActivity);
                    }
                }, 100);
            }

        } catch (Exception e) {
            // Exceptions while reading the extras are only logged, and no screen opens.
            Log.d("TAG", "Error in search");
        }

    }

    /**
     * Sends the FCM token to the server together with the installation ID and device details. A
     * failed token task or an empty token sends nothing, and the server's answer is only logged.
     */
    private void displayFirebaseRegId() {

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }

                    // Get new FCM registration token
                    String token = task.getResult();

                    if (!TextUtils.isEmpty(token)) {
                        BoiGhorClient.getInstance().getRetrofitApi().
                                postFCMid(sessionManager.getMsisdn(), token, inAppId, "app"
                                        , deviceItem.deviceId
                                        , deviceItem.softwareVersion
                                        , deviceItem.brand
                                        , deviceItem.model
                                        , deviceItem.operator
                                        , deviceItem.operatorName
                                        , deviceItem.release
                                        , deviceItem.sdkVersion
                                        , deviceItem.versionCode)
                                .enqueue(new Callback<StatusResponse>() {
                                    @Override
                                    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                                        Log.d("MainActivity", "inApp id post success");
                                    }

                                    @Override
                                    public void onFailure(Call<StatusResponse> call, Throwable t) {
                                        Log.d("MainActivity", "inApp id post failed");

                                    }
                                });
                    }
                });


    }

    @Override
    protected void onResume() {
        // Restores the player and mini player before super.onResume(), so the views are current
        // when the screen returns.
        restorePlayerStatus();
        bindPlayerView();
        bindCoverImg();

        // Each return to the screen re-arms the double-back warning.
        doubleBackToExitPressedOnce = true;
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
        // The cart badge shows the size of the saved book list, or 0 when there is none.
        if (sessionManager.getSavedBookArrayList() != null) {
            ArrayList<?> counterList = sessionManager.getSavedBookArrayList();
            String counter = String.valueOf(counterList.size());
            binding.contentMain.contentMain.counterBadge.setText(counter);
        } else {
            binding.contentMain.contentMain.counterBadge.setText("0");
        }

        // A flag raised during a purchase opens the library with sync on, once.
        if (onPayment) {
            Intent intent = new Intent(MainActivity.this, MyBookActivity.class);
            intent.putExtra("isSync", true);
            startActivity(intent);
            onPayment = false;
        }

        refreshCurrentBookList();
        miniPlayerNotify();

        // After a logout in the more tab, the app returns to discover and clears the logout flag
        // so this happens once.
        if (MoreFragment.getIsLogout()) {
            fm.beginTransaction().hide(active).show(discoverFragment).commit();
            active = discoverFragment;
            bottomNav.setSelectedItemId(R.id.nav_discover);
            MoreFragment.setIsLogout();
        }

        super.onResume();
    }
    /**
     * Every mini player button first requires login; guests are sent to the login screen instead.
     */
    @Override
    public void onClick(View view) {

        if (sessionManager.getIsLogedIn()) {

            switch (view.getId()) {

                case R.id.closePlayerMp:
                    binding.contentMain.contentMain.layoutMiniPlayerMain.miniPlayerMainLayout.setVisibility(View.GONE);
                    sessionManager.setIsShowMiniPlayer(false);
                    // Closing the mini player pauses playback and clears the show flag, so the
                    // player stays hidden on later resumes until something sets the flag again.
                    mPlayerController.playerPause();
                    MusicNotificationManager.removeNotification();
                    break;

                case R.id.playBtnMP:
                    mPlayerController.resumeOrPause();

                    break;
                case R.id.replay10Mp:
                    // Jumps back 10 seconds in the current chapter.
                    mPlayerController.seekBackTo10Sec();
                    break;
                case R.id.userProfile:
                    Intent intent = new Intent(MainActivity.this, ProfileActivity.class);
                    startActivity(intent);
                    break;
            }

        } else {
            Config.goToActionLogin(this);
        }
    }

    /**
     * Sets the bar's progress and maximum from the player, then schedules itself again in 1 s. The
     * loop stops when there is no media player or an exception is thrown.
     */
    private void UpdateSeekBarPosition() {
        try {
            if (mPlayerController.getMediaPlayer() != null) {

                binding.contentMain.contentMain.layoutMiniPlayerMain.progressBarMp.setProgress(mPlayerController.getPlayerPosition());
                binding.contentMain.contentMain.layoutMiniPlayerMain.progressBarMp.setMax(mPlayerController.getDuration());

                runnable = this::UpdateSeekBarPosition;
                handler.postDelayed(runnable, 1000);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the store app's listing first; if no app handles the market link, it opens the web
     * listing instead.
     */
    public void rateApp() {
        try {
            Intent rateIntent = rateIntentForUrl("market://details");
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            startActivity(rateIntent);
        }
    }


    /**
     * Hides the mini player first, then shows it only when a book is loaded and the show flag is
     * on. The book also needs a non-empty cover path, and there must be network or a downloaded
     * copy of the current track.
     */
    public void miniPlayerNotify() {
        binding.contentMain.contentMain.layoutMiniPlayerMain.miniPlayerMainLayout.setVisibility(View.GONE);
        if (currentPlayBook != null) {
            if (sessionManager.getIsShowMiniPlayer() && currentPlayBook.getCoverImg() != null && !currentPlayBook.getCoverImg().isEmpty()) {
                if (SkyApplication.hasNetwork() || AudioDownloadChecker.downloadExist(currentTrack, downloadTracker)) {
                    binding.contentMain.contentMain.layoutMiniPlayerMain.miniPlayerMainLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.contentMain.contentMain.layoutMiniPlayerMain.miniPlayerMainLayout.setVisibility(View.GONE);
                }
            } else {
                binding.contentMain.contentMain.layoutMiniPlayerMain.miniPlayerMainLayout.setVisibility(View.GONE);
            }
        } else {
            binding.contentMain.contentMain.layoutMiniPlayerMain.miniPlayerMainLayout.setVisibility(View.GONE);
        }

    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }

    // Refresh local data from Database
    private void refreshCurrentBookList() {
        try {
            currentPlayLog = DatabaseClass.getDatabase(getApplicationContext()).getDao().getLastPlatLog();
            if (currentPlayLog != null) {
                currentPlayBook = DatabaseClass.getDatabase(getApplicationContext()).getDao().loadBookByBookCode(currentPlayLog.getBookCode());
                currentTracksList = DatabaseClass.getDatabase(getApplicationContext()).getDao().getAllChapterByBookCode(currentPlayLog.getBookCode());
                currentTrack = DatabaseClass.getDatabase(getApplicationContext()).getDao().getLastPlayTrack(currentPlayLog.getBookCode(),currentPlayLog.getTrackId());
                if (!SkyApplication.hasNetwork()) {
                    // Offline: keep only the chapters that are downloaded
                    List<Chapter> checkedTracks = new ArrayList<>();
                    for (Chapter chapter : currentTracksList) {
                        if (AudioDownloadChecker.downloadExist(chapter, downloadTracker)) {
                            checkedTracks.add(chapter);
                        }
                    }
                    // The list is changed in place, so other holders of the same list see the
                    // filtered chapters too.
                    currentTracksList.clear();
                    currentTracksList.addAll(checkedTracks);
                }
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that would otherwise keep writing to a dialog of this destroyed
        // activity.
        handler.removeCallbacks(spinCountdown);
        if (mIsBound) {
            new StoreAudioPlayLog().storePlayTimeLog(this, mPlayerController, sessionManager);
        }

        // All three steps share one try, so an exception in an earlier step skips the steps after
        // it.
        try {
            MusicNotificationManager.removeNotification();
            mPlayerController.release();
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            Log.d(TAG, "broadcastReceiver not unRegister");
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Back first closes the player fragment if it is on the back stack, then returns from more to
     * discover. On discover, back sends the app to the background while audio plays, and otherwise
     * exits only on a second press within 2 seconds.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            if (active instanceof MoreFragment) {
                fm.beginTransaction().hide(active).show(discoverFragment).commit();
                active = discoverFragment;
                bottomNav.setSelectedItemId(R.id.nav_discover);
            } else if (active instanceof DiscoverFragment) {
                if (doubleBackToExitPressedOnce) {
                    if (mPlayerController != null && mPlayerController.isPlaying()) {
                        // Playing audio keeps the app alive in the background instead of finishing
                        // the activity.
                        moveTaskToBack(true);
                    } else {
                        doubleBackToExitPressedOnce = false;//Reset the flag
                        // The flag is re-armed 2 seconds after the warning, so a later press warns
                        // again instead of exiting.
                        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = true, 2000);
                        Toast.makeText(MainActivity.this,
                                "Press again to exit", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    finish();
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * After 4 s, asks Play whether an update is available and starts it. The type is AppUpdateType
     * 0, the flexible value, unless enforce is "1", which selects IMMEDIATE. If the flow cannot be
     * started, it falls back to the store page and closes the app.
     */
    private void checkUpdateAvailable(String isEnforceUpdate) {
        new Handler().postDelayed(() -> {

            int flag = 0;
            if (isEnforceUpdate != null)
                if (isEnforceUpdate.equals("1")) {
                    flag = AppUpdateType.IMMEDIATE;
                }
            appUpdateManager = AppUpdateManagerFactory.create(this);
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            // Checks that the platform will allow the specified type of update.
            int finalFlag = flag;
            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(finalFlag)) {
                    try {
                        // Start an update.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, finalFlag, this, appUpdateResultCode);
                    } catch (IntentSender.SendIntentException e) {
                        goToUpdate();
                    }
                }
            });

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // The install listener is registered only below API 33, so the restart prompt
                // depends on that range.
                appUpdateManager.registerListener(listener);
            }
        }, 4000);
    }

    /**
     * When a flexible update finishes downloading, it offers to restart and install it.
     */
    InstallStateUpdatedListener listener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackBarForCompleteUpdate();
        }
    };

    /**
     * The snackbar stays until the user taps RESTART, which calls completeUpdate to install the
     * download.
     */
    private void popupSnackBarForCompleteUpdate() {
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(android.R.id.content),
                        "Ready for update.",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.color_light));
        snackbar.show();
    }

    /**
     * Opens this app's store listing and closes the activity, so it cannot be used without
     * updating.
     */
    private void goToUpdate() {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.obdafen.boighor")));

        finish();
    }

    /**
     * Replaces the player host with the given fragment and adds it to the back stack, so back pops
     * it. The four animations are for enter, exit, pop enter and pop exit.
     */
    private void setFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_top, R.anim.slide_in_top, R.anim.slide_out_bottom)
                .replace(R.id.player_host_fragment, fragment, "Boighor.Player")
                .addToBackStack("Boighor.Player")
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With enforce set to "1", any result whose resultCode is not 1010 shows a toast and
        // finishes the activity.
        if (resultCode != appUpdateResultCode && settings.getEnforce() != null && settings.getEnforce().equals("1")) {
            Toast.makeText(this, "Please update this app before use ", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null until the delayed update check has run, in which case there is nothing to
        // unregister.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(listener);
        }
    }

    @Override
    public void onShowSpinner(Boolean isShowOnHomeScreen) {
        // The spin button is shown only for the "BD" country and only when the home screen asks
        // for it; showing it also starts the icon's rotation.
        if (sessionManager.getCountry().equals("BD")) {
            if (isShowOnHomeScreen) {
                binding.contentMain.contentMain.spinnerBtnIv.setVisibility(View.VISIBLE);
                rotedSpinIcon();
            } else {
                binding.contentMain.contentMain.spinnerBtnIv.setVisibility(View.GONE);
            }
        } else {
            binding.contentMain.contentMain.spinnerBtnIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSpinner() {
        // A simulated click goes through the same login check as a real tap.
        binding.contentMain.contentMain.spinnerBtnIv.performClick();
    }

    /**
     * Returns whole seconds from now until the given time, which is negative once it has passed.
     * The current time is formatted and parsed again, so both sides have second precision in the
     * same default time zone. For example, now 10:00:00 and target 10:01:05 gives 65. A null or
     * unparsable input returns 0.
     */
    private int getSpinTime(String futureTime) {
        final int seconds;

        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentTime = formatter.format(new Date());
            Date d1 = formatter.parse(currentTime);
            Date d2 = formatter.parse(futureTime);

            long diff;
            if (d2 != null && d1 != null) {
                diff = d2.getTime() - d1.getTime();
            } else {
                diff = 0;
            }
            long diffSecond = diff / 1000;

            seconds = (int) diffSecond;
        } catch (Exception exception) {
            return 0;
        }
        return seconds;
    }

    /**
     * Splits seconds into hours, minutes and seconds, padding only the seconds. For example, 65
     * gives "0h : 1m : 05s" and 3725 gives "1h : 2m : 05s".
     */
    private String timeConversion(int value) {

        final String songTime;

        int dSeconds = value;
        int dHours = dSeconds / 3600;
        int dMinutes = dSeconds / 60 % 60;
        int dSecond = dSeconds % 60;

        if (dSecond > 9) {
            songTime = dHours + "h" + " : " + dMinutes + "m" + " : " + dSecond + "s";
        } else {
            songTime = dHours + "h" + " : " + dMinutes + "m" + " : " + "0" + dSecond + "s";
        }

        return songTime;
    }
}
