/*
 * Runs a hosted checkout page in a WebView and turns its redirect URLs into server-side
 * confirmations of book purchases or subscriptions. onCreate reads the checkout URL, order id,
 * payment kind and view type from the launching Intent and loads the page. Each redirect passes
 * through shouldOverrideUrlLoading, which pulls a transaction id, a status and an info text out of
 * the query string into shared fields. A success status picks one post method by the viewType
 * substring, and each method sends the id with the order and device details and closes the screen
 * on the reply. A cancel or error status closes the screen at once, and leaving early by Back asks
 * first and reports the cancelled checkout.
 */
package com.obdafen.boighor.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obdafen.boighor.R;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.ActivityPaymentBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.Refund.StatusResponse;
import com.obdafen.boighor.model.checkOut.checkoutCancel.CheckOutCancelRequest;
import com.obdafen.boighor.model.purchaseResponse.PurchesResponse;
import com.obdafen.boighor.model.subsScheme.SubscriptionRequestStatusCheck;
import com.obdafen.boighor.utils.DeviceIpAddress;
import com.obdafen.boighor.utils.EventsLogger;
import com.obdafen.boighor.utils.FirebaseEventLog;
import com.obdafen.boighor.utils.SessionManager;
import com.facebook.appevents.AppEventsLogger;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that shows a payment gateway page and reports the gateway's result to the backend before
 * closing.
 */
public class PaymentActivity extends AppCompatActivity {
    private static final String TAG = "BkashPayment";
    /**
     * Fields set from the launching Intent in onCreate; url is the first page loaded, and title,
     * res and message are never assigned here.
     */
    public String url, title, res, message;
    public String payment_type;
    public String selected_pack_name;
    public String orderId;
    /**
     * Substring that picks the gateway handler on success, such as "card", "bkash", "nagad",
     * "portwallet", "stripe" or "gp-dob"; it is also sent as the payment type in some requests.
     */
    public String viewType;
    /**
     * Text shown while the first page loads; hidden each time a page finishes loading.
     */
    TextView wait;
    String userId, deviceIp;
    public String type, bookIds, bookINames;
    private WebView webView;
    private ProgressDialog progressDialog;
    private SessionManager sessionManager;
    /**
     * Transaction id read from the latest redirect's query string; starts empty so no status is
     * acted on until some redirect carries an id.
     */
    private String spTransactionId = "";
    private Double sum;
    /**
     * Shared callback handed to every post method; those methods invoke it only on failure, so
     * only the failure branch does anything.
     */
    private NetworkCallBack postSubStatusNetworkCall;
    /**
     * True while Back may open the cancel dialog; set false once a purchase success redirect
     * starts the confirmation call.
     */
    private boolean isBack = true;
    /**
     * Status value from the redirect query, compared by exact string against the known success and
     * cancel words.
     */
    private String subCallBackStatus = "";
    private String remark = "";
    /**
     * Becomes true only after the server reports success, and every success branch checks it so a
     * later redirect does not post the same payment again.
     */
    private boolean postResponse = false;
    /**
     * Static, so it outlives this screen; when the session holds no device items it keeps whatever
     * an earlier instance or the default constructor put there.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    private ActivityPaymentBinding binding;
    private AppEventsLogger logger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in order: the session manager from init() must exist before
        // getDeviceInfo() reads it, and the progress dialog before any subscription redirect shows
        // it.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        logger = AppEventsLogger.newLogger(this);
        deviceIp = DeviceIpAddress.getDeviceIp(getApplicationContext());
        init();
        initToolbar();
        getDeviceInfo();
        createProgressDialog();
        binding.toolbarBlue.setNavigationOnClickListener(view -> onBackPressed());
        webView = findViewById(R.id.banner_webview);
        wait = findViewById(R.id.tv_wait);

        // Without a stored MSISDN the user sees a toast and the screen closes; finish() only
        // schedules the close, so the rest of onCreate still runs.
        userId = sessionManager.getMsisdn();
        if (userId.equals("")) {
            Toast.makeText(getApplicationContext(), "\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u09b2\u0997\u0986\u0989\u099f \u0995\u09b0\u09c7 \u0986\u09ac\u09be\u09b0 \u09b2\u0997-\u0987\u09a8 \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Ignores the code and message arguments and, on failure, shows a short toast to the user.
        postSubStatusNetworkCall = (success, code, msg) -> {
            if (!success) {
                Toast.makeText(PaymentActivity.this, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onCreate: 1");
            }
        };

        // getStringExtra returns null for any missing extra, which the success branch would hit
        // when it calls contains on type or viewType.
        try {
            Intent intent = getIntent();
            viewType = intent.getStringExtra("viewType");
            url = intent.getStringExtra("webUrl");
            selected_pack_name = intent.getStringExtra("pack");
            payment_type = intent.getStringExtra("type");
            orderId = intent.getStringExtra("orderId");
            bookINames = intent.getStringExtra("bookINames");
            bookIds = intent.getStringExtra("bookIds");
            // Amount passed to the purchase analytics event; defaults to 0 when the extra is
            // absent.
            sum = intent.getDoubleExtra("sum", 0);
            ShowMap(url, payment_type);
        } catch (NullPointerException e) {
            Log.d("Tag", "Empty field");
        }
    }

    /**
     * Tears down the WebView before closing so the gateway page, its history and cache do not
     * persist. The null check lets finish() run more than once, which happens because several
     * network callbacks call it.
     */
    @Override
    public void finish() {
        // The binding's view is generated from the same layout id that webView is looked up by, so
        // child views are cleared before the reference is released.
        binding.bannerWebview.removeAllViews();
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.clearView();
            webView.destroy();
            webView = null;
        }
        super.finish();
    }

    /**
     * Uses only the first stored device item; with an empty list the static deviceItem is left
     * unchanged.
     */
    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0) {
            deviceItem = deviceItems.get(0);
        }
    }


    private void init() {
        sessionManager = new SessionManager(this);
    }

    /**
     * requireNonNull throws if the theme supplies no action bar, since the toolbar must be set as
     * the support action bar first.
     */
    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Payment");
    }

    /**
     * Configures the WebView, loads the given URL and installs a client that watches every
     * redirect. The type argument is the payment kind from the Intent and decides between the
     * purchase and the subscription branch; any exception during setup is only logged.
     */
    public void ShowMap(String url, final String type) {
        try {


            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setLoadsImagesAutomatically(true);
            // JavaScript is needed by the gateway pages; zoom support is off even though built-in
            // controls are on, so pinch zoom does nothing.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setAllowContentAccess(true);
            webView.loadUrl(url);
            webView.setWebChromeClient(new WebChromeClient());
            // The client holds all payment logic; the chrome client above only enables default
            // dialogs and progress handling.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {


                    // Loads the URL itself and returns true, so every navigation goes through this
                    // method even though the WebView would have loaded it anyway.
                    try {
                        view.loadUrl(url);
                        Uri uri = Uri.parse(url);
                        // Keys are matched by substring, so a key like "order_status" also sets
                        // the status and any key containing "invoice" overwrites the id. For
                        // example "?payment_ref_id=A1&status=success" leaves spTransactionId =
                        // "A1" and subCallBackStatus = "success".
                        for (String key : uri.getQueryParameterNames()) {
                            // Each gateway names its id parameter differently, so any of these
                            // names counts as the transaction id; the last matching key in query
                            // order wins.
                            if (key.contains("spTransID") || key.contains("stTransID") || key.contains("transactionid") || key.contains("transaction_id") || key.contains("payment_ref_id") || key.contains("subscription_id")) {
                                spTransactionId = uri.getQueryParameter(key);
                            }
                            if (key.contains("invoice")) {
                                spTransactionId = uri.getQueryParameter(key);
                            }
                            if (key.contains("status")) {
                                subCallBackStatus = uri.getQueryParameter(key);
                            }
                            // The info text is kept as remark and shown as a toast only when the
                            // status is "error".
                            if (key.contains("info")) {
                                remark = uri.getQueryParameter(key);
                            }
                        }
                        // Redirects without any id keep the flow going with no action; since the
                        // fields persist, a later redirect that carries only a status still uses
                        // the id from an earlier one.
                        if (!spTransactionId.isEmpty()) {
                            // Exact, case-sensitive comparison: "success" and "SUCCEEDED" both
                            // pass, but "Success" falls through to neither branch and nothing
                            // happens.
                            if (subCallBackStatus.equals("SUCCEEDED") || subCallBackStatus.equals("success") || subCallBackStatus.equals("APPROVED") || subCallBackStatus.equals("ACCEPTED")) {
                                // Purchases go to one handler per gateway, chosen by the first
                                // substring of viewType that matches in this order; a viewType
                                // matching none of them does nothing.
                                if (type.contains("purchase")) {
                                    if (viewType.contains("card")) {
                                        // Blocks the cancel dialog from here on, because the
                                        // confirmation call is already under way.
                                        isBack = false;
                                        if (!postResponse) {
                                            postCityPurchaseStatus(postSubStatusNetworkCall, spTransactionId);
                                            // The analytics event is logged on the client success
                                            // redirect, before the server has confirmed the
                                            // payment.
                                            postBookPurchaseLogFb();
                                        }
                                    } else if (viewType.contains("bkash")) {
                                        isBack = false;
                                        if (!postResponse) {
                                            postPurchaseStatus(postSubStatusNetworkCall, spTransactionId);
                                            postBookPurchaseLogFb();
                                        }
                                    } else if (viewType.contains("nagad")) {
                                        isBack = false;
                                        if (!postResponse) {
                                            postPurchaseStatusNagad(postSubStatusNetworkCall, spTransactionId);
                                            postBookPurchaseLogFb();
                                        }
                                    } else if (viewType.contains("portwallet")) {
                                        isBack = false;
                                        if (!postResponse) {
                                            postPurchaseStatusPortWallet(postSubStatusNetworkCall, spTransactionId);
                                            postBookPurchaseLogFb();
                                        }
                                    } else if (viewType.contains("stripe")) {
                                        isBack = false;
                                        if (!postResponse) {
                                            postStripePurchaseStatus(postSubStatusNetworkCall, spTransactionId);
                                            postBookPurchaseLogFb();
                                        }
                                    } else if (viewType.contains("gp-dob")) {
                                        isBack = false;
                                        if (!postResponse) {
                                            postGpDobPurchaseStatus(postSubStatusNetworkCall, spTransactionId);
                                            postBookPurchaseLogFb();
                                        }
                                    }
                                } else if (type.contains("subscription") && url.contains("bundlepayment") || url.contains("bkashrecurring")) {
                                    // Subscriptions do not set isBack to false, so Back still
                                    // opens the cancel dialog while the delayed check waits.
                                    if (!postResponse) {
                                        progressDialog.show();
                                        // The status check runs 5000 ms later with a
                                        // non-cancelable progress dialog up; postSubStatus
                                        // dismisses that dialog in both its reply and failure
                                        // paths.
                                        new Handler().postDelayed(() -> {
                                            postSubStatus(postSubStatusNetworkCall, spTransactionId);
                                            postBookPurchaseLogFb();
                                        }, 5000);
                                    }
                                }
                            } else if (subCallBackStatus.equals("canceled") || subCallBackStatus.equals("CANCELLED") || subCallBackStatus.equals("cancel") || subCallBackStatus.equals("error")) {
                                if (subCallBackStatus.equals("error")) {
                                    Toast.makeText(PaymentActivity.this, remark, Toast.LENGTH_SHORT).show();
                                }
                                // No cancel request is sent here, unlike leaving by Back and
                                // confirming in the dialog.
                                finish();
                            }
                        }
                    } catch (Exception e) {
                        Log.d("web redirect error", e.toString());
                        finish();
                    }
                    // Always consumed, since the URL was already loaded by the call at the top of
                    // this method.
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Fires for every finished page, so the wait text disappears after the first
                    // load and stays hidden.
                    wait.setVisibility(View.GONE);
                }

                // Shows the reason for the certificate failure; the handler is only released
                // through the dialog's single button.
                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);
                    String message = "SSL Certificate error.";
                    // Other error codes keep the generic message set above.
                    switch (error.getPrimaryError()) {
                        case SslError.SSL_UNTRUSTED:
                            message = "The certificate authority is not trusted.";
                            break;
                        case SslError.SSL_EXPIRED:
                            message = "The certificate has expired.";
                            break;
                        case SslError.SSL_IDMISMATCH:
                            message = "The certificate Hostname mismatch.";
                            break;
                        case SslError.SSL_NOTYETVALID:
                            message = "The certificate is not yet valid.";
                            break;
                    }

                    builder.setTitle("SSL Certificate Error");
                    builder.setMessage(message);
                    // The page is never loaded over an invalid certificate
                    builder.setNegativeButton("cancel", (dialog, which) -> handler.cancel());
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });


        } catch (Exception e) {
            Log.d("ERROR IN BANNER WEBVIEW", e.toString());
        }

    }

    /**
     * Reports a purchase event with the Intent's amount, book names and ids, a "Book" content type
     * and count 1; any exception from the logger is printed and swallowed.
     */
    private void postBookPurchaseLogFb() {
        try {
            EventsLogger.logPurchaseEvent(logger, sum, bookINames, bookIds, "Book", 1);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Builds a subscription status request from the session user, the order, the view type and
     * every device field, then posts it. The fresh device IP lookup here differs from the deviceIp
     * field the purchase methods send.
     */
    private void postSubStatus(NetworkCallBack networkCallBack, final String spTranId) {
        SubscriptionRequestStatusCheck subscriptionRequestStatusCheck = new SubscriptionRequestStatusCheck();
        subscriptionRequestStatusCheck.setUserid(sessionManager.getMsisdn());
        subscriptionRequestStatusCheck.setFromsrc("app");
        subscriptionRequestStatusCheck.setSptransactionid(spTranId);
        subscriptionRequestStatusCheck.setOrderid(orderId);
        subscriptionRequestStatusCheck.setPaymentType(viewType);
        subscriptionRequestStatusCheck.setDeviceip(DeviceIpAddress.getDeviceIp(getApplicationContext()));
        subscriptionRequestStatusCheck.setDeviceId(deviceItem.deviceId);
        subscriptionRequestStatusCheck.setSoftwareVersion(deviceItem.softwareVersion);
        subscriptionRequestStatusCheck.setBrand(deviceItem.brand);
        subscriptionRequestStatusCheck.setModel(deviceItem.model);
        subscriptionRequestStatusCheck.setOperator(deviceItem.operator);
        subscriptionRequestStatusCheck.setOperatorName(deviceItem.operatorName);
        subscriptionRequestStatusCheck.setRelease(deviceItem.release);
        subscriptionRequestStatusCheck.setSdkVersion(deviceItem.sdkVersion);
        subscriptionRequestStatusCheck.setVersionCode(deviceItem.versionCode);
        // Rechecked because five seconds pass between the redirect and this call, during which
        // another check may have succeeded.
        if (!postResponse) {
            BoiGhorClient.getInstance().getRetrofitApi().subscriptionPurchaseStatus(subscriptionRequestStatusCheck).enqueue(new Callback<PurchesResponse>() {
                @Override
                public void onResponse(Call<PurchesResponse> call, Response<PurchesResponse> response) {
                    // Only HTTP 200 is treated as an answer; any other code, including other 2xx
                    // codes, takes the failure path.
                    if (response.code() == 200) {
                        Log.d(TAG, "onResponse: " + response.code());
                        PurchesResponse purchesResponse = response.body();
                        // Unlike the purchase handlers, a missing body or data is checked here
                        // rather than caught, and reports failure through the callback.
                        if (purchesResponse != null && purchesResponse.getData() != null) {

                            // Exact match on "success"; the purchase handlers only require the
                            // status to contain it.
                            if (purchesResponse.getData().getStatus().equals("success")) {
                                postResponse = true;
                                startActivity(new Intent(PaymentActivity.this, SubscribeActivity.class));
                                FirebaseEventLog.subEvent(getApplicationContext(), viewType);
                            }

                            // The server message is shown and the screen closes whether or not the
                            // status was success; on success the subscription screen has already
                            // been started.
                            Toast.makeText(PaymentActivity.this, purchesResponse.getData().getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            networkCallBack.OnResult(false, 1, "");
                            finish();
                        }
                    } else {
                        networkCallBack.OnResult(false, 1, "");
                        finish();
                    }
                    // Dismissed after finish() because finish only schedules the close; this hides
                    // the dialog shown before the delayed call.
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<PurchesResponse> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    networkCallBack.OnResult(false, 1, "");
                    finish();
                    progressDialog.dismiss();
                }
            });
        }
    }


    /**
     * Confirms a purchase made through the "gp-dob" view type, sending the view type as the
     * payment type. The reply handling matches the other purchase methods: success clears the cart
     * and returns to MainActivity, any other status shows the server message and closes.
     */
    private void postGpDobPurchaseStatus(NetworkCallBack networkCallBack, final String spTranId) {
        BoiGhorClient.getInstance().getRetrofitApi().updatePurchaseStatusGpDob(
                userId, "app", spTranId, orderId, viewType, deviceIp,
                deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName,
                deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode

        ).enqueue(new Callback<PurchesResponse>() {
            @Override
            public void onResponse(Call<PurchesResponse> call, Response<PurchesResponse> response) {
                try {
                    if (response.code() == 200) {
                        Log.d(TAG, "onResponse: " + response.code());
                        PurchesResponse purchesResponse = response.body();
                        // A null body or data throws here and lands in the catch below, which
                        // closes the screen and reports failure.
                        if (purchesResponse.getData().getStatus().contains("success")) {
                            postResponse = true;
                            Toast.makeText(PaymentActivity.this, purchesResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                            // Static flag on MainActivity set before it is started, so that screen
                            // can tell it was reached from a completed payment.
                            MainActivity.onPayment = true;
                            // The cart is emptied only after the server confirms, so a failed
                            // confirmation leaves the books in the cart.
                            sessionManager.clearCartBookList();
                            startActivity(new Intent(PaymentActivity.this, MainActivity.class));
                            finish();
                            // Logged after finish() is requested; this still runs because finish
                            // only schedules the close.
                            FirebaseEventLog.gpDobPurchaseEvent(getApplicationContext());
                        } else {
                            Toast.makeText(PaymentActivity.this, purchesResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        finish();
                        networkCallBack.OnResult(false, 1, "");
                    }
                } catch (Exception exception) {
                    finish();
                    networkCallBack.OnResult(false, 1, "");
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PurchesResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                networkCallBack.OnResult(false, 1, "");
                finish();
            }
        });
    }

    /**
     * Confirms a "stripe" purchase; the request carries no payment type argument, unlike the other
     * gateway calls.
     */
    private void postStripePurchaseStatus(NetworkCallBack networkCallBack, final String spTranId) {
        BoiGhorClient.getInstance().getRetrofitApi().updateStripePurchaseStatus(
                userId, "app", spTranId, orderId, deviceIp,
                deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName,
                deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode

        ).enqueue(new Callback<PurchesResponse>() {
            @Override
            public void onResponse(Call<PurchesResponse> call, Response<PurchesResponse> response) {
                try {
                    if (response.code() == 200) {
                        Log.d(TAG, "onResponse: " + response.code());
                        PurchesResponse purchesResponse = response.body();
                        if (purchesResponse.getData().getStatus().contains("success")) {
                            postResponse = true;
                            Toast.makeText(PaymentActivity.this, purchesResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                            MainActivity.onPayment = true;
                            sessionManager.clearCartBookList();
                            startActivity(new Intent(PaymentActivity.this, MainActivity.class));
                            finish();
                        } else {
                            Toast.makeText(PaymentActivity.this, purchesResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        finish();
                        networkCallBack.OnResult(false, 1, "");
                    }
                } catch (Exception exception) {
                    // This catch reports failure but does not call finish(), so the screen stays
                    // open after the toast.
                    networkCallBack.OnResult(false, 1, "");
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PurchesResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                networkCallBack.OnResult(false, 1, "");
                finish();
            }
        });
    }


    /**
     * Confirms a "nagad" purchase with the literal payment type "nagad"; the outer try only guards
     * building and enqueuing the call.
     */
    private void postPurchaseStatusNagad(NetworkCallBack networkCallBack, final String spTranId) {
        try {
            BoiGhorClient.getInstance().getRetrofitApi().updatePurchaseStatusNagad(
                    userId, "app", spTranId, orderId, "nagad", deviceIp,
                    deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName,
                    deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode

            ).enqueue(new Callback<PurchesResponse>() {
                @Override
                public void onResponse(Call<PurchesResponse> call, Response<PurchesResponse> response) {
                    try {
                        if (response.code() == 200) {
                            Log.d(TAG, "onResponse: " + response.code());
                            PurchesResponse purchesResponse = response.body();
                            if (purchesResponse.getData().getStatus().contains("success")) {
                                postResponse = true;
                                Toast.makeText(PaymentActivity.this, purchesResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                                MainActivity.onPayment = true;
                                sessionManager.clearCartBookList();
                                startActivity(new Intent(PaymentActivity.this, MainActivity.class));
                                // Here the analytics event is logged before finish(), the reverse
                                // of the gp-dob and portwallet handlers.
                                FirebaseEventLog.nagadPurchaseEvent(getApplicationContext());
                                finish();
                            } else {
                                Toast.makeText(PaymentActivity.this, purchesResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } else {
                            finish();
                            networkCallBack.OnResult(false, 1, "");
                        }
                    } catch (Exception exception) {
                        finish();
                        networkCallBack.OnResult(false, 1, "");
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<PurchesResponse> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    networkCallBack.OnResult(false, 1, "");
                    finish();
                }
            });
        } catch (Exception e) {
            Log.d("TAG", "Error in main thread");
        }
    }


    /**
     * Confirms a "portwallet" purchase with the literal payment type "portwallet"; same success
     * and failure handling as the other purchase methods.
     */
    private void postPurchaseStatusPortWallet(NetworkCallBack networkCallBack, final String spTranId) {
        BoiGhorClient.getInstance().getRetrofitApi().updatePurchaseStatusPortWallet(
                userId, "app", spTranId, orderId, "portwallet", deviceIp,
                deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName,
                deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode

        ).enqueue(new Callback<PurchesResponse>() {
            @Override
            public void onResponse(Call<PurchesResponse> call, Response<PurchesResponse> response) {
                try {
                    if (response.code() == 200) {
                        Log.d(TAG, "onResponse: " + response.code());
                        PurchesResponse purchesResponse = response.body();
                        if (purchesResponse.getData().getStatus().contains("success")) {
                            postResponse = true;
                            Toast.makeText(PaymentActivity.this, purchesResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                            MainActivity.onPayment = true;
                            sessionManager.clearCartBookList();
                            startActivity(new Intent(PaymentActivity.this, MainActivity.class));
                            finish();
                            FirebaseEventLog.pwPurchaseEvent(getApplicationContext());
                        } else {
                            Toast.makeText(PaymentActivity.this, purchesResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        finish();
                        networkCallBack.OnResult(false, 1, "");
                    }
                } catch (Exception exception) {
                    finish();
                    networkCallBack.OnResult(false, 1, "");
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PurchesResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                networkCallBack.OnResult(false, 1, "");
                finish();
            }
        });
    }


    /**
     * Confirms a "bkash" purchase with the literal payment type "bkash"; on success it also logs
     * the matching analytics event after finish() is requested.
     */
    private void postPurchaseStatus(NetworkCallBack networkCallBack, final String spTranId) {
        try {
            BoiGhorClient.getInstance().getRetrofitApi().updatePurchaseStatus(
                    userId, "app", spTranId, orderId, "bkash", deviceIp,
                    deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName,
                    deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode
            ).enqueue(new Callback<PurchesResponse>() {
                @Override
                public void onResponse(Call<PurchesResponse> call, Response<PurchesResponse> response) {
                    try {
                        if (response.code() == 200) {
                            Log.d(TAG, "onResponse: " + response.code());
                            PurchesResponse purchesResponse = response.body();
                            if (purchesResponse.getData().getStatus().contains("success")) {
                                postResponse = true;
                                Toast.makeText(PaymentActivity.this, purchesResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                                MainActivity.onPayment = true;
                                sessionManager.clearCartBookList();
                                startActivity(new Intent(PaymentActivity.this, MainActivity.class));
                                finish();
                                FirebaseEventLog.bKashPurchaseEvent(getApplicationContext());
                            } else {
                                Toast.makeText(PaymentActivity.this, purchesResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } else {
                            finish();
                            networkCallBack.OnResult(false, 1, "");
                        }
                    } catch (Exception exception) {
                        finish();
                        networkCallBack.OnResult(false, 1, "");
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<PurchesResponse> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    networkCallBack.OnResult(false, 1, "");
                    finish();
                }
            });
        } catch (Exception e) {
            Log.d("TAG", "Error in main thread");
        }

    }


    /**
     * Confirms a "card" purchase; this request sends only the user, source, transaction id, order,
     * payment type and IP, without the device fields.
     */
    private void postCityPurchaseStatus(NetworkCallBack networkCallBack, final String spTranId) {
        try {
            BoiGhorClient.getInstance().getRetrofitApi().updateCityPurchaseStatus(
                    userId, "app", spTranId, orderId, "card", deviceIp

            ).enqueue(new Callback<PurchesResponse>() {
                @Override
                public void onResponse(Call<PurchesResponse> call, Response<PurchesResponse> response) {
                    try {
                        if (response.code() == 200) {
                            Log.d(TAG, "onResponse: " + response.code());
                            PurchesResponse purchesResponse = response.body();
                            if (purchesResponse.getData().getStatus().contains("success")) {
                                postResponse = true;
                                Toast.makeText(PaymentActivity.this, purchesResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                                MainActivity.onPayment = true;
                                sessionManager.clearCartBookList();
                                startActivity(new Intent(PaymentActivity.this, MainActivity.class));
                                // No analytics event is logged on this path, unlike the other
                                // gateways.
                                finish();
                            } else {
                                Toast.makeText(PaymentActivity.this, purchesResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } else {
                            finish();
                            networkCallBack.OnResult(false, 1, "");
                        }
                    } catch (Exception exception) {
                        finish();
                        networkCallBack.OnResult(false, 1, "");
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<PurchesResponse> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    networkCallBack.OnResult(false, 1, "");
                    finish();
                }
            });
        } catch (Exception e) {
            Log.d("TAG", "Error in main thread");
        }
    }


    /**
     * Asks the user to confirm leaving the payment. The dialog text is set after show() because
     * the views come from the inflated layout, not from the builder.
     */
    private void showDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.cart_clear_dialog, null);

        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(this);
        alertDialogBuilderUserInput.setView(view);

        TextView titleTv = view.findViewById(R.id.title);
        TextView bodyTv = view.findViewById(R.id.bodyTv);
        Button cancelBtn = view.findViewById(R.id.cancelBtn);
        Button confirmBtn = view.findViewById(R.id.confirmBtn);

        AlertDialog dialog = alertDialogBuilderUserInput.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Clears the dim flag so the payment page behind the dialog is not darkened.
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);
        dialog.show();

        titleTv.setText("Payment Cancellation!");
        bodyTv.setText("Are you sure you want to cancel the payment?");
        // The button with id confirmBtn is labelled "NO" and only closes the dialog, while
        // cancelBtn is labelled "Yes" and cancels the checkout.
        confirmBtn.setText("NO");
        cancelBtn.setText("Yes");

        // The screen is not closed here; postBackPressLog closes it once the cancel request
        // returns or fails.
        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
            postBackPressLog();
        });
        confirmBtn.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Reports an abandoned checkout with the order, the page the user was on and the device
     * details. The screen closes in both callbacks, so the user leaves whether or not the server
     * records the cancel.
     */
    private void postBackPressLog() {
        CheckOutCancelRequest checkOutCancelRequest = new CheckOutCancelRequest();
        checkOutCancelRequest.setUserid(sessionManager.getMsisdn());
        checkOutCancelRequest.setFormsrc("app");
        checkOutCancelRequest.setOrderid(orderId);
        // Read before finish() destroys the WebView and sets the field to null.
        checkOutCancelRequest.setLastpaymenturl(webView.getUrl());
        checkOutCancelRequest.setDeviceip(DeviceIpAddress.getDeviceIp(getApplicationContext()));
        checkOutCancelRequest.setDeviceId(deviceItem.deviceId);
        checkOutCancelRequest.setSoftwareVersion(deviceItem.softwareVersion);
        checkOutCancelRequest.setBrand(deviceItem.brand);
        checkOutCancelRequest.setModel(deviceItem.model);
        checkOutCancelRequest.setOperator(deviceItem.operator);
        checkOutCancelRequest.setOperatorName(deviceItem.operatorName);
        checkOutCancelRequest.setRelease(deviceItem.release);
        checkOutCancelRequest.setSdkVersion(deviceItem.sdkVersion);
        checkOutCancelRequest.setVersionCode(deviceItem.versionCode);
        BoiGhorClient.getInstance().getRetrofitApi().cancelcheckout(checkOutCancelRequest).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                finish();
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                finish();
            }
        });
    }

    /**
     * Built once in onCreate and reused; not cancelable, so the user cannot dismiss it while the
     * delayed subscription check is pending.
     */
    private void createProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        // Once a purchase confirmation has started, Back only shows a toast, so the server reply
        // decides when the screen closes.
        if (isBack)
            showDialog();
        else
            Toast.makeText(this, "Wait until payment process end.", Toast.LENGTH_SHORT).show();
    }

}
