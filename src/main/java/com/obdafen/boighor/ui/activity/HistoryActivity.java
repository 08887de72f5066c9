/*
 * Shows the logged-in user's purchased books in a three-column grid, loaded from the Retrofit
 * myAccount endpoint with the stored device details. onCreate sends a logged-out user to login and
 * finishes. Otherwise it fetches the account, or shows the error layout at once when there is no
 * network. getResponseData fills myAccountRespone and hands its book list to configureRV, while
 * failures go to myAccountNetworkCall, which takes the error icon and text from ErrorManager. The
 * retry button reruns the same request.
 */
package com.obdafen.boighor.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.BookHistoryAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.ActivityHistoryBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.MyAccount.MyAccount;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.ErrorManager;
import com.obdafen.boighor.utils.GridSpacingItemDecoration;
import com.obdafen.boighor.utils.SessionManager;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryActivity extends AppCompatActivity {

    private ActivityHistoryBinding binding;
    private MyAccount myAccountRespone;
    private BookHistoryAdapter adapter;
    private SessionManager sessionManager;
    /**
     * Static, so every instance of this activity shares it; it stays an empty DeviceItem when the
     * session stores none.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    private NetworkCallBack myAccountNetworkCall;
    private ImageView errorView;
    private TextView errorTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history);
        inti();
        initToolbar();
        getDeviceInfo();

        // finish() does not return from onCreate, so return here to skip the setup and request
        // below for a logged-out session.
        if (!sessionManager.getIsLogedIn()) {
            Config.goToActionLogin(this);
            finish();
            return;
        }

        // On failure, ErrorManager supplies the icon and text, and the spinner gives way to the
        // error layout.
        myAccountNetworkCall = (isSuccess, errorCode, msg) -> {
            if (isSuccess) {
                adapter.notifyDataSetChanged();
            } else {

                ErrorManager.setError(getApplicationContext(), isSuccess, errorCode, msg);
                errorView.setImageDrawable(getResources().getDrawable(ErrorManager.getErrorIcon()));
                errorTV.setText(ErrorManager.getErrorMsg());
                binding.progressCircular.setVisibility(View.GONE);
                binding.errorViewLayout.setVisibility(View.VISIBLE);
            }
        };
        if (SkyApplication.hasNetwork())
            getResponseData(myAccountNetworkCall);
        else {
            binding.progressCircular.setVisibility(View.GONE);
            binding.errorViewLayout.setVisibility(View.VISIBLE);
            // Offline at start: passes error code 3 with an empty message to the same handler used
            // for request failures.
            myAccountNetworkCall.OnResult(false, 3, "");
        }

        // Retry shows the spinner again; the error layout stays visible until a 200 response hides
        // it.
        findViewById(R.id.retry).setOnClickListener(v -> {
            if (SkyApplication.hasNetwork()) {
                binding.progressCircular.setVisibility(View.VISIBLE);
                getResponseData(myAccountNetworkCall);
            } else {
                Toast.makeText(this, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });

        binding.toolbarBlue.setNavigationOnClickListener(v -> onBackPressed());

    }

    /**
     * Must run before getDeviceInfo and the login check, which both use sessionManager.
     */
    private void inti() {
        sessionManager = new SessionManager(this);
        errorTV = findViewById(R.id.erroTV);
        errorView = findViewById(R.id.errorView);
        myAccountRespone = new MyAccount();
    }

    // Get mobile device information
    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0)
            deviceItem = deviceItems.get(0);
    }

    private void getResponseData(NetworkCallBack networkCallBack) {
        BoiGhorClient.getInstance().getRetrofitApi().myAccount(sessionManager.getMsisdn(), "app",
                        deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator,
                        deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode)
                .enqueue(new Callback<MyAccount>() {
                    @Override
                    public void onResponse(Call<MyAccount> call, Response<MyAccount> response) {
                        try {
                            // Only HTTP 200 reaches the view here: it hides the spinner and the
                            // error layout, and an empty book list shows the no-books text and
                            // animation instead of the grid. Other statuses report error code 1.
                            // An exception here, such as from a null body, is only printed, so the
                            // views stay as they were.
                            if (response.code() == 200) {
                                binding.progressCircular.setVisibility(View.GONE);
                                binding.errorViewLayout.setVisibility(View.GONE);
                                myAccountRespone = response.body();
                                if (myAccountRespone.getBookList().isEmpty()) {
                                    binding.errorTV.setText("আপনার কোনো বই পাওয়া যায়নি  ");
                                    binding.errorTV.setVisibility(View.VISIBLE);
                                    binding.animationViewError.setVisibility(View.VISIBLE);
                                } else {
                                    configureRV();
                                }

                            } else
                                networkCallBack.OnResult(false, 1, "");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<MyAccount> call, Throwable t) {
                        networkCallBack.OnResult(false, 1, "");
                    }
                });
    }

    /**
     * Builds a 3-column grid with 20-unit item spacing; the book list is given to the adapter
     * after it is attached to the RecyclerView.
     */
    private void configureRV() {
        adapter = new BookHistoryAdapter(this);
        binding.historyRv.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.historyRv.addItemDecoration(new GridSpacingItemDecoration(3, 20, true, false, 1));
        binding.historyRv.setLayoutManager(manager);
        adapter.setMyAccountResponse(myAccountRespone.getBookList());
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Purchase History");
    }
}
