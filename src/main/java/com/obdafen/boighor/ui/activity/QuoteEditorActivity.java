/*
 * Lets the user style a quote passed in through the launching intent and share it as an image.
 * onCreate builds fixed lists of background drawables and hex text colours and hands them to two
 * horizontal lists. This activity receives the click callbacks from both lists by position, and
 * swaps the background image or recolours the quote and author text. Sharing renders the quote
 * layout to a bitmap, writes it to the external cache and offers it to other apps through a
 * FileProvider URI. A separate asynchronous request logs the share with the stored device details.
 */
package com.obdafen.boighor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.QuoteBgAdapter;
import com.obdafen.boighor.adapter.QuoteFontColorAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.databinding.ActivityQuoteEditorBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.Refund.StatusResponse;
import com.obdafen.boighor.model.quote.QuoteBg;
import com.obdafen.boighor.model.quote.QuoteTextColor;
import com.obdafen.boighor.utils.FirebaseEventLog;
import com.obdafen.boighor.utils.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuoteEditorActivity extends AppCompatActivity implements QuoteBgAdapter.ItemClicked, QuoteFontColorAdapter.ItemClicked {
    private ActivityQuoteEditorBinding binding;
    private QuoteBgAdapter adapter;
    private QuoteFontColorAdapter fontColorAdapter;
    private SessionManager sessionManager;
    private ArrayList<QuoteBg> quoteBgs;
    private ArrayList<QuoteTextColor> quoteTextColors;
    /**
     * Holds the first stored device record, or a blank DeviceItem when the session has none, so
     * the share log always has an object to read fields from; being static, it is shared by every
     * instance of this activity.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    /**
     * Filled from intent extras in getIntentData; quoteId is only sent with the share log.
     */
    private String quotes, writer, quoteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quote_editor);
        sessionManager = new SessionManager(this);
        initToolbar();
        // Order matters: the lists built here and the adapters made in configureRV must both exist
        // before the adapter setters below run, and the intent extras must be read before the
        // quote text is set.
        addedQuoteBg();
        configureRV();
        getIntentData();
        getDeviceInfo();

        // The quote extra is parsed as HTML, so tags in it become styling rather than literal
        // text.
        binding.quoteTv.setText(Html.fromHtml(quotes));
        // The author is shown with a leading dash and padding spaces, e.g. "Writer" becomes "
        // -Writer ".
        binding.writerTv.setText(" -" + writer + " ");
        // The adapters get the same list instances kept in the fields, so a clicked position
        // indexes straight into quoteBgs or quoteTextColors.
        adapter.setQuoteArrayList(quoteBgs);
        fontColorAdapter.setQuoteFontColorArrayList(quoteTextColors);

        binding.shareBtn.setOnClickListener(view -> {
            share();
        });
        binding.toolbarBlue.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        // requireNonNull throws at once if no action bar is present after setSupportActionBar,
        // rather than failing later on setTitle.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Quote of the day");
    }

    private void getIntentData() {
        quotes = getIntent().getStringExtra("quote");
        writer = getIntent().getStringExtra("writer");
        quoteId = getIntent().getStringExtra("quoteId");
    }

    private void getDeviceInfo() {
        // Only the first stored record is used; an empty list leaves deviceItem as it was.
        ArrayList<DeviceItem> deviceItemArrayList = sessionManager.getDeviceItems();
        if (deviceItemArrayList.size() != 0) {
            deviceItem = deviceItemArrayList.get(0);
        }
    }

    private void configureRV(){
        // The activity is passed for both constructor arguments; it implements
        // QuoteBgAdapter.ItemClicked, so taps come back to onItemClicked below.
        adapter = new QuoteBgAdapter(this,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        binding.bgrv.setLayoutManager(linearLayoutManager);
        binding.bgrv.setAdapter(adapter);
        // Fixed size lets RecyclerView skip re-measuring itself when its contents change; both
        // lists here are fixed once set.
        binding.bgrv.setHasFixedSize(true);

        // Taps on a colour swatch come back through QuoteFontColorAdapter.ItemClicked to
        // onItemFontClicked.
        fontColorAdapter = new QuoteFontColorAdapter(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        binding.textColorRv.setLayoutManager(linearLayoutManager1);
        binding.textColorRv.setAdapter(fontColorAdapter);
        binding.textColorRv.setHasFixedSize(true);
    }

    private void share() {
        Bitmap bitmap = getBitmapFromView(binding.quoteLayout);
        try {
            // The log request is queued first and runs asynchronously, so it is sent even if
            // writing the image below fails, and the share does not wait for it.
            postShareLog();
            // The file name is fixed, so each share overwrites the previous image in the external
            // cache directory.
            File file = new File(getApplicationContext().getExternalCacheDir(), File.separator + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            // Encoded as JPEG at maximum quality; JPEG keeps no alpha channel, so any transparent
            // pixels in the ARGB bitmap are not preserved.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            file.setReadable(true, false);
            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // the cache directory; otherwise getUriForFile throws IllegalArgumentException and the
            // catch below shows the toast.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "com.obdafen.boighor.provider", file));
            // Gives the app the user picks temporary read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
            startActivity(Intent.createChooser(intent, "Boighor Quotes"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports the share with the MSISDN, the source "app", the quote id and the device fields;
     * Retrofit calls onResponse for any HTTP reply, so the analytics event is logged whatever the
     * status code.
     */
    private void postShareLog(){
        BoiGhorClient.getInstance().getRetrofitApi().
                postQuoteShareLog(sessionManager.getMsisdn(),"app",quoteId,deviceItem.deviceId,
                        deviceItem.softwareVersion, deviceItem.brand, deviceItem.model,deviceItem.operator,
                        deviceItem.operatorName,deviceItem.release,deviceItem.sdkVersion,deviceItem.versionCode).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                FirebaseEventLog.shareQuoteEvent(QuoteEditorActivity.this.getApplicationContext());
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Allocates a bitmap at the view's current size, 4 bytes per pixel: a 1080×1350 layout needs
     * about 5.8 MB; the view must already be laid out, because a zero width or height makes
     * createBitmap throw.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // Draws the view and its children as currently shown, including the chosen background and
        // text colour.
        view.draw(canvas);
        view.setDrawingCacheEnabled(false);
        return returnedBitmap;
    }

    /**
     * List order is the display order and the position passed back by the adapters; the drawable
     * names are not in numeric order, so a position cannot be derived from a name.
     */
    private void addedQuoteBg() {

        quoteBgs = new ArrayList<>();
        quoteBgs.add(new QuoteBg(R.drawable.splash_bg));
        quoteBgs.add(new QuoteBg(R.drawable.quote_2));
        quoteBgs.add(new QuoteBg(R.drawable.quote_3));
        quoteBgs.add(new QuoteBg(R.drawable.quote_4));
        quoteBgs.add(new QuoteBg(R.drawable.quote_6));
        quoteBgs.add(new QuoteBg(R.drawable.quote_5));
        quoteBgs.add(new QuoteBg(R.drawable.quote_1));
        quoteBgs.add(new QuoteBg(R.drawable.quote_8));
        quoteBgs.add(new QuoteBg(R.drawable.quote_9));
        quoteBgs.add(new QuoteBg(R.drawable.quote_10));
        quoteBgs.add(new QuoteBg(R.drawable.quote_7));
        quoteBgs.add(new QuoteBg(R.drawable.quote_13));
        quoteBgs.add(new QuoteBg(R.drawable.quote_12));
        quoteBgs.add(new QuoteBg(R.drawable.quote_11));


        quoteTextColors = new ArrayList<>();
        // Each entry is a "#RRGGBB" string that Color.parseColor accepts; position 0 is white and
        // 1 is black.
        quoteTextColors.add(new QuoteTextColor("#FFFFFF"));
        quoteTextColors.add(new QuoteTextColor("#000000"));
        quoteTextColors.add(new QuoteTextColor("#ff0000"));
        quoteTextColors.add(new QuoteTextColor("#ff00bf"));
        quoteTextColors.add(new QuoteTextColor("#bf00ff"));
        quoteTextColors.add(new QuoteTextColor("#8000ff"));
        quoteTextColors.add(new QuoteTextColor("#4000ff"));
        quoteTextColors.add(new QuoteTextColor("#00bfff"));
        quoteTextColors.add(new QuoteTextColor("#00ff00"));
        quoteTextColors.add(new QuoteTextColor("#80ff00"));
        quoteTextColors.add(new QuoteTextColor("#ffff00"));
        quoteTextColors.add(new QuoteTextColor("#ffbf00"));
        quoteTextColors.add(new QuoteTextColor("#ff8000"));

    }

    @Override
    public void onItemClicked(int position) {
        // Loads the background at the tapped position, built from a drawable resource in
        // addedQuoteBg, and shows the no_img drawable while loading or if loading fails.
        Glide.with(this)
                .load(quoteBgs.get(position).getQuoteBgPath())
                .placeholder(R.drawable.no_img)
                .fitCenter()
                .error(R.drawable.no_img)
                .into(binding.quoteIv);
    }

    @Override
    public void onItemFontClicked(int position) {
        // Quote and author get the same colour; for example, tapping position 2 parses "#ff0000"
        // and turns both red.
        binding.quoteTv.setTextColor(Color.parseColor(quoteTextColors.get(position).getQuoteTextColor()));
        binding.writerTv.setTextColor(Color.parseColor(quoteTextColors.get(position).getQuoteTextColor()));
    }
}
