package com.obdafen.boighor.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the adapters that bind through onBind(position).
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind(int position) {
    }
}
