/*
 * Shows the reviews in a vertical list under a toolbar whose title includes the review count.
 */
package com.obdafen.boighor.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.ReviewAdapter;
import com.obdafen.boighor.databinding.ActivityReviewBinding;
import com.obdafen.boighor.utils.GIveMeReview;

import java.util.Objects;

public class ReviewActivity extends AppCompatActivity {

    ActivityReviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_review);
        initToolbar();

        // The adapter gets only the activity; the title count below comes from GIveMeReview's
        // static list.
        ReviewAdapter reviewadapter=new ReviewAdapter(this);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.reviewRV.setLayoutManager(manager);
        binding.reviewRV.setAdapter(reviewadapter);

        // Replaces the plain title set in initToolbar, e.g. 7 reviews gives "Reviews (7)";
        // initToolbar's requireNonNull has already checked the action bar.
        getSupportActionBar().setTitle("Reviews ("+ GIveMeReview.getReviewArrayList().size()+")");
    }

    private void initToolbar(){
        setSupportActionBar(binding.toolbarBlue);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Reviews");
        // The toolbar's up arrow acts like the back button.
        binding.toolbarBlue.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
    }
}
