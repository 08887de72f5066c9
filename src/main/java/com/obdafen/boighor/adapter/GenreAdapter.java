/*
 * Lists genres drawn from one of three model types and opens the genre's listing screen when one
 * is tapped. The contentType fixed at construction decides everything: 1 uses BookGenre, 2 uses
 * AllGenre and 3 uses SearchGenre. The same value chooses the row layout, the views the holder
 * looks up, and the list that getItemCount, binding and the click handler read. Only the list for
 * that type is created; the other two stay null.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.bookDetailsDataModel.BookGenre;
import com.obdafen.boighor.model.search.SearchGenre;
import com.obdafen.boighor.model.seeAllDataModel.AllGenre;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.ui.activity.SeeAllActivity;
import com.obdafen.boighor.utils.GiveMeColour;

import java.util.ArrayList;

public class GenreAdapter extends RecyclerView.Adapter<GenreAdapter.ViewHolder> {

    private final Context context;
    private ArrayList<BookGenre> bookGenre;
    private ArrayList<AllGenre> allGenreArrayList;
    private ArrayList<SearchGenre> searchGenreArrayList;
    /**
     * Any value other than 1, 2 or 3 creates no list and yields zero rows.
     */
    private final int contentType;

    public GenreAdapter(Context context, int contentType) {
        this.context = context;
        this.contentType = contentType;

        if (contentType == 1)
            bookGenre = new ArrayList<>();
        else if (contentType == 2)
            allGenreArrayList = new ArrayList<>();
        else if (contentType == 3)
            searchGenreArrayList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;

        // Types 1 and 3 use a text-only row; type 2 uses a card layout that also carries an image.
        if (contentType == 1 || contentType == 3)
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_genre, viewGroup, false);
        else
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_all_genre, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (contentType == 2) {
            holder.genre.setText(allGenreArrayList.get(position).getGenreBn());
            Glide.with(context)
                    .load(allGenreArrayList.get(position).getImage())
                    .placeholder(R.drawable.no_img_feature)
                    .error(R.drawable.no_img_feature)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.imageView);

            // GiveMeColour supplies a colour resource id, resolved here with no theme.
            holder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), GiveMeColour.getDrawable(), null));

        } else if (contentType == 1)
            holder.genre.setText(bookGenre.get(position).getGenreBn());

        else if (contentType == 3)
            holder.genre.setText(searchGenreArrayList.get(position).getGenreBn());

        // Type 2 rows also have a card, so both the text and the card respond to taps; types 1 and
        // 3 have only the text view.
        if (contentType == 1 || contentType == 3) {


            holder.genre.setOnClickListener(v -> setActionGoToView(position));

        } else {
            holder.genre.setOnClickListener(v -> setActionGoToView(position));
            holder.cardView.setOnClickListener(v -> setActionGoToView(position));
        }
    }

    /**
     * Builds a SeeAllActivity intent marked with itemType 7, then adds the tapped genre's code and
     * its getGenreBn name as the toolbar title.
     */
    private void setActionGoToView(int position) {
        Intent intent = new Intent(context, SeeAllActivity.class);
        intent.putExtra("itemType", 7);

        // The network check comes first; an offline tap only shows a toast and starts nothing.
        if (SkyApplication.hasNetwork()) {
            switch (contentType) {
                case 1:
                    intent.putExtra("genreCode", bookGenre.get(position).getGenrecode());
                    intent.putExtra("toolbartitle", bookGenre.get(position).getGenreBn());
                    break;
                case 2:
                    intent.putExtra("genreCode", allGenreArrayList.get(position).getGenreCode());
                    intent.putExtra("toolbartitle", allGenreArrayList.get(position).getGenreBn());
                    break;
                case 3:
                    intent.putExtra("genreCode", searchGenreArrayList.get(position).getGenreCode());
                    intent.putExtra("toolbartitle", searchGenreArrayList.get(position).getGenreBn());
                    break;

                default:
                    break;
            }

            context.startActivity(intent);
        } else
            Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();

    }


    @Override
    public int getItemCount() {
        // Reads the size of the one list the constructor created for this type.
        switch (contentType) {
            case 1:
                return bookGenre.size();

            case 2:
                return allGenreArrayList.size();

            case 3:
                return searchGenreArrayList.size();

            default:
                return 0;
        }

    }

    /**
     * Non-static so it can read contentType to learn which view ids its layout carries.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        protected CardView cardView;


        protected TextView genre;

        public ViewHolder(View itemView) {
            super(itemView);

            // For types 1 and 3, imageView and cardView stay null; binding touches them only for
            // type 2.
            if (contentType == 1 || contentType == 3) {
                genre = itemView.findViewById(R.id.genre);
            } else {
                genre = itemView.findViewById(R.id.genreTV);
                imageView = itemView.findViewById(R.id.iv_card_image);
                cardView = itemView.findViewById(R.id.itemCardView);

            }


        }
    }

    /**
     * Appends rather than replaces, then redraws every row; only type 1 creates bookGenre, so this
     * needs an adapter built with type 1.
     */
    public void setBookGenre(ArrayList<BookGenre> genre) {
        bookGenre.addAll(genre);
        notifyDataSetChanged();
    }
}
