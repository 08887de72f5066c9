/*
 * Shows the signed-in user's profile, lets them edit name, email, date of birth, gender and photo,
 * and sends the changes to the server. onCreate fetches the profile through getUserData, and
 * bindDataOnView fills the form from the reply. Edits build up in fields: the spinner listener and
 * bindDataOnView write gender, and onActivityResult turns a picked image into the Base64 string
 * encodedImage. The submit button reads the form through the getters and calls updateUserInfo,
 * which on success fetches the profile again. Both network paths report failures through the
 * shared userNetworkCall, which dismisses the progress dialog and shows the message.
 */
package com.obdafen.boighor.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdafen.boighor.R;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.ActivityProfileBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.userInfo.UpdateUserResponse;
import com.obdafen.boighor.model.userInfo.UserInfoResponse;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.ui.fragment.MoreFragment;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.FirebaseEventLog;
import com.obdafen.boighor.utils.SessionManager;
import com.github.dhaval2404.imagepicker.ImagePicker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private static final String TAG = "ProfileActivity";
    private ActivityProfileBinding binding;
    private String encodedImage;
    private SessionManager sessionManager;
    /**
     * Acts only on failure; a success result does nothing here because the success paths dismiss
     * the dialog themselves.
     */
    private NetworkCallBack userNetworkCall;
    /**
     * Kept so onDestroy can cancel a fetch still in flight.
     */
    private Call<UserInfoResponse> userInfoCall;
    private ProgressDialog progressDialog;
    /**
     * Holds the spinner's current text or the server's gender string; null until one of them sets
     * it.
     */
    private String gender;
    private static DeviceItem deviceItem = new DeviceItem();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ProfileActivity.this, R.layout.activity_profile);
        init();
        initToolbar();
        getDeviceInfo();
        // The password change entry is shown only for users who signed in by number ("msisdn");
        // other login types hide it.
        if (sessionManager.getloginType().equals("msisdn")) {
            binding.changePassword.setVisibility(View.VISIBLE);
        } else {
            binding.changePassword.setVisibility(View.GONE);
        }

        binding.toolbarBlue.setNavigationOnClickListener(view -> onBackPressed());

        binding.dobET.setOnClickListener(this);
        binding.calenderIv.setOnClickListener(this);

        /*callback for the user info API calls*/
        userNetworkCall = (isSuccess, errorCode, message) -> {
            if (!isSuccess) {
                progressDialog.dismiss();
                Toast.makeText(ProfileActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };

        // Without a network the profile is not fetched at all and the form stays empty; when
        // offline, logged-out users are not sent to login either.
        if (SkyApplication.hasNetwork()) {
            if (!sessionManager.getIsLogedIn()) {
                // A logged-out user is sent to login and this screen closes, so no profile request
                // is made.
                Config.goToActionLogin(ProfileActivity.this);
                finish();
            } else {
                /*call only if already logged in profile Api*/
                getUserData(userNetworkCall);
            }

        } else {
            progressDialog.dismiss();
            Toast.makeText(ProfileActivity.this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
        }
        binding.editProfilePictureIv.setOnClickListener(view -> {
            openImagePicker();
        });
        binding.submit.setOnClickListener(view -> {
            // getGender returns a single space for the "Gender" placeholder and null if nothing
            // set gender; null is replaced by "" here.
            String genderText = getGender();
            if (genderText == null || genderText.equals("")) {
                genderText = "";
            }
            // encodedImage goes along with every update, so a photo picked earlier is sent again
            // until another one replaces it.
            updateUserInfo(userNetworkCall, getEmail(), getUsername(), getDob(), genderText);
        });
        binding.changePassword.setOnClickListener(view -> passwordChange());

        /*spinner*/
        binding.filledExposedDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                gender = binding.filledExposedDropdown.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The order matters: bindDataOnView selects by index, with 0 as the placeholder and 1 to 3
        // matching these labels.
        String[] genders = {"Gender", "Male", "Female", "Not Specified"};
        ArrayAdapter genArrayAdapter = new ArrayAdapter(this, R.layout.dropdown_menu_popup_item, genders);

        binding.filledExposedDropdown.setAdapter(genArrayAdapter);

    }

    private void passwordChange() {

        startActivity(new Intent(ProfileActivity.this, PasswordChangeActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is handled the same way, so gallery (102) and camera (101) picks are not
        // told apart.
        if (resultCode == Activity.RESULT_OK) {
            Uri fileUri = null;

            if (data != null) {
                fileUri = data.getData();
            }

            // Glide shows the picked image at once as a preview; the upload only happens when the
            // user presses submit.
            Glide.with(this).load(fileUri).placeholder(R.drawable.ic_user).fitCenter().error(R.drawable.ic_user).into(binding.userProfile);

            try (InputStream inputStream = getContentResolver().openInputStream(fileUri)) {
                // The chosen file is decoded in full and re-encoded by encodeImage; if reading
                // fails, encodedImage keeps its previous value.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                encodedImage = encodeImage(bitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }


        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(ProfileActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
        }

    }

    private String encodeImage(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses at JPEG quality 100, so the upload is as large as JPEG allows for the already
        // resized image.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        // Base64.DEFAULT wraps its output with line breaks, and these stay in the string sent to
        // the server.
        return android.util.Base64.encodeToString(b, android.util.Base64.DEFAULT);
    }

    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0) {
            deviceItem = deviceItems.get(0);
        }
    }

    /**
     * A single space is returned for the placeholder rather than an empty string, e.g. a selection
     * of "Gender" sends " ".
     */
    private String getGender() {
        if (gender!=null&&gender.equals("Gender")) {
            return " ";
        } else
            return gender;
    }

    /**
     * An empty name is sent as a single space, and getEmail and getDob do the same for their
     * fields.
     */
    private String getUsername() {
        if (Objects.requireNonNull(binding.userName.getText()).toString().isEmpty()) {
            return " ";
        } else {
            return binding.userName.getText().toString();
        }
    }

    private String getDob() {
        if (binding.dobET.getText().toString().isEmpty()) {
            return " ";
        } else {
            return binding.dobET.getText().toString();
        }
    }

    private void getUserData(NetworkCallBack callBack) {
        progressDialog.show();

        userInfoCall = BoiGhorClient.getInstance().getRetrofitApi().getUserInfo(sessionManager.getMsisdn(), "app", deviceItem.deviceId,
                deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName,
                deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode);
        userInfoCall.enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserInfoResponse> call, @NonNull Response<UserInfoResponse> response) {
                try {
                    // Only HTTP 200 reaches the body; any other code is reported as a generic
                    // failure, which also dismisses the dialog.
                    if (response.code() == 200) {
                        progressDialog.dismiss();
                        Log.d(TAG, "onResponse: " + response.code());
                        UserInfoResponse userInfoResponse = response.body();
                        if (userInfoResponse != null) {
                            // Response code "1" means success, "2" carries the server's own
                            // message, and any other value gets the generic text.
                            if (userInfoResponse.getStatus().getResponseCode().equals("1")) {
                                /*success*/
                                bindDataOnView(userInfoResponse);
                                // The image URL is stored in the session so other screens can show
                                // the latest profile photo.
                                sessionManager.setuProfileImage(userInfoResponse.getUserInfoData().getUserImageUrl());

                                callBack.OnResult(true, 0, "");
                            } else if (userInfoResponse.getStatus().getResponseCode().equals("2")) {
                                /*failed*/
                                callBack.OnResult(false, 2, userInfoResponse.getStatus().getResponseMessage());
                            } else {
                                callBack.OnResult(false, 1, "Something went wrong...");
                            }
                        }

                    } else {
                        callBack.OnResult(false, 1, "Something went wrong...");
                    }

                } catch (Exception e) {
                    // Any exception while reading the body, such as a missing nested object,
                    // becomes the generic failure.
                    callBack.OnResult(false, 1, "Something went wrong...");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserInfoResponse> call, @NonNull Throwable t) {
                // A call cancelled in onDestroy lands here; returning early avoids a toast after
                // the screen is gone.
                if (call.isCanceled()) return;
                Log.d(TAG, "onFailure: " + t.getMessage());
                callBack.OnResult(false, 1, "Something went wrong...");
            }
        });

    }

    private void updateUserInfo(NetworkCallBack callBack, String email, String fullName, String dob, String gender) {
        progressDialog.show();
        BoiGhorClient.getInstance().getRetrofitApi().updateuserinfo(sessionManager.getMsisdn(), encodedImage, "app", email, fullName, dob, gender, deviceItem.deviceId,
                deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName,
                deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode).enqueue(new Callback<UpdateUserResponse>() {
            @Override
            public void onResponse(@NonNull Call<UpdateUserResponse> call, @NonNull Response<UpdateUserResponse> response) {
                try {
                    if (response.code() == 200) {
                        progressDialog.dismiss();
                        Log.d(TAG, "onResponse: " + response.code());
                        UpdateUserResponse updateUserResponse = response.body();
                        if (updateUserResponse != null) {
                            if (updateUserResponse.getStatus().getResponseCode().equals("1")) {
                                /*success*/
                                Toast.makeText(ProfileActivity.this, "Successfully updated", Toast.LENGTH_SHORT).show();

                                // Static call on MoreFragment so that screen's user info is
                                // requested again after the change.
                                MoreFragment.getUserInfo();

                                callBack.OnResult(true, 0, "");

                                // Fetches the profile again so the form shows what the server
                                // stored; this shows the progress dialog a second time.
                                getUserData(userNetworkCall);
                                FirebaseEventLog.userProfileUpdateEvent(getApplicationContext());

                            } else if (updateUserResponse.getStatus().getResponseCode().equals("2")) {
                                /*failed*/
                                callBack.OnResult(false, 2, updateUserResponse.getStatus().getResponseMessage());
                            } else {
                                callBack.OnResult(false, 1, "Something went wrong...");
                            }
                        }

                    } else {
                        callBack.OnResult(false, 1, "Something went wrong...");
                    }

                } catch (Exception e) {
                    callBack.OnResult(false, 1, "Something went wrong...");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NonNull Call<UpdateUserResponse> call, @NonNull Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                callBack.OnResult(false, 1, "Something went wrong...");

            }
        });
    }

    private void bindDataOnView(@NonNull UserInfoResponse userInfoResponse) {

        // Maps the server's gender onto the spinner order in genders; an unknown value such as
        // "Other" selects the placeholder yet is still stored in gender and sent back on submit.
        if (!userInfoResponse.getUserInfoData().getGender().isEmpty()) {
            switch (userInfoResponse.getUserInfoData().getGender()) {
                case "Male":
                    binding.filledExposedDropdown.setSelection(1);
                    break;
                case "Female":
                    binding.filledExposedDropdown.setSelection(2);
                    break;
                case "Not Specified":
                    binding.filledExposedDropdown.setSelection(3);
                    break;
                default:
                    binding.filledExposedDropdown.setSelection(0);
                    break;
            }
            gender = userInfoResponse.getUserInfoData().getGender();
        } else {
            binding.filledExposedDropdown.setSelection(0);
        }

        // Disk and memory caching are turned off so a photo replaced at the same URL is downloaded
        // again rather than shown from cache.
        Glide.with(this).load(userInfoResponse.getUserInfoData().getUserImageUrl()).placeholder(R.drawable.ic_user).fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.drawable.ic_user).into(binding.userProfile);
        binding.dobET.setText(userInfoResponse.getUserInfoData().getDob());
        binding.userName.setText(userInfoResponse.getUserInfoData().getFullname());
        binding.email.setText(userInfoResponse.getUserInfoData().getEmail());

    }

    private void init() {
        sessionManager = new SessionManager(ProfileActivity.this);
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogColour);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("প্রোফাইল");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The date field and the calendar icon both open the same picker.
        if (id == R.id.calenderIv || id == R.id.dobET) {
            showDatePickerDialog();
        }
    }

    private void openImagePicker() {
        /*opening choose dialog*/
        View view = LayoutInflater.from(this).inflate(R.layout.image_choose_dyalog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);

        ImageView closeIcon = view.findViewById(R.id.close_dialog_iv);
        ImageView cameraIcon = view.findViewById(R.id.camera_iv);
        ImageView galleryIcon = view.findViewById(R.id.gallery_iv);

        AlertDialog alertDialog = builder.create();

        // Places the sheet at the bottom of the screen with its own animation and a transparent
        // window background so the layout's shape shows.
        alertDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();

        closeIcon.setOnClickListener(view14 -> alertDialog.dismiss());

        cameraIcon.setOnClickListener(view13 -> {
            // Each choice starts the picker first and then closes the sheet; the result comes back
            // through onActivityResult.
            openCamera();
            alertDialog.dismiss();
        });

        galleryIcon.setOnClickListener(view12 -> {
            openGallery();
            alertDialog.dismiss();
        });

    }

    private void openCamera() {

        // Crops to a square and limits the result to 200 by 200 pixels, so the later JPEG encoding
        // works on a small image.
        ImagePicker.Companion.with(this)
                .cameraOnly()
                .cropSquare()
                .compress(512)
                .maxResultSize(200, 200)
                .saveDir(this.getExternalFilesDir(null))
                .saveDir(this.getExternalFilesDir(Environment.DIRECTORY_DCIM))
                .saveDir(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
                .saveDir(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                .saveDir(new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ImagePicker"))
                .saveDir(this.getExternalFilesDir("ImagePicker"))
                .saveDir(new File(this.getExternalCacheDir(), "ImagePicker"))
                .saveDir(new File(this.getCacheDir(), "ImagePicker"))
                .saveDir(new File(this.getFilesDir(), "ImagePicker"))

                .start(101);

    }

    private void openGallery() {

        // Same crop and size limits as the camera, but only the gallery is offered.
        ImagePicker.Companion.with(this)
                .cropSquare()
                .galleryOnly()
                .compress(512)
                .maxResultSize(200, 200)
                .start(102);

    }

    private void showDatePickerDialog() {
        // Always opens on today's date, not on the date already in the field.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private String getEmail() {
        if (Objects.requireNonNull(binding.email.getText()).toString().isEmpty()) {
            return " ";
        } else {
            return binding.email.getText().toString();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, hence the +1; a pick of month 2, day 9 is written as
        // year-3-9 without zero padding.
        binding.dobET.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
    }

    @Override
    protected void onDestroy() {
        // Cancels only the profile fetch; its onFailure then returns early because the call is
        // cancelled.
        if (userInfoCall != null) userInfoCall.cancel();
        progressDialog.dismiss();
        super.onDestroy();
    }


}
