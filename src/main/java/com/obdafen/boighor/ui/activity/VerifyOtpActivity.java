/*
 * Lets the user confirm a password change with a four-digit code sent to their number. The static
 * setData holds the new and old passwords, which must be set before the verify button is used. The
 * verify button sends both passwords with the code and the stored device details. On a success
 * status it saves the new password, raises a static flag that getPassWordChange reports, and
 * closes. A one-second Handler countdown locks the resend link, and a resend asks for a fresh code
 * and starts the countdown again.
 */
package com.obdafen.boighor.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obdafen.boighor.R;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.databinding.ActivityVerifyOtpBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.otpResponse.OtpResponse;
import com.obdafen.boighor.utils.SessionManager;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyOtpActivity extends AppCompatActivity {

    /**
     * Holds the countdown step posted to handler; a new one is assigned on every tick.
     */
    Runnable runnable;
    /**
     * Runs the countdown on the thread that ran onCreate; created in init, and onDestroy clears
     * its queue.
     */
    Handler handler;

    ActivityVerifyOtpBinding binding;

    /**
     * Static, so the values given to setData outlive any one instance and are shared by all of
     * them.
     */
    private static String newPassword = "", oldPassword = "";
    /**
     * Keeps its empty default unless getDeviceInfo finds a stored entry; its fields go into every
     * request.
     */
    private static DeviceItem deviceItem = new DeviceItem();

    /**
     * Countdown length in seconds; otpResendDelay equals it only while no countdown is running,
     * and that is what unlocks the resend link.
     */
    private final int otpResetTime = 90;
    int otpResendDelay = otpResetTime;
    /**
     * Set to true after a successful change and cleared only by setPassWordChange; static, so it
     * survives this screen being finished.
     */
    private static boolean isPassWordChange = false;

    private ProgressDialog progressDialog;
    private SessionManager sessionManager;

    public VerifyOtpActivity() {
    }

    //Set data
    public static void setData(String password, String old) {
        // Must be called before the verify button is pressed, since passwordChangeRequest reads
        // these fields.
        newPassword = password;
        oldPassword = old;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_otp);

        // init must run first: it creates the handler and sessionManager that getDeviceInfo,
        // otpResendTime and the number lookup below use.
        init();
        initToolbar();
        getDeviceInfo();

        otpVerifyAction();
        otpResend();

        // Starts the first countdown at once, so resend is locked for the first interval.
        otpResendTime();

        String mobile = sessionManager.getMsisdn();


        // Math.max keeps the start index at zero for a number shorter than two characters, e.g.
        // "7" gives "7" rather than an exception.
        String lastTwoDigits = mobile.substring(Math.max(mobile.length() - 2, 0));
        binding.numberTv.setText("Please, enter the verification code\n we send to your mobile number **" + lastTwoDigits);
        binding.resendCodeTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so the countdown stops updating views once the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void otpResend() {
        binding.resendCodeTv.setOnClickListener(view -> {
            // Only true once the countdown has finished and reset the delay to 90; taps during the
            // countdown are ignored.
            if (otpResendDelay == otpResetTime) {
                requestForOtp();
            }

        });
    }

    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        // With no stored entries, deviceItem keeps what it already holds: the empty default or an
        // entry set by an earlier instance.
        if (deviceItems.size() != 0)
            deviceItem = deviceItems.get(0);
    }

    private void init() {
        handler = new Handler();

        sessionManager = new SessionManager(this);
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogColour);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so the user cannot dismiss it while a request runs; every callback path
        // cancels it.
        progressDialog.setCancelable(false);
    }

    //ToolBar
    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Verification Code");
        binding.toolbarBlue.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Sends the code with the stored passwords and device fields; the dialog is cancelled on every
     * outcome.
     */
    private void passwordChangeRequest(String userOtp) {

        progressDialog.show();
        BoiGhorClient.getInstance()
                .getRetrofitApi()
                .passwordChange(sessionManager.getMsisdn(), userOtp, newPassword, oldPassword,
                        "app", deviceItem.deviceId, deviceItem.softwareVersion,
                        deviceItem.brand, deviceItem.model, deviceItem.operator,
                        deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion,
                        deviceItem.versionCode)
                .enqueue(new Callback<OtpResponse>() {
                    @Override
                    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                        if (response.isSuccessful()) {
                            OtpResponse otpResponse = response.body();
                            // Only a body whose status is "success" counts; any other status falls
                            // through to the toast with the server's message and leaves the screen
                            // open.
                            if (otpResponse != null && otpResponse.getData().getStatus().equals("success")) {
                                setData(newPassword, oldPassword);
                                sessionManager.setPassword(newPassword);
                                isPassWordChange = true;
                                VerifyOtpActivity.this.finish();
                            }
                            // Also runs on success, so the server message still shows after
                            // finish().
                            Toast.makeText(VerifyOtpActivity.this, otpResponse != null ? otpResponse.getData().getMessage() : null, Toast.LENGTH_SHORT).show();
                        } else {
                            // A non-2xx reply shows the fixed retry message instead of reading a
                            // body.
                            Toast.makeText(VerifyOtpActivity.this, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.cancel();
                    }

                    @Override
                    public void onFailure(Call<OtpResponse> call, Throwable t) {
                        progressDialog.cancel();
                        Toast.makeText(VerifyOtpActivity.this, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    //Get password change successful hint
    public static boolean getPassWordChange() {
        return isPassWordChange;
    }

    //Set password change successful hint
    public static void setPassWordChange() {
        // Only ever resets to false; the true value comes from a successful change.
        isPassWordChange = false;
    }

    //for OTP verification
    private void otpVerifyAction() {
        binding.btnVerifyCode.setOnClickListener(view -> {
            String userOtp = binding.otpPinView.getOtp().toString();
            if (!userOtp.isEmpty()) {
                // Exactly four characters go through; shorter or longer input gets the
                // invalid-code toast.
                if (userOtp.length() == 4) {
                    passwordChangeRequest(userOtp);
                } else
                    Toast.makeText(this, "Please, Input valid OTP", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Please, Input your OTP", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server to send a new code; on success it starts the countdown again.
     */
    private void requestForOtp() {
        progressDialog.show();
        BoiGhorClient.getInstance()
                .getRetrofitApi()
                .otpRequest(sessionManager.getMsisdn(), "app", deviceItem.deviceId, deviceItem.softwareVersion,
                        deviceItem.brand, deviceItem.model, deviceItem.operator,
                        deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion,
                        deviceItem.versionCode)
                .enqueue(new Callback<OtpResponse>() {
                    @Override
                    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                        if (response.isSuccessful()) {
                            OtpResponse otpResponse = response.body();
                            Toast.makeText(VerifyOtpActivity.this, otpResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();
                            // otpResendDelay is back at 90 here, because the link only fires then,
                            // so the countdown starts over from 89.
                            otpResendTime();

                        } else {
                            Toast.makeText(VerifyOtpActivity.this, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.cancel();
                    }

                    @Override
                    public void onFailure(Call<OtpResponse> call, Throwable t) {
                        progressDialog.cancel();
                        Toast.makeText(VerifyOtpActivity.this, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //Countdown until the OTP can be resent
    private void otpResendTime() {
        // Each call lowers the delay by one and posts itself again a second later. Starting from
        // 90 it shows 89 down to 1. The call that finds 1 shows the prompt and restores 90, so the
        // link stays locked about 89 seconds.
        if (otpResendDelay > 1) {
            otpResendDelay = otpResendDelay - 1;
            binding.resendCodeTv.setText("Resend code " + timeConversion(otpResendDelay) + " second");

            // A fresh method reference each tick; onDestroy removes whatever is still queued.
            runnable = this::otpResendTime;

            handler.postDelayed(runnable, 1000);
        } else {
            binding.resendCodeTv.setText("Again get OTP?");
            otpResendDelay = otpResetTime;
        }

    }

    //Time count
    private static String timeConversion(int totalSeconds) {
        // Splits seconds into minutes and seconds without padding, e.g. 89 gives "1 : 29" and 65
        // gives "1 : 5".
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60;
        int minutes1 = minutes % 60;
        int hours = minutes / 60;
        return minutes1 + " : " + seconds;
    }

}
