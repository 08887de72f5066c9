/*
 * Pages through in-app promotional images in a ViewPager. instantiateItem inflates one page per
 * InappMsg, loads its image with Glide, adds the page to the container and returns the page view
 * itself as the key. isViewFromObject matches that key by identity, and destroyItem removes the
 * same view. Taps on the image go to the ItemAddClicked callback with the page's position and
 * message.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.homeDataModel.InappMsg;

import java.util.ArrayList;

public class PromoAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Holds the caller's list itself, and getCount reads its current size.
     */
    private final ArrayList<InappMsg> contents;
    private final ItemAddClicked itemClicked;

    public interface ItemAddClicked {
        void onItemAddClicked(int position, InappMsg inappMsg);
    }

    public PromoAdapter(Context context, ArrayList<InappMsg> contents, ItemAddClicked itemClicked) {
        this.context = context;
        this.contents = contents;
        this.itemClicked = itemClicked;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the page View as its key
        // object.
        return view == object;
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_promo_image, container, false);
        ImageView coverIv = view.findViewById(R.id.coverIv);

        InappMsg content = contents.get(position);
        String image = content.getImage_location();

            // Rounds the corners by 6 px and shows no_img_popup_2 while loading and if loading
            // fails.
            Glide.with(context)
                    .load(image)
                    .transform(new RoundedCorners(6))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.no_img_popup_2)
                    .error(R.drawable.no_img_popup_2)
                    .into(coverIv);

            coverIv.setOnClickListener(v -> itemClicked.onItemAddClicked(position, content));

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
