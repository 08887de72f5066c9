/*
 * Shows a list of Content records as rows in one of five layouts: books, authors, genres, category
 * tiles or continue-reading entries. The layout is picked by a content type fixed for the whole
 * adapter. onCreateViewHolder inflates the layout and the SingleItemRowHolder constructor looks up
 * that layout's views. onBind then fills those views from contents at the bound position and sets
 * click handling. Book taps go back to the caller through ItemBookClicked. Author, genre and
 * category taps check SkyApplication.hasNetwork() and then start activities themselves.
 * Continue-reading taps open a locally stored epub chosen by the session MSISDN and the item code.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.reader.BookActivity;
import com.obdafen.boighor.reader.MagazineActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.reader.SkySetting;
import com.obdafen.boighor.ui.activity.AuthorDetailsActivity;
import com.obdafen.boighor.ui.activity.SeeAllActivity;
import com.obdafen.boighor.utils.BaseViewHolder;
import com.obdafen.boighor.utils.SessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Items Adapter
 */
public class HomeItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Used only when the view type is the book type, to choose a book layout variant; null or any
     * unmatched value falls back to item_book.
     */
    private final String contentviewtype;
    /**
     * Receives book-card taps with the row position, the bound Content and the action string
     * "openBook"; no other branch calls it.
     */
    private final ItemBookClicked itemBookClicked;

    public interface ItemBookClicked {

        void onItemBookClicked(int itemPosition, Content content, String action);

    }

    /**
     * Used for resources, Glide loads, intents and toasts; row inflation uses the parent's context
     * instead.
     */
    private Context context;
    /**
     * Compared with "BD" on every book bind, so it must not be null when book rows are shown.
     */
    private String country;
    /**
     * The adapter keeps this list reference, and getItemCount reads its size on each call.
     */
    private ArrayList<Content> contents;
    /**
     * These view type values equal the contentType values they come from (1, 3, 7, 11, 12), so
     * getItemViewType passes them through one to one.
     */
    private final static int ITEM_BOOK_MULTIPLE = 1;
    private final static int ITEM_WRITER_MULTIPLE = 3;
    private final static int ITEM_GENRES = 7;
    private final static int ITEM_CATEGORY = 11;
    private final static int CONTINUE_READING = 12;
    private int contentType;

    public HomeItemAdapter(Context context, String country, ArrayList<Content> contents, int contentType, String contentviewtype, ItemBookClicked itemBookClicked) {
        this.context = context;
        this.country = country;
        this.contents = contents;
        this.contentType = contentType;
        this.contentviewtype = contentviewtype;
        this.itemBookClicked = itemBookClicked;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_BOOK_MULTIPLE) {
            // A switch on a null String throws NullPointerException, so the null case is checked
            // first and gets the default layout.
            if (contentviewtype != null) {
                switch (contentviewtype) {
                    case "2":
                        return new HomeItemAdapter.SingleItemRowHolder(LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_book_5, parent, false));
                    case "4":
                        return new HomeItemAdapter.SingleItemRowHolder(LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_book_4, parent, false));
                    case "9":
                        return new HomeItemAdapter.SingleItemRowHolder(LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_book_3, parent, false));
                    default:
                        return new HomeItemAdapter.SingleItemRowHolder(LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_book, parent, false));
                }
            } else {
                return new HomeItemAdapter.SingleItemRowHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_book, parent, false));
            }
        } else if (viewType == ITEM_WRITER_MULTIPLE) {
            return new HomeItemAdapter.SingleItemRowHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_author, parent, false));
        } else if (viewType == ITEM_GENRES) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre, parent, false);
            HomeItemAdapter.SingleItemRowHolder mh = new HomeItemAdapter.SingleItemRowHolder(v);
            return mh;
        } else if (viewType == ITEM_CATEGORY) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false);
            HomeItemAdapter.SingleItemRowHolder mh = new HomeItemAdapter.SingleItemRowHolder(v);
            return mh;
        } else if (viewType == CONTINUE_READING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_continue_reading, parent, false);
            HomeItemAdapter.SingleItemRowHolder mh = new HomeItemAdapter.SingleItemRowHolder(v);
            return mh;
        }

        // Reached for view type 0, which getItemViewType returns when contentType is none of the
        // five known values.
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder reads contents itself through the outer class, so binding needs only the
        // position.
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    /**
     * The view type comes only from the adapter-wide contentType, never from the position, so
     * every row in one list uses the same layout. Type 11 (explore) maps to ITEM_CATEGORY, and any
     * unlisted contentType yields 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (contentType == 1) {
            return ITEM_BOOK_MULTIPLE;
        } else if (contentType == 3) {
            return ITEM_WRITER_MULTIPLE;
        } else if (contentType == 7) {
            return ITEM_GENRES;
        } else if (contentType == 11) {
            return ITEM_CATEGORY;
        } else if (contentType == 12) {
            return CONTINUE_READING;
        }
        return 0;
    }

    /**
     * One holder class serves all five layouts; the constructor and onBind both branch on the
     * outer contentType, so fields that another type uses stay null.
     */
    public class SingleItemRowHolder extends BaseViewHolder {

        private CardView cardView;
        private TextView title, authorTV, price, priceDiscount;
        private ImageView image, playBtn;
        private Content book, author;
        private CircleImageView roundImage;
        private ConstraintLayout categoryLayout;
        private ProgressBar progressBar;
        /**
         * The card's size from the inflated layout, kept so that a recycled holder resized for an
         * audio book or comic can be set back to its normal size.
         */
        private int cardWidth, cardHeight;
        /**
         * The price's original text colors, restored when a row without a discount reuses a holder
         * that was grayed for a discounted book.
         */
        private ColorStateList priceColor;

        public SingleItemRowHolder(View view) {
            super(view);

            // Matches the inflated layout because the view type and this branch are read from the
            // same contentType field.
            if (HomeItemAdapter.this.contentType == 1) {
                this.image = view.findViewById(R.id.iv_card_image);
                this.title = view.findViewById(R.id.tv_card_title);
                this.authorTV = view.findViewById(R.id.tv_card_author);
                price = itemView.findViewById(R.id.tv_card_price);
                priceDiscount = itemView.findViewById(R.id.tv_card_price_discount);
                cardView = view.findViewById(R.id.itemCardView);
                playBtn = view.findViewById(R.id.playBtn);
                // Read here, before any bind has changed the layout params, so these values are
                // the layout's own size.
                cardWidth = cardView.getLayoutParams().width;
                cardHeight = cardView.getLayoutParams().height;
                priceColor = price.getTextColors();

            } else if (HomeItemAdapter.this.contentType == 3) {
                // In the author layout this id is a CircleImageView, so it is stored in roundImage
                // rather than in image.
                this.roundImage = view.findViewById(R.id.iv_card_image);
                this.title = view.findViewById(R.id.tv_card_title);

            } else if (HomeItemAdapter.this.contentType == 7) {
                this.image = view.findViewById(R.id.iv_card_image);
                this.title = view.findViewById(R.id.tv_card_title);
                cardView = view.findViewById(R.id.itemCardView);

            } else if (HomeItemAdapter.this.contentType == 11) {
                this.image = view.findViewById(R.id.categoryIv);
                this.title = view.findViewById(R.id.categoryTv);
                this.categoryLayout = view.findViewById(R.id.categoryLayout);

            } else if (HomeItemAdapter.this.contentType == 12) {
                this.image = view.findViewById(R.id.iv_card_image);
                this.title = view.findViewById(R.id.titleTv);
                this.authorTV = view.findViewById(R.id.authorTv);
                cardView = view.findViewById(R.id.itemCardView);
                progressBar = view.findViewById(R.id.progressBar);

            }
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            if (contentType == 1) {
                // Pixel size converted from dp; it is set only for audio books and comics.
                int pxInside = 0;

                book = contents.get(position);
                int imgPlaceholder = R.drawable.no_img_audio_book;
                // getAdb() of exactly "1" marks an audio book, which gets a square 140dp card and
                // a visible play button. At density 2.0, 140dp becomes 280px for both width and
                // height.
                if (book.getAdb().equals("1")) {
                    float myDimension = 140;
                    pxInside = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, myDimension, context.getResources().getDisplayMetrics());
                    cardView.getLayoutParams().height = pxInside;
                    cardView.getLayoutParams().width = pxInside;
                    cardView.requestLayout();
                    imgPlaceholder = R.drawable.no_img_audio_book;
                    playBtn.setVisibility(View.VISIBLE);

                } else {
                    // A catcode containing "cmx" gets a 130dp-wide card, with its height reset to
                    // the saved cardHeight in case the holder last showed a square audio card.
                    if (book.getCatcode().contains("cmx")) {
                        float myDimension = 130;
                        pxInside = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, myDimension, context.getResources().getDisplayMetrics());
                        cardView.getLayoutParams().width = pxInside;
                        cardView.getLayoutParams().height = cardHeight;
                        cardView.requestLayout();

                        imgPlaceholder = R.drawable.no_img_cmx;
                        playBtn.setVisibility(View.GONE);
                    } else {
                        // Both dimensions are restored because recycled holders keep the size a
                        // previous row gave them.
                        cardView.getLayoutParams().width = cardWidth;
                        cardView.getLayoutParams().height = cardHeight;
                        cardView.requestLayout();
                        imgPlaceholder = R.drawable.no_img;
                        playBtn.setVisibility(View.GONE);
                    }
                }

                // Only exactly "en" selects the English title and writer; any other language value
                // selects the Bn fields.
                if (book.getLanguage().equals("en")) {
                    title.setText(book.getBookname());
                    authorTV.setText(book.getWriter());
                } else {
                    title.setText(book.getBooknameBn());
                    authorTV.setText(book.getWriterBn());
                }

                // In "BD" the BDT string is shown as given. Elsewhere a usd of exactly "0" shows a
                // fixed label, and anything else is prefixed with a dollar sign. For example
                // "1.99" shows "$1.99", while "0.00" would show "$0.00".
                if (country.equals("BD")) {
                    this.price.setText(book.getBdt());
                } else {
                    if (book.getUsd().equals("0")) {
                        this.price.setText("ফ্রি বই");
                    } else {
                        this.price.setText(String.format("$%s", book.getUsd()));
                    }
                }

                // A discounted book shows the discounted BDT value in the second field and draws
                // the regular price struck through in gray.
                if (book.getIsdiscounted()) {
                    priceDiscount.setVisibility(View.VISIBLE);
                    this.priceDiscount.setText(book.getBdtDisc());

                    this.price.setPaintFlags(this.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    price.setTextColor(context.getResources().getColor(R.color.color_text_gray));
                } else {
                    // The strike-through bit is cleared with a mask, since a recycled TextView
                    // keeps the paint flags from its previous row.
                    this.price.setPaintFlags(this.price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    price.setTextColor(priceColor);
                    priceDiscount.setVisibility(View.GONE);
                }

                // The placeholder picked above (audio, comic or plain) is also used as the error
                // image.
                Glide.with(context).load(book.getBookcover())
                        .placeholder(imgPlaceholder)
                        .error(imgPlaceholder)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(image);

                // The listener is replaced on every bind and captures this bind's position and
                // book, so a tap reports the row the card currently shows.
                cardView.setOnClickListener(v -> {
                    if (v.getId() == cardView.getId()) {
                        itemBookClicked.onItemBookClicked(position, book, "openBook");
                    }
                });
            } else if (contentType == 3) {
                // Author rows show only the Bn name; that name also becomes the authorName extra
                // when the author screen is opened.
                author = contents.get(position);
                this.title.setText(author.getAuthorBn());

                Glide.with(context).load(author.getImage())
                        .placeholder(R.drawable.no_img_audio_book)
                        .fitCenter()
                        .error(R.drawable.no_img_audio_book)
                        .into(roundImage);

                roundImage.setOnClickListener(v -> {
                    if (v.getId() == roundImage.getId()) {
                        // Without network only a toast is shown and no activity starts.
                        if (SkyApplication.hasNetwork()) {
                            Intent intent = new Intent(context, AuthorDetailsActivity.class);
                            intent.putExtra("authorCode", author.getAuthorcode());
                            intent.putExtra("authorName", author.getAuthorBn());
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } else if (contentType == 7) {
                // Genre rows bind the Bn genre name and image, using the feature placeholder for
                // both loading and error.
                Content item = contents.get(position);
                this.title.setText(item.getGenreBn());

                Glide.with(context).load(item.getImage())
                        .placeholder(R.drawable.no_img_feature)
                        .error(R.drawable.no_img_feature)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(image);

                cardView.setOnClickListener(v -> {
                    if (SkyApplication.hasNetwork()) {
                        if (v.getId() == image.getId() || v.getId() == title.getId() || v.getId() == cardView.getId()) {
                            Intent myIntent = new Intent(context, SeeAllActivity.class);
                            // The genre code and title are read from contents again at tap time,
                            // using the position captured at bind time.
                            myIntent.putExtra("genreCode", contents.get(position).getGenreCode());
                            // Passes item type 7, the same value as the genre content type, along
                            // with the genre code and the Bn name as the toolbar title.
                            myIntent.putExtra("itemType", 7);
                            myIntent.putExtra("toolbartitle", contents.get(position).getGenreBn());
                            context.startActivity(myIntent);
                        }
                    } else {
                        Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (contentType == 11) {
                Content item = contents.get(position);
                this.title.setText(item.getTitle());

                // No placeholder or error image is set, so a failed icon load leaves the view
                // without an image from this request.
                Glide.with(context).load(item.getIcon())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(image);

                categoryLayout.setOnClickListener(v -> {
                    if (SkyApplication.hasNetwork()) {
                        // Only a catcode containing "authors" opens a screen: SeeAllActivity with
                        // item type 3 and empty category code and title. Any other tile shows its
                        // title in a toast. Appending "" turns a null title into the text "null".
                        if (contents.get(position).getCatcode().contains("authors")) {
                            Intent intent = new Intent(context, SeeAllActivity.class);
                            intent.putExtra("contenttype", "1");
                            intent.putExtra("catCode", "");
                            intent.putExtra("itemType", 3);
                            intent.putExtra("toolbartitle", "");
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, contents.get(position).getTitle() + "", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                    }
                });

            } else if (contentType == 12) {
                // Continue-reading rows take their title and author from getTitle and getAuthor,
                // not from the book and writer fields used by book rows.
                Content item = contents.get(position);
                this.title.setText(item.getTitle());
                this.authorTV.setText(item.getAuthor());

                Glide.with(context).load(item.getBookcover())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(image);

                // The reading percent is shown on a 0–100 scale.
                progressBar.setProgress(item.getReadingPercent());
                progressBar.setMax(100);

                cardView.setOnClickListener(v -> {

                    Intent intent;
                    // The book is expected at storage directory + "/books/" + MSISDN + "/" + code
                    // + ".epub". For code "B12" the file name is "B12.epub" inside that user's
                    // books folder.
                    String mobile = new SessionManager(context).getMsisdn();
                    String bookPath = SkySetting.getStorageDirectory() + "/books/" + mobile;

                    File filecheck = new File(bookPath + "/" + item.getCode() + ".epub");
                    // If the epub is not on disk, a long toast is shown and no reader opens.
                    if (!filecheck.exists()) {
                        Toast.makeText(context, "বইটি পাওয়া যায়নি", Toast.LENGTH_LONG).show();
                    } else {
                        // getIsComics of 0 opens BookActivity and 1 opens MagazineActivity. Any
                        // other value returns without starting anything.
                        if (item.getIsComics() == 0) {
                            intent = new Intent(context, BookActivity.class);
                        } else {
                            if (item.getIsComics() == 1) {
                                intent = new Intent(context, MagazineActivity.class);
                            } else {
                                return;
                            }
                        }
                        // Only the epub file name is passed, not its full path; the MSISDN extra
                        // names the user folder it was looked up in.
                        intent.putExtra("BOOKNAME", item.getCode() + ".epub");
                        intent.putExtra("AUTHOR", item.getAuthor());
                        intent.putExtra("MSISDN", mobile);
                        intent.putExtra("TITLE", item.getTitle());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }
}
