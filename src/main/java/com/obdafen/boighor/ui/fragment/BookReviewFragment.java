/*
 * Shows a bottom-sheet form where the user enters a name, a review and a star rating, then posts
 * them through the Retrofit API together with the book code from StaticBook, the session's msisdn
 * and stored device details. onAttach must run first so that context is set, because onCreateView
 * uses it to build the progress dialog and SessionManager in init before reading device info and
 * prefilling the name. The submit button validates the fields and calls postReview, whose
 * asynchronous result reaches the NetworkCallBack created in onCreateView; that callback dismisses
 * the progress dialog and shows a retry toast whenever the result is not a success.
 */
package com.obdafen.boighor.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.obdafen.boighor.R;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.FragmentBookReviewBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.Refund.StatusResponse;
import com.obdafen.boighor.utils.EventsLogger;
import com.obdafen.boighor.utils.FirebaseEventLog;
import com.obdafen.boighor.utils.SessionManager;
import com.obdafen.boighor.utils.StaticBook;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookReviewFragment extends BottomSheetDialogFragment {
    public static final String TAG = "BookReviewFragment";
    private FragmentBookReviewBinding binding;
    private SessionManager sessionManager;
    private NetworkCallBack networkCallBack;
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Static, so the device item last read by getDeviceInfo carries over to later instances; it
     * stays a default DeviceItem if the session has never held any device items.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    private AppEventsLogger logger;

    /*
    State 0 : Success
    State 1 : Try Again
    State 2 : Message with status code
     */

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept because the toasts, the progress dialog and SessionManager are all created from
        // this context before the view exists.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_book_review, null, false);
        logger = AppEventsLogger.newLogger(context);
        // init must run before getDeviceInfo and the name prefill, since both read the
        // sessionManager that init creates.
        init();
        getDeviceInfo();
        binding.editTextTextPersonName.setText(sessionManager.getuName());
        // Only failure results do anything here; on success, onResponse has already dismissed the
        // dialog and the sheet before it reports state 0.
        networkCallBack = (state, code, message) -> {
            if (!state) {
                progressDialog.dismiss();
                Toast.makeText(context, "Something went wrong. Please try again....", Toast.LENGTH_SHORT).show();
            }
        };
        binding.submitBtn.setOnClickListener(view -> {
            // Checks run in order and stop at the first failure: an empty name, an empty review, a
            // review under 5 characters (for example "good", with 4, is rejected), then a zero
            // rating.
            if (binding.editTextTextPersonName.getText().toString().isEmpty()) {
                binding.editTextTextPersonName.setError("Please input your name");
                binding.editTextTextPersonName.requestFocus();
            } else if (binding.editTextTextReview.getText().toString().isEmpty()) {
                binding.editTextTextReview.setError("Please write your comment");
                binding.editTextTextReview.requestFocus();
            } else if (binding.editTextTextReview.getText().toString().length() < 5) {
                Toast.makeText(context, "Please write valid comment", Toast.LENGTH_SHORT).show();
            } else if ((int) binding.ratingBar.getRating() == 0) {
                Toast.makeText(context, "Please give rating", Toast.LENGTH_SHORT).show();
            } else {
                postReview(networkCallBack);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so that the frameless style and bottom-sheet theme apply before the
        // dialog is created.
        int style = DialogFragment.STYLE_NO_FRAME;
        int theme = R.style.AppBottomSheetDialogTheme;
        setStyle(style, theme);
    }

    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        // Only the first stored item is used; an empty list leaves the static deviceItem
        // unchanged.
        if (deviceItems.size() != 0) {
            deviceItem = deviceItems.get(0);
        }
    }

    private void init() {
        progressDialog = new ProgressDialog(context, R.style.ProgressDialogColour);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so it stays on screen until a success response or the failure callback
        // dismisses it.
        progressDialog.setCancelable(false);
        sessionManager = new SessionManager(context);
    }

    private void postReview(NetworkCallBack networkCallBack) {
        progressDialog.show();
        // The source is sent as the literal "app", the rating is truncated to int, and every
        // DeviceItem field is passed as it stands.
        BoiGhorClient.getInstance().getRetrofitApi().postReview(StaticBook.getBookCode(), sessionManager.getMsisdn(),
                "app", binding.editTextTextPersonName.getText().toString(),
                binding.editTextTextReview.getText().toString(), (int) binding.ratingBar.getRating(),
                deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model,
                deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode)
                .enqueue(new Callback<StatusResponse>() {
                    @Override
                    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                        try {
                            // Only HTTP 200 has its body inspected; any other status code is
                            // reported as state 1.
                            if (response.code() == 200) {
                                Log.d(TAG, "onResponse: " + response.code());
                                StatusResponse statusResponse = response.body();
                                Log.d(TAG, "onResponse: " + statusResponse.getStatus().getResponseCode());
                                // Response code "1" counts as success: the rate event is logged,
                                // the dialog and the sheet are closed, and state 0 is reported.
                                // Code "2" passes the server's message on as state 2, and any
                                // other code becomes state 1.
                                if (statusResponse.getStatus().getResponseCode().equals("1")) {
                                    EventsLogger.logRateEvent(logger, "Book", StaticBook.getBookCode(), StaticBook.getBookName(), 5, (int) binding.ratingBar.getRating());
                                    progressDialog.dismiss();
                                    Toast.makeText(context, "Review posted successfully", Toast.LENGTH_SHORT).show();
                                    BookReviewFragment.this.dismiss();
                                    networkCallBack.OnResult(true, 0, "");
                                    FirebaseEventLog.postReviewEvent(context);
                                } else if (statusResponse.getStatus().getResponseCode().equals("2")) {
                                    networkCallBack.OnResult(false, 2, statusResponse.getStatus().getResponseMessage());
                                } else {
                                    networkCallBack.OnResult(false, 1, "");
                                }
                            } else {
                                networkCallBack.OnResult(false, 1, "");
                            }
                        } catch (Exception e) {
                            networkCallBack.OnResult(false, 1, "");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusResponse> call, Throwable t) {
                        Log.d(TAG, "onFailure: " + t.getMessage());
                        // Network and conversion failures also map to state 1.
                        networkCallBack.OnResult(false, 1, "");
                    }
                });
    }
}
