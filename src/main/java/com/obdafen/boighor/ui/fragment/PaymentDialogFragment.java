/*
 * Shows a bottom sheet where the user picks one payment gateway and passes the choice to the
 * hosting activity. onViewCreated reads prices and the mode from the fragment arguments, shows or
 * hides each gateway card from session flags (or from ActivePaymentGatewayStatic in subscription
 * mode) and the country code, and then autoSelectControl preselects one option. The int field
 * selected carries the current choice between autoSelectControl, onClick and the confirm step,
 * which maps it to a gateway key and calls ItemClickListene.onItemClick on the host. The
 * GATEWAY_GP choice first asks for a phone number in a separate AlertDialog before that callback
 * fires.
 */
package com.obdafen.boighor.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.obdafen.boighor.R;
import com.obdafen.boighor.model.subsScheme.ActivePaymentGatewayStatic;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Each gateway has a radio button and a card, and both route to the same branch of onClick, so
 * tapping either one selects that gateway.
 */
public class PaymentDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public static final String TAG = "ActionBottomDialog";
    /**
     * Registered as click targets in init; they are checked and cleared by hand in onClick and
     * autoSelectControl rather than by a radio group, so exactly one is checked only because every
     * branch clears the other six.
     */
    private RadioButton  radioBtnbKash, radioBtnLocal, radioBtnGlobal, radioBtnGpay, radioBtnNagad, radioBtnPortWallet, radioBtnGp;
    private CardView bKashPayCardView, localPayCardView, globalPayCardView, googlePayCardView, nagadPayCardView, portWalletCardView, gpCardView;
    /**
     * The host activity, cast in onAttach and cleared in onDetach; it receives the chosen gateway
     * key on confirm.
     */
    private ItemClickListene mListener;
    private Button confirmPaymentBtn;
    private TextView paymentTV, paymentNoteTV, cityDetailsTv;
    private Context context;
    /**
     * myValue is shown as the payable amount when the country is "BD" and priceEn otherwise;
     * bookPriceUsd is parsed to compute the Stripe fee. The short flag strings are read from
     * SessionManager in onViewCreated and count as enabled when they contain "1".
     */
    private String myValue, priceEn, viewType, bkSub, cityPaySub, portWalletSub, bk, st, cityPay, googlePay, nagadPay, portWallet, gpDobSingle,bookPriceUsd;
    private SessionManager sessionManager;
    /**
     * 0 means nothing chosen and -1 is set for subscriptions outside "BD"; any other value is one
     * of the GATEWAY_ constants below. Both 0 and -1 make the confirm button show the "select a
     * option" toast.
     */
    private int selected = 0;
    /**
     * Internal codes only; the confirm branch of onClick translates each one to the string key
     * sent to the host.
     */
    private static final int GATEWAY_BKASH = 1;
    private static final int GATEWAY_CITY_CARD = 2;
    private static final int GATEWAY_STRIPE = 3;
    private static final int GATEWAY_GOOGLE_PAYMENT = 4;
    private static final int GATEWAY_NAGAD = 5;
    private static final int GATEWAY_PORT_WALLET = 6;
    private static final int GATEWAY_GP = 7;

    /**
     * Read from the "isCouponApplied" argument; when true, choosing Google Pay shows a red note in
     * paymentNoteTV.
     */
    private boolean isCouponApplied = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // init must run before the argument and session reads below, because it creates
        // sessionManager and binds every view that later code touches.
        super.onViewCreated(view, savedInstanceState);
        init(view);
        // getArguments() must be non-null and carry "viewType", since viewType.equals is called
        // without a null check further down.
        myValue = getArguments().getString("price");
        priceEn = getArguments().getString("priceEn");
        bookPriceUsd = getArguments().getString("priceUsd");
        viewType = getArguments().getString("viewType");
        isCouponApplied=getArguments().getBoolean("isCouponApplied");
        // String concatenation calls toString on the result of Html.fromHtml, so the price reaches
        // the TextView as plain text with the tags already removed.
        if (sessionManager.getCountry().equals("BD")) {
            paymentTV.setText("Your payable amount:  " + Html.fromHtml((myValue)), TextView.BufferType.SPANNABLE);
        } else {
            paymentTV.setText("Your payable amount:  " + Html.fromHtml((priceEn)), TextView.BufferType.SPANNABLE);
        }


        bk = sessionManager.getIsShowBkashPay();
        st = sessionManager.getIsShowStripePay();
        cityPay = sessionManager.getIsShowCityPay();
        googlePay = sessionManager.getIsShowGPay();
        nagadPay = sessionManager.getIsShowNagad();
        portWallet = sessionManager.getIsShowPortW();
        gpDobSingle = sessionManager.getIsShowGpDobSingle();

        bkSub = sessionManager.getIsShowBkashSub();
        cityPaySub = sessionManager.getIsShowCitySub();
        portWalletSub = sessionManager.getIsShowPortWalletSub();

        // Subscription mode takes its visibility flags from ActivePaymentGatewayStatic and
        // compares with equals("1"), while the other modes use the session flags with
        // contains("1"); a flag such as "10" counts as on only in the second case. Cards not
        // mentioned in this branch keep the visibility set in the layout.
        if (viewType.equals("subscription")) {
            if (ActivePaymentGatewayStatic.getPayBkashSub().equals("1")) {
                bKashPayCardView.setVisibility(View.VISIBLE);
                selected = GATEWAY_BKASH;
            } else {
                bKashPayCardView.setVisibility(View.GONE);
            }
            if (ActivePaymentGatewayStatic.getPayGpdobSub().equals("1")) {
                gpCardView.setVisibility(View.VISIBLE);
                // bKash wins the preselection when both are on: with both flags "1", selected
                // stays GATEWAY_BKASH and GP only gets its card shown.
                if (!ActivePaymentGatewayStatic.getPayBkashSub().equals("1")) {
                    selected = GATEWAY_GP;
                }
            } else {
                gpCardView.setVisibility(View.GONE);
            }
            if (ActivePaymentGatewayStatic.getPayGpaySub().equals("1")) {
                googlePayCardView.setVisibility(View.VISIBLE);
            } else {
                googlePayCardView.setVisibility(View.GONE);
            }

            // The Google Pay card is decided above and is not hidden here. Setting -1 means
            // autoSelectControl matches neither GATEWAY_BKASH nor GATEWAY_GP, so no radio is
            // checked until the user taps one.
            if (!sessionManager.getCountry().equals("BD")) {
                bKashPayCardView.setVisibility(View.GONE);
                gpCardView.setVisibility(View.GONE);
                selected =-1;
            }
        } else {
            if (bk.contains("1")) {

                bKashPayCardView.setVisibility(View.VISIBLE);
            } else {
                // selected is still 0 at this point in non-subscription mode, because only the
                // subscription branch assigns it earlier.
                selected = 0;
                bKashPayCardView.setVisibility(View.GONE);

            }

            if (cityPay.contains("1")) {

                localPayCardView.setVisibility(View.VISIBLE);
            } else {
                localPayCardView.setVisibility(View.GONE);
            }

            if (st.contains("1")) {

                globalPayCardView.setVisibility(View.VISIBLE);
            } else {
                globalPayCardView.setVisibility(View.GONE);
            }

            // Google Pay appears only when the mode string contains "single", so "single" and any
            // longer value containing it both qualify.
            if (googlePay.contains("1") && viewType.contains("single")) {
                googlePayCardView.setVisibility(View.VISIBLE);
            } else {
                googlePayCardView.setVisibility(View.GONE);
            }

            if (nagadPay.contains("1")) {

                nagadPayCardView.setVisibility(View.VISIBLE);
            } else {
                nagadPayCardView.setVisibility(View.GONE);
            }

            if (portWallet.contains("1")) {

                portWalletCardView.setVisibility(View.VISIBLE);
            } else {
                portWalletCardView.setVisibility(View.GONE);
            }
            if (gpDobSingle.contains("1")) {

                gpCardView.setVisibility(View.VISIBLE);
            } else {
                gpCardView.setVisibility(View.GONE);
            }

            // Country overrides the flags: in "BD" the Stripe card is hidden, and elsewhere the
            // five local cards are hidden, which leaves only Stripe and Google Pay visible outside
            // "BD".
            if (sessionManager.getCountry().equals("BD")) {
                globalPayCardView.setVisibility(View.GONE);
            } else {
                portWalletCardView.setVisibility(View.GONE);
                gpCardView.setVisibility(View.GONE);
                nagadPayCardView.setVisibility(View.GONE);
                localPayCardView.setVisibility(View.GONE);
                bKashPayCardView.setVisibility(View.GONE);
            }
        }
        // Runs after the visibility decisions so the preselection reads the same flags that
        // decided which cards are shown.
        autoSelectControl();


        // Picks the City card subtitle by comparing the device's current time with a fixed cutoff
        // parsed from the literal below; the text changes once the cutoff has passed.
        SimpleDateFormat sdformat = new SimpleDateFormat("dd/MM/yyyy");
        Date d1 = null;
        try {
            d1 = sdformat.parse("28/02/2022");
            Date today = new Date();
            if (today.before(d1)) {
                cityDetailsTv.setText("City Bank (15% Cashback for Amex Cardholders)");
            } else {
                cityDetailsTv.setText("Pay using AMEX/VISA/MASTER Card");
            }


        } catch (ParseException e) {
            // On a parse failure the subtitle keeps whatever text the layout gives it.
            e.printStackTrace();
        }

    }

    /**
     * Checks one radio and paints its card with R.color.frame, without clearing the others, so it
     * relies on init having reset every radio beforehand.
     */
    private void autoSelectControl() {

        if (viewType.equals("subscription")) {
            // In subscription mode nothing is chosen here; the method only reflects the value
            // onViewCreated already put in selected, so -1 or 0 leaves every radio unchecked.
            if (selected == GATEWAY_BKASH) {
                radioBtnbKash.setChecked(true);
                bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));
            } else if (selected == GATEWAY_GP) {
                radioBtnGp.setChecked(true);
                gpCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));
            }

        } else {

            // In the other modes the preselection follows the session flags in a fixed priority:
            // port wallet, bKash, Nagad, City card, Stripe, Google Pay. Outside BD only Stripe and
            // Google Pay are considered, in BD all but Stripe, and Google Pay only for a "single"
            // viewType.
            boolean inBd = sessionManager.getCountry().equals("BD");
            // GATEWAY_GP is never picked in this chain, so in non-subscription mode it is selected
            // only by a tap. Example: in "BD" with port wallet off, bKash on and Nagad on, the
            // bKash branch wins and selected becomes GATEWAY_BKASH.
            if (inBd && portWallet.contains("1")) {
                selected = GATEWAY_PORT_WALLET;
                radioBtnPortWallet.setChecked(true);
                portWalletCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));

            } else if (inBd && bk.contains("1")) {
                selected = GATEWAY_BKASH;
                radioBtnbKash.setChecked(true);
                bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));

            } else if (inBd && nagadPay.contains("1")) {
                selected = GATEWAY_NAGAD;
                radioBtnNagad.setChecked(true);
                nagadPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));
            } else if (inBd && cityPay.contains("1")) {
                selected = GATEWAY_CITY_CARD;
                radioBtnLocal.setChecked(true);
                localPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));

            } else if (!inBd && st.contains("1")) {
                selected = GATEWAY_STRIPE;
                radioBtnGlobal.setChecked(true);
                globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));

            } else if (googlePay.contains("1") && viewType.contains("single")) {
                selected = GATEWAY_GOOGLE_PAYMENT;
                radioBtnGpay.setChecked(true);
                googlePayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));

            } else {
                selected = 0;

            }
            // Outside BD, Stripe is preselected whenever its flag is on, overriding whatever the
            // priority chain picked above.
            if (!inBd && st.contains("1")) {
                selected = GATEWAY_STRIPE;
                radioBtnGlobal.setChecked(true);
                globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, because a style set after
        // creation is not applied to that dialog.
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme);
    }

    /**
     * context comes from onAttach, which the fragment lifecycle runs before onViewCreated calls
     * this method, so the SessionManager and color lookups have a context to use.
     */
    private void init(View v) {
        sessionManager = new SessionManager(context);
        paymentTV = v.findViewById(R.id.paymetTV);
        cityDetailsTv = v.findViewById(R.id.cityDetailsTv);
        paymentNoteTV = v.findViewById(R.id.paymentNoteTV);
        radioBtnbKash = v.findViewById(R.id.radioBtnbKash);
        radioBtnLocal = v.findViewById(R.id.radioBtnLocal);
        radioBtnGlobal = v.findViewById(R.id.radioBtnStripe);
        radioBtnGpay = v.findViewById(R.id.radioBtnGpay);
        radioBtnNagad = v.findViewById(R.id.radioBtnNagad);
        bKashPayCardView = v.findViewById(R.id.bKashPayCardView);
        localPayCardView = v.findViewById(R.id.localPayCardView);
        gpCardView = v.findViewById(R.id.gpCardView);
        globalPayCardView = v.findViewById(R.id.stripeCardView);
        googlePayCardView = v.findViewById(R.id.googlePayCardView);
        nagadPayCardView = v.findViewById(R.id.nagadPayCardView);
        portWalletCardView = v.findViewById(R.id.portWalletCardView);
        radioBtnPortWallet = v.findViewById(R.id.radioBtnPortWallet);
        radioBtnGp = v.findViewById(R.id.radioBtnGp);

        confirmPaymentBtn = v.findViewById(R.id.confirmPaymentBtn);

        // The fragment itself handles every tap, and onClick tells the views apart by id, so each
        // registered view needs a distinct id.
        radioBtnbKash.setOnClickListener(this);
        radioBtnLocal.setOnClickListener(this);
        radioBtnGlobal.setOnClickListener(this);
        radioBtnGpay.setOnClickListener(this);
        radioBtnNagad.setOnClickListener(this);
        bKashPayCardView.setOnClickListener(this);
        localPayCardView.setOnClickListener(this);
        globalPayCardView.setOnClickListener(this);
        googlePayCardView.setOnClickListener(this);
        confirmPaymentBtn.setOnClickListener(this);
        nagadPayCardView.setOnClickListener(this);
        portWalletCardView.setOnClickListener(this);
        radioBtnPortWallet.setOnClickListener(this);
        gpCardView.setOnClickListener(this);
        radioBtnGp.setOnClickListener(this);
        // Clears every radio and whitens the cards listed below so autoSelectControl can mark a
        // single choice on top of a known starting state.
        radioBtnbKash.setChecked(false);
        radioBtnLocal.setChecked(false);
        radioBtnGlobal.setChecked(false);
        radioBtnGpay.setChecked(false);
        radioBtnNagad.setChecked(false);
        radioBtnPortWallet.setChecked(false);
        radioBtnGp.setChecked(false);
        bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
        localPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
        globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
        googlePayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
        nagadPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
        portWalletCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The host activity must implement ItemClickListene, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        mListener = (PaymentDialogFragment.ItemClickListene) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means the fragment no longer holds the activity once it is
        // detached.
        mListener = null;
    }


    /**
     * name is the gateway key ("bkash", "card", "stripe", "giap", "nagad", "portwallet" or
     * "gp-dob"); msisdn is empty except for "gp-dob", where it is "88" followed by the 11 digits
     * the user entered.
     */
    public interface ItemClickListene {
        void onItemClick(String name, String msisdn);

    }

    @Override
    public void onClick(View view) {
        // Undoes what the Stripe and Google Pay branches do to the amount text. Example: in "BD",
        // tapping Stripe shows priceEn and the fee note, and a later tap on bKash restores myValue
        // here and hides the note on the next line.
        if (sessionManager.getCountry().equals("BD")) {
            paymentTV.setText("Your payable amount:  " + Html.fromHtml((myValue)), TextView.BufferType.SPANNABLE);
        }

        paymentNoteTV.setVisibility(View.INVISIBLE);

        // Each branch sets selected, checks its own radio, clears the other six and paints only
        // its card with R.color.frame, so exactly one card is highlighted after any tap.
        if (view.getId() == radioBtnbKash.getId() || view.getId() == bKashPayCardView.getId()) {

            selected = GATEWAY_BKASH;
            radioBtnbKash.setChecked(true);
            radioBtnLocal.setChecked(false);
            radioBtnGlobal.setChecked(false);
            radioBtnGpay.setChecked(false);
            radioBtnNagad.setChecked(false);
            radioBtnPortWallet.setChecked(false);
            radioBtnGp.setChecked(false);
            bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));

            localPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            googlePayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            nagadPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            portWalletCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            gpCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
        } else if (view.getId() == radioBtnLocal.getId() || view.getId() == localPayCardView.getId()) {


            selected = GATEWAY_CITY_CARD;
            radioBtnbKash.setChecked(false);
            radioBtnLocal.setChecked(true);
            radioBtnGlobal.setChecked(false);
            radioBtnGpay.setChecked(false);
            radioBtnNagad.setChecked(false);
            radioBtnPortWallet.setChecked(false);
            radioBtnGp.setChecked(false);
            localPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));

            bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            googlePayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            nagadPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            portWalletCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            gpCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
        } else if (view.getId() == radioBtnGlobal.getId() || view.getId() == globalPayCardView.getId()) {

            selected = GATEWAY_STRIPE;
            radioBtnbKash.setChecked(false);
            radioBtnLocal.setChecked(false);
            radioBtnGlobal.setChecked(true);
            radioBtnGpay.setChecked(false);
            radioBtnNagad.setChecked(false);
            radioBtnPortWallet.setChecked(false);
            radioBtnGp.setChecked(false);
            globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));

            bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            googlePayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            localPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            nagadPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            portWalletCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            gpCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            // Stripe fee: 2.9% + $0.30, rounded to cents
            double charge = Math.round(((Double.parseDouble(bookPriceUsd) * 2.9 / 100) + 0.30)*100)/100d;
            paymentTV.setText("Your payable amount:  " + Html.fromHtml((priceEn)), TextView.BufferType.SPANNABLE);
            Spannable wordtoSpan = new SpannableString("*An additional Stripe processing fee of $"+charge+" will be added");
            // Indices 39 to 44 cover the space before "$" and the next five characters, which for
            // a charge printed as "0.59" is exactly " $0.59". The minimum text length is above 45,
            // so the end index always fits.
            wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#2CAF2C")), 39, 45, 0);
            paymentNoteTV.setText(wordtoSpan,TextView.BufferType.SPANNABLE);
            paymentNoteTV.setVisibility(View.VISIBLE);
        } else if (view.getId() == radioBtnGpay.getId() || view.getId() == googlePayCardView.getId()) {

            selected = GATEWAY_GOOGLE_PAYMENT;
            radioBtnbKash.setChecked(false);
            radioBtnLocal.setChecked(false);
            radioBtnGlobal.setChecked(false);
            radioBtnGpay.setChecked(true);
            radioBtnNagad.setChecked(false);
            radioBtnPortWallet.setChecked(false);
            radioBtnGp.setChecked(false);

            googlePayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));

            bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            localPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            nagadPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            portWalletCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            gpCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));

            paymentTV.setText("Your payable amount:  " + Html.fromHtml((priceEn)), TextView.BufferType.SPANNABLE);
            // The note spans the whole string and is colored red; when no coupon is applied, the
            // note stays hidden as set at the top of the method.
            if (isCouponApplied) {
                paymentNoteTV.setVisibility(View.VISIBLE);
                Spannable couponNote = new SpannableString("বি:দ্র : এই পেমেন্ট মেথডে কুপন কার্যকর হবে না");
                couponNote.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.beautiful_red)), 0, couponNote.length(), 0);
                paymentNoteTV.setText(couponNote,TextView.BufferType.SPANNABLE);
            }

        } else if (view.getId() == radioBtnNagad.getId() || view.getId() == nagadPayCardView.getId()) {

            selected = GATEWAY_NAGAD;
            radioBtnbKash.setChecked(false);
            radioBtnLocal.setChecked(false);
            radioBtnGlobal.setChecked(false);
            radioBtnGpay.setChecked(false);
            radioBtnNagad.setChecked(true);
            radioBtnPortWallet.setChecked(false);
            radioBtnGp.setChecked(false);

            nagadPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));

            bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            localPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            googlePayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            portWalletCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            gpCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));

        } else if (view.getId() == radioBtnPortWallet.getId() || view.getId() == portWalletCardView.getId()) {

            selected = GATEWAY_PORT_WALLET;
            radioBtnbKash.setChecked(false);
            radioBtnLocal.setChecked(false);
            radioBtnGlobal.setChecked(false);
            radioBtnGpay.setChecked(false);
            radioBtnNagad.setChecked(false);
            radioBtnPortWallet.setChecked(true);
            radioBtnGp.setChecked(false);

            portWalletCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));

            bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            localPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            googlePayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            nagadPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            gpCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));

        } else if (view.getId() == radioBtnGp.getId() || view.getId() == gpCardView.getId()) {

            selected = GATEWAY_GP;
            radioBtnbKash.setChecked(false);
            radioBtnLocal.setChecked(false);
            radioBtnGlobal.setChecked(false);
            radioBtnGpay.setChecked(false);
            radioBtnNagad.setChecked(false);
            radioBtnPortWallet.setChecked(false);
            radioBtnGp.setChecked(true);

            gpCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));

            portWalletCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            localPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            googlePayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            nagadPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));

        }
        // Checked separately from the selection chain above, so a tap on the confirm button leaves
        // selected unchanged and only acts on it.
        if (view.getId() == confirmPaymentBtn.getId()) {

            // Users who are not logged in are sent to the login action and the sheet closes,
            // whatever gateway is selected.
            if (sessionManager.getIsLogedIn()) {
                if (selected == GATEWAY_BKASH) {
                    mListener.onItemClick("bkash", "");
                    dismiss();
                } else if (selected == GATEWAY_CITY_CARD) {
                    mListener.onItemClick("card", "");
                    dismiss();
                } else if (selected == GATEWAY_STRIPE) {
                    mListener.onItemClick("stripe", "");
                    dismiss();

                } else if (selected == GATEWAY_GOOGLE_PAYMENT) {
                    // Google Pay is reported to the host under the key "giap".
                    mListener.onItemClick("giap", "");
                    dismiss();
                } else if (selected == GATEWAY_NAGAD) {
                    mListener.onItemClick("nagad", "");
                    dismiss();
                } else if (selected == GATEWAY_PORT_WALLET) {
                    mListener.onItemClick("portwallet", "");
                    dismiss();
                } else if (selected == GATEWAY_GP) {
                    // GP does not dismiss here; the sheet stays open until the number dialog's
                    // confirm button succeeds.
                    showPayNumberInputDyalog();
                } else {
                    // Reached when selected is 0 or -1, meaning nothing was preselected and the
                    // user has not tapped an option.
                    Toast.makeText(context, "Please select a option", Toast.LENGTH_SHORT).show();
                }
            } else {
                Config.goToActionLogin(requireActivity());
                dismiss();
            }

        }

    }

    private void showPayNumberInputDyalog() {
        // Builds a centered AlertDialog from the input_number_dialog layout without dimming the
        // screen behind it, and collects the phone number for the GP payment.
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.input_number_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(view);
        TextView titleTv = view.findViewById(R.id.title);
        TextView bodyTv = view.findViewById(R.id.bodyTv);
        Button cancelBtn = view.findViewById(R.id.cancelBtn);
        Button confirmBtn = view.findViewById(R.id.confirmBtn);
        EditText phoneEt = view.findViewById(R.id.userPhoneEt);
        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clearing FLAG_DIM_BEHIND keeps the bottom sheet underneath fully visible while this
        // dialog is open.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        dialog.show();

        // getMsisdn() must return at least five characters or substring throws. Example:
        // "8801712345678" gives "017", which matches, so the field is prefilled with
        // "01712345678".
        String operatorSub = sessionManager.getMsisdn().substring(2, 5);

        // Only numbers starting "017" or "013" are prefilled; for any other prefix the field
        // starts empty.
        if (operatorSub.equals("017") ||operatorSub.equals("013")) {
            phoneEt.setText(sessionManager.getMsisdn().substring(2));
        }

        titleTv.setText(R.string.input_gp_phone_number);
        bodyTv.setText(R.string.the_number_which_you_want_to_make_payment);

        cancelBtn.setOnClickListener(v -> dialog.dismiss());

        confirmBtn.setOnClickListener(v -> {
            String msisdn = phoneEt.getText().toString();
            // The only check is the length: exactly 11 characters. Example: "01712345678" is sent
            // as "8801712345678", and then both the number dialog and the bottom sheet close.
            if (msisdn.length() == 11) {
                dialog.dismiss();
                mListener.onItemClick("gp-dob", "88"+msisdn);
                dismiss();
            } else {
                // A wrong length keeps both dialogs open and puts the error on the field, so the
                // user can correct the number and confirm again.
                phoneEt.setError("Input valid GP phone number");
                phoneEt.requestFocus();
            }

        });
    }
}
