/*
 * Shows the home discovery feed as a vertical list of sections. With a network it loads the feed
 * from the discovery API; without one it uses the copy that SessionManager saved after the last
 * successful fetch. Both paths can insert a continue-reading section at index 1, then build a
 * HomeBaseAdapter whose book clicks come back to handleBookClick and whose "more" clicks come to
 * OnMoreBtnClicked. Every failure goes through one NetworkCallBack that swaps the list for an
 * error view; retry and swipe-to-refresh both call Invoke. The context, adapter and feed lists are
 * static so that addedContinueReadBook can update the continue-reading row without an instance.
 */
package com.obdafen.boighor.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.HomeBaseAdapter;
import com.obdafen.boighor.adapter.PromoAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.FragmentDiscoverBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.homeDataModel.DiscoveryResponse;
import com.obdafen.boighor.model.homeDataModel.InappMsg;
import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.model.homeDataModelNew.HomeBaseModel;
import com.obdafen.boighor.reader.BookActivity;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.reader.MagazineActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.reader.SkySetting;
import com.obdafen.boighor.ui.activity.MainActivity;
import com.obdafen.boighor.ui.activity.SeeAllActivity;
import com.obdafen.boighor.utils.ContinueReading;
import com.obdafen.boighor.utils.ErrorManager;
import com.obdafen.boighor.utils.FirebaseEventLog;
import com.obdafen.boighor.utils.HandleInAppClick;
import com.obdafen.boighor.utils.SessionManager;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscoverFragment extends Fragment implements HomeBaseAdapter.ClickListener {
    private View view = null;
    /**
     * Written in onAttach and read by the static addedContinueReadBook, so it holds the context of
     * the most recently attached instance.
     */
    private static Context context;
    /**
     * Replaced on every successful online or offline load; addedContinueReadBook only notifies it
     * when it is non-null.
     */
    private static HomeBaseAdapter adapter;
    private NetworkCallBack discoveryNetworkCallBack;
    /**
     * Online feed. It is reset to empty in init, replaced by the response data, and indexed by
     * adapter position in OnMoreBtnClicked.
     */
    private static ArrayList<HomeBaseModel> baseModelList = new ArrayList<>();
    private SessionManager sessionManager;
    /**
     * Stays a default DeviceItem until getDeviceInfo copies the first stored entry; its fields are
     * sent with every discovery request.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    private ShowSpinnerListener showSpinnerListener;
    private FragmentDiscoverBinding binding;
    private static ArrayList<HomeBaseModel> offLineDataSet;
    /**
     * Section type codes compared with getItemtype in OnMoreBtnClicked; continue-reading rows use
     * type 12 instead.
     */
    private static final int ITEM_BOOK_MULTIPLE = 1;
    private static final int ITEM_WRITER_MULTIPLE = 3;
    private static final int ITEM_GENRES = 7;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host activity must implement ShowSpinnerListener, or this cast throws on attach.
        showSpinnerListener = (ShowSpinnerListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, so the binding is inflated only once and
        // later calls reuse it.
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover, container, false);
            view = binding.getRoot();
        }

        binding.shimmerFrameLayout.setVisibility(View.VISIBLE);
        binding.shimmerFrameLayout.startShimmer();

        // Only failures act here; success calls with true do nothing. ErrorManager maps the error
        // code and message to an icon and text, and the list area is hidden behind the error
        // layout. Nothing happens if context is null.
        discoveryNetworkCallBack = (success, errorCode, errorMessage) -> {
            if (!success) {
                if (context != null) {
                    try {
                        ErrorManager.setError(context, false, errorCode, errorMessage);
                        binding.error.errorView.setImageDrawable(context.getResources().getDrawable(ErrorManager.getErrorIcon()));
                        binding.error.erroTV.setText(ErrorManager.getErrorMsg());
                        binding.relativeLayout.setVisibility(View.GONE);
                        binding.errorViewLayout.setVisibility(View.VISIBLE);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        };


        // init must run first because it creates sessionManager, which getDeviceInfo and both
        // loading paths read.
        init();
        configureRV();
        getDeviceInfo();
        setHasOptionsMenu(true);


        // Online, the retry hides the error view and refetches; offline, it falls back to the
        // saved feed.
        view.findViewById(R.id.retry).setOnClickListener(view -> {
            if (SkyApplication.hasNetwork()) {
                binding.errorViewLayout.setVisibility(View.GONE);
                binding.relativeLayout.setVisibility(View.VISIBLE);
                Invoke();
            } else {
                invokeOffline();
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });
        if (baseModelList.size() != 0 && sessionManager.geHomeData() == null) {
            discoveryNetworkCallBack.OnResult(false, 3, "");
            Log.d("HOME_PAGE", "error: 7");
        } else if (SkyApplication.hasNetwork()) {
            Invoke();
        } else
            invokeOffline();

        return view;
    }

    /**
     * Shows the saved feed without a request. If nothing is saved, it reports error code 3 through
     * the callback instead. Both branches then hide the loading layout and show the connection
     * toast.
     */
    private void invokeOffline() {
        offLineDataSet = sessionManager.geHomeData();
        if (offLineDataSet != null && offLineDataSet.size() > 0) {
            ArrayList<Content> continueReadings = ContinueReading.getContinueReading(context);

            // A single entry is not enough. With two or more, the row goes to index 1, just after
            // the first section.
            if (continueReadings.size() > 1) {
                // Item type 12 marks continue-reading rows, and addedContinueReadBook looks for it
                // at index 1.
                HomeBaseModel homeBaseModel = new HomeBaseModel("ctr", "পড়তে থাকুন", "পড়তে থাকুন", 12, "1", continueReadings, "");
                offLineDataSet.add(1, homeBaseModel);
            }
            adapter = new HomeBaseAdapter(context, sessionManager.getCountry(), offLineDataSet, true, this, this::handleBookClick);
            binding.shimmerFrameLayout.stopShimmer();
            binding.discoverRV.setVisibility(View.VISIBLE);
            binding.relativeLayout.setVisibility(View.GONE);
            binding.errorViewLayout.setVisibility(View.GONE);
            binding.discoverRV.setAdapter(adapter);

        } else {
            discoveryNetworkCallBack.OnResult(false, 3, "");
            Log.d("HOME_PAGE", "error: 6");
        }
        binding.relativeLayout.setVisibility(View.GONE);
        Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * "bookOpen" opens the downloaded copy directly and works offline; any other type opens the
     * details screen, which needs a network.
     */
    private void handleBookClick(int potion, Content content, String type) {

        if (type.equals("bookOpen")) {
            openBook(content);
        } else {
            if (SkyApplication.hasNetwork()) {
                Intent intent = new Intent(context, BookDetailsActivity.class);
                intent.putExtra("bookCode", content.getBookcode());
                intent.putExtra("bookName", content.getBooknameBn());
                startActivity(intent);
            } else
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The book file is expected at <storage>/books/<msisdn>/<code>.epub. For code "abc" that is
     * books/<msisdn>/abc.epub, and if it is missing only a toast is shown.
     */
    private void openBook(Content content) {
        // find out what we need to launch
        String msisdn = new SessionManager(context).getMsisdn();
        String data = SkySetting.getStorageDirectory() + "/books/" + msisdn;
        if (!(new File(data + "/" + content.getCode() + ".epub")).exists())
            Toast.makeText(context, "বইটি পাওয়া যায়নি", Toast.LENGTH_LONG).show();
        else {
            Intent intent = null;

            // isComics 0 opens the book reader and 1 opens the magazine reader. The file name,
            // author, msisdn and title are passed as extras.
            if (content.getIsComics() == 0)
                intent = new Intent(context, BookActivity.class);
            else if (content.getIsComics() == 1)
                intent = new Intent(context, MagazineActivity.class);

            intent.putExtra("BOOKNAME", content.getCode() + ".epub");
            intent.putExtra("AUTHOR", content.getAuthor());
            intent.putExtra("MSISDN", msisdn);
            intent.putExtra("TITLE", content.getTitle());
            context.startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Offline, the spinner is stopped at once because no request is made. Online, onResponse
        // or onFailure clears it.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (SkyApplication.hasNetwork()) {
                if (binding.errorViewLayout.getVisibility() == View.VISIBLE) {
                    binding.errorViewLayout.setVisibility(View.GONE);
                    binding.relativeLayout.setVisibility(View.VISIBLE);
                }

                Invoke();
            } else {
                binding.swipeRefresh.setRefreshing(false);
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });



    }

    /**
     * Only the first stored device item is used; an empty list keeps the default item.
     */
    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItemList = sessionManager.getDeviceItems();
        if (deviceItemList.size() != 0) {
            deviceItem = deviceItemList.get(0);
        }
    }

    /**
     * Public entry point for a refetch. Results always go to this fragment's failure callback.
     */
    public void Invoke() {
        fetchDiscoveryDataFromNetwork(discoveryNetworkCallBack);
    }

    private void fetchDiscoveryDataFromNetwork(NetworkCallBack discoveryNetworkCallBack) {
        // The request carries the stored msisdn, the literal channel "app", and every DeviceItem
        // field.
        Call<DiscoveryResponse> call_genre = BoiGhorClient.getInstance().getRetrofitApi()
                .getDiscoveryData(
                        sessionManager.getMsisdn(),
                        "app",
                        deviceItem.deviceId,
                        deviceItem.softwareVersion,
                        deviceItem.brand,
                        deviceItem.model,
                        deviceItem.operator,
                        deviceItem.operatorName,
                        deviceItem.release,
                        deviceItem.sdkVersion,
                        deviceItem.versionCode
                );

        call_genre.enqueue(new Callback<DiscoveryResponse>() {
            @Override
            public void onResponse(Call<DiscoveryResponse> call, Response<DiscoveryResponse> response) {
                // Cleared before any checks so that every response, good or bad, ends the
                // pull-to-refresh indicator.
                binding.swipeRefresh.setRefreshing(false);

                try {
                    // HTTP 200 is required first. Then body status "1" means success, "2" shows
                    // the server's message with error code 2, and anything else is error code 1.
                    if (response.code() == 200) {
                        DiscoveryResponse response1 = response.body();
                        Log.d("TAG", "onResponse: " + response1.getStatus().getResponseCode());
                        if (response1.getStatus().getResponseCode().equals("1")) {
                            baseModelList = response1.getData();
                            discoveryNetworkCallBack.OnResult(true, 2, "");
                            Log.d("HOME_PAGE", "success: 1");
                            // Called while the list still holds only the server's sections, before
                            // the continue-reading row is added.
                            sessionManager.setHomeData(baseModelList);
                            sessionManager.setIsSubscribe(response1.getSettings().getIsSubscribe());
                            // The server's home-screen spinner flag is passed on to the host
                            // activity.
                            showSpinnerListener.onShowSpinner(response1.getSpinnersettings().getShowOnHomeScreen());
                            ArrayList<Content> continueReadings = ContinueReading.getContinueReading(context);

                            if (continueReadings.size() > 1) {
                                HomeBaseModel homeBaseModel = new HomeBaseModel("ctr", "পড়তে থাকুন", "পড়তে থাকুন", 12, "1", continueReadings, "");
                                baseModelList.add(1, homeBaseModel);
                            }

                            adapter = new HomeBaseAdapter(context, sessionManager.getCountry(), baseModelList, true, DiscoverFragment.this, (potion, content, type) -> {
                                handleBookClick(potion, content, type);
                            });
                            binding.discoverRV.setAdapter(adapter);

                            binding.discoverRV.setVisibility(View.VISIBLE);
                            FirebaseEventLog.homeEvent(context);

                            // After 500 ms this hides the loading layout, stops the shimmer and
                            // hides the search bar logo, once the adapter is already in place.
                            new Handler().postDelayed(() -> {
                                binding.relativeLayout.setVisibility(View.GONE);
                                binding.shimmerFrameLayout.stopShimmer();
                                MainActivity.searchBarLogoHide();
                            }, 500);

                            // Two seconds after loading, the promo dialog shows only if this
                            // instance has not been closed or clicked before, and only if there
                            // are messages.
                            new Handler().postDelayed(() -> {
                                if (isShowPromoPopup) {
                                    if (!response1.getInappMsgs().isEmpty()) {
                                        showPromotionalPopup(response1.getInappMsgs());
                                    }
                                }
                            }, 2000);


                        } else if (response1.getStatus().getResponseCode().equals("2")) {
                            discoveryNetworkCallBack.OnResult(false, 2, response1.getStatus().getResponseMessage());
                            Log.d("HOME_PAGE", "error: 1");
                        } else {
                            discoveryNetworkCallBack.OnResult(false, 1, "");
                            Log.d("HOME_PAGE", "error: 2");
                        }
                    } else {
                        discoveryNetworkCallBack.OnResult(false, 1, "");
                        Log.d("HOME_PAGE", "error: 3");
                    }
                } catch (Exception e) {
                    discoveryNetworkCallBack.OnResult(false, 1, "");
                    e.printStackTrace();
                    Log.d("HOME_PAGE", "error: 4");
                }
            }

            @Override
            public void onFailure(Call<DiscoveryResponse> call, Throwable t) {
                // Transport failures are reported as error code 1 and also end the refresh
                // indicator.
                discoveryNetworkCallBack.OnResult(false, 1, "");
                binding.swipeRefresh.setRefreshing(false);
                Log.d("HOME_PAGE", "error: 5" + t.getMessage());

            }
        });
    }


    /**
     * Replaces or inserts the continue-reading row at index 1 in whichever list matches the
     * current network state, then redraws only that position. Nothing changes unless at least two continue-reading entries
     * exist.
     */
    public static void addedContinueReadBook() {

        ArrayList<Content> continueReadings = ContinueReading.getContinueReading(context);
        if (continueReadings.size() > 1) {
            boolean inserted = false;
            if (SkyApplication.hasNetwork()) {

                // The online list needs at least two rows. Type 12 at index 1 means the old row is
                // replaced; otherwise a new row is pushed in. For example, [A, B] becomes [A, ctr,
                // B] (inserted), and [A, ctr, B] becomes [A, ctr', B] (changed).
                if (baseModelList.size() > 1) {
                    inserted = baseModelList.get(1).getItemtype() != 12;
                    if (!inserted)
                        baseModelList.remove(1);

                    HomeBaseModel homeBaseModel = new HomeBaseModel("ctr", "পড়তে থাকুন", "পড়তে থাকুন", 12, "1", continueReadings, "");
                    baseModelList.add(1, homeBaseModel);
                }
            } else {
                if (offLineDataSet != null && offLineDataSet.size() > 0) {
                    // A one-row offline list counts as an insert, because it has no index 1 and
                    // add(1, …) appends.
                    inserted = offLineDataSet.size() == 1 || offLineDataSet.get(1).getItemtype() != 12;
                    if (!inserted)
                        offLineDataSet.remove(1);
                    HomeBaseModel homeBaseModel = new HomeBaseModel("ctr", "পড়তে থাকুন", "পড়তে থাকুন", 12, "1", continueReadings, "");
                    offLineDataSet.add(1, homeBaseModel);
                }
            }

            // The adapter is null until a load finishes, so only the lists change then. Errors
            // from the notify calls are swallowed.
            if (adapter != null) {
                try {

                    if (inserted)
                        adapter.notifyItemInserted(1);
                    else
                        adapter.notifyItemChanged(1);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Creates a fresh empty online list each time the view is built, and a SessionManager from the
     * stored context.
     */
    private void init() {
        sessionManager = new SessionManager(context);
        baseModelList = new ArrayList<>();
    }

    private void configureRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.discoverRV.setLayoutManager(linearLayoutManager);

    }

    /**
     * Per-instance flag, so a recreated fragment can show the popup again.
     */
    Boolean isShowPromoPopup = true;

    /**
     * Builds a non-cancelable, centered dialog with no dim and a transparent background. Clicking
     * a message hands it to HandleInAppClick, then closes the dialog, blocks later popups and
     * stops the auto-scroll, just like the close icon.
     */
    private void showPromotionalPopup(ArrayList<InappMsg> inappMsgs) {
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.item_promotion, null);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setView(dialogView);

            final ViewPager promoViewPager = (ViewPager) dialogView.findViewById(R.id.viewPager);
            ImageView rightArrow = (ImageView) dialogView.findViewById(R.id.rightArrowIv);
            ImageView leftArrow = (ImageView) dialogView.findViewById(R.id.leftArrowIv);
            ImageView closeIv = (ImageView) dialogView.findViewById(R.id.closeIv);

            AlertDialog alertDialog = dialogBuilder.create();

            // This sets the alertdialog background to transparent
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Back press and outside touches are ignored, so only the close icon or a message
            // click dismisses the dialog.
            alertDialog.setCancelable(false);

            PromoAdapter promoAdapter = new PromoAdapter(context, inappMsgs, (type, inappMsg) -> {
                HandleInAppClick.handleClick(context, inappMsg, showSpinnerListener);
                alertDialog.dismiss();
                isShowPromoPopup = false;
                handler.removeCallbacks(runnable);
            });

            // The first auto-scroll step is posted, not run inline, so it executes after the
            // adapter below is attached.
            startRepeatingTask(promoViewPager, inappMsgs.size());
            promoViewPager.setAdapter(promoAdapter);
            // Each arrow moves exactly one page.
            rightArrow.setOnClickListener(v -> promoViewPager.setCurrentItem(promoViewPager.getCurrentItem() + 1));
            leftArrow.setOnClickListener(v -> promoViewPager.setCurrentItem(promoViewPager.getCurrentItem() - 1));
            closeIv.setOnClickListener(view -> {
                alertDialog.dismiss();
                isShowPromoPopup = false;
                handler.removeCallbacks(runnable);
            });

            if (inappMsgs.size() == 1) {
                rightArrow.setVisibility(View.GONE);
                leftArrow.setVisibility(View.GONE);
            }else {
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.VISIBLE);
            }

            closeIv.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
            leftArrow.setVisibility(View.GONE);
            alertDialog.show();
        }

    }

    /**
     * One handler and one runnable field are shared. Each call to startRepeatingTask overwrites
     * runnable, so removeCallbacks stops only the latest loop.
     */
    private Handler handler = new Handler();
    private Runnable runnable;

    /**
     * Every 1800 ms the pager advances one page and wraps from the last page to the first. With
     * size 3 it goes 0→1→2→0; with size 1 it stays on 0.
     */
    private void startRepeatingTask(ViewPager viewPager, int size) {
        runnable = new Runnable() {
            @Override
            public void run() {
                //get currently visible item
                int currentItem = viewPager.getCurrentItem();

                //check if currentItem equals to the count of items
                if (currentItem == size - 1) {
                    //if currentItem equals to the count of items, then reset the current item to the first one
                    currentItem = 0;
                    viewPager.setCurrentItem(currentItem);
                } else {
                    //else increment currentItem normally
                    viewPager.setCurrentItem(currentItem + 1);
                }
                handler.postDelayed(this, 1800);
            }
        };
        handler.post(runnable);
    }


    /**
     * Shimmer starts on resume and stops on pause so that it animates only while the fragment is
     * in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.shimmerFrameLayout.stopShimmer();
    }

    /**
     * Removes the pending auto-scroll step, which otherwise keeps reposting itself after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }

    /**
     * Works only online. The position indexes baseModelList, which includes any continue-reading
     * row at index 1. Types 1 and 3 open the see-all screen for that section, type 7 opens the
     * full genre list (itemType 28), and other types do nothing.
     */
    @Override
    public void OnMoreBtnClicked(int position) {

        if (SkyApplication.hasNetwork()) {
            if (baseModelList != null && baseModelList.size() > 0) {

                HomeBaseModel model = baseModelList.get(position);
                Intent intent;

                switch (model.getItemtype()) {
                    case ITEM_BOOK_MULTIPLE:
                    case ITEM_WRITER_MULTIPLE:
                        intent = new Intent(context, SeeAllActivity.class);
                        intent.putExtra("contenttype", model.getContenttype());
                        intent.putExtra("catCode", model.getCatcode());
                        intent.putExtra("itemType", model.getItemtype());
                        intent.putExtra("toolbartitle", model.getCatnameBn());
                        startActivity(intent);
                        // Contents travel through a static field instead of the intent.
                        // startActivity only queues the launch, so this is set before the new
                        // screen reads it.
                        SeeAllActivity.contents = model.getContents();
                        break;
                    case ITEM_GENRES:
                        intent = new Intent(context, SeeAllActivity.class);
                        intent.putExtra("itemType", 28);
                        intent.putExtra("toolbartitle", "সকল বিষয়গুলি");
                        startActivity(intent);
                        break;
                }
            }
        } else
            Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Implemented by the host activity. onShowSpinner receives the server's flag, and the listener
     * is also handed to HandleInAppClick.
     */
    public interface ShowSpinnerListener {
        void showSpinner();

        void onShowSpinner(Boolean status);
    }
}
