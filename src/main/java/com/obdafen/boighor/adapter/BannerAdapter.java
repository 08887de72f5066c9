/*
 * Feeds home-screen banners into a card slider. Each Content item's image is loaded into a
 * GIF-capable image view, and tapping a card opens a screen chosen from the banner's type. Binding
 * goes through bindVH, the slider adapter's bind hook. Every tap is passed to bannerClickAction,
 * which builds an Intent with the extras the target screen reads and starts it from the stored
 * context.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.ui.activity.InfoActivity;
import com.obdafen.boighor.ui.activity.SeeAllActivity;
import com.obdafen.boighor.ui.activity.SubscribeActivity;
import com.github.islamkhsh.CardSliderAdapter;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class BannerAdapter extends CardSliderAdapter<BannerAdapter.BannerViewHolder> {
    private final Context context;
    private final ArrayList<Content> contents;

    public BannerAdapter(Context mContext, ArrayList<Content> bannerList) {
        this.context = mContext;
        this.contents = bannerList;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_banner_content, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void bindVH(@NonNull BannerViewHolder bannerViewHolder, int position) {

        // The local name shadows the field, so the list has to be reached as this.contents.
        Content contents = this.contents.get(position);
        String coverURL = contents.getImageLocation();
        // Rounds corners with a 3 px radius, shows the same fallback drawable both while loading
        // and on failure, and cross-fades the loaded image in.
        Glide.with(context)
                .load(coverURL)
                .transform(new RoundedCorners(3))
                .placeholder(R.drawable.no_img_album)
                .error(R.drawable.no_img_album)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(bannerViewHolder.posterImg);

        bannerViewHolder.itemView.setOnClickListener(view -> bannerClickAction(contents));

    }


    /**
     * Tests the type with substring matches in a fixed order, and the first match wins. For
     * example, a type containing both "single" and "sub" opens book details, because "single" is
     * checked first. A type that matches none of them does nothing.
     */
    private void bannerClickAction(Content banner) {
        if (banner.getType().contains("promotion")) {
            Intent intent = new Intent(context, InfoActivity.class);
            intent.putExtra("toolbarTitle", banner.getTitle());
            intent.putExtra("type", "promotion");
            intent.putExtra("promodetails", banner.getPromodetails());
            intent.putExtra("promoCode", banner.getCode());
            context.startActivity(intent);

        } else if (banner.getType().contains("ugc")) {
            Intent intent = new Intent(context, InfoActivity.class);
            intent.putExtra("type", "ugc");
            context.startActivity(intent);

        } else if (banner.getType().contains("category")) {
            Intent intent = new Intent(context, SeeAllActivity.class);
            intent.putExtra("itemType", 14);
            intent.putExtra("category", banner.getCode());
            intent.putExtra("toolbartitle", banner.getTitle());
            context.startActivity(intent);

        } else if (banner.getType().contains("genre")) {
            Intent intent = new Intent(context, SeeAllActivity.class);
            intent.putExtra("itemType", 7);
            intent.putExtra("genreCode", banner.getCode());
            intent.putExtra("toolbartitle", banner.getTitle());
            context.startActivity(intent);
        } else if (banner.getType().contains("section")) {
            Intent intent = new Intent(context, SeeAllActivity.class);
            // The itemType value tells SeeAllActivity which listing to load; each branch sends the
            // code under the key that listing reads.
            intent.putExtra("itemType", 1); // 1 for book by section
            intent.putExtra("catCode", banner.getCode());
            intent.putExtra("contenttype", banner.getContenttype());
            intent.putExtra("toolbartitle", banner.getTitle());
            context.startActivity(intent);

        } else if (banner.getType().contains("single")) {
            Intent intent = new Intent(context, BookDetailsActivity.class);
            intent.putExtra("bookCode", banner.getCode());
            // Only the code is passed; the name is sent empty.
            intent.putExtra("bookName", "");
            context.startActivity(intent);
        } else if (banner.getType().contains("sub")) {
            Intent intent = new Intent(context, SubscribeActivity.class);
            context.startActivity(intent);
        }
    }


    /**
     * Holds the single image view; the slider supplies the card behind itemView for the click
     * listener.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {


        private final GifImageView posterImg;

        public BannerViewHolder(View itemView) {
            super(itemView);
            posterImg = itemView.findViewById(R.id.posterImg);

        }
    }
}
