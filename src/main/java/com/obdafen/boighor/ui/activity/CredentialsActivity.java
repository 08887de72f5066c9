/*
 * Runs the sign-in screen, which switches between three phone forms (sign in with a PIN, sign up,
 * PIN reset) and also offers Facebook and Google sign-in. Each phone form puts "88" in front of
 * the typed number, checks that the result is 13 digits, and sends it with the stored device
 * details through the shared Retrofit API. A social sign-in first writes the account id, name,
 * email, photo and login type into SessionManager; makeSocialLogin then reads those values back
 * for its server call. A successful login marks the session as logged in, stores the values the
 * server returns and finishes the activity. Failures go through loginNetworkCall, which dismisses
 * the progress dialog and shows the message. previousView and isChanged track the visible form,
 * and bindView and onBackPressed keep them in step.
 */
package com.obdafen.boighor.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obdafen.boighor.R;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.ActivityCredentialsBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.credentials.LoginResponse;
import com.obdafen.boighor.model.credentials.SignUpResponse;
import com.obdafen.boighor.model.credentials.SocialLoginResponse;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.ui.fragment.MoreFragment;
import com.obdafen.boighor.utils.ErrorManager;
import com.obdafen.boighor.utils.EventsLogger;
import com.obdafen.boighor.utils.FirebaseEventLog;
import com.obdafen.boighor.utils.SessionManager;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for every button and link, and onClick dispatches on the view id.
 */
public class CredentialsActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityCredentialsBinding binding;
    private ProgressDialog progressDialog;
    /**
     * One failure handler shared by every network call in this class. It acts only when success is
     * false, and every call in this class passes false.
     */
    private NetworkCallBack loginNetworkCall;
    private SessionManager sessionManager;
    /**
     * Static, so all instances share the device details that getDeviceInfo loads. Until a stored
     * item replaces it, it is a fresh DeviceItem, and its fields are sent as they are.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    /**
     * Carries the number between forms: bindView reads it from the form being left and writes it
     * into the form being shown.
     */
    private String phone = "";
    /**
     * True while the sign-up or reset form is open from its link, so the back button returns to
     * sign-in instead of closing the screen.
     */
    private boolean isChanged = false;
    /**
     * Name of the form being shown. It starts as "signIn", so the first bindView call in onCreate
     * reads the still empty sign-in phone field.
     */
    private String previousView = "signIn";
    private AppEventsLogger logger;
    /**
     * Receives the Facebook results that onActivityResult forwards. init creates it before
     * onCreate registers the login button callback.
     */
    private CallbackManager callbackManager;
    private static final String EMAIL = "email";
    private static final String PUBLIC_PROFILE = "public_profile";
    private static final String TAG = "Credentials";

    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code that onActivityResult uses to tell the Google result apart from results meant
     * for Facebook.
     */
    private static final int RC_SIGN_IN = 222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credentials);
        logger = AppEventsLogger.newLogger(this);

        // Optional extra that picks the first form to show; when it is missing, the sign-in form
        // is shown.
        String view = getIntent().getStringExtra("view");
        // init must run first, because getDeviceInfo, bindView and the Facebook registration below
        // use the sessionManager, callbackManager and progressDialog it creates.
        init();
        getDeviceInfo();

        if (view != null) {
            bindView(view);
        } else {
            bindView("signIn");
        }

        binding.startReadingBtn.setOnClickListener(this);
        binding.startReadingBtn2.setOnClickListener(this);
        binding.forgotPassTV.setOnClickListener(this);
        binding.signUpTV.setOnClickListener(this);
        binding.loginTV.setOnClickListener(this);
        binding.forgetTV.setOnClickListener(this);
        binding.startReadingBtn3.setOnClickListener(this);

        binding.fbBtn.setOnClickListener(this);
        binding.fbBtn2.setOnClickListener(this);
        binding.googleBtn.setOnClickListener(this);
        binding.googleBtn2.setOnClickListener(this);


        // Only the failure branch does anything. It dismisses progressDialog, so it relies on each
        // caller showing the dialog before enqueuing its request.
        loginNetworkCall = (success, code, msg) -> {

            if (!success) {
                ErrorManager.setError(getApplicationContext(), false, code, msg);
                progressDialog.dismiss();
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }

        };

        // After the Facebook login dialog succeeds, a Graph "me" request fetches the profile
        // asynchronously, and its callback starts the social login.
        binding.fbLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        (object, response) -> {
                            Log.e("tag",response.toString());

                            // The id is required: without it the outer catch only logs, and no
                            // login is made. Name and email each fall back to an empty string on
                            // their own.
                            try {
                                String fid = object.getString("id");
                                String photo = "";
                                String name = "";
                                String email = "";
                                try {
                                    // The picture URL is built from the Facebook id and asks for a
                                    // 250 by 250 image.
                                    photo = "https://graph.facebook.com/" + fid + "/picture?width=250&height=250";

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                try {
                                    name = object.getString("name");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    email = object.getString("email");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The Facebook id goes into the msisdn slot, which makeSocialLogin
                                // reads back as the user identifier for the server.
                                sessionManager.setMsisdn(fid);
                                sessionManager.setuProfileImage(photo);
                                sessionManager.setuName(name);
                                sessionManager.setuEmail(email);
                                sessionManager.setloginType("facebook");
                                makeSocialLogin(loginNetworkCall);
                            } catch (JSONException e) {
                                Log.e("tag", e.getMessage());
                            }


                        });

                request.executeAsync();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException exception) {
                // Errors are logged and shown as a toast; no progress dialog has been shown yet,
                // so nothing needs dismissing.
                Log.e("tag", exception.getMessage());
                Toast.makeText(CredentialsActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Runs after bindView, so its hiding of the phone forms overrides the visibility that
        // bindView set.
        bindViewByCountry();
    }

    /**
     * For any country other than "BD", hides the phone and PIN inputs, their buttons, their "or"
     * dividers and the forgot-PIN link, which leaves only the social buttons. The links that
     * switch between forms get a prompt text and are disabled, so the phone forms can't be
     * reached.
     */
    private void bindViewByCountry() {
        if (!sessionManager.getCountry().equals("BD")) {
            binding.loginInputLayout.setVisibility(View.GONE);
            binding.startReadingBtn.setVisibility(View.GONE);
            binding.linearLayoutOr.setVisibility(View.GONE);
            binding.forgotPassTV.setVisibility(View.GONE);

            binding.signInInputLayout.setVisibility(View.GONE);
            binding.startReadingBtn2.setVisibility(View.GONE);
            binding.linearLayoutOr2.setVisibility(View.GONE);

            binding.signUpTV.setText("Select your desired login option");
            binding.loginTV.setText("Select your desired login option");
            binding.signUpTV.setEnabled(false);
            binding.loginTV.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RC_SIGN_IN is handled as the Google result. Every other result goes to the Facebook
        // callback manager, which passes the Facebook login result to the callback registered in
        // onCreate.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            handleSignInResult(task);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * getResult with ApiException.class throws when sign-in failed or was cancelled. That lands in
     * the catch, which shows the fixed Bangla toast and makes no server call.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            GoogleSignInAccount acct = completedTask.getResult();

            Uri photo = null;
            String name = null;
            String email = null;
            String id = null;
            // Each field is read in its own try, so a failure leaves only that value null and the
            // others are still saved.
            try {
                email = account.getEmail();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                name = account.getDisplayName();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                photo = account.getPhotoUrl();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                id = account.getId();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The Google account id goes into the msisdn slot, as the Facebook id does. A null
            // photo is stored as the text "null" through String.valueOf.
            sessionManager.setMsisdn(id);
            sessionManager.setuProfileImage(String.valueOf(photo));
            sessionManager.setuName(name);
            sessionManager.setuEmail(email);
            sessionManager.setloginType("google");
            // makeSocialLogin reads these values back from sessionManager, so they must be stored
            // before this call.
            makeSocialLogin(loginNetworkCall);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.e("tag", "signInResult:failed code=" + e.getStatusCode());
            Toast.makeText(this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
        }
    }

    private void googleSignIn() {
        // The result comes back through onActivityResult under RC_SIGN_IN.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Sends the profile stored in sessionManager, "app" and the device details to the social login
     * endpoint. The given callback handles every failure path.
     */
    private void makeSocialLogin(NetworkCallBack socialLogin) {
        String msisdn = sessionManager.getMsisdn();
        String loginType = sessionManager.getloginType();
        String email = sessionManager.getuEmail();
        String img = sessionManager.getuProfileImage();
        String name = sessionManager.getuName();
        // Shown here; it is dismissed either on a 200 response or by the failure handler passed
        // in.
        progressDialog.show();
        Call<SocialLoginResponse> call = BoiGhorClient.getInstance().getRetrofitApi()
                .socialLogin(msisdn, "app", loginType, email, img, name,
                        deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand,
                        deviceItem.model, deviceItem.operator, deviceItem.operatorName,
                        deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode);
        call.enqueue(new Callback<SocialLoginResponse>() {
            @Override
            public void onResponse(Call<SocialLoginResponse> call, Response<SocialLoginResponse> response) {

                try {
                    // On a 200 response the dialog closes first. A "success" result then logs the
                    // user in; any other result only shows the Bangla toast.
                    if (response.code() == 200) {
                        progressDialog.dismiss();

                        Log.d(TAG, "onResponse: " + response.code());

                        SocialLoginResponse socialLoginResponse = response.body();
                        if (socialLoginResponse.getResult().equals("success")) {
                            sessionManager.setIsLogedIn(true);
                            sessionManager.setConcurrentValue(socialLoginResponse.getConcurrent());
                            sessionManager.setConcurrentText(socialLoginResponse.getConcurrenttext());
                            // The server image replaces the social photo only when it is
                            // non-empty. For example, an empty URL keeps the Facebook or Google
                            // picture saved earlier.
                            if (!socialLoginResponse.getUserImageUrl().equals("")) {
                                sessionManager.setuProfileImage(socialLoginResponse.getUserImageUrl());
                            }

                            MoreFragment.getUserInfo();
                            FirebaseEventLog.signUpEvent(getApplicationContext(), loginType);
                            // Closing the activity returns to whatever screen opened it, using the
                            // fade animations.
                            finish();
                            overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                        } else {
                            Toast.makeText(CredentialsActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // Non-200 responses and exceptions inside this handler, such as a null
                        // body, both reach the failure handler, which also dismisses the dialog.
                        socialLogin.OnResult(false, 1, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                    }

                } catch (Exception e) {
                    socialLogin.OnResult(false, 1, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SocialLoginResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                socialLogin.OnResult(false, 1, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
            }
        });
    }


    /**
     * Switches forms in two steps: first it saves the number from the form being left, chosen by
     * previousView, and then it shows the requested form and copies the number in. For example,
     * with "01712345678" in the sign-in field, bindView("signUp") puts it in phone, sets
     * previousView to "signUp" and writes it into inputPhone2.
     */
    private void bindView(String value) {

        switch (previousView) {
            case "signIn":
                phone = binding.inputPhone.getText().toString();
                break;
            case "signUp":
                phone = binding.inputPhone2.getText().toString();
                break;
            case "forget":
                phone = binding.inputPhone3.getText().toString();
                break;
            default:
                // An unrecognised previous view clears the carried number.
                phone = "";
                break;
        }

        previousView = value;
        if (value != null) {
            // The flags in sessionManager control the social buttons. A flag containing "0" hides
            // that provider's two buttons, and when both flags contain "0" the social rows and
            // "or" dividers are hidden.
            if (sessionManager.getFblogin().contains("0") && sessionManager.getGooglelogin().contains("0")) {
                binding.linearLayoutLogin.setVisibility(View.GONE);
                binding.linearLayoutLogin2.setVisibility(View.GONE);
                binding.linearLayoutOr.setVisibility(View.GONE);
                binding.linearLayoutOr2.setVisibility(View.GONE);
            } else {
                if (sessionManager.getFblogin().contains("0")) {
                    binding.fbBtn.setVisibility(View.GONE);
                    binding.fbBtn2.setVisibility(View.GONE);
                }

                if (sessionManager.getGooglelogin().contains("0")) {
                    binding.googleBtn.setVisibility(View.GONE);
                    binding.googleBtn2.setVisibility(View.GONE);
                }
            }
            // A value other than the three form names leaves the layouts unchanged, though
            // previousView still records it.
            switch (value) {
                case "signIn":

                    binding.signupLayout.setVisibility(View.GONE);
                    binding.forgetLayout.setVisibility(View.GONE);
                    binding.signInLayout.setVisibility(View.VISIBLE);
                    binding.inputPhone.setText(phone);
                    break;
                case "signUp":
                    binding.signupLayout.setVisibility(View.VISIBLE);
                    binding.signInLayout.setVisibility(View.GONE);
                    binding.forgetLayout.setVisibility(View.GONE);
                    binding.inputPhone2.setText(phone);
                    break;
                case "forget":
                    binding.forgetLayout.setVisibility(View.VISIBLE);
                    binding.signupLayout.setVisibility(View.GONE);
                    binding.signInLayout.setVisibility(View.GONE);
                    binding.inputPhone3.setText(phone);
                    break;
            }
        }

    }

    /**
     * Creates the session, the non-cancelable progress dialog that every network call shares, the
     * Facebook callback manager with email and public profile permissions, and the Google sign-in
     * client.
     */
    private void init() {
        sessionManager = new SessionManager(this);
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogColour);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        callbackManager = CallbackManager.Factory.create();
        binding.fbLoginButton.setReadPermissions(Arrays.asList(new String[]{EMAIL, PUBLIC_PROFILE}));


        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

    }


    @Override
    public void onClick(View v) {
        // The three action buttons hide the keyboard and make a request only when SkyApplication
        // reports a network. The text links switch forms and set isChanged, so back knows whether
        // to return to sign-in.
        switch (v.getId()) {
            case R.id.startReadingBtn:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                if (SkyApplication.hasNetwork()) {
                    loginUser(loginNetworkCall);
                } else {
                    Toast.makeText(this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.startReadingBtn3:
                InputMethodManager imm3 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm3.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                if (SkyApplication.hasNetwork()) {
                    resetPassNetworkCall(loginNetworkCall, binding.inputPhone3.getText().toString());
                } else {
                    Toast.makeText(this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.startReadingBtn2:
                InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                if (SkyApplication.hasNetwork()) {
                    signUpNewuser(loginNetworkCall);
                } else {
                    Toast.makeText(this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.forgotPassTV:
                isChanged = true;
                bindView("forget");
                break;
            case R.id.signUpTV:
                isChanged = true;
                bindView("signUp");
                break;
            case R.id.loginTV:
            case R.id.forgetTV:
                isChanged = false;
                bindView("signIn");
                break;
            case R.id.fbBtn:
            case R.id.fbBtn2:
                // Both Facebook buttons forward to fbLoginButton, whose callback registered in
                // onCreate handles the result.
                binding.fbLoginButton.performClick();
                break;
            case R.id.googleBtn:
            case R.id.googleBtn2:
                // Both Google buttons start the same sign-in intent.
                googleSignIn();
                break;
        }

    }

    private void loginUser(NetworkCallBack callBack) {
        // The "88" prefix is added before the check, so "01712345678" becomes "8801712345678",
        // which has 13 digits and passes.
        String msisdn = "88".concat(binding.inputPhone.getText().toString());
        if (checkField(msisdn, binding.inputPassword.getText().toString())) {
            progressDialog.show();
            Call<LoginResponse> call = BoiGhorClient.getInstance().getRetrofitApi()
                    .login(msisdn, "app", binding.inputPassword.getText().toString(), deviceItem.deviceId, deviceItem.imsi, deviceItem.imei, deviceItem.softwareVersion,
                            deviceItem.simSerialNumber, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release,
                            deviceItem.sdkVersion, deviceItem.versionCode);
            call.enqueue(new Callback<LoginResponse>() {

                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                    try {
                        if (response.code() == 200) {
                            progressDialog.dismiss();
                            LoginResponse loginResponse = response.body();
                            // A 200 response with a null body dismisses the dialog and does
                            // nothing else.
                            if (loginResponse != null) {

                                if (loginResponse.getResult().equals("success")) {
                                    // The stored msisdn includes the "88" prefix. The PIN is saved
                                    // in the session with login type "msisdn", and the name and
                                    // image come from the server.
                                    sessionManager.setMsisdn(msisdn);
                                    sessionManager.setIsLogedIn(true);
                                    sessionManager.setConcurrentValue(loginResponse.getConcurrent());
                                    sessionManager.setConcurrentText(loginResponse.getConcurrenttext());
                                    sessionManager.setPassword(binding.inputPassword.getText().toString());
                                    sessionManager.setloginType("msisdn");
                                    sessionManager.setuName(loginResponse.getFullname());
                                    sessionManager.setuProfileImage(loginResponse.getUserimageurl());
                                    MoreFragment.getUserInfo();
                                    FirebaseEventLog.loginEvent(getApplicationContext());
                                    finish();
                                    overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                                } else {
                                    Toast.makeText(CredentialsActivity.this, "Phone no & pin didn't matched", Toast.LENGTH_SHORT).show();
                                }

                            }

                        } else {
                            Log.d(TAG, "onResponse: 1");
                            // Non-200 responses, exceptions inside this handler and transport
                            // failures all send the same Bangla message to the failure handler,
                            // which dismisses the dialog.
                            callBack.OnResult(false, 1, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                        }

                    } catch (Exception e) {
                        Log.d(TAG, "onResponse: 2");
                        callBack.OnResult(false, 1, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    Log.d(TAG, "onResponse: 3");
                    callBack.OnResult(false, 1, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                }
            });

        } else {
            // On invalid input each faulty field gets its own error, followed by one toast. For
            // example, a 10-digit number gives 12 characters and fails the 13-digit rule.
            if (!checkField(msisdn)) {
                binding.inputPhone.setError("11 digit mobile no. required");
            }

            if (binding.inputPassword.getText().toString().length() < 4) {
                binding.inputPassword.setError("Invalid PIN");
            }

            Toast.makeText(this, "Please check mobile no. & pin", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Registers a number only: the number is checked and sent with device details, and no PIN is
     * entered here.
     */
    private void signUpNewuser(NetworkCallBack callBack) {
        String msisdn = "88".concat(binding.inputPhone2.getText().toString());
        if (checkField(msisdn)) {
            progressDialog.show();
            Call<SignUpResponse> call = BoiGhorClient.getInstance().getRetrofitApi()
                    .signup(msisdn, "app", deviceItem.deviceId, deviceItem.imsi, deviceItem.imei, deviceItem.softwareVersion,
                            deviceItem.simSerialNumber, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release,
                            deviceItem.sdkVersion, deviceItem.versionCode);
            call.enqueue(new Callback<SignUpResponse>() {

                @Override
                public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {

                    try {
                        // Any 200 response counts as done: the server message is shown and the
                        // form switches to sign-in directly rather than through bindView, so
                        // previousView and isChanged keep their sign-up values.
                        if (response.code() == 200) {
                            SignUpResponse loginResponse = response.body();
                            progressDialog.dismiss();
                            Toast.makeText(CredentialsActivity.this, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            // Copies the number just registered into the sign-in field, so the
                            // user only has to enter the PIN.
                            binding.inputPhone.setText(binding.inputPhone2.getText().toString());
                            binding.signupLayout.setVisibility(View.GONE);
                            binding.forgetLayout.setVisibility(View.GONE);
                            binding.signInLayout.setVisibility(View.VISIBLE);
                            FirebaseEventLog.signUpEvent(getApplicationContext(), "mobile");
                            EventsLogger.logCompleteRegistrationEvent(logger, "Mobile");

                        } else {
                            callBack.OnResult(false, 1, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                        }

                    } catch (Exception e) {
                        callBack.OnResult(false, 1, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SignUpResponse> call, Throwable t) {
                    callBack.OnResult(false, 1, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                }
            });

        } else {
            binding.inputPhone2.setError("11 digit mobile no required");
            Toast.makeText(this, "11 digit mobile no required", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Takes the raw text of the reset form's phone field and applies the same prefix and 13-digit
     * rule as the other forms.
     */
    private void resetPassNetworkCall(NetworkCallBack callBack, String text) {
        String msisdn = "88".concat(text);
        if (checkField(msisdn)) {
            progressDialog.show();
            Call<SignUpResponse> call = BoiGhorClient.getInstance().getRetrofitApi()
                    .forgotPassword(msisdn, "app", "1", deviceItem.deviceId, deviceItem.imsi, deviceItem.imei, deviceItem.softwareVersion,
                            deviceItem.simSerialNumber, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release,
                            deviceItem.sdkVersion, deviceItem.versionCode);
            call.enqueue(new Callback<SignUpResponse>() {

                @Override
                public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {

                    try {
                        if (response.code() == 200) {
                            SignUpResponse loginResponse = response.body();
                            progressDialog.dismiss();
                            // phone still holds the number captured when the reset form opened.
                            // The bindView("signIn") below then reads inputPhone3 into phone,
                            // since previousView is "forget", and writes that into the sign-in
                            // field.
                            binding.inputPhone.setText(phone);
                            binding.inputPhone2.setText(phone);
                            Toast.makeText(CredentialsActivity.this, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            FirebaseEventLog.forgotPasswordEvent(getApplicationContext());
                            bindView("signIn");

                        } else {
                            callBack.OnResult(false, 1, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                        }

                    } catch (Exception e) {
                        callBack.OnResult(false, 1, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SignUpResponse> call, Throwable t) {
                    callBack.OnResult(false, 1, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                }
            });

        } else {
            // Only a toast appears here; unlike the other forms, the field gets no error mark.
            Toast.makeText(this, "11 digit mobile no required", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Matches exactly 13 digits, anchored at both ends, so a space, a plus sign or an extra digit
     * fails. Callers pass the number with "88" already added.
     */
    private boolean checkField(String msisdn) {
        return msisdn.matches("^[0-9]{13}$");
    }

    /**
     * Uses the same number rule and also requires a PIN of at least 4 characters; only the length
     * of the PIN is checked.
     */
    private boolean checkField(String msisdn, String password) {
        return msisdn.matches("^[0-9]{13}$") && (password.length() >= 4);
    }

    /**
     * Uses only the first stored device item. With an empty list, the static deviceItem keeps
     * whatever it held before.
     */
    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0) {
            deviceItem = deviceItems.get(0);
        }
    }

    @Override
    public void onBackPressed() {

        // From sign-up or reset, back shows sign-in instead of leaving. bindView first puts the
        // current form's number into the sign-in field, and then a non-empty sign-up number
        // overwrites it. For example, leaving the reset form with one number there and another
        // still in the sign-up field shows the sign-up number.
        if (isChanged) {
            isChanged = false;
            bindView("signIn");
            if (binding.inputPhone2.getText().toString().length() != 0) {
                binding.inputPhone.setText(binding.inputPhone2.getText().toString());
            }

        } else {
            // From the sign-in form, back leaves the activity as usual.
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        // Closes the dialog if it is still showing, so it does not outlive the activity's window.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }
}
