/*
 * Runs a checkout screen that works either as a multi-book cart or as a single-book "Buy Now"
 * page, chosen by the "view" intent extra. Books are loaded from SessionManager, totalled in taka,
 * or in USD plus a processing fee outside BD, and the total can be reduced by a promo code the
 * server validates. Paying sends a checkout request, and the response is routed to one of four
 * paths: Google Play in-app billing, a price-change confirmation, a free-order status update, or
 * PaymentActivity with a payment URL. sum, sumUsd, netPayAbleAccount, appliedPromoCode and orderId
 * are shared by these steps, so checkout must run before billing, because the order id it returns
 * is reported together with the Play purchase.
 */
package com.obdafen.boighor.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.CartAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.databinding.ActivityCart2Binding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.SavedBooks;
import com.obdafen.boighor.model.checkOut.checkOutRequest.CheckOutRequest;
import com.obdafen.boighor.model.checkOut.checkOutRequest.Item;
import com.obdafen.boighor.model.checkOut.checkOutRequest.Orderdetails;
import com.obdafen.boighor.model.checkOut.checkOutResponse.CheckOutResponse;
import com.obdafen.boighor.model.promoValidation.PromoValidationResponse.PromoValidationResponse;
import com.obdafen.boighor.model.promoValidation.promoValidationRequest.PromoValidationRequest;
import com.obdafen.boighor.model.promoValidation.promoValidationRequest.Promodetails;
import com.obdafen.boighor.model.purchaseResponse.PurchesResponse;
import com.obdafen.boighor.playBilling.Security;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.ui.fragment.PaymentDialogFragment;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.DeviceIpAddress;
import com.obdafen.boighor.utils.EventsLogger;
import com.obdafen.boighor.utils.FirebaseEventLog;
import com.obdafen.boighor.utils.SessionManager;
import com.facebook.appevents.AppEventsLogger;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The four interfaces are callbacks into this screen: two from CartAdapter (totals changed, item
 * clicked), one from PaymentDialogFragment (gateway chosen), and one from the billing client
 * (purchase result).
 */
public class CartActivity extends AppCompatActivity implements
        CartAdapter.UpdateListener, PaymentDialogFragment.ItemClickListene,
        CartAdapter.ItemClicked, PurchasesUpdatedListener {

    private ActivityCart2Binding binding;
    private SessionManager sessionManager;
    private ArrayList<SavedBooks> savedBooksArrayList;
    /**
     * Taka total. Each += adds a parsed double and narrows the result back to int, so adding 49.5
     * to 100 stores 149.
     */
    private int sum = 0;
    /**
     * Sum of USD prices. It is rounded to cents in calculateTotal only outside BD, and the service
     * fee is never added to it.
     */
    private double sumUsd = 0;
    /**
     * Amount to pay, kept as a string. calculateTotal and promoRefresh set it from sum, and a
     * successful promo sets it from the server's netpayable. The value "0" makes the pay button
     * check out without a gateway.
     */
    private String netPayAbleAccount = "";
    private String promoCode = "";
    /**
     * Non-empty only after a successful promo validation. checkOutWith sends it, so a code that
     * was typed but never validated is not submitted.
     */
    private String appliedPromoCode = "";
    /**
     * Order id from the checkout response. gPayPurchaseStatusUpdate sends it so the server can
     * link the Play purchase to this order.
     */
    private String orderId;
    /**
     * Holds "single" for Buy Now. Any other value from the "view" extra is treated as the cart.
     */
    private String viewType = "";
    private static final String TAG = "CartActivity";
    /**
     * Static, so it is shared by every instance. getDeviceInfo replaces it with the first stored
     * device entry; otherwise it keeps its default-constructed or earlier value.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    /**
     * bookIds and bookINames are comma-joined in checkOutWith for analytics and PaymentActivity.
     * paymentGetWayType and payNumber are filled only in single mode, and when present they skip
     * the payment dialog.
     */
    private String bookIds = "", bookINames = "", paymentGetWayType = "", payNumber = "";
    private AppEventsLogger logger;
    private BillingClient billingClient;
    /**
     * Set true only by a successful promo response. It goes back to false on any edit of the promo
     * field and on every response or failure, and it is passed to the payment dialog.
     */
    private boolean isCouponApplied = false;
    /**
     * gPayOrderId and gPayPurchaseToken are captured from an unacknowledged purchase before the
     * async consume step, so gPayPurchaseStatusUpdate can read them afterwards.
     */
    private String gPayOrderId;
    private String gPayPurchaseToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart_2);
        logger = AppEventsLogger.newLogger(this);
        sessionManager = new SessionManager(this);
        Intent intent = getIntent();
        // The "view" extra is required, because viewType is dereferenced straight away. The
        // gateway extras are read only when the value is exactly "single".
        if (intent != null) {
            viewType = intent.getStringExtra("view");
            if (viewType.equals("single")) {
                paymentGetWayType = intent.getStringExtra("paymentType");
                payNumber = intent.getStringExtra("payNumber");
            }
        }
        // Uses contains rather than equals, so any view value containing "single" gets the Buy Now
        // title and hides "clear all".
        if (viewType.contains("single")) {
            binding.appBarTitle.setText("Buy Now");
            binding.clearAllTv.setVisibility(View.GONE);
        } else {
            binding.appBarTitle.setText("Cart");
            binding.clearAllTv.setVisibility(View.VISIBLE);
        }

        // Promo entry is offered only to BD users. Elsewhere the promo controls stay hidden.
        if (!sessionManager.getCountry().equals("BD")) {
            binding.addPromoTv.setVisibility(View.GONE);
        }
        // init fills the list before configureRV hands it to the adapter. calculateTotal then
        // reloads the same list from the session and sets the totals. deviceItem is needed only
        // later, by network calls, so getDeviceInfo can run last.
        init();
        initGooglePayment();
        configureRV();
        calculateTotal();
        getDeviceInfo();
        binding.backBtn.setOnClickListener(v -> onBackPressed());
        binding.btnBrows.setOnClickListener(v -> onBackPressed());
        binding.addMoreBookTv.setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)));
        binding.addPromoTv.setOnClickListener(v -> {
            binding.includePromoLayout.voucherLayout.setVisibility(View.VISIBLE);
            binding.closeIv.setVisibility(View.VISIBLE);
        });
        binding.closeIv.setOnClickListener(v -> {
            binding.includePromoLayout.voucherLayout.setVisibility(View.GONE);
            binding.closeIv.setVisibility(View.GONE);
        });


        // Users who are not logged in go to login. A zero payable checks out with an empty
        // gateway, and a gateway preselected through the intent checks out directly. Otherwise
        // PaymentDialogFragment is shown, and it reports the user's choice back through
        // onItemClick.
        binding.paymentBtn.setOnClickListener(v -> {
            if (sessionManager.getIsLogedIn()) {
                if (netPayAbleAccount.equals("0")) {
                    checkOutWith("", "");
                    binding.progressCircular.setVisibility(View.VISIBLE);
                } else {
                    if (paymentGetWayType != null && !paymentGetWayType.isEmpty()) {
                        binding.progressCircular.setVisibility(View.VISIBLE);
                        checkOutWith(paymentGetWayType, payNumber);
                    } else {
                        Bundle bundle = new Bundle();
                        // The taka label comes from netPayAbleAccount, so it reflects any promo.
                        // The USD values come from sumUsd, which excludes the service fee.
                        bundle.putString("price", "৳" + netPayAbleAccount);
                        bundle.putString("priceEn", "$" + sumUsd);
                        bundle.putString("priceUsd", String.valueOf(sumUsd));
                        bundle.putString("viewType", viewType);
                        bundle.putBoolean("isCouponApplied", isCouponApplied);
                        PaymentDialogFragment dialogFragment = new PaymentDialogFragment();
                        dialogFragment.setArguments(bundle);
                        dialogFragment.show(getSupportFragmentManager(), "ActionBottomDialog");
                    }
                }
            } else {
                Config.goToActionLogin(this);
            }
        });

        // Clearing the text also fires the promo watcher, which resets isCouponApplied and
        // appliedPromoCode. The code here restores the visible total and the button label.
        binding.voucherLayout.removePromoTv.setOnClickListener(v -> {
            binding.includePromoLayout.promoEt.getText().clear();
            binding.totalAmountTv.setText(getString(R.string.taka_symbols) + sum);
            binding.voucherLayout.voucherLayout.setVisibility(View.GONE);
            binding.addPromoTv.setVisibility(View.VISIBLE);
            netPayAbleAccount = String.valueOf(sum);
            binding.totalTV.setPaintFlags(binding.totalTV.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            binding.paymentBtn.setText("PAY NOW");
        });

        binding.includePromoLayout.clearIv.setOnClickListener(v -> binding.includePromoLayout.promoEt.getText().clear());
        // The entered code is trimmed and an empty one is ignored. Validation needs a logged-in
        // user because the request carries the user's msisdn.
        binding.includePromoLayout.promoApplyBtn.setOnClickListener(v -> {
            promoCode = binding.includePromoLayout.promoEt.getText().toString().trim();
            if (!promoCode.isEmpty()) {
                if (sessionManager.getIsLogedIn()) {
                    binding.includePromoLayout.promoValidationProgressBar.setVisibility(View.VISIBLE);
                    promoValidation();
                } else {
                    Config.goToActionLogin(this);
                }
            }
        });

        binding.clearAllTv.setOnClickListener(v -> {
            showClearDialog();
        });

        // Any edit invalidates an applied coupon. onTextChanged clears the flag, and
        // afterTextChanged calls promoRefresh to restore the undiscounted payable, so a discount
        // never outlives a change to the field.
        binding.includePromoLayout.promoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                isCouponApplied = false;
                promoCode = charSequence.toString();
                if (charSequence.length() > 0) {
                    binding.includePromoLayout.clearIv.setVisibility(View.VISIBLE);
                    binding.includePromoLayout.promoApplyBtn.setBackgroundColor(getResources().getColor(R.color.color_light));
                    binding.includePromoLayout.promoApplyBtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.includePromoLayout.clearIv.setVisibility(View.GONE);
                    binding.includePromoLayout.promoApplyBtn.setBackgroundColor(getResources().getColor(R.color.frame));
                    binding.includePromoLayout.promoApplyBtn.setTextColor(getResources().getColor(R.color.counter_text_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                promoRefresh();
            }
        });
        // The three info links open the same InfoActivity and differ only in title and "type"
        // extra.
        binding.privacyTV.setOnClickListener(v -> {
            Intent i = new Intent(this, InfoActivity.class);
            i.putExtra("toolbarTitle", "Privacy Policy");
            i.putExtra("type", "privacy");
            startActivity(i);
        });

        binding.termsTv.setOnClickListener(v -> {
            Intent i = new Intent(this, InfoActivity.class);
            i.putExtra("toolbarTitle", "Terms and conditions");
            i.putExtra("type", "terms");
            startActivity(i);
        });

        binding.refundTv.setOnClickListener(v -> {
            Intent i = new Intent(this, InfoActivity.class);
            i.putExtra("toolbarTitle", "Refund Policy");
            i.putExtra("type", "refund-policy");
            startActivity(i);
        });

        FirebaseEventLog.viewCartEvent(getApplicationContext());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client may be the one rebuilt in performGooglePayment. Whichever instance is current
        // is the one closed.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /**
     * The client is built without startConnection, so isReady() is false on first use and
     * performGooglePayment builds and connects a new client.
     */
    private void initGooglePayment() {
        billingClient = BillingClient.newBuilder(CartActivity.this)
                .enablePendingPurchases()
                .setListener(this).build();
    }


    /**
     * Drops any promo: the payable returns to sum, the strike-through is removed, and the applied
     * code is cleared. The adapter's item clicks also call this.
     */
    private void promoRefresh() {
        if (sessionManager.getCountry().equals("BD")) {
            binding.totalAmountTv.setText(getString(R.string.taka_symbols) + sum);
        } else {
            binding.totalAmountTv.setText(getString(R.string.taka_symbols) + sumUsd);
        }
        netPayAbleAccount = String.valueOf(sum);
        binding.totalTV.setPaintFlags(binding.totalTV.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        appliedPromoCode = "";
    }

    /**
     * Takes the first stored device entry if there is one. With an empty list, the static
     * deviceItem stays as it was.
     */
    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0) {
            deviceItem = deviceItems.get(0);
        }
    }

    /**
     * The dialog sits at the bottom with no dimming behind it. Confirm clears both the stored cart
     * and the in-memory list, rebuilds the adapter on the empty list, and shows the empty view.
     */
    private void showClearDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.cart_clear_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        Button cancelBtn = view.findViewById(R.id.cancelBtn);
        Button confirmBtn = view.findViewById(R.id.confirmBtn);

        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);

        dialog.show();

        cancelBtn.setOnClickListener(v -> dialog.dismiss());

        confirmBtn.setOnClickListener(v -> {
            dialog.dismiss();
            sessionManager.clearCartBookList();
            savedBooksArrayList.clear();
            configureRV();
            binding.AllViewGroup.setVisibility(View.GONE);
            binding.clearAllTv.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        });
    }


    /**
     * Items carry getPrice() even for discounted books, while checkOutWith sends getPriceDesc()
     * for those. The request type is forced to "single" when the list holds exactly one book, even
     * in cart mode.
     */
    private void promoValidation() {
        ArrayList<Item> itemArrayList = new ArrayList<>();
        for (SavedBooks savedBooks : savedBooksArrayList) {
            Item item = new Item();
            item.setBookcode(savedBooks.getBookCode());
            item.setPrice(savedBooks.getPrice());
            itemArrayList.add(item);
        }

        Promodetails promodetails = new Promodetails();
        promodetails.setTotalamount(String.valueOf(sum));
        if (itemArrayList.size() == 1) {
            promodetails.setType("single");
        } else {
            promodetails.setType(viewType);
        }
        promodetails.setPromocode(promoCode);
        promodetails.setItems(itemArrayList);
        PromoValidationRequest request = new PromoValidationRequest();
        request.setUserid(sessionManager.getMsisdn());
        request.setFormsrc("app");
        request.setDeviceip(DeviceIpAddress.getDeviceIp(getApplicationContext()));
        request.setDeviceId(deviceItem.deviceId);
        request.setSoftwareVersion(deviceItem.softwareVersion);
        request.setBrand(deviceItem.brand);
        request.setModel(deviceItem.model);
        request.setOperator(deviceItem.operator);
        request.setOperatorName(deviceItem.operatorName);
        request.setRelease(deviceItem.release);
        request.setSdkVersion(deviceItem.sdkVersion);
        request.setVersionCode(deviceItem.versionCode);
        request.setPromodetails(promodetails);
        Call<PromoValidationResponse> call = BoiGhorClient.getInstance()
                .getRetrofitApi()
                .getPromoValidationResponse(request);
        call.enqueue(new Callback<PromoValidationResponse>() {
            @Override
            public void onResponse(Call<PromoValidationResponse> call, Response<PromoValidationResponse> response) {
                // The flag is reset first and set true only on a "success" status. A non-2xx
                // response changes nothing but the progress bar.
                isCouponApplied = false;
                if (response.isSuccessful()) {
                    PromoValidationResponse promoValidationResponse = response.body();
                    if (promoValidationResponse.getData().getStatus().equals("success")) {
                        isCouponApplied = true;
                        binding.voucherLayout.voucherLayout.setVisibility(View.VISIBLE);
                        binding.includePromoLayout.voucherLayout.setVisibility(View.GONE);
                        binding.closeIv.setVisibility(View.GONE);
                        binding.addPromoTv.setVisibility(View.GONE);
                        binding.voucherLayout.offerNameTv.setText("PROMO- " + promoCode);
                        binding.voucherLayout.discountAmountTv.setText("- " + getString(R.string.taka_symbols) + promoValidationResponse.getData().getDiscount_amount());

                        // The subtotal is struck through only when the discount is positive. A
                        // valid code with zero discount leaves it plain.
                        if (promoValidationResponse.getData().getDiscount_amount() > 0) {
                            binding.totalTV.setPaintFlags(binding.totalTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            binding.totalTV.setPaintFlags(binding.totalTV.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        }

                        // The server's netpayable replaces the locally computed total. If it is
                        // "0", the button becomes CHECK OUT, and the pay handler then checks out
                        // without a gateway.
                        netPayAbleAccount = promoValidationResponse.getData().getNetpayable();
                        binding.totalAmountTv.setText(getString(R.string.taka_symbols) + netPayAbleAccount);
                        appliedPromoCode = promoCode;

                        if (netPayAbleAccount.equals("0")) {
                            binding.paymentBtn.setText("CHECK OUT");
                        } else {
                            binding.paymentBtn.setText("PAY NOW");
                        }

                        FirebaseEventLog.promoValidationEvent(getApplicationContext(), promoCode, true);
                    } else {
                        showPromoErrorDialog(promoValidationResponse.getData().getMessage());
                        appliedPromoCode = "";
                        FirebaseEventLog.promoValidationEvent(getApplicationContext(), promoCode, false);
                    }
                }
                binding.includePromoLayout.promoValidationProgressBar.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<PromoValidationResponse> call, Throwable t) {
                // On a network failure only the flag and the spinner are reset, and no message is
                // shown.
                isCouponApplied = false;
                binding.includePromoLayout.promoValidationProgressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Seeds the list for the first adapter. calculateTotal then reloads it the same way.
     */
    private void init() {
        savedBooksArrayList = new ArrayList<>();
        if (viewType.contains("single")) {
            savedBooksArrayList.add(sessionManager.getSavedSingleBook());
        } else {
            if (sessionManager.getSavedBookArrayList() != null) {
                savedBooksArrayList.addAll(sessionManager.getSavedBookArrayList());
            }
        }
    }

    /**
     * Builds a new adapter every time it is called. This activity is passed as the context and as
     * both adapter listeners.
     */
    private void configureRV() {
        CartAdapter adapter = new CartAdapter(
                this,
                sessionManager.getCountry(),
                this,
                savedBooksArrayList,
                viewType,
                this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.bookRV.setLayoutManager(layoutManager);
        binding.bookRV.setAdapter(adapter);
    }

    /**
     * The adapter calls this after it changes the saved books, and totals are recomputed from the
     * session.
     */
    @Override
    public void valueUpdated() {
        calculateTotal();
    }

    /**
     * Rebuilds the list from the session on every call, so changes the adapter stored are picked
     * up. A book whose USD price is null or empty adds nothing to either total. In BD, books at
     * "100" and at discounted "80" give sum 180.
     */
    private void calculateTotal() {
        savedBooksArrayList.clear();
        if (viewType.contains("single")) {
            if (sessionManager.getSavedSingleBook() != null) {
                savedBooksArrayList.add(sessionManager.getSavedSingleBook());
            }
        } else {
            if (sessionManager.getSavedBookArrayList() != null) {
                savedBooksArrayList.addAll(sessionManager.getSavedBookArrayList());
            }
        }
        if (savedBooksArrayList.size() == 0) {
            binding.AllViewGroup.setVisibility(View.GONE);
            binding.clearAllTv.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            sum = 0;
            sumUsd = 0;
            for (SavedBooks s : savedBooksArrayList) {
                String priceUsd = s.getPriceUsd();
                if (priceUsd != null && !priceUsd.isEmpty()) {
                    // Prices carrying a "$" go through Config.removeFirstChar before parseDouble.
                    if (priceUsd.contains("$")) {
                        priceUsd = Config.removeFirstChar(priceUsd);
                    }
                    sumUsd = sumUsd + Double.parseDouble(priceUsd);
                    // Discounted books add getPriceDesc() to the taka total; others add
                    // getPrice().
                    if (s.isIsdiscounted()) {
                        sum += Double.parseDouble(s.getPriceDesc());
                    } else {
                        sum += Double.parseDouble(s.getPrice());
                    }
                }
                Log.d("TAG", "calculateTotal sum: " + sum);
                Log.d("TAG", "calculateTotal: " + s.getPrice());
            }

            // Any promo-adjusted payable is replaced with the plain sum whenever totals are
            // recomputed.
            netPayAbleAccount = String.valueOf(sum);

            // Outside BD the fee is 2.9% plus 0.30. For example, sumUsd 10 gives fee 0.29 + 0.30 =
            // 0.59 and total 10.59, and 3.49 gives a fee of 0.40121, rounded to 0.40, and a total
            // of 3.89.
            if (!sessionManager.getCountry().equals("BD")) {
                double processingFeePercentage = 2.9;
                double processingFixedCharge = 0.3;
                // Fee is computed on the unrounded USD sum
                double calPrice = (sumUsd * processingFeePercentage / 100) + processingFixedCharge;
                // Each value is rounded half-up to cents by scaling by 100. The total is rounded
                // again after the addition to clear floating-point residue.
                calPrice = Math.round(calPrice * 100.0) / 100.0;
                sumUsd = Math.round(sumUsd * 100.0) / 100.0;
                double total = sumUsd + calPrice;
                total = Math.round(total * 100.0) / 100.0;
                binding.totalTV.setText("$" + sumUsd);
                binding.totalServiceFeeTV.setText("$" + calPrice);
                binding.totalAmountTv.setText("$" + total);
                binding.totalServiceFeeTV.setVisibility(View.VISIBLE);
                binding.serviceChargeTv.setVisibility(View.VISIBLE);
            } else {
                // BD shows no service fee, so the subtotal and the total are both sum.
                binding.totalTV.setText(getString(R.string.taka_symbols) + sum);
                binding.totalAmountTv.setText(getString(R.string.taka_symbols) + sum);
            }
        }
    }

    /**
     * A gateway is accepted if its name contains any listed token. Anything else hides the spinner
     * and shows the generic retry toast.
     */
    @Override
    public void onItemClick(String paymentGetWay, String payNumber) {
        if (paymentGetWay.contains("gp-dob") ||
                paymentGetWay.contains("bkash") ||
                paymentGetWay.contains("stripe") ||
                paymentGetWay.contains("card") ||
                paymentGetWay.contains("nagad") ||
                paymentGetWay.contains("portwallet") ||
                paymentGetWay.contains("giap")) {
            checkOutWith(paymentGetWay, payNumber);
            binding.progressCircular.setVisibility(View.VISIBLE);
        } else {
            binding.progressCircular.setVisibility(View.GONE);
            Toast.makeText(this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Items carry the effective price: the discounted one when isIsdiscounted() is true. The names
     * and codes are appended to bookIds and bookINames with commas.
     */
    private void checkOutWith(String paymentGetWay, String payNumber) {
        ArrayList<Item> itemArrayList = new ArrayList<>();
        for (SavedBooks savedBooks : savedBooksArrayList) {
            Item item = new Item();
            item.setBookcode(savedBooks.getBookCode());
            if (savedBooks.isIsdiscounted()) {
                item.setPrice(savedBooks.getPriceDesc());
            } else {
                item.setPrice(savedBooks.getPrice());
            }
            itemArrayList.add(item);
            if (bookIds.isEmpty() && bookINames.isEmpty()) {
                bookIds = savedBooks.getBookCode();
                bookINames = savedBooks.getBookName();
            } else {
                bookIds = bookIds + "," + savedBooks.getBookCode();
                bookINames = bookINames + "," + savedBooks.getBookName();
            }
        }

        Orderdetails orderdetails = new Orderdetails();
        // Sends the lower of netpayable and sum. With sum 200 and netpayable "150", totalamount is
        // "150.0", because it passes through a double. When the two are equal it is "200".
        if (Double.parseDouble(netPayAbleAccount) < sum) {
            orderdetails.setTotalamount(String.valueOf(Double.parseDouble(netPayAbleAccount)));
        } else {
            orderdetails.setTotalamount(String.valueOf(sum));
        }

        // Outside BD the amount is overwritten with sumUsd, which does not include the service
        // fee.
        if (!sessionManager.getCountry().equals("BD")) {
            orderdetails.setTotalamount(String.valueOf(sumUsd));
        }

        orderdetails.setType(viewType);
        orderdetails.setPaymenttype(paymentGetWay);
        orderdetails.setPromocode(appliedPromoCode);
        orderdetails.setItems(itemArrayList);
        CheckOutRequest request = new CheckOutRequest();
        request.setUserid(sessionManager.getMsisdn());
        request.setFormsrc("app");
        request.setDeviceip(DeviceIpAddress.getDeviceIp(getApplicationContext()));
        request.setOrderdetails(orderdetails);
        request.setDeviceId(deviceItem.deviceId);
        request.setGpDobNumber(payNumber);
        request.setSoftwareVersion(deviceItem.softwareVersion);
        request.setBrand(deviceItem.brand);
        request.setModel(deviceItem.model);
        request.setOperator(deviceItem.operator);
        request.setOperatorName(deviceItem.operatorName);
        request.setRelease(deviceItem.release);
        request.setSdkVersion(deviceItem.sdkVersion);
        request.setVersionCode(deviceItem.versionCode);
        Call<CheckOutResponse> call = BoiGhorClient.getInstance()
                .getRetrofitApi()
                .getCheckout(request);
        call.enqueue(new Callback<CheckOutResponse>() {
            @Override
            public void onResponse(@NonNull Call<CheckOutResponse> call, Response<CheckOutResponse> response) {
                // Routing order: "giap" goes to Play billing; a price change asks for
                // confirmation; no SDP forward completes the order without payment; otherwise the
                // payment URL is opened if it is non-empty.
                if (response.isSuccessful()) {
                    CheckOutResponse checkOutResponse = response.body();
                    String sdpUrl = checkOutResponse.getData().getPaymenturl();
                    orderId = checkOutResponse.getData().getOrderid();
                    FirebaseEventLog.initCheckOutEvent(getApplicationContext());
                    // Checkout analytics are logged before routing, always in BDT with the taka
                    // sum.
                    EventsLogger.logInitiateCheckoutEvent(logger, bookINames, bookIds, "Book", savedBooksArrayList.size(), false, "BDT", sum);
                    if (paymentGetWay.equals("giap")) {
                        performGooglePayment();
                    } else if (checkOutResponse.getData().isIspricechange()) {
                        showPriceChangeDialog(checkOutResponse.getData().getPriceinfomessage(), checkOutResponse.getData().getTotalamount(), orderId, sdpUrl, paymentGetWay);
                    } else {
                        if (!checkOutResponse.getData().getIsSdpforward()) {
                            checkOutWithOutPayment(orderId);
                        } else {
                            if (!sdpUrl.isEmpty()) {
                                loadPaymentMethod(sdpUrl, orderId, paymentGetWay);
                            } else {
                                Toast.makeText(CartActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                } else {
                    Toast.makeText(CartActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                }
                // The spinner is hidden here on every response. For "giap", the billing flow
                // carries on asynchronously and shows its own spinner later.
                binding.progressCircular.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CheckOutResponse> call, Throwable t) {
                Toast.makeText(CartActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                binding.progressCircular.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reuses a ready client. Otherwise it builds and connects a new one with this activity as
     * listener, so onPurchasesUpdated receives the result either way.
     */
    private void performGooglePayment() {
        if (billingClient.isReady()) {
            initiatePurchase();
        }
        //else reconnect service
        else {
            billingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        initiatePurchase();
                    } else {
                        Log.d(TAG, "Error " + billingResult.getDebugMessage());
                        Toast.makeText(CartActivity.this.getApplicationContext(), "Invalid Purchase! try again later", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Log.d(TAG, "Error onBillingServiceDisconnected");
                    Toast.makeText(CartActivity.this.getApplicationContext(), "Invalid Purchase! try again later", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Only the first book's Google product id is queried, as an in-app product, so the Play
     * purchase covers that one product.
     */
    private void initiatePurchase() {
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(savedBooksArrayList.get(0).getGoogleProductId())
                .setProductType(BillingClient.ProductType.INAPP)
                .build());

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
        // The billing flow is launched only when the query returns OK and at least one product
        // detail. The outcome arrives through onPurchasesUpdated.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (productDetailsList.size() > 0) {
                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetailsList.get(0))
                            .build());

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();

                    // Launch the billing flow
                    billingClient.launchBillingFlow(CartActivity.this, billingFlowParams);

                } else {
                    Toast.makeText(getApplicationContext(), "Purchase Item not Found", Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.d(TAG, "Error " + billingResult.getDebugMessage());
                Toast.makeText(getApplicationContext(), "Invalid Purchase! try again later", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * OK with a purchase list is processed. User cancellation is silently ignored.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED) {
            // User cancellation is ignored; any other error is reported.
            Log.d(TAG, "Error " + billingResult.getDebugMessage());
            Toast.makeText(getApplicationContext(), "Invalid Purchase! try again later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The first product of each purchase is compared with the first book's Google product id.
     */
    void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            String productId = purchase.getProducts().get(0);

            if (!savedBooksArrayList.get(0).getGoogleProductId().isEmpty()) {
                if (savedBooksArrayList.get(0).getGoogleProductId().equals(productId) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // A purchase that fails signature verification stops the whole loop, so any
                    // later purchases in the list are not examined.
                    boolean isValidPurchase = verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature());

                    if (!isValidPurchase) {
                        Toast.makeText(getApplicationContext(), "Invalid Purchase! try again later", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Consume the purchase and report it to the server if it hasn't been acknowledged yet.
                    if (!purchase.isAcknowledged()) {
                        // Stored in fields because the async query and status update below read
                        // them after this callback returns.
                        gPayOrderId = purchase.getOrderId();
                        gPayPurchaseToken = purchase.getPurchaseToken();
                        binding.progressCircular.setVisibility(View.VISIBLE);
                        // The purchase is consumed and the server is updated only when this query
                        // returns OK.
                        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build(), (billingResult1, list) -> {
                            if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                ConsumeParams consumeParams =
                                        ConsumeParams.newBuilder()
                                                .setPurchaseToken(purchase.getPurchaseToken())
                                                .build();

                                // The consume result is discarded. The status update is sent at
                                // once, without waiting for consumption to finish; consuming lets
                                // the same in-app product be bought again.
                                ConsumeResponseListener listener = (billingResult2, purchaseToken) -> billingResult2.getResponseCode();
                                billingClient.consumeAsync(consumeParams, listener);
                                gPayPurchaseStatusUpdate();

                                savedBooksArrayList.get(0).getPriceUsd();

                                // Logged as a single book with value 0.0.
                                EventsLogger.logPurchaseEvent(logger, 0.0, savedBooksArrayList.get(0).getBookName(), savedBooksArrayList.get(0).getBookCode(), "Book", 1);
                            }
                        });

                    }
                }
            }
            else if (savedBooksArrayList.get(0).getGoogleProductId().equals(productId) && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                // handle pending purchases, e.g. confirm with users about the pending
                // purchases, prompt them to complete it, etc.
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            } else if (savedBooksArrayList.get(0).getGoogleProductId().equals(productId) && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                Toast.makeText(getApplicationContext(), "Invalid Purchase! try again later", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reports the Play order id, the server order id from checkout and the purchase token under
     * "giap". A 200 response shows the server message and leaves the screen.
     */
    private void gPayPurchaseStatusUpdate() {
        binding.progressCircular.setVisibility(View.VISIBLE);
        String msisdn = sessionManager.getMsisdn();
        String ip = DeviceIpAddress.getDeviceIp(getApplicationContext());
        BoiGhorClient.getInstance()
                .getRetrofitApi()
                .updateGpayPurchaseStatus(
                        msisdn, "app",
                        gPayOrderId,
                        orderId,
                        gPayPurchaseToken,
                        "giap",
                        ip,
                        deviceItem.deviceId,
                        deviceItem.softwareVersion,
                        deviceItem.brand,
                        deviceItem.model,
                        deviceItem.operator,
                        deviceItem.operatorName,
                        deviceItem.release,
                        deviceItem.sdkVersion,
                        deviceItem.versionCode).enqueue(new Callback<PurchesResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<PurchesResponse> call, @NonNull Response<PurchesResponse> response) {
                        if (response.code() == 200) {
                            Log.d(TAG, "onResponse: " + response.code());
                            PurchesResponse purchesResponse = response.body();
                            Toast.makeText(CartActivity.this, purchesResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                            FirebaseEventLog.giapPurchaseEvent(getApplicationContext());
                            onBackPressed();
                        } else {
                            Toast.makeText(CartActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                        }
                        binding.progressCircular.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(@NonNull Call<PurchesResponse> call, @NonNull Throwable t) {
                        Log.d(TAG, "onFailure: " + t.getMessage());
                        Toast.makeText(CartActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                        binding.progressCircular.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * An IOException from Security counts as an invalid signature, so the purchase is rejected.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            return Security.verifyPurchase(getResources().getString(R.string.play_console_license), signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Back and outside taps cannot dismiss this dialog. Cancel only closes it, and confirm opens
     * the payment page only while the network is available.
     */
    private void showPriceChangeDialog(String priceInfoMessage, String totalAmount, String orderId, String sdpUrl, String paymentGetWay) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cart_price_change, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        Button cancelBtn = view.findViewById(R.id.cancelBtn);
        Button confirmBtn = view.findViewById(R.id.confirmBtn);
        TextView priceInfoMessageTv = view.findViewById(R.id.priceInfoMessageTv);
        TextView priceUpdateMessageTv = view.findViewById(R.id.priceUpdateMessageTv);

        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);

        dialog.show();

        String text = "";
        // The suffix after the amount depends on the user's country.
        if (sessionManager.getCountry().equals("BD")) {
            text = "tk ?";
        } else {
            text = "$ ?";
        }

        priceInfoMessageTv.setText(priceInfoMessage);
        priceUpdateMessageTv.setText("Continue with updated price " + totalAmount + text);
        cancelBtn.setOnClickListener(v -> dialog.dismiss());
        confirmBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (SkyApplication.hasNetwork()) {
                loadPaymentMethod(sdpUrl, orderId, paymentGetWay);
            } else {
                Toast.makeText(this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Completes an order that needs no payment. A status containing "success" clears the cart,
     * sets MainActivity.onPayment and opens MainActivity; any other status shows the message and
     * finishes.
     */
    private void checkOutWithOutPayment(String orderid) {
        String ip = DeviceIpAddress.getDeviceIp(getApplicationContext());
        BoiGhorClient.getInstance()
                .getRetrofitApi()
                .updateFreeBookPurchaseStatus(
                        sessionManager.getMsisdn(),
                        "app",
                        orderid,
                        ip,
                        deviceItem.deviceId,
                        deviceItem.softwareVersion,
                        deviceItem.brand,
                        deviceItem.model,
                        deviceItem.operator,
                        deviceItem.operatorName,
                        deviceItem.release,
                        deviceItem.sdkVersion,
                        deviceItem.versionCode).enqueue(new Callback<PurchesResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<PurchesResponse> call, @NonNull Response<PurchesResponse> response) {
                        // Exceptions thrown while reading the body, such as a null body, are
                        // caught here so the spinner is still hidden.
                        try {
                            if (response.code() == 200) {
                                PurchesResponse purchesResponse = response.body();
                                if (purchesResponse.getData().getStatus().contains("success")) {
                                    Toast.makeText(CartActivity.this, purchesResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                                    MainActivity.onPayment = true;
                                    sessionManager.clearCartBookList();
                                    Intent intent = new Intent(CartActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    EventsLogger.logPurchaseEventMultiple(logger, bookINames, bookIds, "Book", 1, sum);
                                    FirebaseEventLog.freBookPurchaseEvent(getApplicationContext());
                                } else {
                                    Toast.makeText(CartActivity.this, purchesResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            } else {
                                Toast.makeText(CartActivity.this, "Checkout failed! try again later", Toast.LENGTH_SHORT).show();
                            }
                            binding.progressCircular.setVisibility(View.GONE);
                        } catch (Exception e) {
                            binding.progressCircular.setVisibility(View.GONE);
                            Toast.makeText(CartActivity.this, "Checkout failed! try again later", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PurchesResponse> call, @NonNull Throwable t) {
                        binding.progressCircular.setVisibility(View.GONE);
                        Toast.makeText(CartActivity.this, "Checkout failed! try again later", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Callers pass the gateway type as the third argument, and it is sent as the "viewType" extra.
     * finish() removes this screen, so back from payment does not return to the cart.
     */
    private void loadPaymentMethod(String sdpUrl, String orderId, String viewType) {
        Intent intent = new Intent(CartActivity.this, PaymentActivity.class);
        intent.putExtra("viewType", viewType);
        intent.putExtra("webUrl", sdpUrl);
        intent.putExtra("pack", "");
        intent.putExtra("type", "purchase");
        intent.putExtra("orderId", orderId);
        intent.putExtra("bookINames", bookINames);
        intent.putExtra("bookIds", bookIds);
        intent.putExtra("sum", (double) sum);
        startActivity(intent);
        finish();
    }

    /**
     * A click on a cart item drops any applied promo, through promoRefresh.
     */
    @Override
    public void onItemClicked() {
        promoRefresh();
    }

    /**
     * Not cancelable, so the confirm button is the only way to close it.
     */
    private void showPromoErrorDialog(String errorMessage) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_promo_error, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        Button confirmBtn = view.findViewById(R.id.confirmBtn);
        TextView errorMessageTv = view.findViewById(R.id.errorMessageTv);

        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);

        dialog.show();

        errorMessageTv.setText(errorMessage);
        confirmBtn.setOnClickListener(v -> dialog.dismiss());
    }

}
