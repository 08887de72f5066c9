/*
 * Validates a password change form and, once the entries pass, asks the server for an OTP for the
 * signed-in number before moving on to VerifyOtpActivity. submitActionClick checks the three
 * fields in order and hands both passwords to requestForOtp, which sends only the number and
 * device details and parks the passwords on VerifyOtpActivity through setData. The static
 * deviceItem, filled from SessionManager in getDeviceInfo, supplies the device fields for that
 * request. onResume closes this screen when VerifyOtpActivity reports through getPassWordChange.
 */
package com.obdafen.boighor.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obdafen.boighor.R;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.databinding.ActivityPasswordChangeBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.otpResponse.OtpResponse;
import com.obdafen.boighor.utils.SessionManager;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordChangeActivity extends AppCompatActivity {
    ActivityPasswordChangeBinding binding;

    private SessionManager sessionManager;
    /**
     * Static, so it is shared by every instance and keeps the last loaded value; until
     * getDeviceInfo finds stored items it is an empty DeviceItem.
     */
    private static DeviceItem deviceItem=new DeviceItem();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(PasswordChangeActivity.this, R.layout.activity_password_change);
        // init must run before getDeviceInfo, which reads the SessionManager created there.
        init();
        initToolbar();
        getDeviceInfo();

        binding.toolbarBlue.setNavigationOnClickListener(view->onBackPressed());
        binding.submit.setOnClickListener(view->submitActionClick());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every return to the foreground, such as after VerifyOtpActivity closes; when
        // its flag is true this screen finishes and setPassWordChange is then called on that
        // class.
        if (VerifyOtpActivity.getPassWordChange()){
            finish();
            VerifyOtpActivity.setPassWordChange();
        }
    }

    private void submitActionClick() {
        // Trimming means an entry of "  abcdef " counts as six characters, and a field of only
        // spaces counts as empty.
        String oldPassword=Objects.requireNonNull(binding.inputOldPassword.getText()).toString().trim();
        String newPassword=Objects.requireNonNull(binding.inputNewPassword.getText()).toString().trim();
        String confirmPassword=Objects.requireNonNull(binding.inputConfirmPassword.getText()).toString().trim();

        if (oldPassword.isEmpty()){
            binding.inputOldPassword.setError("Input your old password");
            binding.inputOldPassword.requestFocus();
            return;
        }
        // The length check runs only after the empty check, so "abc12" (five characters) shows the
        // minimum length error while "" shows the input prompt.
        if (oldPassword.length()<6){
            binding.inputOldPassword.setError("Password minimum 6 digit");
            binding.inputOldPassword.requestFocus();
            return;
        }
        if (newPassword.isEmpty()){
            binding.inputNewPassword.setError("Input your new password");
            binding.inputNewPassword.requestFocus();
            return;
        }
        if (newPassword.length()<6){
            binding.inputNewPassword.setError("Password minimum 6-10 digit");
            binding.inputNewPassword.requestFocus();
            return;
        }
        if (confirmPassword.isEmpty()){
            binding.inputConfirmPassword.setError("Re-type your new password");
            binding.inputConfirmPassword.requestFocus();
            return;
        }
        // Only reached once the new and confirm fields are non-empty, so this compares two real
        // entries.
        if (!newPassword.equals(confirmPassword)){
            binding.inputConfirmPassword.setError("Password mot match");
            binding.inputConfirmPassword.requestFocus();
            return;
        }

        requestForOtp(newPassword, oldPassword);
    }

    private void requestForOtp(String newPassword, String oldPassword) {
        progressDialog.show();
        // The passwords are not part of this request; it carries only the session number, the
        // "app" source and the stored device fields.
        BoiGhorClient.getInstance().getRetrofitApi().otpRequest(sessionManager.getMsisdn(), "app", deviceItem.deviceId,
                deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName,
                deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(@NonNull Call<OtpResponse> call, @NonNull Response<OtpResponse> response) {

                if (response.isSuccessful()) {
                    OtpResponse otpResponse= response.body();
                    // The passwords are handed to VerifyOtpActivity before it starts, so they are
                    // in place when that screen opens.
                    if(otpResponse.getData().getStatus().equals("success")){

                        VerifyOtpActivity.setData(newPassword, oldPassword);
                        startActivity(new Intent(PasswordChangeActivity.this,VerifyOtpActivity.class));
                    }
                    // Shown for every successful HTTP response, so a failed status still shows the
                    // server's message.
                    Toast.makeText(PasswordChangeActivity.this, otpResponse.getData().getMessage(), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(PasswordChangeActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                }
                progressDialog.cancel();
            }

            @Override
            public void onFailure(@NonNull Call<OtpResponse> call, @NonNull Throwable t) {
                progressDialog.cancel();
                Toast.makeText(PasswordChangeActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getDeviceInfo(){
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        // An empty list keeps whatever deviceItem already held instead of overwriting it.
        if (deviceItems.size() != 0) {
            deviceItem = deviceItems.get(0);
        }
    }

    private void init() {
        sessionManager = new SessionManager(PasswordChangeActivity.this);
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogColour);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("পাসওয়ার্ড পরিবর্তন করুন");
    }
}
