/*
 * Lists the user's books in a RecyclerView from a MyBook list the caller supplies. Each bind uses
 * getAdb() to pick the placeholder and to choose between showing the play button and showing a
 * download count. For rows with a nonzero value it counts downloaded chapters by querying the
 * chapter database and checking each chapter against the download tracker. The cover is loaded
 * with Glide, and card clicks go to the ItemClickListener given to the constructor.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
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
import com.obdafen.boighor.audioBookDownload.DemoUtil;
import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.obdafen.boighor.audioPlayerUtil.database.DatabaseClass;
import com.obdafen.boighor.model.MyBook;
import com.obdafen.boighor.utils.AudioDownloadChecker;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;

public class MyBookAdapter extends RecyclerView.Adapter<MyBookAdapter.ViewHolder> {

    private final Context context;
    /**
     * The constructor argument replaces this initializer, so the adapter works on the caller's own
     * list, and addBooks grows that same list.
     */
    private ArrayList<MyBook> myBooks = new ArrayList<>();
    private final ItemClickListener itemClicked;

    public MyBookAdapter(Context context, ArrayList<MyBook> myBooks, ItemClickListener itemClicked) {
        this.context = context;
        this.myBooks = myBooks;
        this.itemClicked = itemClicked;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_book, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyBook myBook = myBooks.get(position);

        int placeHolder;
        int adb = myBook.getAdb();
        // When adb is 0, getIsFixedLayout() == 1 selects no_img_cmx as the placeholder and
        // anything else selects no_img. The play button then shows and the count hides.
        if (adb == 0) {
            placeHolder = myBook.getIsFixedLayout() == 1 ? R.drawable.no_img_cmx : R.drawable.no_img;
            holder.playBtn.setVisibility(View.VISIBLE);
            holder.tvDownloadCount.setVisibility(View.GONE);
        } else {
            holder.playBtn.setVisibility(View.GONE);
            holder.tvDownloadCount.setVisibility(View.VISIBLE);
            placeHolder = R.drawable.no_img_audio_book;
            Context actx = FacebookSdk.getApplicationContext();
            // Chapters are looked up by book code in the database opened with the application
            // context from FacebookSdk.
            List<Chapter> chapters = DatabaseClass.getDatabase(actx).getDao().getAllChapterByBookCode(myBook.getBookCode());

            // A chapter counts when AudioDownloadChecker finds it in the tracker, so 3 found out
            // of 5 chapters gives a label ending in (3/5).
            int downlodedCount = 0;
            for (Chapter c : chapters) {
                if (AudioDownloadChecker.downloadExist(c, DemoUtil.getDownloadTracker(context)))
                    downlodedCount++;
            }

            holder.tvDownloadCount.setText("ডাউনলোডেড("+downlodedCount +"/"+chapters.size()+")");
        }

        // The button image is set on every row, even where the button is hidden, so a reused
        // holder never keeps the other image.
        if(myBook.isDownloadEbook()){
            holder.playBtn.setImageResource(R.drawable.downloaded);
        }else {
            holder.playBtn.setImageResource(R.drawable.notdownloaded);
        }


        holder.title.setText(myBook.getTitle());
        holder.authorTV.setText(myBook.getAuthor());

        Glide.with(context)
                .load(myBook.getImageUrl())
                .placeholder(placeHolder)
                .error(placeHolder)
                .transform(new RoundedCorners(10))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.image);

        // The listener receives the position captured at bind time together with the bound MyBook.
        holder.cardView.setOnClickListener(v -> itemClicked.onItemClick(v, position, myBook));
    }

    @Override
    public int getItemCount() {
        return myBooks.size();
    }

    /**
     * Appends to the current list and redraws every row.
     */
    public void addBooks(ArrayList<MyBook> myBooks) {
        this.myBooks.addAll(myBooks);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image, playBtn;
        private final TextView title, authorTV, tvDownloadCount;
        private final CardView cardView;

        public ViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.iv_card_image);
            title = view.findViewById(R.id.tv_card_title);
            tvDownloadCount = view.findViewById(R.id.tv_download_count);
            authorTV = view.findViewById(R.id.tv_card_author);
            playBtn = view.findViewById(R.id.playBtn);
            cardView = view.findViewById(R.id.itemCardView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, MyBook myBook);
    }

}
