/*
 * Shows Book items in a RecyclerView using the item_audio_book layout, binding title, writer,
 * price and cover, and reports taps through ItemClicked. The adapter owns its list:
 * setBookArrayList replaces its contents, addBookes appends with a ranged insert notice, and
 * clearAdapter empties it. Caller lists are copied with addAll, so later changes to them don't
 * reach the adapter.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.homeDataModel.Book;

import java.util.ArrayList;

public class AudioBookAdapter extends RecyclerView.Adapter<AudioBookAdapter.ViewHolder> {
    /**
     * The list is changed in place and never reassigned, so its reference stays fixed.
     */
    private final ArrayList<Book> bookArrayList;


    private final ItemClicked itemClicked;
    private final Context context;

    public AudioBookAdapter(Context context, ItemClicked itemClicked) {
        this.context = context;
        this.itemClicked = itemClicked;
        bookArrayList = new ArrayList<>();
    }

    @NonNull
    @Override
    public AudioBookAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_book, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AudioBookAdapter.ViewHolder holder, final int position) {
        final Book book = bookArrayList.get(position);
        holder.tv_title.setText(book.getBooknameBn());
        holder.tv_author.setText(book.getWriterBn());
        // The regular price is set first, and the discount branch overwrites it.
        holder.tv_card_price.setText(book.getBdt());

        //based on the condition, to set the visibility of card price discount
        if (book.getIsdiscounted()) {
            holder.priceDiscount.setVisibility(View.VISIBLE);
            // When discounted, the main field shows the discounted price and priceDiscount shows
            // the original one.
            holder.tv_card_price.setText(book.getBdtDisc());
            holder.priceDiscount.setText(book.getBdt());
            holder.priceDiscount.setPaintFlags(holder.priceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.priceDiscount.setTextColor(context.getResources().getColor(R.color.color_text_gray));
        } else {
            // Rows are recycled, so the strike-through must be cleared here, or a non-discounted
            // book reusing a discounted row's view would keep it.
            holder.priceDiscount.setPaintFlags(holder.priceDiscount.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            holder.priceDiscount.setVisibility(View.GONE);
        }

        //loading the cover with placeholder, error, fitcenter, and rounded corners
        Glide.with(context).load(book.getBookcover())
                .placeholder(R.drawable.no_img_audio_book)
                .fitCenter()
                .transform(new RoundedCorners(8))
                .error(R.drawable.no_img_audio_book)
                .into(holder.iv_cardImage);

        // The position and book are captured at bind time, and rebinding replaces the listener.
        holder.itemView.setOnClickListener(view -> itemClicked.onItemClicked(position, book));
    }

    @Override
    public int getItemCount() {
        return bookArrayList.size();
    }

    public void setBookArrayList(ArrayList<Book> books) {
        bookArrayList.clear();
        bookArrayList.addAll(books);
        // The contents are replaced wholesale, so a full rebind is signalled.
        notifyDataSetChanged();
    }

    public void addBookes(ArrayList<Book> books) {
        int currentSize = bookArrayList.size();
        bookArrayList.addAll(books);
        // currentSize is the old count, so the new items start there: 10 existing plus 5 new gives
        // notifyItemRangeInserted(10, 5), covering positions 10 to 14.
        notifyItemRangeInserted(currentSize, books.size());
    }

    public void clearAdapter() {

        bookArrayList.clear();
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding doesn't repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final TextView tv_author;
        private final TextView tv_card_price;
        private final TextView priceDiscount;
        private final ImageView iv_cardImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_card_title);
            tv_author = itemView.findViewById(R.id.tv_card_author);
            iv_cardImage = itemView.findViewById(R.id.iv_card_image);
            tv_card_price = itemView.findViewById(R.id.tv_card_price);
            priceDiscount = itemView.findViewById(R.id.tv_card_price_desc);
        }
    }

    /**
     * Receives the adapter position and the Book that was bound to the tapped row.
     */
    public interface ItemClicked {
        void onItemClicked(int pos, Book book);
    }
}
