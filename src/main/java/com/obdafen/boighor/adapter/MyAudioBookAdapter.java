/*
 * RecyclerView adapter that shows books as cards with a title, author and cover, and reports card
 * clicks to a listener. Each row holder reads its book from the adapter's list by position. The
 * cover is decoded from Base64 and loaded through Glide with rounded corners. The list is kept by
 * reference, so getItemCount always reflects the caller's current list.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.audioPlayerUtil.database.Book;
import com.obdafen.boighor.utils.BaseViewHolder;

import java.util.ArrayList;

public class MyAudioBookAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final String TAG = "ContentAdapter";

    private final ItemClickListener itemClicked;
    private Context context;
    private ArrayList<Book> books;

    /**
     * The list is stored without copying; changes the caller makes to it show up after the usual
     * notify calls.
     */
    public MyAudioBookAdapter(Context cxt, ArrayList<Book> books, ItemClickListener listener) {

        this.context = cxt;
        this.itemClicked = listener;
        this.books = books;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder type, so viewType is ignored.
        return new SingleItemRowHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_book, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // All binding work is done by the holder, which looks up the book itself.
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Receives the clicked card view, its position and the book at that position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position, Book book);
    }

    public class SingleItemRowHolder extends BaseViewHolder {
        private ImageView image;
        private TextView title;
        private TextView authorTV;
        private ImageView playBtn;
        private CardView cardView;


        public SingleItemRowHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_card_image);
            title = view.findViewById(R.id.tv_card_title);
            authorTV = view.findViewById(R.id.tv_card_author);
            playBtn = view.findViewById(R.id.playBtn);
            cardView = view.findViewById(R.id.itemCardView);
        }


        @Override
        public void onBind(int position) {
            super.onBind(position);
            Book book = books.get(position);
            // A language of exactly "en" shows getTitleEn; any other value shows getTitleBn.
            if (book.getLanguage().equals("en")) {
                title.setText(book.getTitleEn());
            } else title.setText(book.getTitleBn());
            authorTV.setText(book.getAuthor());

            // The cover is decoded on the main thread at each bind; Glide then only loads the
            // ready bitmap.
            byte []coverembeded1 = Base64.decode(book.getCoverImg(), 0);
            Bitmap bitmap =BitmapFactory.decodeByteArray(coverembeded1, 0,coverembeded1.length);
            Glide.with(context)
                    .load(bitmap)
                    .placeholder(R.drawable.no_img)
                    .error(R.drawable.no_img)
                    .transform(new RoundedCorners(10))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image);

            // A new listener is attached on every bind, and it captures the position from that
            // bind; the book is read from the list again at click time.
            cardView.setOnClickListener(view -> {
                itemClicked.onItemClick(view, position, books.get(position));
            });
        }

    }


}
