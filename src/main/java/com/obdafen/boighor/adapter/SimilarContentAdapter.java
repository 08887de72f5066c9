/*
 * Shows a list of Content books as cards, using the same book layout and price rules as the
 * see-all book rows. The list passed to the constructor is kept by reference and never changed
 * here, so a caller that changes it must notify the adapter. Each bind fills in title, writer,
 * price and cover, and attaches a click listener that opens book details when a network is
 * available.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.BaseViewHolder;

import java.util.ArrayList;

public class SimilarContentAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context context;

    /**
     * Held as given, not copied, so getItemCount always reads its current size.
     */
    private final ArrayList<Content> bookArrayList;
    private final String country;

    public SimilarContentAdapter(Context context, String country, ArrayList<Content> bookArrayList) {
        this.context = context;
        this.country = country;

        this.bookArrayList = bookArrayList;

    }


    /**
     * There is a single view type, so viewType is ignored.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SingleItemRowHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_seeall, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return bookArrayList.size();
    }

    public class SingleItemRowHolder extends BaseViewHolder {

        private final TextView title, authorTV, price, priceDiscount;
        private final ImageView image;
        private Content book;
        private final CardView cardView;
        /**
         * Captured once from the inflated layout so that non-discounted rows can undo the gray
         * color set by an earlier discounted bind.
         */
        private final ColorStateList defaultPriceColors;

        public SingleItemRowHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv_card_image);
            this.title = view.findViewById(R.id.tv_card_title);
            this.authorTV = view.findViewById(R.id.tv_card_author);
            this.price = view.findViewById(R.id.tv_card_price);
            this.priceDiscount = view.findViewById(R.id.tv_card_price_discount);
            cardView = view.findViewById(R.id.itemCardView);
            defaultPriceColors = price.getTextColors();
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            int placeHolder;
            book = bookArrayList.get(position);
            // Audio books (adb "1") use the audio placeholder while the cover loads or if loading
            // fails.
            placeHolder = (book.getAdb().equals("1")) ? R.drawable.no_img_audio_book : R.drawable.no_img;


            // English books show the plain name and writer; any other language shows the Bn
            // fields.
            if(book.getLanguage().equals("en")) {
                title.setText(book.getBookname());
                authorTV.setText(book.getWriter());
            }
            else {

                title.setText(book.getBooknameBn());
                authorTV.setText(book.getWriterBn());
            }

            // In "BD", a discount strikes through the BDT price, grays it and shows the discounted
            // price; a non-discounted row clears all three. Elsewhere a USD value of "4.99" shows
            // "$4.99", while "0" shows the free-book label.
            if(country.equals("BD")){
                price.setText(book.getBdt());
                if(book.getIsdiscounted()){
                    priceDiscount.setVisibility(View.VISIBLE);
                    priceDiscount.setText(book.getBdtDisc());
                    price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    price.setTextColor(context.getResources().getColor(R.color.color_text_gray));
                }
                else{
                    price.setPaintFlags(price.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG ));
                    price.setTextColor(defaultPriceColors);
                    priceDiscount.setVisibility(View.GONE);
                }
            }
            else {

                if (book.getUsd().equals("0")) {
                    price.setText("ফ্রি বই");
                } else {
                    price.setText(String.format("$%s",book.getUsd()));
                }
                priceDiscount.setVisibility(View.GONE);
            }

            Glide.with(context)
                    .load(book.getBookcover())
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image);

            // The listener reads the book field at click time, so a recycled card opens the book
            // from its latest bind.
            cardView.setOnClickListener(view -> {

                if (SkyApplication.hasNetwork()) {
                    Intent intent = new Intent(context, BookDetailsActivity.class);
                    intent.putExtra("bookCode",book.getBookcode());
                    intent.putExtra("bookName",book.getBooknameBn());

                    context.startActivity(intent);
                }else {
                    Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                }

            });



        }


    }

}
