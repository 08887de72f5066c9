/*
 * Collects a writer's details and a story in two steps and sends it to the backend. onCreate
 * prefills the first step from the session, wires the step buttons, a live length counter and
 * submit, and asks for the campaign's limits when online; the Retrofit callback stores them in
 * campaign and refreshes the counter. writerIsValid gates the second step, storyIsValid gates
 * submitting, and postStory disables the button while its request is out. The device details sent
 * with each call come from the session's first stored DeviceItem.
 */
package com.obdafen.boighor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obdafen.boighor.R;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.databinding.ActivityStorySubmitBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.Refund.StatusResponse;
import com.obdafen.boighor.model.ugcInfo.Data;
import com.obdafen.boighor.model.ugcInfo.UgcInfo;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.SessionManager;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The story campaign's form, in two steps: the writer's name, phone and email with the consent
 * (cardView), then the story's title and text (cardView2), whose length must lie within the
 * campaign's limits. The story is posted to the backend.
 */
public class StorySubmitActivity extends AppCompatActivity {

    private ActivityStorySubmitBinding binding;
    private SessionManager sessionManager;
    /**
     * Static, so shared by all instances; it stays an empty DeviceItem when the session holds
     * none, and any instance that finds stored items replaces it.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    /**
     * The campaign's length limits; null until getUGCInfo answers, and while null any non-empty
     * story is accepted.
     */
    private Data campaign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story_submit);
        sessionManager = new SessionManager(this);
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0)
            deviceItem = deviceItems.get(0);
        initToolbar();

        // Prefilled from the session; the user may edit them before validation.
        binding.inputName.setText(sessionManager.getuName());
        binding.inputEmail.setText(sessionManager.getuEmail());
        // A 13-character msisdn ("88" + 11 digits) gives the 11-digit phone number.
        if (sessionManager.getloginType().contains("msisdn")) {
            binding.inputPhone.setText(sessionManager.getMsisdn().substring(2));
        }
        // Before the limits arrive this shows the bare count, e.g. "0".
        showLength();

        binding.termsConditionTv.setOnClickListener(v -> {
            Intent intent = new Intent(this, InfoActivity.class);
            intent.putExtra("toolbarTitle", getString(R.string.core_story_terms));
            intent.putExtra("type", "terms");
            startActivity(intent);
        });
        // Only a valid first step opens the second; the first card is hidden, not cleared, so the
        // back arrow returns to it with entries intact.
        binding.nextBtn.setOnClickListener(v -> {
            if (writerIsValid()) {
                binding.cardView.setVisibility(View.GONE);
                binding.cardView2.setVisibility(View.VISIBLE);
            }
        });
        binding.backInfoArrow.setOnClickListener(v -> {
            binding.cardView2.setVisibility(View.GONE);
            binding.cardView.setVisibility(View.VISIBLE);
        });
        // The counter follows each edit; only afterTextChanged is needed.
        binding.inputStory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showLength();
            }
        });
        binding.submitBtn.setOnClickListener(v -> {
            // Network is checked before validation, so offline no field is marked.
            if (!SkyApplication.hasNetwork()) {
                Toast.makeText(this, R.string.core_no_network, Toast.LENGTH_SHORT).show();
            } else if (storyIsValid()) {
                postStory();
            }
        });

        // Limits are requested once, only if online at creation; if offline or the call fails they
        // stay null for the screen's life.
        if (SkyApplication.hasNetwork()) {
            getCampaign();
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.core_story_title);
        binding.toolbarBlue.setNavigationOnClickListener(v -> onBackPressed());
    }

    private String text(TextInputEditText input) {
        // Values are trimmed, so surrounding spaces count toward neither checks nor length, and a
        // field of spaces is empty.
        return input.getText() == null ? "" : input.getText().toString().trim();
    }

    /**
     * Checks the first step in order: name, an 11-digit phone, email, consent. The first failure
     * is shown.
     */
    private boolean writerIsValid() {
        // Clearing all three first means only the current failure shows.
        binding.tilUsername.setError(null);
        binding.tilUserPhone.setError(null);
        binding.tilUserEmail.setError(null);
        if (text(binding.inputName).isEmpty()) {
            binding.tilUsername.setError(getString(R.string.core_story_name_required));
        } else if (!text(binding.inputPhone).matches("\\d{11}")) {
            binding.tilUserPhone.setError(getString(R.string.core_story_phone_invalid));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(text(binding.inputEmail)).matches()) {
            binding.tilUserEmail.setError(getString(R.string.core_story_email_invalid));
        } else if (!binding.checkbox.isChecked()) {
            Toast.makeText(this, R.string.core_story_terms_required, Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * The story needs a title and at least one character; once the campaign is known, its length
     * must also lie within the campaign's minimum and maximum (a maximum of 0 means none).
     */
    private boolean storyIsValid() {
        binding.tilStoryName.setError(null);
        binding.tilStory.setError(null);
        int length = text(binding.inputStory).length();
        // Math.max keeps at least one character required even when the campaign's minimum is 0 or
        // negative.
        int min = campaign == null ? 1 : Math.max(1, campaign.getUgcCharMin());
        int max = campaign == null || campaign.getUgcCharMax() <= 0 ? Integer.MAX_VALUE : campaign.getUgcCharMax();
        if (text(binding.inputStoryName).isEmpty()) {
            binding.tilStoryName.setError(getString(R.string.core_story_title_required));
        } else if (length < min || length > max) {
            binding.tilStory.setError(max == Integer.MAX_VALUE ? getString(R.string.core_story_too_short, min)
                    : getString(R.string.core_story_length, min, max));
        } else {
            return true;
        }
        return false;
    }

    private void showLength() {
        int length = text(binding.inputStory).length();
        // With a positive maximum the counter shows length against it through the string resource,
        // otherwise the length alone.
        if (campaign != null && campaign.getUgcCharMax() > 0) {
            binding.textLimitTv.setText(getString(R.string.core_story_count_of, length, campaign.getUgcCharMax()));
        } else {
            binding.textLimitTv.setText(String.valueOf(length));
        }
    }

    /**
     * Loads the campaign's length limits.
     */
    private void getCampaign() {
        BoiGhorClient.getInstance().getRetrofitApi()
                .getUGCInfo(sessionManager.getMsisdn(), "app", deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode)
                .enqueue(new Callback<UgcInfo>() {
                    @Override
                    public void onResponse(Call<UgcInfo> call, Response<UgcInfo> response) {
                        // A failed or empty response leaves campaign unchanged.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            campaign = response.body().getData();
                            showLength();
                        }
                    }

                    @Override
                    public void onFailure(Call<UgcInfo> call, Throwable t) {
                    }
                });
    }

    /**
     * The backend has no call of its own for stories: the story goes as feedback with topic
     * "story", its text headed by the writer's name, email and the story's title.
     */
    private void postStory() {
        // Disabled so repeated taps cannot send duplicates; each callback path enables it again.
        binding.submitBtn.setEnabled(false);
        String story = text(binding.inputName) + " <" + text(binding.inputEmail) + ">\n"
                + text(binding.inputStoryName) + "\n\n" + text(binding.inputStory);
        BoiGhorClient.getInstance().getRetrofitApi()
                .postfeedback(sessionManager.getMsisdn(), "app", text(binding.inputPhone), story, "story", String.valueOf(78),
                        deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode)
                .enqueue(new Callback<StatusResponse>() {
                    @Override
                    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                        // Enabled first so every outcome below leaves the button usable.
                        binding.submitBtn.setEnabled(true);
                        StatusResponse statusResponse = response.body();
                        // "1" is success and "2" carries the server's message; anything else is a
                        // generic failure.
                        if (response.isSuccessful() && statusResponse != null && statusResponse.getStatus() != null) {
                            if ("1".equals(statusResponse.getStatus().getResponseCode())) {
                                Toast.makeText(StorySubmitActivity.this, R.string.core_story_sent, Toast.LENGTH_LONG).show();
                                // The form closes only on success; on "2" or any failure the
                                // entries stay for another try.
                                finish();
                                return;
                            } else if ("2".equals(statusResponse.getStatus().getResponseCode())) {
                                Toast.makeText(StorySubmitActivity.this, statusResponse.getStatus().getResponseMessage(), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        // Reached for an unsuccessful HTTP status, a missing body or status, or
                        // any other code.
                        Toast.makeText(StorySubmitActivity.this, R.string.core_try_again, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<StatusResponse> call, Throwable t) {
                        binding.submitBtn.setEnabled(true);
                        Toast.makeText(StorySubmitActivity.this, R.string.core_try_again, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
