/*
 * Binds one horizontal row of books as cards, each with a cover, title, writer, and an add button
 * with a progress spinner. The list of Content objects is the caller's own list, and this adapter
 * neither copies it nor changes its size. Taps on a card and on the add button go to the
 * ItemBookClicked listener, and the add call is skipped when the book is already added.
 * showProgress clears one book's progress flag and rebinds the row.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.util.TypedValue;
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.utils.BaseViewHolder;

import java.util.ArrayList;

public class BundleItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final ItemBookClicked itemBookClicked;
    /**
     * Same list object the caller passed in, so the item count and items follow any change the
     * caller makes to it.
     */
    private final ArrayList<Content> contents;
    private final Context context;

    /**
     * Must not be null, since onBind unboxes it to compare with 1.
     */
    private final Integer isSubscribed;


    public BundleItemAdapter(Context mContext, ArrayList<Content> contents, ItemBookClicked itemBookClicked,  Integer isSubscribed) {
        this.context = mContext;
        this.contents = contents;
        this.itemBookClicked = itemBookClicked;
        this.isSubscribed = isSubscribed;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bundle_book, parent, false);
        return new SingleItemRowHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    /**
     * Sets the flag to false, so the spinner for that book hides at the next bind;
     * notifyDataSetChanged rebinds every card in the row, not only that book's card.
     */
    public void showProgress(Content book) {
        book.setProgressShow(false);
        notifyDataSetChanged();
    }

    public class SingleItemRowHolder extends BaseViewHolder {

        private TextView title;
        private TextView authorTV;
        private ImageView image;
        private CardView cardView;
        private ImageView bookAddBtn;
        private ProgressBar bookAddPb;
        /**
         * Card size from the layout, read once when the holder is created and before any bind
         * resizes the card, so the default size can be restored when a recycled holder moves from
         * an audio or "cmx" book to a plain one.
         */
        private final int cardWidth;
        private final int cardHeight;

        private Content book;

        public SingleItemRowHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv_card_image);
            this.title = view.findViewById(R.id.tv_card_title);
            this.authorTV = view.findViewById(R.id.tv_card_author);
            this.bookAddBtn = view.findViewById(R.id.bookAddBtn);
            this.cardView = view.findViewById(R.id.itemCardView);
            this.bookAddPb = view.findViewById(R.id.bookAddPb);
            this.cardWidth = cardView.getLayoutParams().width;
            this.cardHeight = cardView.getLayoutParams().height;
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            this.book = contents.get(position);
            int placeholder;
            // getAdb, getCatcode and getLanguage must return non-null values, since equals and
            // contains are called on them. A book with adb "1" gets a square 150 dp card, which is
            // 300 px on a screen with density 2.0; the cast drops any fractional pixel.
            if (book.getAdb().equals("1")) {
                placeholder = R.drawable.no_img_audio_book;
                int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, context.getResources().getDisplayMetrics());
                cardView.getLayoutParams().height = pixel;
                cardView.getLayoutParams().width = pixel;
                cardView.requestLayout();
            } else if (book.getCatcode().contains("cmx")) {
                placeholder = R.drawable.no_img_cmx;
                int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, context.getResources().getDisplayMetrics());
                cardView.getLayoutParams().width = pixel;
                cardView.getLayoutParams().height = cardHeight;
                cardView.requestLayout();
            } else {
                // Both dimensions are reset, so no size left from an earlier bind of this holder
                // remains.
                placeholder = R.drawable.no_img;
                cardView.getLayoutParams().width = cardWidth;
                cardView.getLayoutParams().height = cardHeight;
                cardView.requestLayout();
            }

            // Language "en" uses the plain name fields, and every other value uses the Bn fields.
            if (book.getLanguage().equals("en")) {
                title.setText(book.getBookname());
                authorTV.setText(book.getWriter());
            } else {
                title.setText(book.getBooknameBn());
                authorTV.setText(book.getWriterBn());
            }

            if (book.isProgressShow()) {
                bookAddPb.setVisibility(View.VISIBLE);
            } else {
                bookAddPb.setVisibility(View.GONE);
            }

            // The add button shows only when the subscription flag is 1 and the book is not an
            // audio book: a flag of 1 with adb "0" shows it, while adb "1" or a flag of 0 hides
            // it.
            if (isSubscribed == 1 && !book.getAdb().equals("1")) {
                bookAddBtn.setVisibility(View.VISIBLE);
            }else {
                bookAddBtn.setVisibility(View.GONE);
            }

            // The icon follows the added state even while the button is hidden.
            if (book.getBookAdded() == 1) {
                bookAddBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.baseline_library_add_check_24));
            } else {
                bookAddBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.baseline_library_add_24));
            }

            Glide.with(context)
                    .load(book.getBookcover())
                    .placeholder(placeholder)
                    .error(placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image);
            // Keeps the position and book from bind time, so the listener receives the book this
            // card showed.
            cardView.setOnClickListener(v -> itemBookClicked.onItemBookClicked(position, book));

            // A book that is already added only gets a toast; otherwise the listener receives the
            // add click, and this adapter does not change the spinner itself.
            bookAddBtn.setOnClickListener(v -> {
                if (book.getBookAdded() == 1) {
                    Toast.makeText(context, "This book already added.", Toast.LENGTH_SHORT).show();
                } else {
                    itemBookClicked.onBookAddClicked(position, book);
                }

            });

        }

    }

    public interface ItemBookClicked {
        void onItemBookClicked(int position, Content book);

        void onBookAddClicked(int position, Content book);
    }
}
