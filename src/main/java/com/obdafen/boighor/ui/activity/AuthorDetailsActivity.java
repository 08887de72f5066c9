/*
 * Shows one author's profile screen. It reads the author code and name from the launching intent
 * and loads the author's record from the server, sending the session's phone number and stored
 * device details. The record fills the header image, names, birth and death dates, bio, counts and
 * a vertical list of books. One shared NetworkCallBack turns a failed load into an error panel,
 * and its retry button repeats the same fetch. The follow button sends a follow or unfollow
 * request chosen by isFollowing, and updateFollowStatus restyles the button and requests the
 * author record again to refresh the follower count.
 */
package com.obdafen.boighor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.HomeBaseAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.ActivityAuthorDetailsBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.authorDetails.AuthoDetailsBase;
import com.obdafen.boighor.model.authorDetails.AuthorData;
import com.obdafen.boighor.model.follower.FollowResponse;
import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.ErrorManager;
import com.obdafen.boighor.utils.SessionManager;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthorDetailsActivity extends AppCompatActivity implements HomeBaseAdapter.ClickListener {

    private static final String TAG = "AuthorDetails";
    private ActivityAuthorDetailsBinding binding;
    /**
     * authorName starts empty, but getIntentData replaces it with the "authorName" extra, which is
     * null when the intent lacks that extra.
     */
    private String authorCode, authorName = "";
    /**
     * Null until a status-"1" response arrives in fetchAuthorDetails or updateFollowStatus; the
     * follow, unfollow and share actions read its code, name and share link.
     */
    private AuthorData authorData;
    private SessionManager sessionManager;
    private ImageView coverImage;
    private Menu menu;
    /**
     * 0 means not following and any other value means following; it is set from the server record
     * in bindDataOnView and again in updateFollowStatus.
     */
    private int isFollowing;
    private AppBarLayout appBarLayout;
    /**
     * Static, so one value is shared by every instance of this activity and persists between them;
     * it stays an empty DeviceItem unless getDeviceInfo finds a stored device in the session.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    private final Context context = AuthorDetailsActivity.this;
    private ImageView errorView;
    private TextView errorTV;
    /**
     * Shared by fetchAuthorDetails and updateFollowStatus, so a failed refresh after a follow
     * change also replaces the screen with the error panel.
     */
    private NetworkCallBack authorDetailsCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_author_details);

        // Order matters: getIntentData must run before initToolbar, which shows authorName as the
        // title, and init must run before getDeviceInfo, which reads from the sessionManager that
        // init creates.
        getIntentData();
        init();
        initToolbar();
        getDeviceInfo();

        // Acts only on failure, so OnResult(true, ...) leaves the screen as it is. The keys used
        // in this class are 3 when offline, 2 with the server's message when the status is "2",
        // and 1 for HTTP, parsing or transport failures and any other status.
        authorDetailsCallBack = (isSuccess, key, error) -> {
            if (!isSuccess) {
                ErrorManager.setError(getApplicationContext(), false, key, error);
                errorView.setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
                errorTV.setText(ErrorManager.getErrorMsg());
                binding.relativeLayout.setVisibility(View.GONE);
                errorTV.setVisibility(View.VISIBLE);
                if (binding.errorViewLayout != null) {
                    binding.errorViewLayout.setVisibility(View.VISIBLE);
                }
            }
        };

        // When offline no request is made and the error panel is shown at once with key 3.
        if (SkyApplication.hasNetwork()) {
            fetchAuthorDetails(authorDetailsCallBack);
        }else {
            authorDetailsCallBack.OnResult(false, 3, "");
        }
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // The retry button hides the error layout before refetching; fetchAuthorDetails then shows
        // the loading overlay again. When offline it only shows a toast and leaves the error panel
        // in place.
        findViewById(R.id.retry).setOnClickListener(view -> {
            if (SkyApplication.hasNetwork()) {
                if (binding.errorViewLayout != null) {
                    binding.errorViewLayout.setVisibility(View.GONE);
                }
                fetchAuthorDetails(authorDetailsCallBack);
            } else {
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });


        // The local flag and the button look only change when the server answers with status "1".
        binding.followBtn.setOnClickListener(view -> {
            // A user who is not logged in is sent to the login action instead, and no request is
            // made.
            if (sessionManager.getIsLogedIn()) {
                if (isFollowing == 0) {
                    setFollow();
                } else {
                    unFollow();
                }
            } else {
                Config.goToActionLogin(this);
            }
        });

    }

    private void getIntentData() {
        // Both extras are read without defaults, so a missing "authorCode" reaches the server
        // request as null.
        authorCode = getIntent().getStringExtra("authorCode");
        authorName = getIntent().getStringExtra("authorName");
        Log.d("AuthorDetails", "getIntentData: " + authorCode);
    }

    private void init() {
        coverImage = findViewById(R.id.author_image);
        appBarLayout = findViewById(R.id.app_bar);
        sessionManager = new SessionManager(this);

        errorView = findViewById(R.id.errorView);
        errorTV = findViewById(R.id.erroTV);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        // The action bar was set on the previous line, so requireNonNull only guards against a
        // theme that yields none.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(authorName);
        Log.d("AuthorDetails", "initToolbar: " + authorName);
    }

    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        // Only the first stored device item is used; an empty list keeps whatever value the static
        // field already holds.
        if (deviceItems.size() != 0) {
            deviceItem = deviceItems.get(0);
        }
    }

    /**
     * Asks the server to unfollow the loaded author. The button is switched to "Follow" only on
     * HTTP 200 with a non-null body whose status code is "1". A non-200 code, a null body, any
     * other status, a thrown exception or a transport failure all show the same long toast and
     * leave the flag unchanged.
     */
    private void unFollow() {
        BoiGhorClient.getInstance()
                .getRetrofitApi()
                .setAuthorUnFollow(authorData.getAuthorcode(), sessionManager.getMsisdn(),
                        deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model,
                        deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode)
                .enqueue(new Callback<FollowResponse>() {
                    @Override
                    public void onResponse(Call<FollowResponse> call, Response<FollowResponse> response) {
                        try {
                            if (response.code() == 200) {
                                FollowResponse followResponse = response.body();

                                // A body whose status object is null throws here, and the catch
                                // block below shows the same toast.
                                if (followResponse != null && followResponse.getStatus().getResponseCode().equals("1")) {
                                    updateFollowStatus(0);
                                } else {
                                    Toast.makeText(AuthorDetailsActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(AuthorDetailsActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(AuthorDetailsActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<FollowResponse> call, Throwable t) {
                        Toast.makeText(AuthorDetailsActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Mirrors unFollow with the follow endpoint. Only HTTP 200 with status "1" switches the button
     * to "Following" through updateFollowStatus(1); every other outcome shows the same long toast.
     */
    private void setFollow() {
        BoiGhorClient.getInstance()
                .getRetrofitApi()
                .setAuthorFollow(authorData.getAuthorcode(), sessionManager.getMsisdn(),
                        deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model,
                        deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode)
                .enqueue(new Callback<FollowResponse>() {
                    @Override
                    public void onResponse(Call<FollowResponse> call, Response<FollowResponse> response) {
                        try {
                            if (response.code() == 200) {
                                FollowResponse followResponse = response.body();

                                if (followResponse != null && followResponse.getStatus().getResponseCode().equals("1")) {
                                    updateFollowStatus(1);
                                } else {
                                    Toast.makeText(AuthorDetailsActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(AuthorDetailsActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(AuthorDetailsActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<FollowResponse> call, Throwable t) {
                        Toast.makeText(AuthorDetailsActivity.this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Shows relativeLayout with the shimmer as a loading overlay, then requests the author record.
     * The response is reported through the given callback, and both the overlay and the shimmer
     * are hidden once the request completes, whatever the outcome.
     */
    private void fetchAuthorDetails(NetworkCallBack authorDetailsCallBack) {
        binding.relativeLayout.setVisibility(View.VISIBLE);
        binding.shimmerFrameLayout.setVisibility(View.VISIBLE);
        BoiGhorClient.getInstance()
                .getRetrofitApi()
                .getAuthorInfo(sessionManager.getMsisdn(), "app",
                        authorCode, deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model,
                        deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode)
                .enqueue(new Callback<AuthoDetailsBase>() {
                    @Override
                    public void onResponse(Call<AuthoDetailsBase> call, Response<AuthoDetailsBase> response) {
                        try {
                            if (response.code() == 200) {
                                AuthoDetailsBase authoDetailsBase = response.body();
                                // OnResult(true, ...) runs before binding, so if bindDataOnView
                                // throws (for example, a null date string), the catch block
                                // reports key 1 and contentMain is not made visible.
                                if (authoDetailsBase != null && authoDetailsBase.getStatus().getResponseCode().equals("1")) {
                                    authorDetailsCallBack.OnResult(true, 0, "");
                                    authorData = authoDetailsBase.getAuthorData();
                                    bindDataOnView();
                                    binding.contentMain.setVisibility(View.VISIBLE);
                                } else if (authoDetailsBase.getStatus().getResponseCode().equals("2")) {
                                    authorDetailsCallBack.OnResult(false, 2, authoDetailsBase.getStatus().getResponseMessage());
                                } else {
                                    authorDetailsCallBack.OnResult(false, 1, "");
                                }
                            } else {
                                authorDetailsCallBack.OnResult(false, 1, "");
                            }
                        } catch (Exception e) {
                            authorDetailsCallBack.OnResult(false, 1, "");
                            e.printStackTrace();
                        }
                        // Runs after every branch above, including the catch block, so the loading
                        // overlay never stays on screen after a response.
                        binding.shimmerFrameLayout.stopShimmer();

                        binding.shimmerFrameLayout.setVisibility(View.GONE);
                        binding.relativeLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<AuthoDetailsBase> call, Throwable t) {
                        authorDetailsCallBack.OnResult(false, 1, "");
                        binding.shimmerFrameLayout.stopShimmer();
                        binding.shimmerFrameLayout.setVisibility(View.GONE);
                        binding.relativeLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Fills every view from authorData and builds the book list. The birth and death rows are
     * hidden when the value is empty or "N/A", and the bio is hidden when empty. The call to
     * updateFollowStatus starts another author request, but that response only updates authorData
     * and the count, so it never re-enters this method.
     */
    private void bindDataOnView() {
        // The no_img drawable is shown both while the image loads and when loading fails.
        Glide.with(this)
                .load(authorData.getImage())
                .fitCenter()
                .placeholder(R.drawable.no_img)
                .error(R.drawable.no_img)
                .into(coverImage);
        binding.authorName.setText(authorData.getAuthorBn());
        // Replaces the intent's authorName in the toolbar title with the name from the server
        // record.
        Objects.requireNonNull(getSupportActionBar()).setTitle(authorData.getAuthorBn());

        // For example, a birth date of "N/A" hides the whole dobLinear row rather than printing
        // the text.
        if (authorData.getDob().isEmpty() || authorData.getDob().equals("N/A")) {
            binding.dobLinear.setVisibility(View.GONE);
        } else {
            binding.dob.setText(authorData.getDob());
        }

        if (authorData.getDod().equals("N/A") || authorData.getDod().isEmpty()) {
            binding.dodLinear.setVisibility(View.GONE);
        } else {
            binding.dod.setText(authorData.getDod());
        }

        isFollowing = authorData.getIsfollowing();
        // The suffix is fixed, so 1 shows "1 Book" and 12 shows "12 Book".
        binding.totalBook.setText(authorData.getNumberofbooks() + " Book");
        // The empty-string concatenation makes setText receive text rather than an int, which
        // TextView would treat as a resource id.
        binding.totalFlower.setText(authorData.getFollowcount() + "");
        if (authorData.getBio().isEmpty()) {
            binding.bio.setVisibility(View.GONE);
        } else {
            binding.bio.setShowMoreColor(getResources().getColor(R.color.continue_reading));
            binding.bio.setShowLessTextColor(getResources().getColor(R.color.minimize_reading));
            binding.bio.addShowMoreText("আরও পড়ুন");
            binding.bio.addShowLessText("পূর্বের অবস্থা");
            binding.bio.setText(authorData.getBio());
            // Collapses the bio to three lines, with the expand and collapse labels added above.
            binding.bio.setShowingLine(3);
        }
        updateFollowStatus(authorData.getIsfollowing());
        // This activity is passed both as the ClickListener for the more button and, through
        // handleBookClick, as the book tap handler.
        HomeBaseAdapter homeBaseAdapter = new HomeBaseAdapter(context, sessionManager.getCountry(),
                authorData.getBooks(), false, this, this::handleBookClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.bookRV.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list scrolls with the enclosing layout rather than on its
        // own.
        binding.bookRV.setNestedScrollingEnabled(false);
        binding.bookRV.setAdapter(homeBaseAdapter);
    }

    @Override
    public void OnMoreBtnClicked(int position) {

    }

    /**
     * The position and chapterCode arguments are ignored; only the book code and Bengali name are
     * passed to BookDetailsActivity, and only when a network is available.
     */
    private void handleBookClick(int position, Content content, String chapterCode) {
        if (SkyApplication.hasNetwork()) {
            Intent intent = new Intent(this, BookDetailsActivity.class);
            intent.putExtra("bookCode", content.getBookcode());
            intent.putExtra("bookName", content.getBooknameBn());
            startActivity(intent);
        } else {
            Toast.makeText(this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.author_details, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share text is the author's name followed by the share URL. Any exception, including
        // one thrown when no author has loaded yet, is swallowed, and the item still counts as
        // handled.
        if (item.getItemId() == R.id.share) {
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Author");
                String shareMsg = "\nCheck out " + authorData.getAuthor() + "'s Book on Boighor\n\n";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMsg + authorData.getShareurl() + "\n\n");
                startActivity(Intent.createChooser(sharingIntent, "Choose one"));
            } catch (Exception ex) { }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sets isFollowing and restyles the button right away, while a new author request runs in the
     * background. On status "1" that request replaces authorData and shows the new follower count,
     * and on status "2" it shows the server's message in the error panel. A non-200 code or any
     * other status is ignored, and an exception or transport failure shows the error panel with
     * key 1.
     */
    private void updateFollowStatus(Integer isfollowing) {
        BoiGhorClient.getInstance()
                .getRetrofitApi()
                .getAuthorInfo(sessionManager.getMsisdn(), "app",
                        authorCode, deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model,
                        deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode)
                .enqueue(new Callback<AuthoDetailsBase>() {
                    @Override
                    public void onResponse(Call<AuthoDetailsBase> call, Response<AuthoDetailsBase> response) {
                        try {
                            if (response.code() == 200) {
                                AuthoDetailsBase authoDetailsBase = response.body();
                                if (authoDetailsBase.getStatus().getResponseCode().equals("1")) {
                                    authorData = authoDetailsBase.getAuthorData();
                                    binding.totalFlower.setText(authorData.getFollowcount());
                                } else if (authoDetailsBase.getStatus().getResponseCode().equals("2")) {
                                    authorDetailsCallBack.OnResult(false, 2, authoDetailsBase.getStatus().getResponseMessage());
                                }
                            }
                        } catch (Exception e) {
                            authorDetailsCallBack.OnResult(false, 1, "");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<AuthoDetailsBase> call, Throwable t) {
                        authorDetailsCallBack.OnResult(false, 1, "");
                    }
                });


        // Assigned before the request above answers, so the next button tap already uses the new
        // state.
        isFollowing = isfollowing;
        // 0 gives the white "Follow" style with the add-user icon; any other value, not only 1,
        // gives the filled "Following" style with the check icon.
        if (isfollowing == 0) {
            binding.followBtn.setBackgroundColor(getResources().getColor(R.color.white));
            binding.followBtn.setTextColor(getResources().getColor(R.color.color_light));
            binding.followBtn.setIcon(getResources().getDrawable(R.drawable.ic_user_plus_icon));
            binding.followBtn.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.color_light)));
            binding.followBtn.setText("Follow");
        } else {
            binding.followBtn.setBackgroundColor(getResources().getColor(R.color.color_light));
            binding.followBtn.setTextColor(getResources().getColor(R.color.white));
            binding.followBtn.setIcon(getResources().getDrawable(R.drawable.ic_user_check_icon));
            binding.followBtn.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            binding.followBtn.setText("Following");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
