/*
 * Collects a support request (a topic from a dropdown, an 11-character phone number and a message)
 * and posts it with the stored device details through the Retrofit feedback endpoint; it also
 * opens the Facebook page or Messenger. onCreate must call init first, because the session
 * manager, progress dialog and error views it creates are used by getDeviceInfo, the phone prefill
 * and every listener. Submit and retry both go through postFeedback, which shows the progress
 * dialog and reports failures to feedBackNetworkCall. That callback swaps the form's scroll view
 * for the error layout, and the retry button swaps them back. postFeedback reads issueTopic,
 * userMobileNo and userText when it builds the request, so they hold the values captured by the
 * last submit.
 */
package com.obdafen.boighor.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obdafen.boighor.R;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.ActivityContactUsBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.Refund.StatusResponse;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.ErrorManager;
import com.obdafen.boighor.utils.EventsLogger;
import com.obdafen.boighor.utils.FirebaseEventLog;
import com.obdafen.boighor.utils.SessionManager;
import com.facebook.appevents.AppEventsLogger;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsActivity extends AppCompatActivity {

    public static String FACEBOOK_URL = "https://www.facebook.com/examplepage";
    public static String FACEBOOK_PAGE_ID = "YOUR_FACEBOOK_PAGE_ID";
    private static final String TAG = "ContactUsActivity";

    /**
     * Placeholder topic; submit refuses to send while issueTopic equals it, and onNothingSelected
     * resets to it, so all three copies of this string must stay identical.
     */
    private String issueTopic = "What can we help you with?";
    private String userText;
    private String userMobileNo;
    private ProgressDialog progressDialog;
    private NetworkCallBack feedBackNetworkCall;
    private AppEventsLogger logger;
    private TextView errorTV;
    private ImageView errorView;
    private ActivityContactUsBinding binding;

    private SessionManager sessionManager;
    /**
     * Static, so it is shared by every instance of this activity and keeps the last device item
     * loaded; it stays an empty DeviceItem when the session has none.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    private final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        logger = AppEventsLogger.newLogger(this);
        init();
        initToolbar();
        getDeviceInfo();

        // Prefill applies only to msisdn logins; substring(2) drops the first two characters, so a
        // 13-character msisdn leaves the 11 characters that submit requires.
        if (sessionManager.getloginType().contains("msisdn")) {
            binding.inputPhone.setText(sessionManager.getMsisdn().substring(2));
        }

        binding.toolbarBlue.setNavigationOnClickListener(v -> onBackPressed());

        // Only failures are handled: ErrorManager maps the code and message to an icon and a text,
        // then the form is hidden behind the error layout and the progress dialog is closed. On
        // success, postFeedback has already cleared the message and dismissed the dialog itself.
        feedBackNetworkCall = (isSuccess, errorCode, msg) -> {
            if (!isSuccess) {

                ErrorManager.setError(getApplicationContext(), false, errorCode, msg);
                errorView.setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
                errorTV.setText(ErrorManager.getErrorMsg());

                errorTV.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
                binding.scrollView.setVisibility(View.GONE);
                binding.errorViewLayout.setVisibility(View.VISIBLE);

            }
        };

        // With Messenger installed, the link opens inside it, and the contact event is logged only
        // if the launch succeeds; otherwise getFacebookPageURL picks a URL for the Facebook app or
        // a browser.
        binding.fbBtn.setOnClickListener(view -> {
            if (appInstalledOrNot("com.facebook.orca")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setPackage("com.facebook.orca");
                intent.setData(Uri.parse("https://m.me/examplepage"));
                try {
                    startActivity(intent);
                    EventsLogger.logContactEvent(logger);
                } catch (Exception e) {
                    Toast.makeText(context, "Ops!Can't open Facebook messenger right now. Please try again later.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String facebookUrl = getFacebookPageURL(this);
                intent.setData(Uri.parse(facebookUrl));
                startActivity(intent);
            }
        });

        // Retry restores the form and resends the topic, phone and message captured by the last
        // submit, without validating them again.
        findViewById(R.id.retry).setOnClickListener(v -> {
            if (SkyApplication.hasNetwork()) {
                binding.errorViewLayout.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.VISIBLE);

                postFeedback(feedBackNetworkCall);
            } else {
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });

        // Spinner entries come from R.array.options, with a custom closed-state layout and the
        // platform dropdown layout.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.
                createFromResource(context, R.array.options,R.layout.spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.courseGpaSpinner.setAdapter(adapter);
        binding.courseGpaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Stores the visible label; postFeedback lowercases it before sending.
                issueTopic = parent.getItemAtPosition(pos).toString();
                Log.d("TAG", "onItemSelected: "+issueTopic);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                issueTopic = "What can we help you with?";
            }
        });

        // Checks run in order (network, login, topic, phone length, message length), and only the
        // first failure is reported; a logged-out user gets the login prompt instead of validation
        // messages.
        binding.submit.setOnClickListener(v -> {
            if (SkyApplication.hasNetwork()) {
                userMobileNo = binding.inputPhone.getText().toString();
                if(sessionManager.getIsLogedIn()){
                    if(issueTopic.equals("What can we help you with?")){
                        Toast.makeText(context, "Please select a topic from the dropdown menu", Toast.LENGTH_SHORT).show();
                    }else if(userMobileNo.length() != 11){
                        binding.inputPhone.setError("Valid mobile number");
                        Toast.makeText(context, "Please input valid mobile number", Toast.LENGTH_SHORT).show();
                    }else if((userText = binding.inputMessage.getText().toString()).length() >= 10){
                        postFeedback(feedBackNetworkCall);
                    }else{
                        binding.inputMessage.setError("Please input minimum 10 words");
                        Toast.makeText(context, "Please input minimum 10 words", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    showDialog();
                }
            } else {
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Get mobile device information
    private void getDeviceInfo() {
        // Takes the first stored device item if there is one; an empty list keeps the previous
        // static value.
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0)
            deviceItem = deviceItems.get(0);
    }

    /**
     * Builds the login prompt from a custom layout; confirm dismisses it before
     * Config.goToActionLogin runs, and cancel only dismisses it.
     */
    private void showDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_login_dialog, null);
        AlertDialog.Builder myBuilder = new AlertDialog.Builder(context);
        myBuilder.setView(view);
        Button cancelBtn = view.findViewById(R.id.cancelBtn);
        Button confirmBtn = view.findViewById(R.id.confirmBtn);
        AlertDialog dialog = myBuilder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // Anchors the dialog to the bottom and clears FLAG_DIM_BEHIND, so the screen behind it is
        // not dimmed.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.show();


        cancelBtn.setOnClickListener(v -> dialog.dismiss());
        confirmBtn.setOnClickListener(v -> {
            dialog.dismiss();
            Config.goToActionLogin(this);
        });
    }

    /**
     * Returns a link the Facebook app can open when it is installed and enabled. Version codes at
     * or above 3002850 get a facewebmodal link wrapping FACEBOOK_URL, and lower ones get a page
     * link built from FACEBOOK_PAGE_ID. A disabled or missing app falls back to the plain web URL.
     */
    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            boolean activated = packageManager.getApplicationInfo("com.facebook.katana", 0).enabled;
            if (activated) {
                if (versionCode >= 3002850) {
                    return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
                } else {
                    return "fb://page/" + FACEBOOK_PAGE_ID;
                }
            } else {
                return FACEBOOK_URL;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL;
        }
    }

    /**
     * Asks PackageManager for the named package; NameNotFoundException means it is not installed,
     * and any other outcome counts as installed.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * The progress dialog is not cancelable, so only the code paths that call dismiss remove it.
     */
    private void init() {
        sessionManager = new SessionManager(this);
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogColour);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        errorTV = findViewById(R.id.erroTV);
        errorView = findViewById(R.id.errorView);

    }

    /**
     * Sends the feedback asynchronously with the account msisdn, the "app" channel, the typed
     * phone, the message, the lowercased topic and the stored device fields, then turns each
     * outcome into a NetworkCallBack result.
     */
    private void postFeedback(NetworkCallBack networkCallBack) {
        progressDialog.show();
        Call<StatusResponse> call = BoiGhorClient.getInstance().getRetrofitApi().postfeedback(sessionManager.getMsisdn(), "app", userMobileNo, userText, issueTopic.toLowerCase(), String.valueOf(78),
                deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode);

        Log.d(TAG, "postFeedback: " + sessionManager.getMsisdn());
        call.enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                try {
                    // HTTP 200 with response code "1" is success, and "2" passes the server
                    // message on with error code 2. Any other code, a null body, a non-200 status
                    // or an exception in this block reports error code 1 with an empty message.
                    if (response.code() == 200) {

                        StatusResponse statusResponse = response.body();
                        if (statusResponse != null) {
                            if (statusResponse.getStatus().getResponseCode().equals("1")) {
                                // On success the dialog closes, the message box is cleared, both
                                // event loggers record the feedback and the callback receives
                                // true.
                                progressDialog.dismiss();
                                Toast.makeText(ContactUsActivity.this, "Your feedback successfully posted", Toast.LENGTH_LONG).show();
                                binding.inputMessage.setText("");
                                EventsLogger.logContactEvent(logger);
                                networkCallBack.OnResult(true, 0, "");
                                FirebaseEventLog.postFeedBackEvent(getApplicationContext());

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
                    networkCallBack.OnResult(false, 1, "");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                networkCallBack.OnResult(false, 1, "");
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("যোগাযোগ করুন");
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the progress dialog from outliving the activity's window.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }
}
