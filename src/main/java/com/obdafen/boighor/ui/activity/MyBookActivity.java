/*
 * Shows the user's library as three tabbed pages (Ebook, Audiobook, Comics) in a `ViewPager`
 * linked to a `TabLayout`. The "isSync" intent extra sets two static flags on `EBookFragment`.
 */
package com.obdafen.boighor.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.MyBookPagerAdapter;
import com.obdafen.boighor.databinding.ActivityMyBookBinding;
import com.obdafen.boighor.ui.fragment.AudioBookFragment;
import com.obdafen.boighor.ui.fragment.EBookFragment;
import com.obdafen.boighor.ui.fragment.MagazineFragment;

import java.util.Objects;

public class MyBookActivity extends AppCompatActivity {

    private ActivityMyBookBinding binding;
    private MyBookPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_book);
        // The adapter must exist before `setUpViewPager` adds pages, and the pages must exist
        // before the tabs are linked.
        adapter = new MyBookPagerAdapter(getSupportFragmentManager());
        initToolbar();
        setUpViewPager(binding.viewPager);
        // The tabs take their count and titles from the adapter set in `setUpViewPager`.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabTextColors(Color.parseColor("#727272"), getResources().getColor(R.color.color_light));
        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_light));
        binding.toolbarBlue.setNavigationOnClickListener(view -> onBackPressed());

        if (getIntent().getBooleanExtra("isSync", false)) {
            // Static flags, so they reach whichever `EBookFragment` reads them; this activity only
            // ever sets them to true.
            EBookFragment.onSync = true;
            EBookFragment.onLocateLastPosition = true;
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarBlue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Library");
    }

    private void setUpViewPager(ViewPager viewPager) {
        // The order of the `addFragment` calls fixes the tab order: Ebook first, then Audiobook,
        // then Comics.
        adapter.addFragment(new EBookFragment(), "Ebook");
        adapter.addFragment(new AudioBookFragment(), "Audiobook");
        adapter.addFragment(new MagazineFragment(), "Comics");
        viewPager.setAdapter(adapter);
    }
}
