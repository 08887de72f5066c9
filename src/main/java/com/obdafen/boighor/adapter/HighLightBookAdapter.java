/*
 * Binds a list of book Content items into slider cards, one card per item, showing title, summary,
 * the underlined writer name, a price and a cover loaded with Glide. The price depends on the
 * country string and the item's discount flag. The adapter keeps the caller's context and list,
 * and getItemCount and bindVH both read that list by position. Tapping the card or the category
 * label goes through actionGoToBook, which checks SkyApplication.hasNetwork() before opening
 * BookDetailsActivity. Tapping the writer name opens AuthorDetailsActivity directly.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.ui.activity.AuthorDetailsActivity;
import com.github.islamkhsh.CardSliderAdapter;

import java.util.ArrayList;

public class HighLightBookAdapter extends CardSliderAdapter<HighLightBookAdapter.ItemSingleHighlightBookHolder> {

    private final Context context;
    private final String country;
    /**
     * Kept by reference as passed in, not copied; getItemCount reports its size and bindVH indexes
     * it by position.
     */
    private final ArrayList<Content> contents;

    public HighLightBookAdapter(Context context,
                                @NonNull String country,
                                @NonNull ArrayList<Content> contents) {
        this.context = context;
        this.country = country;
        this.contents = contents;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @NonNull
    @Override
    public ItemSingleHighlightBookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_highlight_book, parent, false);
        return new ItemSingleHighlightBookHolder(view);
    }

    @Override
    public void bindVH(@NonNull ItemSingleHighlightBookHolder holder, int position) {

        final Content content = this.contents.get(position);

        holder.bookTitle.setText(content.getBooknameBn());
        holder.tvDescription.setText(content.getBooksummary());

        // The span runs from 0 to the full length, so the whole writer name is underlined to mark
        // it as the tappable link set up below.
        SpannableString content1 = new SpannableString(content.getWriterBn());
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);

        holder.bookAuthor.setText(content1);

        // For a discounted item with country "BD", getBdtDisc is the main price and getBdt is
        // shown struck through in the second view. Outside "BD", a usd value of exactly "0" shows
        // a fixed Bengali label, and any other value gets a "$" prefix, e.g. "2.5" becomes "$2.5".
        if (content.getIsdiscounted()) {
            if (this.country.equals("BD")) {
                holder.tvCardPrice.setText(content.getBdtDisc());
                holder.tvCardPriceDiscount.setVisibility(View.VISIBLE);
                holder.tvCardPriceDiscount.setText(content.getBdt());
                // OR-ing the flag adds strike-through while keeping the view's other paint flags.
                holder.tvCardPriceDiscount.setPaintFlags(holder.tvCardPriceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                if (content.getUsd().equals("0")) {
                    holder.tvCardPrice.setText("ফ্রি বই");
                } else {
                    holder.tvCardPrice.setText("$" + content.getUsd());
                }
            }
        } else {
            // Card views are recycled, so AND-ing with the complement clears any strike-through
            // left by an earlier discounted item, and the second price view is hidden.
            holder.tvCardPriceDiscount.setPaintFlags(holder.tvCardPriceDiscount.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvCardPrice.setText(content.getBdt());
            holder.tvCardPriceDiscount.setVisibility(View.GONE);
            if (this.country.equals("BD")) {
                holder.tvCardPrice.setText(content.getBdt());
            } else {
                if (content.getUsd().equals("0")) {
                    holder.tvCardPrice.setText("ফ্রি বই");
                } else {
                    holder.tvCardPrice.setText("$" + content.getUsd());
                }
            }

        }

        // An adb value of "1" picks the audio-book drawable and any other value picks the plain
        // one. The same drawable is used as the placeholder while loading and as the fallback on
        // error.
        int replacingImage;

        //  Audio Book Checking...
        if (content.getAdb().equals("1")) {
            replacingImage = R.drawable.no_img_audio_book;
        } else {
            replacingImage = R.drawable.no_img;
        }

        // The load is tied to the adapter's context, rounds corners with a radius of 3 pixels and
        // cross-fades the cover in.
        Glide.with(this.context)
                .load(content.getBookcover())
                .placeholder(replacingImage)
                .error(replacingImage)
                .transform(new RoundedCorners(3))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.bookCover);

        // Each bind installs fresh listeners that capture this position's Content, replacing those
        // left from the view's previous item.
        holder.itemView.setOnClickListener(view -> actionGoToBook(content));

        // Unlike the card tap, this starts AuthorDetailsActivity without a network check, passing
        // the writer code as "authorCode".
        holder.bookAuthor.setOnClickListener(view -> {
            Intent intent = new Intent(this.context, AuthorDetailsActivity.class);
            intent.putExtra("authorCode", content.getWritercode());
            this.context.startActivity(intent);
        });
        holder.categoryTypeTV.setOnClickListener(view -> {
            if (SkyApplication.hasNetwork())
                actionGoToBook(content);
            else
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();

        });

    }

    /**
     * Passes the book code and Bengali name as extras when a network is reported; otherwise it
     * only shows a short toast.
     */
    private void actionGoToBook(Content highlightBook) {
        if (SkyApplication.hasNetwork()) {
            Intent intent = new Intent(this.context, BookDetailsActivity.class);
            intent.putExtra("bookCode", highlightBook.getBookcode());
            intent.putExtra("bookName", highlightBook.getBooknameBn());
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Looks up the card's child views once at creation so bindVH can set them on every rebind.
     */
    static class ItemSingleHighlightBookHolder extends RecyclerView.ViewHolder {

        protected TextView bookTitle, tvDescription, tvCardPrice, tvCardPriceDiscount, bookAuthor, categoryTypeTV;
        protected ImageView bookCover;

        public ItemSingleHighlightBookHolder(View view) {
            super(view);
            this.bookTitle = view.findViewById(R.id.tv_card_title);
            this.bookCover = view.findViewById(R.id.iv_card_image);
            this.bookAuthor = view.findViewById(R.id.tv_card_author);
            this.tvDescription = view.findViewById(R.id.tv_description);
            this.categoryTypeTV = view.findViewById(R.id.categoryTypeTV);
            this.tvCardPrice = view.findViewById(R.id.tv_card_price);
            this.tvCardPriceDiscount = view.findViewById(R.id.tv_card_price_discount);
        }

    }

}
