/*
 * Feeds a horizontal RecyclerView row with one kind of home-screen item, chosen once by
 * contentType: books, authors, genres or category tiles. The constructor allocates only the list
 * for that type. A set...ArrayList method fills it and calls notifyDataSetChanged, getItemCount
 * reads its size, onCreateViewHolder inflates the matching layout, and SingleItemRowHolder.onBind
 * draws the entry and wires its click. Clicks first check SkyApplication.hasNetwork(). With a
 * connection they open a details or see-all screen or show a Toast; without one they show a Toast
 * asking for internet. Because contentType also decides which views each holder looks up, holder
 * fields for the other types stay null.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.homeDataModel.Author;
import com.obdafen.boighor.model.homeDataModel.Book;
import com.obdafen.boighor.model.homeDataModel.CategoryItem;
import com.obdafen.boighor.model.homeDataModel.Genres;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.ui.activity.AuthorDetailsActivity;
import com.obdafen.boighor.ui.activity.SeeAllActivity;
import com.obdafen.boighor.utils.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class HorizontalContentAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final String TAG = "ContentAdapter";
    /**
     * Fixed for the adapter's life and compared against the ITEM_* codes below. It picks the live
     * list, the layout, the views a holder looks up and how each row binds.
     */
    private final int contentType;
    private final Context context;
    /**
     * When false, book rows hide the author line.
     */
    private final boolean isShowAuthorName;
    /**
     * These are the values getItemViewType can return. onCreateViewHolder tests them only for the
     * book and author types.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    /**
     * Only the list matching contentType is allocated; the other three stay null, which
     * getItemCount guards against.
     */
    private ArrayList<Book> bookArrayList;
    private ArrayList<Author> authorArrayList;
    private ArrayList<CategoryItem> categoryItemArrayList;
    /**
     * Compared with "BD" on each book bind to pick between the BDT and USD price fields.
     */
    private final String country;
    private ArrayList<Genres> genresArrayList;
    /**
     * These are the contentType codes. The genre click passes the literal 7 and the authors
     * category passes 3 as itemType, which are the same numbers as ITEM_GENRES and
     * ITEM_WRITTER_MULTIPLE.
     */
    private static final int ITEM_GENRES = 7;
    private static final int ITEM_BOOK_MULTIPLE = 1;
    private static final int ITEM_WRITTER_MULTIPLE = 3;
    private static final int ITEM_CATEGORY = 11;

    /**
     * initArrayList runs here so that the setter for the chosen type finds an empty list rather
     * than null.
     */
    public HorizontalContentAdapter(Context context, String country, int contentType, boolean isShowAuthorName) {
        this.context = context;
        this.country = country;
        this.contentType = contentType;
        this.isShowAuthorName = isShowAuthorName;
        initArrayList();
    }


    /**
     * Allocates exactly one list for contentType. The ITEM_CATEGORY case has no break and falls
     * into default, which only breaks, so the result is the same. An unknown contentType leaves
     * every list null, and the adapter then shows no rows.
     */
    private void initArrayList() {
        switch (contentType) {
            case ITEM_BOOK_MULTIPLE:
                bookArrayList = new ArrayList<>();
                break;
            case ITEM_WRITTER_MULTIPLE:
                authorArrayList = new ArrayList<>();
                break;
            case ITEM_GENRES:
                genresArrayList = new ArrayList<>();
                break;
            case ITEM_CATEGORY:
                categoryItemArrayList = new ArrayList<>();
            default:
                break;
        }

    }


    /**
     * Books and authors choose between a progress layout and a normal layout by viewType. Genres
     * and categories always get a SingleItemRowHolder. For any other contentType getItemCount is
     * 0, so RecyclerView has no position to request a holder for.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (contentType) {
            case ITEM_BOOK_MULTIPLE:
                if (viewType == VIEW_TYPE_LOADING) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_book, parent, false);
                    return new ProgressHolder(view);
                } else if (viewType == VIEW_TYPE_NORMAL) {
                    return new SingleItemRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book, parent, false));
                }
            case ITEM_WRITTER_MULTIPLE:
                if (viewType == VIEW_TYPE_LOADING) {
                    return new ProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_author_progress, parent, false));
                } else if (viewType == VIEW_TYPE_NORMAL) {
                    return new SingleItemRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_author, parent, false));
                }
            case ITEM_GENRES:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre, parent, false);
                return new SingleItemRowHolder(view);
            case ITEM_CATEGORY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false);
                return new SingleItemRowHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Each holder binds itself from the adapter's lists, so all per-row drawing happens in
        // SingleItemRowHolder.onBind.
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // Returns the size of the list for contentType, or 0 if that list was never allocated.
        switch (contentType) {
            case ITEM_BOOK_MULTIPLE:
                return bookArrayList != null ? bookArrayList.size() : 0;
            case ITEM_WRITTER_MULTIPLE:
                return authorArrayList != null ? authorArrayList.size() : 0;
            case ITEM_GENRES:
                return genresArrayList != null ? genresArrayList.size() : 0;
            case ITEM_CATEGORY:
                return categoryItemArrayList != null ? categoryItemArrayList.size() : 0;
            default:
                return 0;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Every position is reported as normal, so for books and authors onCreateViewHolder takes
        // the VIEW_TYPE_NORMAL branch.
        return VIEW_TYPE_NORMAL;
    }

    /**
     * Empties the author list, copies in the given entries and redraws every row. It needs
     * contentType ITEM_WRITTER_MULTIPLE, because for any other type authorArrayList is null.
     */
    public void setAuthorArrayList(ArrayList<Author> authorArrayList) {
        this.authorArrayList.clear();
        this.authorArrayList.addAll(authorArrayList);
        notifyDataSetChanged();
    }

    /**
     * Does the same replace-and-redraw as setAuthorArrayList, but for books. It needs contentType
     * ITEM_BOOK_MULTIPLE.
     */
    public void setBookArrayList(ArrayList<Book> bookArrayList) {
        this.bookArrayList.clear();
        this.bookArrayList.addAll(bookArrayList);
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces: calling it twice with 3 genres each leaves 6 rows. It is
     * package-private and needs contentType ITEM_GENRES.
     */
    void setGenresArrayList(ArrayList<Genres> genresArrayList) {
        this.genresArrayList.addAll(genresArrayList);
        notifyDataSetChanged();
    }

    /**
     * One holder type serves all four content types. Its constructor and onBind branch on
     * contentType, so only that type's view fields are assigned.
     */
    public class SingleItemRowHolder extends BaseViewHolder {
        /**
         * Set on each bind and read by the click listener, so a click always uses the entry last
         * bound into this holder.
         */
        private Book book;
        private Author author;
        private CircleImageView roundImage;
        private ImageView image, playBtn;
        private TextView title, authorTV, price, priceDiscount;
        private CardView cardView;
        private ConstraintLayout categoryLayout;
        /**
         * Card size as inflated. It is kept so that a book row resized to the 150dp square can be
         * restored when the holder is reused for another book.
         */
        private int cardWidth, cardHeight;
        /**
         * Original price colors, restored on non-discounted rows after a discounted row turned the
         * text gray.
         */
        private ColorStateList priceColors;


        public SingleItemRowHolder(View view) {
            super(view);

            if (contentType == ITEM_BOOK_MULTIPLE) {
                image = view.findViewById(R.id.iv_card_image);
                title = view.findViewById(R.id.tv_card_title);
                playBtn = view.findViewById(R.id.playBtn);
                authorTV = view.findViewById(R.id.tv_card_author);
                price = view.findViewById(R.id.tv_card_price);
                priceDiscount = view.findViewById(R.id.tv_card_price_discount);
                cardView = view.findViewById(R.id.itemCardView);
                // Read before any bind changes the layout params, so these are the layout's own
                // values.
                cardWidth = cardView.getLayoutParams().width;
                cardHeight = cardView.getLayoutParams().height;
                priceColors = price.getTextColors();
            } else if (contentType == ITEM_WRITTER_MULTIPLE) {
                roundImage = view.findViewById(R.id.iv_card_image);
                title = view.findViewById(R.id.tv_card_title);
            } else if (contentType == ITEM_GENRES) {
                image = view.findViewById(R.id.iv_card_image);
                title = view.findViewById(R.id.tv_card_title);
                cardView = view.findViewById(R.id.itemCardView);
            } else if (contentType == ITEM_CATEGORY) {
                image = view.findViewById(R.id.categoryIv);
                title = view.findViewById(R.id.categoryTv);
                categoryLayout = view.findViewById(R.id.categoryLayout);
            }
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            if (contentType == ITEM_BOOK_MULTIPLE) {
                book = bookArrayList.get(position);

                // Only a getAdb() of exactly "1" gives the square card and the visible play
                // button. Every other row resets the size and hides the button, which a reused
                // holder needs.
                if (book.getAdb().equals("1")) {
                    // resize the card to a 150dp square
                    int imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, context.getResources().getDisplayMetrics());
                    // applyDimension multiplies by the display density, so at density 2.0 the
                    // 150dp side becomes 300 px for both height and width.
                    cardView.getLayoutParams().height = imageSize;
                    cardView.getLayoutParams().width = imageSize;
                    // Editing the params object in place does not start a layout pass by itself,
                    // so requestLayout is what makes the new size appear.
                    cardView.requestLayout();
                    playBtn.setVisibility(View.VISIBLE);
                } else {
                    cardView.getLayoutParams().height = cardHeight;
                    cardView.getLayoutParams().width = cardWidth;
                    cardView.requestLayout();
                    playBtn.setVisibility(View.GONE);
                }

                if (isShowAuthorName)
                    authorTV.setVisibility(View.VISIBLE);
                else authorTV.setVisibility(View.GONE);

                // Only the exact code "en" selects getBookname and getWriter. Any other language
                // uses getBooknameBn and getWriterBn.
                if (book.getLanguage().equals("en")) {
                    title.setText(book.getBookname());
                    authorTV.setText(book.getWriter());
                } else {
                    title.setText(book.getBooknameBn());
                    authorTV.setText(book.getWriterBn());
                }

                // The comparison is case-sensitive and needs a non-null country.
                if (country.equals("BD")) {
                    price.setText(book.getBdt());
                    // A discounted BD row shows the discount text beside the original price, which
                    // is struck through and drawn gray.
                    if (book.getIsdiscounted()) {
                        priceDiscount.setVisibility(View.VISIBLE);
                        priceDiscount.setText(book.getBdtDisc());
                        price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        price.setTextColor(context.getResources().getColor(R.color.color_text_gray));
                    } else {
                        // AND with the inverted flag clears only the strike-through bit and keeps
                        // the other paint flags. A reused view may still carry that bit from a
                        // discounted row.
                        price.setPaintFlags(price.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                        price.setTextColor(priceColors);
                        priceDiscount.setVisibility(View.GONE);
                    }
                } else {
                    // A usd value of exactly "0" shows a fixed Bengali label. Any other value gets
                    // a dollar prefix, so "4.99" becomes "$4.99". The discount line is hidden on
                    // every non-BD row.
                    if (book.getUsd().equals("0")) {
                        price.setText("ফ্রি বই");
                    } else {
                        price.setText(String.format("$%s", book.getUsd()));
                    }
                    priceDiscount.setVisibility(View.GONE);
                }

                // Loads the cover with a 10 px corner radius, showing no_img while loading and if
                // the load fails.
                Glide.with(context)
                        .load(book.getBookcover())
                        .placeholder(R.drawable.no_img)
                        .error(R.drawable.no_img)
                        .transform(new RoundedCorners(10))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(image);

                // Setting the listener replaces any set on an earlier bind. The id test always
                // matches, because the listener sits on cardView itself. The bookName extra is
                // always getBooknameBn, whatever the language.
                cardView.setOnClickListener(view -> {
                    if (view.getId() == cardView.getId()) {
                        if (SkyApplication.hasNetwork()) {
                            Intent intent = new Intent(context, BookDetailsActivity.class);
                            intent.putExtra("bookCode", book.getBookcode());
                            intent.putExtra("bookName", book.getBooknameBn());
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } else if (contentType == ITEM_WRITTER_MULTIPLE) {
                // Author rows show the getAuthorBn name and a center-fitted image in the circular
                // view.
                author = authorArrayList.get(position);
                title.setText(author.getAuthorBn());
                Glide.with(context)
                        .load(author.getImage())
                        .placeholder(R.drawable.no_img)
                        .fitCenter()
                        .error(R.drawable.no_img)
                        .into(roundImage);

                // Uses the same network-gated pattern as books, opening AuthorDetailsActivity with
                // the author's code and getAuthorBn name.
                roundImage.setOnClickListener(view -> {
                    if (view.getId() == roundImage.getId()) {
                        if (SkyApplication.hasNetwork()) {
                            Log.d(TAG, "onClick: true");
                            Intent intent = new Intent(context, AuthorDetailsActivity.class);
                            intent.putExtra("authorCode", author.getAuthorcode());
                            intent.putExtra("authorName", author.getAuthorBn());
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } else if (contentType == ITEM_GENRES) {
                Genres genres = genresArrayList.get(position);
                title.setText(genres.getGenreBn());

                Glide.with(context)
                        .load(genres.getImage())
                        .placeholder(R.drawable.no_img_feature)
                        .error(R.drawable.no_img_feature)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(image);

                // At click time the listener re-reads genresArrayList at the position captured
                // during bind, so it uses whatever entry sits at that index then. Only cardView
                // has the listener, so the id test passes on its third condition.
                cardView.setOnClickListener(view -> {
                    if (SkyApplication.hasNetwork()) {
                        if (view.getId() == image.getId() || view.getId() == title.getId() || view.getId() == cardView.getId()) {
                            Intent intent = new Intent(context, SeeAllActivity.class);
                            intent.putExtra("genreCode", genresArrayList.get(position).getGenreCode());
                            intent.putExtra("itemType", 7);
                            intent.putExtra("toolbartitle", genresArrayList.get(position).getGenreBn());
                            context.startActivity(intent);
                        }
                    } else {
                        Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                    }
                });

            } else if (contentType == ITEM_CATEGORY) {
                CategoryItem categoryItem = categoryItemArrayList.get(position);
                title.setText(categoryItem.getTitle());

                // Unlike the other types, no placeholder or error drawable is given for category
                // icons.
                Glide.with(context)
                        .load(categoryItem.getIcon())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(image);

                // A category whose catCode contains "authors" opens the see-all screen with
                // itemType 3 and an empty catCode and title. Any other category only shows its
                // title in a Toast.
                categoryLayout.setOnClickListener(v -> {
                    if (SkyApplication.hasNetwork()) {
                        if (categoryItemArrayList.get(position).getCatCode().contains("authors")) {
                            Intent intent = new Intent(context, SeeAllActivity.class);
                            intent.putExtra("contenttype", "1");
                            intent.putExtra("catCode", "");
                            intent.putExtra("itemType", 3);
                            intent.putExtra("toolbartitle", "");
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "" + categoryItemArrayList.get(position).getTitle(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Holder for the loading layouts; it adds nothing to BaseViewHolder.
     */
    public static class ProgressHolder extends BaseViewHolder {

        ProgressHolder(View itemView) {
            super(itemView);
        }
    }
}
