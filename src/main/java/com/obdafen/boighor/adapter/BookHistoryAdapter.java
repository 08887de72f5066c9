/*
 * Shows a list of books, each with cover, title, writer and a date string, and opens
 * BookDetailsActivity for the tapped row. Rows come only from setMyAccountResponse, which appends
 * to the adapter's own list. onBindViewHolder reads that list by position and gives both the row
 * view and its card the same launch, which passes the book code and name as the "bookCode" and
 * "bookName" extras.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.MyAccount.MyBookList;
import com.obdafen.boighor.reader.BookDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class BookHistoryAdapter extends RecyclerView.Adapter<BookHistoryAdapter.ViewHolder> {

    private final Context context;
    /**
     * Owned by the adapter and created empty, so the list shows zero rows until
     * setMyAccountResponse supplies data.
     */
    private final ArrayList<MyBookList> myBookList;

    public BookHistoryAdapter(Context context) {
        this.context = context;
        myBookList = new ArrayList<>();
    }

    @NonNull
    @Override
    public BookHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookHistoryAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_perchese_book, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookHistoryAdapter.ViewHolder holder, int position) {

        // Glide loads the cover URL with 10-pixel rounded corners, and no_img is shown both while
        // loading and when the load fails, so a missing or bad URL still leaves an image in the
        // row.
        Glide.with(context)
                .load(myBookList.get(position).getImgurl())
                .placeholder(R.drawable.no_img)
                .fitCenter()
                .transform(new RoundedCorners(10))
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.drawable.no_img)
                .into(holder.bookCoverImg);
        holder.bookNameTV.setText(myBookList.get(position).getBookname());
        holder.authorTextView.setText(myBookList.get(position).getWriter());
        holder.dateTV.setText(myBookList.get(position).getDatetime());

        // The lambda keeps the position from bind time and reads the list again on click, so the
        // extras come from whatever item sits at that index when the row is tapped.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, BookDetailsActivity.class);
            intent.putExtra("bookCode", myBookList.get(position).getBookcode());
            intent.putExtra("bookName", myBookList.get(position).getBookname());
            context.startActivity(intent);
        });

        // Gives the card the same launch as the row view, so a tap on the card opens the same
        // book.
        holder.itemCardView.setOnClickListener(v -> {
            Intent intent = new Intent(context, BookDetailsActivity.class);
            intent.putExtra("bookCode", myBookList.get(position).getBookcode());
            intent.putExtra("bookName", myBookList.get(position).getBookname());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return myBookList.size();
    }

    /**
     * Appends rather than replaces: calling it twice with the same three books gives six rows.
     * notifyDataSetChanged then rebinds every row.
     */
    public void setMyAccountResponse(List<MyBookList> myBookList) {
        this.myBookList.addAll(myBookList);
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bookCoverImg;
        TextView authorTextView, dateTV, bookNameTV;
        CardView itemCardView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bookCoverImg = itemView.findViewById(R.id.bookCoverImg);
            authorTextView = itemView.findViewById(R.id.authorTextView);
            dateTV = itemView.findViewById(R.id.dateTextView);
            bookNameTV = itemView.findViewById(R.id.titleTextView);
            itemCardView = itemView.findViewById(R.id.itemCardView);
        }
    }
}
