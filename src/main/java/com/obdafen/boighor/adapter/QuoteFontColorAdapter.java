/*
 * Displays one color swatch per QuoteTextColor by painting the row's background with the parsed
 * color string, and reports a tapped swatch by its index through ItemClicked. The adapter owns its
 * list, which starts empty and is refilled only through setQuoteFontColorArrayList.
 */
package com.obdafen.boighor.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.obdafen.boighor.model.quote.QuoteTextColor;

import java.util.ArrayList;

public class QuoteFontColorAdapter extends RecyclerView.Adapter<QuoteFontColorAdapter.ViewHolder> {

    /**
     * Holds text colors despite the field name; filled only by copy.
     */
    private final ArrayList<QuoteTextColor> quoteBgArrayList;

    private final ItemClicked itemClicked;

    public QuoteFontColorAdapter(ItemClicked itemClicked) {
        this.itemClicked = itemClicked;
        quoteBgArrayList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote_text_color, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Index captured at bind time; a full rebind after each list replacement keeps it current.
        final int currentPosition = position;
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" paints
        // opaque red; a string it cannot parse throws IllegalArgumentException during bind.
        QuoteTextColor quoteBg = quoteBgArrayList.get(position);
        //set text color
        holder.quoteBgIv.setBackgroundColor(Color.parseColor(quoteBg.getQuoteTextColor()));
        //handle click event
        holder.quoteBgIv.setOnClickListener(v -> {
            itemClicked.onItemFontClicked(currentPosition);
        });
    }

    public interface ItemClicked {
        void onItemFontClicked(int currentPosition);

    }


    @Override
    public int getItemCount() {
        return quoteBgArrayList.size();
    }

    /**
     * Clears and then copies, so the swatches show exactly the given items; notifyDataSetChanged
     * redraws every row.
     */
    public void setQuoteFontColorArrayList(ArrayList<QuoteTextColor> quoteBgArrayList) {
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
