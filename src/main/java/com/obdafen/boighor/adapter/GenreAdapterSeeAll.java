/*
 * Shows genres drawn from one of three model types, chosen by contentType at construction, and
 * opens SeeAllActivity for the tapped genre. Types 1, 2 and 3 pick BookGenre, AllGenre and
 * SearchGenre, and the same value decides the layout, the views looked up, the list counted and
 * bound, and the intent extras. It works like GenreAdapter, except that type 2 rows use
 * item_genre_seeall. Its public methods fill and clear only the AllGenre list.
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

public class GenreAdapterSeeAll extends RecyclerView.Adapter<GenreAdapterSeeAll.ViewHolder> {

    private final Context context;
    private ArrayList<BookGenre> bookGenre;
    private ArrayList<AllGenre> allGenreArrayList;
    private ArrayList<SearchGenre> searchGenreArrayList;
    /**
     * Any value other than 1, 2 or 3 leaves every list null and makes getItemCount return zero, so
     * no row is ever bound.
     */
    private final int contentType;


    public GenreAdapterSeeAll(Context context, int contentType) {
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

        // Types 1 and 3 share the text-only row; type 2 uses the see-all card layout with an
        // image.
        if (contentType == 1 || contentType == 3)
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_genre, viewGroup, false);
        else
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_genre_seeall, viewGroup, false);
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

            // The colour resource id comes from GiveMeColour on each bind and is resolved with no
            // theme.
            holder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(), GiveMeColour.getDrawable(), null));

        } else if (contentType == 1)
            holder.genre.setText(bookGenre.get(position).getGenreBn());

        else if (contentType == 3)
            holder.genre.setText(searchGenreArrayList.get(position).getGenreBn());

        // Only type 2 has a card, so only there does the card also take taps; in every type the
        // text opens the genre.
        if (contentType == 1 || contentType == 3) {


            holder.genre.setOnClickListener(v -> setActionGoToView(position));

        } else {
            holder.genre.setOnClickListener(v -> setActionGoToView(position));
            holder.cardView.setOnClickListener(v -> setActionGoToView(position));
        }
    }

    /**
     * Builds a SeeAllActivity intent with itemType 7 and, for the current type, the genre code
     * plus its getGenreBn name as the toolbar title.
     */
    private void setActionGoToView(int position) {
        Intent intent = new Intent(context, SeeAllActivity.class);
        intent.putExtra("itemType", 7);

        // An offline tap shows a toast and does not start the activity; the extras are filled only
        // when a network is present.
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
        // Counts only the list created for this adapter's type.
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
     * Non-static so the constructor can read contentType and decide which views exist.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        protected CardView cardView;


        protected TextView genre;

        public ViewHolder(View itemView) {
            super(itemView);

            if (contentType == 1 || contentType == 3) {
                genre = itemView.findViewById(R.id.genre);
            } else {
                // The type 2 layout is searched with the same text id as the others, plus the
                // image and the card; for types 1 and 3 those two stay null.
                genre = itemView.findViewById(R.id.genre);
                imageView = itemView.findViewById(R.id.iv_card_image);
                cardView = itemView.findViewById(R.id.itemCardView);

            }


        }
    }

    /**
     * Appends to the existing list, so repeated calls accumulate rows; only type 2 creates this
     * list, so the adapter must be built with type 2.
     */
    public void setAllGenreArrayList(ArrayList<AllGenre> allGenreArrayList) {
        this.allGenreArrayList.addAll(allGenreArrayList);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, leaving zero rows until setAllGenreArrayList adds more; this
     * too needs a type 2 adapter.
     */
    public void clearAdapter(){
        this.allGenreArrayList.clear();
        notifyDataSetChanged();
    }
}
