/*
 * Shows a web page in a WebView under a toolbar with a back arrow. onCreate binds the layout, sets
 * up the toolbar from the intent, enables JavaScript and keeps the progress bar visible until the
 * WebViewClient reports the page finished.
 */
package com.obdafen.boighor.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obdafen.boighor.R;
import com.obdafen.boighor.databinding.ActivityBookPreviewBinding;

import java.util.Objects;

/**
 * A book's free preview: the page at extra "url" in a WebView, titled by extra "title".
 */
public class BookPreviewActivity extends AppCompatActivity {

    private ActivityBookPreviewBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initToolbar reads binding, so the binding must be set before it runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_preview);
        initToolbar();

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        // Shown before loading starts; onPageFinished hides it again.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        binding.toolbarBlue.setNavigationOnClickListener(v -> onBackPressed());
    }
}
