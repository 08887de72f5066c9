/*
 * Feeds a card slider with books the user has started, showing the title, author, reading progress
 * and a rounded cover for each. Tapping a card looks for the book's downloaded file under a books
 * folder named by the msisdn. If the file is found, the book opens in the reader chosen by its
 * comics flag, which receives the file name, author, msisdn and title. When the file is absent,
 * only a toast is shown.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.reader.BookActivity;
import com.obdafen.boighor.reader.MagazineActivity;
import com.obdafen.boighor.reader.SkySetting;
import com.obdafen.boighor.utils.SessionManager;
import com.github.islamkhsh.CardSliderAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * bindVH is the override this slider base class uses to fill each card, in place of
 * onBindViewHolder.
 */
public class ContinueReadingBookAdapter extends CardSliderAdapter<ContinueReadingBookAdapter.ContinueReadingHolder> {

    private final Context context;
    private final ArrayList<Content> contents;

    public ContinueReadingBookAdapter(Context context, ArrayList<Content> allContents) {
        this.context = context;
        // The caller's list is kept by reference, not copied.
        contents = allContents;
    }

    @Override
    public int getItemCount() {
        return this.contents.size();
    }

    @Override
    public ContinueReadingHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_continue_reading, viewGroup, false);
        return new ContinueReadingHolder(view);
    }

    @Override
    public void bindVH(ContinueReadingHolder viewHolder, int i) {

        Content content = contents.get(i);
        viewHolder.bookTitle.setText(content.getTitle());
        viewHolder.authorTv.setText(content.getAuthor());
        // The reading percentage is shown against a maximum of 100, so a value of 45 fills 45
        // percent of the bar.
        viewHolder.progressBar.setProgress(content.getReadingPercent());
        viewHolder.progressBar.setMax(100);
        Glide.with(context)
                .load(content.getBookcover())
                .placeholder(R.drawable.no_img)
                .error(R.drawable.no_img)
                .transform(new RoundedCorners(3))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewHolder.bookCover);

        viewHolder.itemCardView.setOnClickListener(v -> {
            Intent intent = null;
            // Builds the expected file path from the storage directory, the msisdn and the book
            // code; for code "B12" this is <storage>/books/<msisdn>/B12.epub.
            SessionManager sessionManager = new SessionManager(context);
            String msisdn = sessionManager.getMsisdn();
            String s = SkySetting.getStorageDirectory() + "/books/" + msisdn;
            File f = new File(s + "/" + content.getCode() + ".epub");
            // The existence check runs on each tap, not at bind time, so a file removed after the
            // card was shown is caught here.
            if (!f.exists()) {
                Toast.makeText(context, "\u09ac\u0987\u099f\u09bf \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf", Toast.LENGTH_LONG).show();
            } else {
                // An isComics value of 0 opens BookActivity and a value of 1 opens
                // MagazineActivity.
                if (content.getIsComics() == 0) {
                    intent = new Intent(context, BookActivity.class);
                }
                else if(content.getIsComics() == 1){
                    intent = new Intent(context, MagazineActivity.class);
                }
                // The reader is given only the file name with its ".epub" suffix, not a full path,
                // together with the msisdn that names its folder.
                intent.putExtra("BOOKNAME", content.getCode() + ".epub");
                intent.putExtra("AUTHOR", content.getAuthor());
                intent.putExtra("MSISDN", msisdn);
                intent.putExtra("TITLE", content.getTitle());
                context.startActivity(intent);
            }
        });


    }

    /**
     * Holds each card's views, looked up once when the holder is created and reused on every bind.
     */
    static class ContinueReadingHolder extends RecyclerView.ViewHolder {

        protected TextView bookTitle;
        protected TextView authorTv;
        protected ImageView bookCover;
        protected CardView itemCardView;
        protected ProgressBar progressBar;

        public ContinueReadingHolder(View view) {
            super(view);
            bookTitle = view.findViewById(R.id.titleTv);
            authorTv = view.findViewById(R.id.authorTv);
            bookCover = view.findViewById(R.id.iv_card_image);
            itemCardView = (CardView) view.findViewById(R.id.itemCardView);
            progressBar = view.findViewById(R.id.progressBar);
        }

    }
}
