/*
 * Runs the app's "More" screen: a settings and account menu whose header and account rows depend
 * on whether the session is logged in. On creation it reads the first stored device record, draws
 * the logged-in or logged-out layout, and for a logged-in user fetches the profile from the server
 * to fill in the avatar and display name. One click listener sends each row to its activity, asks
 * for a store review, or opens a logout confirmation. Logout picks a path by stored login type;
 * every path that completes ends in one shared step that clears the session and returns to
 * sign-in. Binding, session, context and device record are static, so the static methods and the
 * network callbacks use whatever the latest created instance stored.
 */
package com.obdafen.boighor.ui.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdafen.boighor.R;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.audioPlayerUtil.playback.MusicService;
import com.obdafen.boighor.audioPlayerUtil.playback.PlayerController;
import com.obdafen.boighor.databinding.FragmentMoreBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.Refund.StatusResponse;
import com.obdafen.boighor.model.userInfo.UserInfoResponse;
import com.obdafen.boighor.reader.SettingActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.ui.activity.ContactUsActivity;
import com.obdafen.boighor.ui.activity.CredentialsActivity;
import com.obdafen.boighor.ui.activity.HistoryActivity;
import com.obdafen.boighor.ui.activity.InfoActivity;
import com.obdafen.boighor.ui.activity.MainActivity;
import com.obdafen.boighor.ui.activity.ProfileActivity;
import com.obdafen.boighor.ui.activity.RefundActivity;
import com.obdafen.boighor.ui.activity.SubscribeActivity;
import com.obdafen.boighor.ui.activity.WishListActivity;
import com.obdafen.boighor.utils.FirebaseEventLog;
import com.obdafen.boighor.utils.SessionManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreFragment extends Fragment implements View.OnClickListener {


    /**
     * Static so the static bindView and getUserData can reach the views; each new instance that
     * inflates a layout overwrites it.
     */
    private static FragmentMoreBinding binding;
    private static SessionManager sessionManager;
    private ProgressDialog progressDialog;
    private View view = null;
    /**
     * Set in onAttach and used by the static methods and callbacks for toasts, intents and image
     * loading, so it points at the most recently attached host.
     */
    private static Context context;
    /**
     * Becomes true in logoutTransaction and stays true until setIsLogout resets it, so other code
     * can tell a logout just happened.
     */
    private static boolean isLogout = false;
    /**
     * Starts as an empty record so the request methods can read its fields before getDeviceInfo
     * has found a stored device; getDeviceInfo replaces it with the first saved one.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    static PlayerController mPlayerController;

    public MoreFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        context = mContext;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            // Inflates only when this instance has no cached root, so a recreated view hierarchy
            // reuses the same layout and the same binding.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false);
            view = binding.getRoot();
        }
        mPlayerController = MusicService.getMediaPlayerHolder();
        // The session manager and progress dialog are rebuilt on every onCreateView, using the
        // context saved in onAttach.
        sessionManager = new SessionManager(context);
        progressDialog = new ProgressDialog(context, R.style.ProgressDialogColour);

        // Device info must load before getUserInfo, because the profile request sends deviceItem's
        // fields.
        getDeviceInfo();
        // Draws the layout for the stored login state right away; a logged-in user's name and
        // picture arrive later from getUserInfo.
        bindView();
        if (sessionManager.getIsLogedIn())
            getUserInfo();

        // All rows share this fragment's onClick, which switches on the clicked view's id.
        binding.userProfileTV.setOnClickListener(this);
        binding.purchaseHistoryTV.setOnClickListener(this);
        binding.wishListTV.setOnClickListener(this);
        binding.refundTV.setOnClickListener(this);
        binding.bookSettingTV.setOnClickListener(this);
        binding.aboutTV.setOnClickListener(this);
        binding.privacyTV.setOnClickListener(this);
        binding.subPrivacyTV.setOnClickListener(this);
        binding.licenseTV.setOnClickListener(this);
        binding.versionTV.setOnClickListener(this);
        binding.logoutBtn.setOnClickListener(this);
        binding.startReadingBtn.setOnClickListener(this);
        binding.signUpTV.setOnClickListener(this);
        binding.userProfile.setOnClickListener(this);
        binding.userNameTv.setOnClickListener(this);
        binding.refundPolicyTV.setOnClickListener(this);
        binding.helpTV.setOnClickListener(this);
        binding.contactUsTV.setOnClickListener(this);
        binding.rateUsTV.setOnClickListener(this);
        binding.subscriptionTV.setOnClickListener(this);
        return view;
    }

    /**
     * Switches between two headers: the logged-in header, account rows and logout button, or the
     * logged-out header alone. It reads only the session flag, so calling it again after the
     * session changes redraws the screen.
     */
    public static void bindView() {
        if (sessionManager.getIsLogedIn()) {
            binding.logInHeaderCL.setVisibility(View.VISIBLE);
            binding.accountGroup.setVisibility(View.VISIBLE);
            binding.logoutBtn.setVisibility(View.VISIBLE);
            binding.logoutHeaderCL.setVisibility(View.GONE);
        } else {
            binding.accountGroup.setVisibility(View.GONE);
            binding.logInHeaderCL.setVisibility(View.GONE);
            binding.logoutBtn.setVisibility(View.GONE);
            binding.logoutHeaderCL.setVisibility(View.VISIBLE);
        }
    }

    public static void getUserInfo() {
        getUserData();
    }

    /**
     * Keeps the previous device record when the stored list is empty, so a call with no saved
     * devices leaves deviceItem as it was.
     */
    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0) {
            deviceItem = deviceItems.get(0);
        }
    }

    @Override
    public void onClick(View v) {
        // Stays null for rows that act on their own (rate, logout) and for the profile and refund
        // rows when offline, so the final check starts no activity for them.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.userProfileTV:
            case R.id.userProfile:
            case R.id.userNameTv:
                // The profile and refund screens are gated on connectivity; every other row opens
                // its screen offline too.
                if (SkyApplication.hasNetwork()) {
                    intent = new Intent(context, ProfileActivity.class);
                } else {
                    intent = null;
                    Toast.makeText(context, "Please enable internet connection.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.refundTV:
                if (SkyApplication.hasNetwork()) {
                    intent = new Intent(context, RefundActivity.class);
                } else {
                    intent = null;
                    Toast.makeText(context, "Please enable internet connection.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.purchaseHistoryTV:
                intent = new Intent(context, HistoryActivity.class);
                break;
            case R.id.bookSettingTV:
                intent = new Intent(context, SettingActivity.class);
                break;
            case R.id.subscriptionTV:
                intent = new Intent(context, SubscribeActivity.class);
                break;
            case R.id.aboutTV:
                // The InfoActivity rows differ only in their extras: "toolbarTitle" holds the
                // header text and "type" a key such as "about" or "license" that picks the
                // content.
                intent = new Intent(context, InfoActivity.class);
                intent.putExtra("toolbarTitle", "আমাদের সম্পর্কে");
                intent.putExtra("type", "about");
                break;
            case R.id.helpTV:
                intent = new Intent(context, InfoActivity.class);
                intent.putExtra("toolbarTitle", "জিজ্ঞাসা ও সাহায্য");
                intent.putExtra("type", "help");
                break;
            case R.id.contactUsTV:
                intent = new Intent(context, ContactUsActivity.class);
                break;
            case R.id.privacyTV:
                intent = new Intent(context, InfoActivity.class);
                intent.putExtra("toolbarTitle", "শর্ত ও নীতিমালা");
                intent.putExtra("type", "privacy");
                break;
            case R.id.subPrivacyTV:
                intent = new Intent(context, InfoActivity.class);
                intent.putExtra("toolbarTitle", "সাবস্ক্রিপশনের শর্ত ও নীতিমালা");
                intent.putExtra("type", "sub-terms");
                break;
            case R.id.refundPolicyTV:
                intent = new Intent(context, InfoActivity.class);
                intent.putExtra("toolbarTitle", "রিফান্ড পলিসি");
                intent.putExtra("type", "refund-policy");
                break;
            case R.id.rateUsTV:
                showRateApp();
                break;
            case R.id.versionTV:
                intent = new Intent(context, InfoActivity.class);
                intent.putExtra("toolbarTitle", "ভার্সন");
                intent.putExtra("type", "version");
                break;
            case R.id.licenseTV:
                intent = new Intent(context, InfoActivity.class);
                intent.putExtra("toolbarTitle", "লাইসেন্স");
                intent.putExtra("type", "license");
                break;
            case R.id.startReadingBtn:
                // The sign-in and sign-up rows open the same credentials screen; the "view" extra
                // chooses which form it shows.
                intent = new Intent(context, CredentialsActivity.class);
                intent.putExtra("view", "signIn");
                break;

            case R.id.signUpTV:
                intent = new Intent(context, CredentialsActivity.class);
                intent.putExtra("view", "signUp");
                break;
            case R.id.wishListTV:
                intent = new Intent(context, WishListActivity.class);
                break;
            case R.id.logoutBtn:
                showLogoutDialog();
                break;
        }
        if (intent != null) startActivity(intent);
    }


    /**
     * Asks Play for an in-app review flow and launches it when the request succeeds; the launch
     * task's result is not used. If the request fails, it opens the app's store listing through an
     * ACTION_VIEW intent.
     */
    public void showRateApp() {
        ReviewManager reviewManager = ReviewManagerFactory.create(context);

        Task<ReviewInfo> reviewInfoTask = reviewManager.requestReviewFlow();
        reviewInfoTask.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();

                // Needs the fragment attached, because requireActivity throws when the callback
                // runs after it has been detached.
                Task<Void> flowTask = reviewManager.launchReviewFlow(requireActivity(), reviewInfo);
                flowTask.addOnCompleteListener(task2 -> {
                });
            } else {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.obdafen.boighor")));
            }
        });
    }


    /**
     * Sends the user's msisdn and device details to the profile endpoint and applies the reply to
     * the shared binding. Every path ends in bindView: success, non-200 replies, a missing body,
     * exceptions while parsing and network failure.
     */
    private static void getUserData() {
        BoiGhorClient.getInstance().
                getRetrofitApi()
                .getUserInfo(sessionManager.getMsisdn(), "app", deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                try {
                    if (response.code() == 200) {
                        UserInfoResponse infoResponse = response.body();
                        if (infoResponse != null) {
                            // The subscription flag is saved from any 200 body, before the status
                            // code is checked, so it is stored even when the response code is not
                            // "1".
                            sessionManager.setIsSubscribe(infoResponse.getUserInfoData().getIsSubscribed());
                            if (infoResponse.getStatus().getResponseCode().equals("1")) {
                                // Both caches are turned off so a changed profile picture is
                                // fetched again each time; ic_user shows while loading and when
                                // loading fails.
                                Glide.with(context)
                                        .load(infoResponse.getUserInfoData().getUserImageUrl())
                                        .placeholder(R.drawable.ic_user)
                                        .fitCenter()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true).error(R.drawable.ic_user).into(binding.userProfile);
                                bindView();
                                // Display name falls back in order: full name, then the user id
                                // without its first two characters, then email. For example, an
                                // empty full name and a user id of "ab1234" show "1234".
                                if (!infoResponse.getUserInfoData().getFullname().isEmpty()) {
                                    binding.userNameTv.setText(infoResponse.getUserInfoData().getFullname());
                                } else {
                                    if (!infoResponse.getUserInfoData().getUserid().isEmpty()) {
                                        // substring(2) throws on an id of one character; the catch
                                        // below absorbs that, leaving the name text as it was.
                                        binding.userNameTv.setText(infoResponse.getUserInfoData().getUserid().substring(2));
                                    } else {
                                        binding.userNameTv.setText(infoResponse.getUserInfoData().getEmail());
                                    }
                                }
                                // The image URL is cached in the session, probably so other
                                // screens can show the avatar without calling this endpoint again.
                                sessionManager.setuProfileImage(infoResponse.getUserInfoData().getUserImageUrl());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bindView();
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                bindView();
            }
        });
    }

    /**
     * Builds the confirmation dialog from a custom layout, anchors its window to the bottom and
     * clears the dim-behind flag, so the screen behind stays undimmed.
     */
    private void showLogoutDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.confirm_logout_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);
        Button cancelBtn = dialogView.findViewById(R.id.cancelBtn);
        Button confirmBtn = dialogView.findViewById(R.id.confirmBtn);
        final AlertDialog alertDialog = dialogBuilder.create();
        Window alertDialogWindow = alertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = alertDialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // The window attributes are applied before show() so the dialog first appears already in
        // its final position.
        alertDialog.getWindow().setAttributes(layoutParams);
        alertDialog.show();
        cancelBtn.setOnClickListener(v -> alertDialog.dismiss());
        confirmBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
            // A network check runs before any logout path, so offline users stay logged in and
            // just see a toast.
            if (SkyApplication.hasNetwork()) {
                // Only the three listed login types start a logout; any other stored value closes
                // the dialog and does nothing.
                switch (sessionManager.getloginType()) {
                    case "msisdn":
                        logoutRequest();
                        break;
                    case "google":
                        logoutFromGoogle();
                        break;
                    case "facebook":
                        logoutFromFacebook();
                        break;
                }
            } else {
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Facebook logout is local: the SDK session is cleared and logoutTransaction follows at once,
     * with no server call.
     */
    private void logoutFromFacebook() {
        LoginManager.getInstance().logOut();
        logoutTransaction();
    }

    public static boolean getIsLogout() {
        return isLogout;
    }

    /**
     * Despite its name this clears the flag, resetting the state logoutTransaction set.
     */
    public static void setIsLogout() {
        isLogout = false;
    }

    /**
     * Builds options matching the Google sign-in (default sign-in with email) to get a client for
     * the same account, then signs it out.
     */
    private void logoutFromGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
        mGoogleSignInClient.signOut()
                .addOnFailureListener(e -> {
                    Log.e("tag", e.getMessage());
                    Toast.makeText(context, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                }).addOnCompleteListener(task -> {
            Log.e("tag", "sign out");
            logoutTransaction();
        });
    }

    /**
     * For msisdn accounts the server must accept the logout first: the request sends stored
     * credentials plus device details with an action of "logout", and local state is cleared only
     * when the reply's response code is "1".
     */
    private void logoutRequest() {
        progressDialog.show();
        BoiGhorClient.getInstance().
                getRetrofitApi()
                .logout(sessionManager.getMsisdn(), "app", sessionManager.getPassword(), deviceItem.deviceId, deviceItem.imsi, deviceItem.imei, deviceItem.softwareVersion, deviceItem.simSerialNumber, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode, "", "logout").enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                try {
                    if (response.code() == 200) {
                        // The progress dialog is dismissed on 200 replies, other HTTP codes and
                        // network failure, before the outcome is shown.
                        progressDialog.dismiss();
                        StatusResponse logoutResponse = response.body();
                        if (logoutResponse.getStatus().getResponseCode().equals("1")) {
                            // The session is cleared before the analytics event is logged, but
                            // both use the same saved context, so the order does not change what
                            // is sent.
                            logoutTransaction();
                            FirebaseEventLog.logoutEvent(context);
                        } else {
                            Toast.makeText(context, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(context, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shared final step for all three logout paths. It sets the flag, wipes stored preferences,
     * opens the sign-in form and pauses playback.
     */
    private void logoutTransaction() {
        isLogout = true;
        sessionManager.clearSP();
        final Intent intent = new Intent(context, CredentialsActivity.class);
        intent.putExtra("view", "signIn");
        startActivity(intent);
        // Runs after clearSP, so the bindView calls in its callbacks read the cleared session and
        // redraw the logged-out layout.
        getUserInfo();
        MainActivity.onPauseMusic();
    }
}
