/*
 * Lets a logged-in user read a refund note fetched from the server and submit a refund reason.
 * Users who are not logged in are sent to login, and the activity closes. Otherwise onCreate loads
 * the note, wires the submit and retry buttons, and installs two NetworkCallBack lambdas that turn
 * failed results into the shared error view. errorNumber records which request failed last so
 * retry repeats that one, and userText keeps the last submitted reason for the retry. Both
 * requests carry the MSISDN and the fields of the first stored DeviceItem, so getDeviceInfo runs
 * before either request.
 */
package com.obdafen.boighor.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obdafen.boighor.R;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.ActivityRefundBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.Refund.StatusResponse;
import com.obdafen.boighor.model.appInfo.AppInfo;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.ErrorManager;
import com.obdafen.boighor.utils.FirebaseEventLog;
import com.obdafen.boighor.utils.SessionManager;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefundActivity extends AppCompatActivity {
    private static final String TAG = "RefundActivity";
    private ActivityRefundBinding binding;
    private SessionManager sessionManager;
    /**
     * Both callbacks are assigned in onCreate and act only on false results; a true result is
     * ignored by them.
     */
    private NetworkCallBack postRefundTextNetworkCall;
    private NetworkCallBack getRefundTextNetworkCall;
    /**
     * Non-cancelable dialog shown while a refund submission is in flight; it is dismissed on
     * success in postRefundText or by the failure callback.
     */
    private ProgressDialog progressDialog;
    /**
     * Static, so shared by all instances; keeps a blank DeviceItem when the session stores none.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    // 1: loading the refund note failed, 2: submitting the refund request failed
    private int errorNumber = -1;
    private final Context context = this;
    /**
     * Last submitted reason, which retry sends again instead of re-reading the input field.
     */
    private String userText = " ";
    /**
     * Looked up by id in init rather than through the binding; both callbacks write the
     * ErrorManager icon and message here.
     */
    private ImageView errorView;
    private TextView errorTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund);
        // Must run first: the login check and getDeviceInfo need sessionManager, and the callbacks
        // use the dialog and error views.
        init();
        initToolbar();
        getDeviceInfo();

        // finish() does not stop onCreate, so return here to skip the listeners and the note
        // request below.
        if (!sessionManager.getIsLogedIn()) {
            Config.goToActionLogin(this);
            finish();
            return;
        }

        binding.toolbarBlue.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

        // Retry does nothing without a network except show a toast; with one, it hides the error
        // view and repeats the request named by errorNumber, and if errorNumber is still -1 no
        // request is made.
        findViewById(R.id.retry).setOnClickListener(view -> {
            if (SkyApplication.hasNetwork()) {
                binding.errorViewLayout.setVisibility(View.GONE);
                if (errorNumber == 1) {
                    binding.spinKit.setVisibility(View.VISIBLE);
                    getRefundTextNetworkCall(getRefundTextNetworkCall);
                } else if (errorNumber == 2) {
                    progressDialog.show();
                    // Resends the saved userText, not whatever is in the input field now.
                    postRefundText(postRefundTextNetworkCall, userText);
                }

            } else {
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });


        // ErrorManager maps the error code and message to an icon and text; code 2 carries the
        // server's own message, other codes pass an empty one.
        postRefundTextNetworkCall = (result, errorCode, errorMsg) -> {
            if (!result) {
                ErrorManager.setError(getApplicationContext(), false, errorCode, errorMsg);
                errorView.setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
                errorTV.setText(ErrorManager.getErrorMsg());
                progressDialog.dismiss();
                errorNumber = 2;
                binding.errorViewLayout.setVisibility(View.VISIBLE);
                Log.d(TAG, "onCreate: 3");
            }
        };

        // Same error handling for the note request, except it hides the loading spinner instead of
        // the progress dialog.
        getRefundTextNetworkCall = (result, errorCode, errorMsg) -> {
            if (!result) {
                ErrorManager.setError(getApplicationContext(), false, errorCode, errorMsg);
                errorView.setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
                errorTV.setText(ErrorManager.getErrorMsg());
                binding.spinKit.setVisibility(View.GONE);
                errorNumber = 1;
                binding.errorViewLayout.setVisibility(View.VISIBLE);
            }
        };

        // The callbacks must be assigned above this point, because the field's value is passed at
        // call time; passed earlier, it would still be null.
        if (SkyApplication.hasNetwork()) {
            getRefundTextNetworkCall(getRefundTextNetworkCall);
        } else {
            errorNumber = 1;
            binding.spinKit.setVisibility(View.GONE);
            binding.errorViewLayout.setVisibility(View.VISIBLE);
            // Offline start uses error code 3 so ErrorManager can pick its icon and message; the
            // callback repeats the visibility changes just made.
            getRefundTextNetworkCall.OnResult(false, 3, "");
        }

        // Submission rechecks network and login, then requires at least 10 characters by
        // String.length(), so "refund now" (10 characters) passes and "refund" (6) shows the input
        // error.
        binding.refundBtn.setOnClickListener(view -> {
            if (SkyApplication.hasNetwork()) {
                if (sessionManager.getIsLogedIn()) {
                    userText = binding.userInput.getText().toString();
                    if (userText.length() >= 10) {
                        progressDialog.show();
                        postRefundText(postRefundTextNetworkCall, userText);
                    } else {
                        binding.userInput.setError("Please input minimum 10 words");
                        Toast.makeText(context, "Please input minimum 10 words", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Config.goToActionLogin(this);
                }
            } else {
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the reason with the MSISDN, source "app" and device fields, and maps the outcome: a
     * 200 reply with status "1" is success, "2" is a server-reported failure with its message
     * (error code 2), and anything else is error code 1.
     */
    private void postRefundText(NetworkCallBack networkCallBack, String userRefundReason) {

        BoiGhorClient.getInstance().getRetrofitApi().
                refund(sessionManager.getMsisdn(), "app", userRefundReason, deviceItem.deviceId, deviceItem.softwareVersion,
                        deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release,
                        deviceItem.sdkVersion, deviceItem.versionCode).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                try {
                    // Only HTTP 200 is treated as success; any other status, including other 2xx
                    // codes, becomes error code 1.
                    if (response.code() == 200) {
                        Log.d(TAG, "onResponse: " + response.code());
                        StatusResponse statusResponse = response.body();
                        if (statusResponse != null) {
                            if (statusResponse.getStatus().getResponseCode().equals("1")) {
                                progressDialog.dismiss();
                                Toast.makeText(RefundActivity.this, statusResponse.getStatus().getResponseMessage(), Toast.LENGTH_LONG).show();
                                binding.userInput.setText("");
                                // Success handling is done just above; the callback ignores true,
                                // so this call only reports the result.
                                networkCallBack.OnResult(true, 0, "");
                                FirebaseEventLog.refundEvent(getApplicationContext());
                            } else if (statusResponse.getStatus().getResponseCode().equals("2")) {
                                networkCallBack.OnResult(false, 2, statusResponse.getStatus().getResponseMessage());
                            } else {
                                networkCallBack.OnResult(false, 1, "");
                            }
                        } else {
                            networkCallBack.OnResult(false, 1, "");
                        }
                    } else {
                        networkCallBack.OnResult(false, 1, "");
                    }
                } catch (Exception e) {
                    // A body without a status object throws on getStatus() and ends up here as
                    // error code 1.
                    networkCallBack.OnResult(false, 1, "");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                // Network or parse failures also map to the generic error code 1.
                networkCallBack.OnResult(false, 1, "");
            }
        });
    }

    /**
     * Only the first stored record is used; an empty list leaves the previous or blank DeviceItem.
     */
    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItemArrayList = sessionManager.getDeviceItems();
        if (deviceItemArrayList.size() != 0) {
            deviceItem = deviceItemArrayList.get(0);
        }
    }

    /**
     * Fetches the note with the info type "refund"; on HTTP 200 it hides the spinner, shows the
     * scroll view and renders the details as HTML. A 200 reply with a null body still shows the
     * scroll view but leaves the note text unchanged. Success never calls the callback; only
     * errors do.
     */
    private void getRefundTextNetworkCall(NetworkCallBack networkCallBack) {

        BoiGhorClient.getInstance().getRetrofitApi().
                appInfo(sessionManager.getMsisdn(), "app", "refund", deviceItem.deviceId, deviceItem.softwareVersion,
                        deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release,
                        deviceItem.sdkVersion, deviceItem.versionCode).enqueue(new Callback<AppInfo>() {
            @Override
            public void onResponse(Call<AppInfo> call, Response<AppInfo> response) {
                try {
                    if (response.code() == 200) {
                        AppInfo appInfo = response.body();
                        binding.spinKit.setVisibility(View.GONE);
                        binding.scrollView.setVisibility(View.VISIBLE);
                        if (appInfo != null) {
                            binding.noteTV.setText(Html.fromHtml(appInfo.getDetails()));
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
            public void onFailure(Call<AppInfo> call, Throwable t) {
                networkCallBack.OnResult(false, 1, "");
            }
        });
    }

    private void init() {
        sessionManager = new SessionManager(this);
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogColour);
        progressDialog.setMessage("Please wait...");
        // Non-cancelable, so back or an outside tap cannot hide it while a submission is pending.
        progressDialog.setCancelable(false);
        errorTV = findViewById(R.id.erroTV);
        errorView = findViewById(R.id.errorView);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("রিফান্ড");
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from staying attached to a destroyed activity if
        // it was still showing.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }
}
