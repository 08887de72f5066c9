/*
 * Shows subscription packages in a RecyclerView and keeps track of one selected row. Each bind
 * picks Bengali or English names and prices depending on whether country is "BD". It shows either
 * a plain price or a discounted price above the struck-through original. Only the row whose
 * position equals row_index gets the highlight colour and a checked radio button. Taps on a card
 * or radio button, and calls to selectRow, change row_index and rebind every row through
 * notifyDataSetChanged.
 */
package com.obdafen.boighor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.obdafen.boighor.model.subsScheme.SubPackageInfo;

import java.util.ArrayList;

public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {

    private final ArrayList<SubPackageInfo> subschemeArrayList;
    private final Context context;
    /**
     * subPackPrice and subPackPriceDisc are overwritten on every bind, so they only hold
     * meaningful values inside a single onBindViewHolder call.
     */
    private String country, subPackPrice, subPackPriceDisc;
    private final ItemClicked itemClicked;
    /**
     * Adapter position of the selected package; it starts at 0, so the first package shows as
     * selected before any tap.
     */
    private int row_index;

    public SubAdapter(Context context, ArrayList<SubPackageInfo> subpackageinfo,
                      String country, ItemClicked itemClicked) {
        this.context = context;
        this.itemClicked = itemClicked;
        this.subschemeArrayList = subpackageinfo;
        this.country = country;
        row_index = 0;
    }

    @NonNull
    @Override
    public SubAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_scheme, parent, false);
        return new ViewHolder(view);
    }

    //onBindViewHolder call when scrolling.
    @Override
    public void onBindViewHolder(@NonNull SubAdapter.ViewHolder holder, int position) {
        SubPackageInfo packages = subschemeArrayList.get(position);
        // The equals call is made on country, so country must not be null; any value other than
        // "BD" falls through to the English fields.
        if (country.equals("BD")) {
            subPackPrice = packages.getPackPriceBn();
            subPackPriceDisc = packages.getPackPriceBnDisc();
            holder.bannerTV.setText(Html.fromHtml(packages.getSubPackNameBn()));
        } else {
            subPackPrice = packages.getPackPriceEn();
            subPackPriceDisc = packages.getPackPriceEnDisc();
            holder.bannerTV.setText(Html.fromHtml(packages.getSubPackName()));
        }

        // Visibility and text are set in both branches because holders are recycled; a
        // strike-through view hidden for one row would otherwise stay hidden or stale on another
        // row.
        if (packages.getIsdiscounted().equals("0")) {
            holder.priceTV.setText(Html.fromHtml(subPackPrice));
            holder.priceDiscTV.setVisibility(View.GONE);
        } else {
            holder.priceTV.setText(Html.fromHtml(subPackPriceDisc));
            holder.priceDiscTV.setText(Html.fromHtml(subPackPrice));
            holder.priceDiscTV.setPaintFlags(holder.priceDiscTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.priceDiscTV.setVisibility(View.VISIBLE);
        }
        holder.dateTV.setText(Html.fromHtml(packages.getPackValidity()));

        // Both colours are set explicitly so that a recycled card never keeps the highlight from
        // an earlier row.
        if (row_index == position) {
            holder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),
                    R.color._111, null));
        } else {
            holder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),
                    R.color.white_100, null));
        }
        holder.radioBtn.setChecked(row_index == position);
    }

    @Override
    public int getItemCount() {
        return subschemeArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView bannerTV;
        private final TextView dateTV;
        private final TextView priceTV;
        private final RadioButton radioBtn;
        private final CardView cardView;
        private final TextView priceDiscTV;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.itemCardView);
            bannerTV = itemView.findViewById(R.id.packNameTV);
            dateTV = itemView.findViewById(R.id.dateTV);
            priceTV = itemView.findViewById(R.id.priceTV);
            radioBtn = itemView.findViewById(R.id.subStatusRb);
            priceDiscTV = itemView.findViewById(R.id.priceDiscTV);

            cardView.setOnClickListener(this);
            radioBtn.setOnClickListener(this);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onClick(View v) {
            if (v.getId() == cardView.getId() || v.getId() == radioBtn.getId()) {
                // row_index is assigned before notifyDataSetChanged so the scheduled rebind sees
                // the new selection and moves the highlight and radio check to this row.
                row_index = getBindingAdapterPosition();
                itemClicked.onItemClicked(getBindingAdapterPosition());
                notifyDataSetChanged();
                // The tapped card shows color_light right away; the rebind triggered above then
                // repaints it according to row_index.
                cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),
                        R.color.color_light, null));
            }
        }
    }

    /**
     * Receives the adapter position of the tapped package.
     */
    public interface ItemClicked {
        void onItemClicked(int selectedSubPack);
    }

    /**
     * Sets the selection from outside the list; a value outside 0 to getItemCount() minus 1 leaves
     * no row highlighted.
     */
    public void selectRow(int selectedSubPackagePosition) {
        row_index = selectedSubPackagePosition;
        notifyDataSetChanged();
    }

}
