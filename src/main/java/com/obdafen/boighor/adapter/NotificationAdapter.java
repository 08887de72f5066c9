/*
 * Shows notifications in a RecyclerView, rendering title, date and details as HTML and drawing a
 * seen indicator on each row. setNotificationList replaces the data. addNotification records one
 * row index and a flag that can hide that row's indicator. Both methods redraw all rows, and row
 * clicks go to the ItemClicked callback.
 */
package com.obdafen.boighor.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.obdafen.boighor.model.notification.Notification;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final ArrayList<Notification> notifications;
    private final ItemClicked itemClicked;
    /**
     * With defaults of 0 and true, no row is overridden until addNotification is called.
     */
    private int row_index = 0;
    private boolean isSeen = true;

    public NotificationAdapter(ItemClicked itemClicked) {
        this.itemClicked = itemClicked;
        notifications = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Notification notification = notifications.get(position);

        // The indicator is made visible only here. It is hidden for unseen notifications, and for
        // row_index when isSeen is false.
        if (notification.isSeen()) {
            holder.isSeenView.setVisibility(View.VISIBLE);
        } else {
            holder.isSeenView.setVisibility(View.GONE);
        }

        // The override can only hide the indicator. After addNotification(2, false), row 2's
        // indicator is hidden even if its notification is seen; with isSeen true, each row follows
        // its own state.
        if (position == row_index) {
            if (!isSeen) {
                holder.isSeenView.setVisibility(View.GONE);
            }
        }

        holder.tv_title.setText(Html.fromHtml(notification.getTitle()));
        holder.tv_date.setText(Html.fromHtml(notification.getDate()));
        holder.tv_details.setText(Html.fromHtml(notification.getNotificationDetails()));

        // The callback gets the position captured at bind time and the bound Notification.
        holder.itemView.setOnClickListener(v -> itemClicked.onItemClicked(position, notification));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title, tv_date, tv_details;
        private final View isSeenView;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.notificationTitleTv);
            tv_date = itemView.findViewById(R.id.notificationDateTv);
            tv_details = itemView.findViewById(R.id.notificationTextTv);
            isSeenView = itemView.findViewById(R.id.isSeenView);
        }
    }

    public interface ItemClicked {
        void onItemClicked(int position, Notification notification);
    }

    public void setNotificationList(ArrayList<Notification> notificationList) {
        notifications.clear();
        notifications.addAll(notificationList);
        notifyDataSetChanged();
    }

    /**
     * Only the stored index and flag change; the notification list itself is left as it is.
     */
    public void addNotification(int row_index, boolean isSeen) {
        this.row_index = row_index;
        this.isSeen = isSeen;
        notifyDataSetChanged();
    }
}
