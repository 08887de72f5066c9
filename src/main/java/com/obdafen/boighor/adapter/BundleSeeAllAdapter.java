/*
 * Lists every book of one category with a cover, a title and writer from the Bn fields, and an add
 * button. setBookArrayList replaces the data, while addBookes appends a page and sets the
 * subscription flag used for rows bound after that. Tapping a card opens BookDetailsActivity only
 * when SkyApplication reports a network, and tapping add goes to the ItemClicked listener unless
 * the book is already added.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.reader.SkyApplication;

import java.util.ArrayList;

public class BundleSeeAllAdapter extends RecyclerView.Adapter<BundleSeeAllAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<Content> bookArrayList;
    private final ItemClicked itemClicked;
    /**
     * Starts at 0, so the add button stays hidden until addBookes passes 1; it must not be null,
     * since onBindViewHolder unboxes it.
     */
    private Integer isSubscribed = 0;

    public BundleSeeAllAdapter(Context context, ItemClicked itemClicked) {

        this.context = context;
        this.itemClicked = itemClicked;
        this.bookArrayList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_seeall, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Taken once per bind, so both click listeners act on this Content object.
        Content book = bookArrayList.get(position);

        holder.tv_title.setText(book.getBooknameBn());
        holder.tv_author.setText(book.getWriterBn());
        // The price is hidden on every row.
        holder.tv_card_price.setVisibility(View.GONE);
        holder.bookAddBtn.setVisibility(View.VISIBLE);
        // This check decides the final visibility, so the VISIBLE set just above holds only when
        // both conditions pass.
        if (isSubscribed == 1 && !book.getAdb().equals("1")) {
            holder.bookAddBtn.setVisibility(View.VISIBLE);
            if (book.getBookAdded() == 1) {
                holder.bookAddBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.baseline_library_add_check_24));
            } else {
                holder.bookAddBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.baseline_library_add_24));
            }
        } else {
            holder.bookAddBtn.setVisibility(View.GONE);
        }


        // The audio book placeholder is used on every row, both while loading and on error, with
        // 8-pixel rounded corners.
        Glide.with(context)
                .load(book.getBookcover())
                .placeholder(R.drawable.no_img_audio_book)
                .fitCenter()
                .transform(new RoundedCorners(8))
                .error(R.drawable.no_img_audio_book)
                .into(holder.iv_cardImage);

        holder.itemCardView.setOnClickListener(v -> {
            // The network is checked when the card is tapped, not when the row is bound.
            if (SkyApplication.hasNetwork()) {
                Intent intent = new Intent(context, BookDetailsActivity.class);
                intent.putExtra("bookCode", book.getBookcode());
                intent.putExtra("bookName", book.getBooknameBn());
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });

        holder.bookAddBtn.setOnClickListener(v -> {
            if (book.getBookAdded() == 1) {
                Toast.makeText(context, "This book already added.", Toast.LENGTH_SHORT).show();
            } else {
                itemClicked.onBookAddClicked(position, book);
                // Marks the book as in progress after the listener has been called.
                book.setProgressShow(true);
            }

        });
    }

    @Override
    public int getItemCount() {
        return bookArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final TextView tv_author;
        private final ImageView iv_cardImage;
        private final CardView itemCardView;
        private final TextView tv_card_price;
        private final ImageView bookAddBtn;
        private final ProgressBar bookAddPb;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_card_title);
            tv_author = itemView.findViewById(R.id.tv_card_author);
            iv_cardImage = itemView.findViewById(R.id.iv_card_image);
            itemCardView = itemView.findViewById(R.id.itemCardView);
            tv_card_price = itemView.findViewById(R.id.tv_card_price);
            bookAddBtn = itemView.findViewById(R.id.bookAddBtn);
            bookAddPb = itemView.findViewById(R.id.bookAddPb);
        }
    }

    /**
     * Replaces the whole list, and the subscription flag keeps its earlier value.
     */
    public void setBookArrayList(ArrayList<Content> bookList) {
        this.bookArrayList.clear();
        bookArrayList.addAll(bookList);
        notifyDataSetChanged();
    }

    public void addBookes(ArrayList<Content> bookList, Integer isSubscribed) {
        // With 20 rows already shown and 10 new books, this calls notifyItemRangeInserted(20, 10),
        // so existing rows are not rebound and keep the add button state from the old flag until
        // reset is called.
        int mStartPosition = bookArrayList.size();
        this.isSubscribed = isSubscribed;
        bookArrayList.addAll(bookList);
        notifyItemRangeInserted(mStartPosition, bookList.size());
    }

    public void reset() {
        // Rebinds every row without changing the data, for example after a book's added state
        // changes.
        notifyDataSetChanged();
    }

    public interface ItemClicked {
        void onBookAddClicked(int position, Content book);
    }
}
