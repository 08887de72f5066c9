/*
 * Displays quote background images, one per row, loaded from each QuoteBg path with Glide, and
 * reports a tapped row by its index through ItemClicked. The adapter starts with an empty list
 * that it owns. setQuoteArrayList copies new items into that list and rebinds every row.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.quote.QuoteBg;

import java.util.ArrayList;

public class QuoteBgAdapter extends RecyclerView.Adapter<QuoteBgAdapter.ViewHolder> {

    /**
     * Owned by the adapter and replaced only by content, so outside lists passed in are copied
     * rather than shared.
     */
    private final ArrayList<QuoteBg> quoteBgArrayList;

    private final ItemClicked itemClicked;
    private final Context context;

    public QuoteBgAdapter(Context context, ItemClicked itemClicked) {
        this.context = context;
        this.itemClicked = itemClicked;
        quoteBgArrayList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote_bg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The captured index is the one reported on tap; because setQuoteArrayList rebinds all
        // rows, it matches the current list after each replacement.
        final int currentPosition = position;
        // The same no_img drawable is shown while the image loads and stays if the load fails, so
        // a bad or empty path still yields a filled cell.
        QuoteBg quoteBg = quoteBgArrayList.get(position);
        //Set image
        Glide.with(context)
                .load(quoteBg.getQuoteBgPath())
                .placeholder(R.drawable.no_img)
                .fitCenter()
                .error(R.drawable.no_img)
                .into(holder.quoteBgIv);
        //handle click event
        holder.quoteBgIv.setOnClickListener(v -> itemClicked.onItemClicked(currentPosition));
    }

    public interface ItemClicked {
        void onItemClicked(int currentPosition);

    }


    @Override
    public int getItemCount() {
        return quoteBgArrayList.size();
    }

    /**
     * The list is cleared before the copy, so the result holds only the new items; a null argument
     * makes addAll throw NullPointerException after the clear.
     */
    public void setQuoteArrayList(ArrayList<QuoteBg> quoteBgArrayList) {
        this.quoteBgArrayList.clear();
        this.quoteBgArrayList.addAll(quoteBgArrayList);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView quoteBgIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            quoteBgIv = itemView.findViewById(R.id.quoteBgIv);
        }
    }

}
