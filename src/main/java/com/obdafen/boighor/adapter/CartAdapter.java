/*
 * Shows the books in the cart as rows of cover, title, author and price, and lets the user open a
 * book's details page or delete it from the cart. The adapter works on the caller's own list, so a
 * delete removes the entry from that list and saves it through SessionManager. The host is told
 * through ItemClicked, called before the removal, and UpdateListener, called after the list has
 * changed. Prices take one of two layouts, chosen by the country code.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.SavedBooks;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.utils.FirebaseEventLog;
import com.obdafen.boighor.utils.SessionManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    private final Context context;
    private final String country;
    private final ArrayList<SavedBooks> savedBooks;
    private final SessionManager sessionManager;
    /**
     * Checked with contains on every bind; any value holding "single" hides the delete icon.
     */
    private final String viewType;
    private final ItemClicked itemClicked;
    private final UpdateListener listener;

    /**
     * The list is stored by reference, not copied, so deletes made here change the caller's list
     * as well.
     */
    public CartAdapter(Context context, String country, UpdateListener listener, ArrayList<SavedBooks> savedBooks, String viewType, ItemClicked itemClicked) {
        this.context = context;
        this.country = country;
        sessionManager = new SessionManager(context);
        this.savedBooks = savedBooks;
        this.viewType = viewType;
        this.itemClicked = itemClicked;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cart_rv, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (viewType.contains("single")) {
            holder.deleteIV.setVisibility(View.GONE);
        }

        Glide.with(context)
                .load(savedBooks.get(position).getImageUrl())
                .placeholder(R.drawable.no_img_album)
                .error(R.drawable.no_img_album)
                .into(holder.iv_card_image);

        holder.authorName.setText(savedBooks.get(position).getAuthorName());
        holder.bookName.setText(savedBooks.get(position).getBookName());

        // Keeps only the text before the first dot, so a price string of "120.50" shows as "120";
        // a string with no dot is kept whole.
        String price = savedBooks.get(position).getPrice().split("\\.")[0];
        String descPrice = savedBooks.get(position).getPriceDesc().split("\\.")[0];
        // For "BD", a discounted book shows the discounted value in priceTV and the regular value,
        // with a fixed character appended and struck through, in descPriceTV. A book without a
        // discount shows only the regular value.
        if(country.equals("BD")) {
            if (savedBooks.get(position).isIsdiscounted()) {
                holder.descPriceTV.setVisibility(View.VISIBLE);
                holder.priceTV.setText(descPrice);
                holder.descPriceTV.setText(price + "\u09f3");
                holder.descPriceTV.setPaintFlags(holder.descPriceTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                // Rows are recycled, so the strike-through set for an earlier discounted book must
                // be cleared here or it would carry over to this one.
                holder.descPriceTV.setPaintFlags(holder.descPriceTV.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                holder.priceTV.setText(price);
                holder.descPriceTV.setVisibility(View.GONE);
            }
        }else {
            // Other countries use the separate USD field with a dollar prefix, and both the second
            // price and the local sign view are hidden.
            holder.priceTV.setText("$"+savedBooks.get(position).getPriceUsd());
            holder.descPriceTV.setVisibility(View.GONE);
            holder.takaSignTv.setVisibility(View.GONE);
        }

        holder.iv_card_image.setOnClickListener(v -> {
            Intent intent = new Intent(context, BookDetailsActivity.class);
            intent.putExtra("bookCode", savedBooks.get(position).getBookCode());
            intent.putExtra("bookName", savedBooks.get(position).getBookName());
            context.startActivity(intent);
        });
        // position is the value captured at bind time; the full rebind at the end of this handler
        // binds every row again, so later clicks use current positions.
        holder.deleteIV.setOnClickListener(v -> {
            itemClicked.onItemClicked();
            // keep the removed book so the event logs it rather than its successor
            SavedBooks removedBook = savedBooks.get(position);
            savedBooks.remove(position);
            // Writes the list back only after the removal, so SessionManager receives it without
            // the deleted book.
            sessionManager.setSavedBookArrayList(savedBooks);
            holder.listenerRef.get().valueUpdated();
            notifyItemRemoved(position);
            // Logging failures are caught and printed so they cannot stop the refresh that
            // follows.
            try {
                FirebaseEventLog.removeFromCartEvent(context, removedBook.getBookName(), removedBook.getBookCode(), removedBook.getAuthorName());
            }catch (Exception e){
                e.printStackTrace();
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, giving zero rows.
        if (savedBooks != null) {
            return savedBooks.size();
        } else {
            return 0;

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_card_image;
        private final TextView bookName;
        private final TextView authorName;
        private final TextView priceTV;
        private final TextView descPriceTV;
        private final ImageView deleteIV;
        private final WeakReference<UpdateListener> listenerRef;
        private final TextView takaSignTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Holds the adapter's listener weakly; the adapter's own final field still keeps it
            // strongly, so get() returns it while the adapter lives.
            listenerRef = new WeakReference<>(listener);
            iv_card_image = itemView.findViewById(R.id.iv_card_image);
            bookName = itemView.findViewById(R.id.bookName);
            authorName = itemView.findViewById(R.id.authorName);
            priceTV = itemView.findViewById(R.id.priceTV);
            deleteIV = itemView.findViewById(R.id.deleteIV);
            descPriceTV = itemView.findViewById(R.id.descPriceTV);
            takaSignTv = itemView.findViewById(R.id.takaSignTv);
        }

    }

    public interface UpdateListener {
        void valueUpdated();
    }

    public interface ItemClicked {
        void onItemClicked();
    }
}
