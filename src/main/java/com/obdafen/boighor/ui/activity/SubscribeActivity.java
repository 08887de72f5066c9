/*
 * Lists subscription packages fetched from the backend, lets the user pick one, and either starts
 * a subscription through a chosen payment gateway or cancels the active one. fetchSchemeData fills
 * subSchemesResponse, preselects the subscribed package and builds a SubAdapter whose clicks go
 * through handlePackageItemClick, which refreshes the gateway flags, the details web view and the
 * button. The continue button opens PaymentDialogFragment, whose onItemClick sends subRequest;
 * that either opens PaymentActivity with a payment URL or, for "giap-sub", launches the Play
 * billing flow. Play results come back through purchasesUpdatedListener into handlePurchase, which
 * verifies, acknowledges and reports the purchase through subscriptionRequestCheck before
 * reloading the packages. selectedSubPackage and subscriptionResponse are shared state, so each
 * must be set before the steps that read it.
 */
package com.obdafen.boighor.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.SubAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.ActivitySubscribeBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.subsScheme.ActivePaymentGatewayStatic;
import com.obdafen.boighor.model.subsScheme.InAppSubscriptionRequest;
import com.obdafen.boighor.model.subsScheme.SubPackageInfo;
import com.obdafen.boighor.model.subsScheme.Subscheme;
import com.obdafen.boighor.model.subsScheme.SubscriptionRequest;
import com.obdafen.boighor.model.subsScheme.SubscriptionResponse;
import com.obdafen.boighor.playBilling.Security;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.ui.fragment.PaymentDialogFragment;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.DeviceIpAddress;
import com.obdafen.boighor.utils.ErrorManager;
import com.obdafen.boighor.utils.SessionManager;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the payment dialog's callback, so the gateway and number the user picks in
 * PaymentDialogFragment come back to this activity through onItemClick.
 */
public class SubscribeActivity extends AppCompatActivity implements PaymentDialogFragment.ItemClickListene {
    /**
     * Built in onCreate with purchasesUpdatedListener attached. getPrice opens its connection,
     * launchSubFlow relies on that connection, and onDestroy ends it.
     */
    private BillingClient billingClient;
    private static final String TAG = "SubscribeActivity";
    private final Context context = this;
    /**
     * Bengali price string with an empty gray font tag appended. The continue button fills it,
     * together with styledTextUsd and priceUsd, from either the normal or the discounted fields of
     * the selected package.
     */
    private String styledText;
    private String priceUsd;
    private String styledTextUsd;
    private SessionManager sessionManager;
    private ProgressDialog progressDialog;
    private TextView errorTV;
    private ImageView errorView;
    /**
     * Stays -1 until the first failure. Every failed scheme load, and onResume when offline, sets
     * it to 1, which makes the retry button call fetchSchemeData again.
     */
    private int errorNumber = -1;
    /**
     * Starts as an empty Subscheme and is replaced by the response body on each HTTP 200 scheme
     * load. Its getData list is what every package position indexes into.
     */
    private Subscheme subSchemesResponse = new Subscheme();
    private SubAdapter adapter;
    private NetworkCallBack schemeNetworkCall;
    /**
     * Index into subSchemesResponse.getData(). It starts at 0, is overwritten by the index of a
     * subscribed package on each load, and is overwritten by adapter clicks.
     */
    private int selectedSubPackagePosition = 0;
    /**
     * Null until the first successful scheme load. The continue button, subRequest, unSubRequest,
     * subscriptionRequestCheck and launchSubFlow all dereference it.
     */
    private SubPackageInfo selectedSubPackage;
    /**
     * Set only by a successful subRequest. subscriptionRequestCheck reads its subscription request
     * id as the order id, so a Play purchase is reported against the request made just before the
     * billing flow.
     */
    private SubscriptionResponse subscriptionResponse;
    private ActivitySubscribeBinding binding;
    /**
     * Static, so it outlives a single activity instance. getDeviceInfo replaces it with the first
     * stored device item, and every backend request copies its fields.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    /**
     * Number the payment dialog passes back. subRequest sends it only for the "gp-dob" gateway and
     * sends an empty string otherwise.
     */
    private String payNumber;

    boolean isSuccess = false;

    /**
     * Receives the outcome of launchBillingFlow. Only an OK code with a non-null list goes on to
     * handlePurchase, once per purchase. Other codes only show a toast or write a log, and only
     * the USER_CANCELED branch dismisses the progress dialog.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = (result, list) -> {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Toast.makeText(this, "Already subscribed", Toast.LENGTH_SHORT).show();
            Log.e("iapSub", "");
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            Log.e("iapSub", "FEATURE_NOT_SUPPORTED");
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            Log.e("iapSub", "BILLING_UNAVAILABLE");
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e("iapSub", "USER_CANCELED");
            progressDialog.dismiss();
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            Log.e("iapSub", "DEVELOPER_ERROR");
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            Log.e("iapSub", "ITEM_UNAVAILABLE");
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            Toast.makeText(this, "Network error, try again later", Toast.LENGTH_SHORT).show();
            Log.e("iapSub", "NETWORK_ERROR");
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            Log.e("iapSub", "SERVICE_DISCONNECTED");
        } else {
            Log.e("iapSub", result.getDebugMessage());
        }
    };


    /**
     * Called when acknowledgePurchase finishes. Only an OK result gives feedback, a completion
     * toast; any other result is silent.
     */
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Toast.makeText(SubscribeActivity.this, "Subscription complete", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, configureRV and initToolbar run, because all of them
        // reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscribe);

        // Pending purchases are enabled, so purchases in the PENDING state reach handlePurchase
        // and produce the "Subscription pending" toast.
        billingClient = BillingClient
                .newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        // init has to run first: it creates sessionManager and progressDialog, which getDeviceInfo
        // and later callbacks use. configureRV attaches the adapter while it is still null; the
        // real adapter is attached after a scheme load.
        init();
        configureRV();
        initToolbar();
        getDeviceInfo();


        binding.toolbarBlue.setNavigationOnClickListener(view -> onBackPressed());
        // Error handler passed to fetchSchemeData. ErrorManager turns the success flag, error
        // number and message into an icon and a text, the spinner gives way to the error layout,
        // and errorNumber becomes 1 so retry reloads the schemes.
        schemeNetworkCall = (Success, ErrorNumber, ErrorMessage) -> {
            ErrorManager.setError(getApplicationContext(), Success, ErrorNumber, ErrorMessage);
            errorView.setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
            errorTV.setText(ErrorManager.getErrorMsg());
            binding.spinKit.setVisibility(View.GONE);
            binding.errorViewLayout.setVisibility(View.VISIBLE);
            errorNumber = 1;
            Log.d(TAG, "onCreate: 1");
        };

        // Checks run in a fixed order: network, then login (otherwise Config.goToActionLogin),
        // then the selected package's state. A package with isSubscribed 1 opens the cancel
        // dialog; any other package opens the price and gateway dialog.
        binding.continueBtn.setOnClickListener(view -> {
            if (SkyApplication.hasNetwork()) {
                if (sessionManager.getIsLogedIn()) {
                    if (selectedSubPackage.getIsSubscribed() == 1) {
                        showUnSubDialog();
                    } else {
                        // getIsdiscounted is compared as the string "0". Exactly "0" picks the
                        // normal price fields; any other value, such as "1", picks the three
                        // discounted fields.
                        if (selectedSubPackage.getIsdiscounted().equals("0")) {
                            styledText = selectedSubPackage.getPackPriceBn() + "<font color='Gray'></font>";
                            styledTextUsd = selectedSubPackage.getPackPriceEn();
                            priceUsd = selectedSubPackage.getPackPriceUsd();
                        } else {
                            styledText = selectedSubPackage.getPackPriceBnDisc() + "<font color='Gray'></font>";
                            styledTextUsd = selectedSubPackage.getPackPriceEnDisc();
                            priceUsd = selectedSubPackage.getPackPriceUsdDisc();
                        }
                        // PaymentDialogFragment reads these keys. "priceEn" also gets the empty
                        // gray font tag appended, and viewType "subscription" marks the purchase
                        // kind.
                        Bundle bundle = new Bundle();
                        bundle.putString("price", styledText);
                        bundle.putString("priceEn", styledTextUsd + "<font color='Gray'></font>");
                        bundle.putString("priceUsd", priceUsd);
                        bundle.putString("viewType", "subscription");

                        PaymentDialogFragment itemFragment = new PaymentDialogFragment();
                        itemFragment.setArguments(bundle);
                        itemFragment.show(getSupportFragmentManager(), "ActionBottomDialog");
                    }

                } else Config.goToActionLogin(this);
            } else
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
        });
        // Retry button
        findViewById(R.id.retry).setOnClickListener(view -> {
            // Without a network the retry button only shows a toast, and the error layout stays as
            // it is.
            if (SkyApplication.hasNetwork()) {
                binding.spinKit.setVisibility(View.VISIBLE);
                // errorNumber 1 reloads the schemes and leaves the spinner showing until the
                // callback hides it. Case 2 only swaps the error layout for the spinner. With the
                // initial -1, only the spinner is shown.
                switch (errorNumber) {
                    case 1:
                        fetchSchemeData(schemeNetworkCall);
                        break;
                    case 2:
                        binding.errorViewLayout.setVisibility(View.GONE);
                        binding.spinKit.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }

        });
        // Both links open InfoActivity and differ only in the title and the "type" extra
        // ("sub-terms" or "sub-privacy") that InfoActivity receives.
        binding.termsTv.setOnClickListener(view -> {
            Intent intent = new Intent(SubscribeActivity.this, InfoActivity.class);
            intent.putExtra("toolbarTitle", "Terms and conditions");
            intent.putExtra("type", "sub-terms");
            startActivity(intent);
        });
        binding.subPrivacyTv.setOnClickListener(view -> {
            Intent intent = new Intent(SubscribeActivity.this, InfoActivity.class);
            intent.putExtra("toolbarTitle", "Privacy Policy");
            intent.putExtra("type", "sub-privacy");
            startActivity(intent);
        });

        // Opens the Play billing connection that launchSubFlow later uses to query offers and
        // start the purchase.
        getPrice();
    }

    // Consumes the purchase, then verifies and acknowledges it and reports it to the server
    void handlePurchase(Purchase purchase) {
        // The consume request is sent first, for every purchase and whatever its state. The
        // listener only reads the response code.
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        ConsumeResponseListener listener = (billingResult, purchaseToken) -> billingResult.getResponseCode();
        billingClient.consumeAsync(consumeParams, listener);

        // Only PURCHASED purchases are verified, acknowledged and reported. PENDING only shows a
        // toast, and UNSPECIFIED_STATE is only logged.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Checks the signature over the purchase's original JSON. On failure the method
            // returns before acknowledging or reporting, so the backend never hears of that
            // purchase.
            if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                Toast.makeText(this, "Invalid Purchase, Please try again later", Toast.LENGTH_SHORT).show();
                return;
            }
            // An already acknowledged purchase only shows a toast. Otherwise the acknowledgement
            // is sent asynchronously and the backend report starts right away, without waiting for
            // the acknowledgement result.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                subscriptionRequestCheck(purchase);
                isSuccess = true;
            } else {
                Toast.makeText(this, "Already Subscribed", Toast.LENGTH_SHORT).show();
            }
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            Toast.makeText(this, "Subscription pending", Toast.LENGTH_SHORT).show();
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
            Log.e("iapSub", "UNSPECIFIED_STATE");
        }
    }

    /**
     * Reports a completed Play purchase to the backend. The order id comes from the earlier
     * subRequest response, the transaction id is the Play order id, and the start date is the
     * purchase time as a decimal string of epoch milliseconds. The device fields come from the
     * shared deviceItem.
     */
    private void subscriptionRequestCheck(Purchase purchase) {
        progressDialog.show();
        InAppSubscriptionRequest request = new InAppSubscriptionRequest();
        request.setUserid(sessionManager.getMsisdn());
        request.setFromsrc("app");
        request.setIsFirstTime(true);
        request.setSubPackId(selectedSubPackage.getSubPackId());
        request.setPaymenttype("giap-sub");
        request.setOrderid(subscriptionResponse.getSubInfo().getSubscriptionRequestid());
        request.setTransactionid(purchase.getOrderId());
        request.setToken(purchase.getPurchaseToken());
        request.setStartdate(String.valueOf(purchase.getPurchaseTime()));
        String ipAddress = DeviceIpAddress.getDeviceIp(getApplicationContext());
        request.setDeviceip(ipAddress);
        request.setDeviceId(deviceItem.deviceId);
        request.setSoftwareVersion(deviceItem.softwareVersion);
        request.setBrand(deviceItem.brand);
        request.setModel(deviceItem.model);
        request.setOperator(deviceItem.operator);
        request.setOperatorName(deviceItem.operatorName);
        request.setRelease(deviceItem.release);
        request.setSdkVersion(deviceItem.sdkVersion);
        request.setVersionCode(deviceItem.versionCode);

        BoiGhorClient.getInstance().getRetrofitApi().inAppSubscriptionRequest(request).enqueue(new Callback<SubscriptionResponse>() {
            @Override
            public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                // A successful HTTP response reloads the schemes so the button switches to the
                // subscribed state. A network failure reloads them too. An unsuccessful HTTP
                // response only closes the dialog.
                if (response.isSuccessful()) {
                    fetchSchemeData(schemeNetworkCall);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
                fetchSchemeData(schemeNetworkCall);
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Delegates to Security.verifyPurchase, using the key stored in the play_console_license
     * string resource. An IOException counts as an invalid signature and returns false.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            return Security.verifyPurchase(getResources().getString(R.string.play_console_license), signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    private void getPrice() {
        // Disconnection is not handled here, so launchSubFlow works only while this connection
        // stays up.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The product query runs on a single-thread executor only after billing setup
                // reports OK.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(() -> {
                        QueryProductDetailsParams queryProductDetailsParams =
                                QueryProductDetailsParams.newBuilder()
                                        .setProductList(ImmutableList.of(
                                                QueryProductDetailsParams.Product.newBuilder()
                                                        .setProductId("pro_club")
                                                        .setProductType(BillingClient.ProductType.SUBS)
                                                        .build()))
                                        .build();
                        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult1, productDetailsList) -> {
                            for (ProductDetails productDetails : productDetailsList) {
                                String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
                                ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                                        ImmutableList.of(
                                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                                        .setProductDetails(productDetails)
                                                        .setOfferToken(offerToken)
                                                        .build());
                            }
                        });
                    });
                    runOnUiThread(() -> {

                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads the packages and user state from the backend. When no one is logged in, the msisdn
     * sent is a single space rather than a real number.
     */
    private void fetchSchemeData(NetworkCallBack networkCallBack) {
        String msisdn = " ";
        if (sessionManager.getIsLogedIn()) msisdn = sessionManager.getMsisdn();

        BoiGhorClient.getInstance().getRetrofitApi().subschemes(msisdn, "app", deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model,
                deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode).enqueue(new Callback<Subscheme>() {
            @Override
            public void onResponse(Call<Subscheme> call, Response<Subscheme> response) {
                try {
                    // Only HTTP 200 is parsed; any other status goes to the error callback as
                    // error 1 with an empty message.
                    if (response.code() == 200) {
                        subSchemesResponse = response.body();

                        // Status code "1" means success. Code "2" passes the server's message on
                        // as error 2. Any other code is reported as a generic error 1.
                        if (subSchemesResponse.getStatus().getResponseCode().equals("1")) {

                            // Preselect the package the user is subscribed to
                            for (SubPackageInfo subPackageInfo : subSchemesResponse.getData()) {
                                // If several packages are marked subscribed, the last one wins. If
                                // none is, the position keeps its old value: 0 at first, or the
                                // last clicked row.
                                if (subPackageInfo.getIsSubscribed() == 1) {
                                    selectedSubPackagePosition = subSchemesResponse.getData().indexOf(subPackageInfo);
                                }
                            }

                            // At load time the static gateway flags come from the first package in
                            // the list. Later clicks overwrite them with the flags of the clicked
                            // package.
                            ActivePaymentGatewayStatic.setPayBkashSub(subSchemesResponse.getData().get(0).getActivePaymentGateway().getPayBkashSub());
                            ActivePaymentGatewayStatic.setPayGpdobSub(subSchemesResponse.getData().get(0).getActivePaymentGateway().getPayGpdobSub());
                            ActivePaymentGatewayStatic.setPayGpaySub(subSchemesResponse.getData().get(0).getActivePaymentGateway().getPayGpaySub());

                            // selectedSubPackage and selectedSubPackagePosition must agree. The
                            // adapter callback calls handlePackageItemClick with the new position
                            // first and stores that position afterwards.
                            selectedSubPackage = subSchemesResponse.getData().get(selectedSubPackagePosition);
                            adapter = new SubAdapter(SubscribeActivity.this, subSchemesResponse.getData(), sessionManager.getCountry(), position -> {
                                handlePackageItemClick(position);
                                selectedSubPackagePosition = position;
                            });

                            // Saves the club-wide subscription flag in the session, separate from
                            // the per-package isSubscribed values.
                            sessionManager.setIsSubscribe(subSchemesResponse.getClubDetails().getIsSubscribed());

                            String details;
                            // Country "BD" shows the Bengali details; any other country shows the
                            // English ones. handlePackageItemClick makes the same choice.
                            if (sessionManager.getCountry().equals("BD"))
                                details = subSchemesResponse.getData().get(selectedSubPackagePosition).getDetailsBn();
                            else
                                details = subSchemesResponse.getData().get(selectedSubPackagePosition).getDetails();

                            // The HTML is loaded with a null base URL, so relative links inside it
                            // have no base to resolve against.
                            binding.detailsWv.loadDataWithBaseURL(null,
                                    details, "text/html", "utf-8", null);

                            binding.detailsWv.setBackgroundColor(Color.TRANSPARENT);
                            subButtonStatusUpdate();   //for update button text(cancel or subscribe),color

                            // The real adapter replaces the null one from configureRV. selectRow
                            // highlights the preselected package and the list scrolls to it.
                            binding.subSchemeRV.setAdapter(adapter);
                            adapter.selectRow(selectedSubPackagePosition);
                            binding.subSchemeRV.scrollToPosition(selectedSubPackagePosition);

                            // Hides the spinner and the error layout and reveals the content, the
                            // continue button and the terms, so a retry that succeeds clears an
                            // earlier error screen.
                            binding.spinKit.setVisibility(View.GONE);
                            binding.errorViewLayout.setVisibility(View.GONE);
                            binding.scrollView.setVisibility(View.VISIBLE);
                            binding.continueBtn.setVisibility(View.VISIBLE);
                            binding.termsLayout.setVisibility(View.VISIBLE);

                        } else if (subSchemesResponse.getStatus().getResponseCode().equals("2")) {
                            errorNumber = 1;
                            networkCallBack.OnResult(false, 2, subSchemesResponse.getStatus().getResponseMessage());
                        } else {
                            errorNumber = 1;
                            networkCallBack.OnResult(false, 1, "");

                        }
                    } else {
                        errorNumber = 1;
                        networkCallBack.OnResult(false, 1, "");
                    }
                } catch (Exception e) {
                    // Any exception while reading the body, such as a null body or status, or an
                    // empty data list hit by get(0), is reported as generic error 1.
                    errorNumber = 1;
                    networkCallBack.OnResult(false, 1, "");
                }
            }

            @Override
            public void onFailure(Call<Subscheme> call, Throwable t) {

                // Transport failures also set errorNumber to 1, so the retry button repeats the
                // load.
                errorNumber = 1;
                networkCallBack.OnResult(false, 1, "");
            }
        });
    }

    /**
     * Sets the continue button and the activation message for one of three states. The subscribed
     * check comes first, so a package that is both subscribed and disabled still shows the enabled
     * cancel button. Example: isSubscribed 0 and isDisabled 1 gives a disabled subscribe button
     * with the activation message.
     */
    private void subButtonStatusUpdate() {
        if (selectedSubPackage.getIsSubscribed() == 1) {
            binding.continueBtn.setText(R.string.cancel_now);
            binding.continueBtn.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.crimson, null));
            binding.continueBtn.setEnabled(true);
            binding.activationMsgTv.setText(selectedSubPackage.getNextPaymentDate());
            binding.activationMsgTv.setVisibility(View.VISIBLE);
        } else if (selectedSubPackage.getIsDisabled() == 1) {
            binding.continueBtn.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.item_header_color, null));
            binding.continueBtn.setEnabled(false);
            binding.continueBtn.setText(R.string.subscribe_now);
            binding.activationMsgTv.setText(selectedSubPackage.getActivationMsg());
            binding.activationMsgTv.setVisibility(View.VISIBLE);
        } else {
            binding.continueBtn.setText(R.string.subscribe_now);
            binding.continueBtn.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.color_dark, null));
            binding.continueBtn.setEnabled(true);
            // INVISIBLE hides the message but keeps its space, so the layout does not shift
            // between states.
            binding.activationMsgTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs for each package row click. It reads the package by the given position, not by the
     * stored field, so it works even though the field is updated after it returns.
     */
    private void handlePackageItemClick(int position) {


        selectedSubPackage = subSchemesResponse.getData().get(position);

        // The static gateway flags are replaced with those of the clicked package, so the payment
        // dialog reflects the current choice.
        ActivePaymentGatewayStatic.setPayBkashSub(selectedSubPackage.getActivePaymentGateway().getPayBkashSub());
        ActivePaymentGatewayStatic.setPayGpdobSub(selectedSubPackage.getActivePaymentGateway().getPayGpdobSub());
        ActivePaymentGatewayStatic.setPayGpaySub(selectedSubPackage.getActivePaymentGateway().getPayGpaySub());


        String details;
        if (sessionManager.getCountry().equals("BD"))
            details = subSchemesResponse.getData().get(position).getDetailsBn();
        else
            details = subSchemesResponse.getData().get(position).getDetails();

        binding.detailsWv.loadDataWithBaseURL(null, details, "text/html", "utf-8", null);
        subButtonStatusUpdate();   //for update button text(cancel or subscribe),color,bg
    }

    /**
     * Sets up a vertical list. The adapter attached here is still null; fetchSchemeData attaches
     * the real one. Fixed size lets the list skip re-measuring itself when the adapter's contents
     * change.
     */
    private void configureRV() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(SubscribeActivity.this, RecyclerView.VERTICAL, false);
        binding.subSchemeRV.setLayoutManager(layoutManager);
        binding.subSchemeRV.setAdapter(adapter);
        binding.subSchemeRV.setHasFixedSize(true);

    }

    /**
     * Creates sessionManager and a non-cancelable progress dialog, and looks up the error views by
     * id because they are reached outside the binding.
     */
    private void init() {
        sessionManager = new SessionManager(SubscribeActivity.this);
        progressDialog = new ProgressDialog(SubscribeActivity.this, R.style.ProgressDialogColour);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        errorTV = findViewById(R.id.erroTV);
        errorView = findViewById(R.id.errorView);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        // requireNonNull throws at once if setSupportActionBar did not install an action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Subscription");
        binding.toolbarBlue.setNavigationOnClickListener(view -> onBackPressed());

    }

    /**
     * Uses the first stored device item. With an empty list, the static deviceItem keeps its
     * previous value, or a default DeviceItem on first use.
     */
    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItemList = sessionManager.getDeviceItems();
        if (!deviceItemList.isEmpty()) {
            deviceItem = deviceItemList.get(0);
        }
    }

    @Override
    protected void onResume() {
        // The schemes are reloaded on every resume, so returning from the Play billing screen or
        // from InfoActivity refreshes the package states. Offline, the error layout appears with
        // errorNumber 1 so retry works later.
        if (SkyApplication.hasNetwork()) fetchSchemeData(schemeNetworkCall);
        else {
            errorNumber = 1;
            binding.spinKit.setVisibility(View.GONE);
            binding.errorViewLayout.setVisibility(View.VISIBLE);
            errorTV.setText("No Internet connection. Please enable internet connection and try again.");
            Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
        }
        super.onResume();
    }


    @Override
    public void onItemClick(String paymentGetWay, String payNumber) {


        // payNumber is stored before routing, so subRequest can send it for the "gp-dob" gateway.
        this.payNumber = payNumber;
        //paymentGetWay //gp-dob //bkash //giap
        if (paymentGetWay.equals("giap") || paymentGetWay.equals("gp-dob") || paymentGetWay.equals("bkash")) {
            if (paymentGetWay.equals("gp-dob")) {
                subRequest(paymentGetWay);
            } else if (paymentGetWay.equals("giap")) {
                subRequest("giap-sub");

            } else if (paymentGetWay.equals("bkash")) {
                subRequest(paymentGetWay);
            }
        } else {
            Toast.makeText(context, "This gateway not available", Toast.LENGTH_SHORT).show();
        }

    }

    // Launches the Play billing flow for the offer tagged with the selected package type
    private void launchSubFlow() {
        // Asks Play for the "pro_club" subscription and launches the flow for each offer whose
        // first tag equals the selected package's getSubPackType. Example: a package type matching
        // an offer's first tag launches that offer; no match launches nothing.
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId("pro_club")
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build()))
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams, (billingResult, productDetailsList) -> {
                    for (ProductDetails productDetails : productDetailsList) {

                        for (ProductDetails.SubscriptionOfferDetails subsDetails : productDetails.getSubscriptionOfferDetails()) {
                            // getOfferTags().get(0) assumes every offer has at least one tag; an
                            // offer without tags makes get(0) throw.
                            if (subsDetails.getOfferTags().get(0).equals(selectedSubPackage.getSubPackType())) {
                                String offerToken = subsDetails.getOfferToken();
                                ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                                        ImmutableList.of(
                                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                                        .setProductDetails(productDetailsList.get(0))
                                                        .setOfferToken(offerToken)
                                                        .build());
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList)
                                        .build();
                                // Inside the lambda, this still refers to the activity, which
                                // launchBillingFlow needs as the activity that hosts the purchase
                                // screen.
                                billingClient.launchBillingFlow(this, billingFlowParams);
                            }
                        }
                    }
                });
    }

    /**
     * Reuses the cart_clear_dialog layout with its own title and message. Cancel only closes the
     * dialog; confirm closes it and then sends the cancellation request.
     */
    private void showUnSubDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.cart_clear_dialog, null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setView(dialogView);
        TextView titleTV = dialogView.findViewById(R.id.title);
        TextView MessTV = dialogView.findViewById(R.id.bodyTv);
        Button cancelBtn = dialogView.findViewById(R.id.cancelBtn);
        Button confirmBtn = dialogView.findViewById(R.id.confirmBtn);
        final AlertDialog alertDialog = dialog.create();

        // Center the dialog and drop the dimmed background
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // Clears only the dim-behind bit with a bitwise AND of its complement, leaving the
        // window's other flags unchanged.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        // The views are found before the dialog is shown, and their texts are set after, on the
        // same inflated view that the dialog displays.
        alertDialog.show();

        titleTV.setText("Subscription cancel!");
        MessTV.setText("Are you sure? want to cancel subscription.");
        cancelBtn.setOnClickListener(view -> alertDialog.dismiss());

        confirmBtn.setOnClickListener(view -> {
            alertDialog.dismiss();
            unSubRequest();
        });
    }

    /**
     * Sends a cancellation for the selected package. "success" shows the server message and
     * reloads the schemes. Any other non-null body shows the server's error reason. A null body or
     * an HTTP failure shows a fixed message.
     */
    private void unSubRequest() {
        progressDialog.show();
        SubscriptionRequest request = new SubscriptionRequest();
        request.setUserid(sessionManager.getMsisdn());
        request.setFromsrc("app");
        request.setSubPackId(selectedSubPackage.getSubPackId());
        String ipAddress = DeviceIpAddress.getDeviceIp(getApplicationContext());
        request.setDeviceip(ipAddress);
        request.setDeviceId(deviceItem.deviceId);
        request.setSoftwareVersion(deviceItem.softwareVersion);
        request.setBrand(deviceItem.brand);
        request.setModel(deviceItem.model);
        request.setOperator(deviceItem.operator);
        request.setOperatorName(deviceItem.operatorName);
        request.setRelease(deviceItem.release);
        request.setSdkVersion(deviceItem.sdkVersion);
        request.setVersionCode(deviceItem.versionCode);

        BoiGhorClient.getInstance().getRetrofitApi().subscriptionCancelledRequest(request).enqueue(new Callback<SubscriptionResponse>() {
            @Override
            public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                if (response.isSuccessful()) {
                    SubscriptionResponse subscriptionResponse = response.body();
                    // getSubInfo() is dereferenced without a null check, so a body with no sub
                    // info throws inside the callback.
                    if (subscriptionResponse != null && subscriptionResponse.getSubInfo().getStatus().equals("success")) {
                        Toast.makeText(SubscribeActivity.this, subscriptionResponse.getSubInfo().getMessage(), Toast.LENGTH_SHORT).show();
                        fetchSchemeData(schemeNetworkCall);
                    } else if (subscriptionResponse != null) {
                        Toast.makeText(SubscribeActivity.this, subscriptionResponse.getSubInfo().getErrorReason(), Toast.LENGTH_SHORT).show();

                    } else
                        Toast.makeText(SubscribeActivity.this, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(SubscribeActivity.this, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();

                // hide() is used instead of dismiss(); the same dialog instance is shown again by
                // later requests.
                progressDialog.hide();
            }

            @Override
            public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
                progressDialog.hide();
                Toast.makeText(SubscribeActivity.this, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the backend to open a subscription for the selected package with the given payment
     * type. The gp-dob number is filled only for "gp-dob"; every other gateway sends an empty
     * string.
     */
    private void subRequest(String paymentGetWay) {
        progressDialog.show();
        SubscriptionRequest request = new SubscriptionRequest();
        request.setUserid(sessionManager.getMsisdn());
        request.setFromsrc("app");
        request.setSubPackId(selectedSubPackage.getSubPackId());
        request.setPaymenttype(paymentGetWay);
        String ipAddress = DeviceIpAddress.getDeviceIp(getApplicationContext());
        request.setDeviceip(ipAddress);
        request.setDeviceId(deviceItem.deviceId);
        request.setSoftwareVersion(deviceItem.softwareVersion);
        request.setBrand(deviceItem.brand);
        request.setModel(deviceItem.model);
        request.setOperator(deviceItem.operator);
        request.setOperatorName(deviceItem.operatorName);
        request.setRelease(deviceItem.release);
        request.setSdkVersion(deviceItem.sdkVersion);
        request.setVersionCode(deviceItem.versionCode);

        if (paymentGetWay.equals("gp-dob"))
            request.setGpDobNumber(payNumber);
        else request.setGpDobNumber("");


        BoiGhorClient.getInstance().getRetrofitApi().subscriptionRequest(request).enqueue(new Callback<SubscriptionResponse>() {
            @Override
            public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                if (response.isSuccessful()) {
                    // Kept in the field so that, for "giap-sub", subscriptionRequestCheck can
                    // later send its subscription request id as the order id of the Play purchase.
                    subscriptionResponse = response.body();
                    // The status is null-checked before comparing. On "success", "gp-dob" and
                    // "bkash" continue in PaymentActivity, while "giap-sub" starts the Play flow.
                    // Any other status shows a fixed message.
                    if (subscriptionResponse.getSubInfo().getStatus() != null && subscriptionResponse.getSubInfo().getStatus().equals("success")) {
                        if (paymentGetWay.equals("gp-dob") || paymentGetWay.equals("bkash")) {
                            // PaymentActivity receives the payment URL and the request id as
                            // orderId; the book-related extras are empty because this is a
                            // subscription.
                            Intent intent = new Intent(SubscribeActivity.this, PaymentActivity.class);
                            intent.putExtra("viewType", paymentGetWay);
                            intent.putExtra("webUrl", subscriptionResponse.getSubInfo().getPaymentUrl());
                            intent.putExtra("pack", "");
                            intent.putExtra("type", "subscription");
                            intent.putExtra("orderId", subscriptionResponse.getSubInfo().getSubscriptionRequestid());
                            intent.putExtra("bookINames", "");
                            intent.putExtra("bookIds", "");
                            intent.putExtra("sum", "");
                            startActivity(intent);
                            // Closes this screen once the payment page starts, so going back from
                            // PaymentActivity does not return here.
                            finish();

                        } else if (paymentGetWay.equals("giap-sub")
                        ) {
                            launchSubFlow();
                        }
                    }
                    else {
                        Toast.makeText(SubscribeActivity.this, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                    }
                } else Toast.makeText(SubscribeActivity.this, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();

                // Runs on every response path, whether the request succeeded or not, so the
                // progress dialog never stays up after a response.
                progressDialog.hide();
            }

            @Override
            public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
                progressDialog.hide();
                Toast.makeText(SubscribeActivity.this, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }
}
