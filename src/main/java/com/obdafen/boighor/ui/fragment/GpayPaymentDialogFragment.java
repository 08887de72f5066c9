/*
 * Shows a bottom sheet where the user picks one of six payment methods, then passes the chosen
 * method's key string to the host activity. onAttach stores the host as the context and casts it
 * to ItemClickListene, so the host must implement that interface. onViewCreated builds the views
 * through init, shows the price argument, and hides each method card whose session flag lacks "1".
 * onClick keeps the selected field, the radio checks and the card highlight in step. The confirm
 * button then either reports the choice and dismisses, or sends a signed-out user to
 * CredentialsActivity.
 */
package com.obdafen.boighor.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.obdafen.boighor.R;
import com.obdafen.boighor.ui.activity.CredentialsActivity;
import com.obdafen.boighor.utils.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class GpayPaymentDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public static final String TAG = "ActionBottomDialog";

    private CardView bKashPayCardView, localPayCardView, globalPayCardView, googlePayCardView, nagadPayCardView, portWalletCardView;
    private RadioButton radioBtnbKash, radioBtnLocal, radioBtnGlobal, radioBtnGpay, radioBtnNagad, radioBtnPortWallet;
    private Button confirmPaymentBtn;
    /**
     * Index of the chosen method, 1 to 6, in the order of the onClick branches. It starts at 1 so
     * that it matches the bKash option that init preselects; confirm reports bKash if the user
     * taps nothing else.
     */
    private int selected = 1;
    /**
     * The host activity, set in onAttach and set to null in onDetach; the confirm branch calls it.
     */
    private ItemClickListene mListener;
    /**
     * Host context saved in onAttach. init and onClick use it for the SessionManager, colours, the
     * toast and the sign-in intent, so they depend on onAttach having run first.
     */
    private Context context;
    private TextView paymetTV;
    private SessionManager sessionManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull  LayoutInflater inflater,
                             @Nullable  ViewGroup container,
                             @Nullable  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.gpay_payment_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the lines below, because it assigns paymetTV and sessionManager.
        init(view);

        // The caller must put a "price" string in the fragment arguments.
        String price = getArguments().getString("price");
        // The price is parsed as HTML, so entities and markup are decoded. The string "+" calls
        // toString() on the Spanned, though, so only plain text is appended after the label and
        // any styling spans are lost.
        paymetTV.setText("Payable Amount    "+ Html.fromHtml(price), TextView.BufferType.SPANNABLE);

        // Each session flag string controls one card. contains("1") shows the card, so "1" or "10"
        // both show it, while "0" hides it with GONE so that it takes no space in the sheet.
        String isShowBkashPay = sessionManager.getIsShowBkashPay();
        String isShowStripePay = sessionManager.getIsShowStripePay();
        String isShowCityPay = sessionManager.getIsShowCityPay();
        String isShowGPay = sessionManager.getIsShowGPay();
        String isShowNagad = sessionManager.getIsShowNagad();
        String isShowPortW = sessionManager.getIsShowPortW();

        if (isShowBkashPay.contains("1")){
            bKashPayCardView.setVisibility(View.VISIBLE);
        } else {
            bKashPayCardView.setVisibility(View.GONE);
        }

        // The City flag controls the card bound to localPayCardView.
        if (isShowCityPay.contains("1")){
            localPayCardView.setVisibility(View.VISIBLE);
        } else {
            localPayCardView.setVisibility(View.GONE);
        }
        // The Stripe flag controls globalPayCardView, which init binds to the stripeCardView id.
        if (isShowStripePay.contains("1")){
            globalPayCardView.setVisibility(View.VISIBLE);
        } else {
            globalPayCardView.setVisibility(View.GONE);
        }

        if (isShowGPay.contains("1")){
            googlePayCardView.setVisibility(View.VISIBLE);
        } else {
            googlePayCardView.setVisibility(View.GONE);
        }
        if (isShowNagad.contains("1")){
            nagadPayCardView.setVisibility(View.VISIBLE);
        } else {
            nagadPayCardView.setVisibility(View.GONE);
        }

        if (isShowPortW.contains("1")){
            portWalletCardView.setVisibility(View.VISIBLE);
        } else {
            portWalletCardView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, and AppBottomSheetDialogTheme supplies
        // the sheet's look.
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme);
    }

    private void init(View view) {
        // Built from the context stored in onAttach, which has already run by the time
        // onViewCreated calls init.
        sessionManager = new SessionManager(context);
        paymetTV = view.findViewById(R.id.paymetTV);
        radioBtnbKash = view.findViewById(R.id.radioBtnbKash);
        radioBtnLocal = view.findViewById(R.id.radioBtnLocal);
        // The "Global" fields are bound to the Stripe ids, and onClick reports this option as
        // "stripe".
        radioBtnGlobal = view.findViewById(R.id.radioBtnStripe);
        radioBtnGpay = view.findViewById(R.id.radioBtnGpay);
        radioBtnNagad = view.findViewById(R.id.radioBtnNagad);
        bKashPayCardView = view.findViewById(R.id.bKashPayCardView);
        localPayCardView = view.findViewById(R.id.localPayCardView);
        globalPayCardView = view.findViewById(R.id.stripeCardView);
        googlePayCardView = view.findViewById(R.id.googlePayCardView);
        nagadPayCardView = view.findViewById(R.id.nagadPayCardView);
        portWalletCardView = view.findViewById(R.id.portWalletCardView);
        radioBtnPortWallet = view.findViewById(R.id.radioBtnPortWallet);
        confirmPaymentBtn = view.findViewById(R.id.confirmPaymentBtn);

        // Both the radio buttons and the whole cards route to onClick, so a tap anywhere on a card
        // selects that method.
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

        // The starting state mirrors selected = 1: bKash is checked and its card uses the frame
        // colour, and every other option is unchecked and white. If the default of selected
        // changes, these lines must change with it.
        radioBtnbKash.setChecked(true);
        radioBtnLocal.setChecked(false);
        radioBtnGlobal.setChecked(false);
        radioBtnGpay.setChecked(false);
        radioBtnNagad.setChecked(false);
        radioBtnPortWallet.setChecked(false);

        bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.frame,null));
        localPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
        globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
        googlePayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
        nagadPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
        portWalletCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;

        // Throws ClassCastException if the host does not implement ItemClickListene, so every
        // activity that shows this sheet must implement it.
        mListener=(ItemClickListene)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the fragment no longer holds the activity after detaching.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // Each selection branch sets selected, checks only its own radio button and paints only
        // its own card with the frame colour. It unchecks and whitens the other five explicitly,
        // so exactly one option looks chosen. Example: tapping nagadPayCardView gives selected =
        // 5, checks radioBtnNagad, and turns the bKash, local, Stripe, Google Pay and PortWallet
        // cards white.
        if (v.getId() ==  radioBtnbKash.getId() || v.getId() == bKashPayCardView.getId() ){
            selected = 1;
            radioBtnbKash.setChecked(true);
            radioBtnLocal.setChecked(false);
            radioBtnGlobal.setChecked(false);
            radioBtnGpay.setChecked(false);
            radioBtnNagad.setChecked(false);
            radioBtnPortWallet.setChecked(false);
            bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.frame,null));
            localPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            googlePayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            nagadPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            portWalletCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
        }else if (v.getId() ==  radioBtnLocal.getId() || v.getId() == localPayCardView.getId()){
            // 2 is the local card option, which confirm reports as "card".
            selected = 2;
            radioBtnbKash.setChecked(false);
            radioBtnLocal.setChecked(true);
            radioBtnGlobal.setChecked(false);
            radioBtnGpay.setChecked(false);
            radioBtnNagad.setChecked(false);
            radioBtnPortWallet.setChecked(false);
            localPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.frame,null));
            bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            googlePayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            nagadPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            portWalletCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
        }else if (v.getId() ==  radioBtnGlobal.getId() || v.getId() == globalPayCardView.getId()){
            // 3 is the Stripe option, reported as "stripe".
            selected = 3;
            radioBtnbKash.setChecked(false);
            radioBtnLocal.setChecked(false);
            radioBtnGlobal.setChecked(true);
            radioBtnGpay.setChecked(false);
            radioBtnNagad.setChecked(false);
            radioBtnPortWallet.setChecked(false);
            globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.frame,null));
            bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            googlePayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            localPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            nagadPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            portWalletCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
        }
        else if (v.getId() ==  radioBtnGpay.getId() || v.getId() == googlePayCardView.getId()){
            // 4 is the Google Pay option, reported as "giap".
            selected = 4;
            radioBtnbKash.setChecked(false);
            radioBtnLocal.setChecked(false);
            radioBtnGlobal.setChecked(false);
            radioBtnGpay.setChecked(true);
            radioBtnNagad.setChecked(false);
            radioBtnPortWallet.setChecked(false);
            googlePayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.frame,null));
            bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            localPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            nagadPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            portWalletCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
        }
        else if (v.getId() ==  radioBtnNagad.getId() || v.getId() == nagadPayCardView.getId()){
            // 5 is the Nagad option, reported as "nagad".
            selected = 5;
            radioBtnbKash.setChecked(false);
            radioBtnLocal.setChecked(false);
            radioBtnGlobal.setChecked(false);
            radioBtnGpay.setChecked(false);
            radioBtnNagad.setChecked(true);
            radioBtnPortWallet.setChecked(false);
            nagadPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.frame,null));
            bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            localPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            googlePayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            portWalletCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
        }
        else if (v.getId() ==  radioBtnPortWallet.getId() || v.getId() == portWalletCardView.getId()){
            // 6 is the PortWallet option, reported as "portwallet".
            selected = 6;
            radioBtnbKash.setChecked(false);
            radioBtnLocal.setChecked(false);
            radioBtnGlobal.setChecked(false);
            radioBtnGpay.setChecked(false);
            radioBtnNagad.setChecked(false);
            radioBtnPortWallet.setChecked(true);
            portWalletCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.frame,null));
            bKashPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            localPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            globalPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            googlePayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
            nagadPayCardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.white,null));
        }
        else if (v.getId() == confirmPaymentBtn.getId()){
            // A choice is reported only for a logged-in user. Otherwise the sheet opens sign-in
            // and closes, and the selection is not passed on.
            if (sessionManager.getIsLogedIn()){
                // The mapping from selected to key is 1 bkash, 2 card, 3 stripe, 4 giap, 5 nagad
                // and 6 portwallet. These exact strings are what the host's onItemClick receives,
                // so renaming one changes what the host sees. Each branch dismisses only after the
                // callback returns.
                if (selected== 1){
                    mListener.onItemClick("bkash");
                    this.dismiss();
                }else if (selected== 2){
                    mListener.onItemClick("card");
                    this.dismiss();
                }
                else if (selected== 3){
                    mListener.onItemClick("stripe");
                    this.dismiss();
                }
                else if (selected== 4){
                    mListener.onItemClick("giap");
                    this.dismiss();
                }
                else if (selected== 5){
                    mListener.onItemClick("nagad");
                    this.dismiss();
                }
                else if (selected== 6){
                    mListener.onItemClick("portwallet");
                    this.dismiss();
                }
                else {
                    // Reached only when selected is outside 1 to 6; the sheet stays open.
                    Toast.makeText(context, "Please select a option", Toast.LENGTH_SHORT).show();
                }
            }else {
                // The "view" extra tells CredentialsActivity to open its "signIn" screen. The
                // sheet is dismissed after the activity starts, so the user lands on sign-in
                // rather than back on the sheet.
                Intent intent = new Intent(context, CredentialsActivity.class);
                intent.putExtra("view", "signIn");
                startActivity(intent);
                this.dismiss();
            }
        }
    }

    /**
     * The callback the host activity implements; item is one of the six method keys listed at the
     * confirm branch.
     */
    public interface ItemClickListene {
        void onItemClick(String item);
    }
}
