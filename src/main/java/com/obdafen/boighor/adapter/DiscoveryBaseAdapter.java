/*
 * Renders a feed of mixed rows in a RecyclerView, where each BaseModel row carries a numeric item
 * type and a JSON string of contents. getItemViewType returns that item type, onCreateViewHolder
 * maps it to a layout and holder, and onBindViewHolder parses the contents with Gson into the
 * matching model (quotes, banners, books, authors or genres) and fills the holder. Rows that show
 * several entries hand the parsed list to a nested HorizontalContentAdapter. Taps start other
 * activities with string extras, most of them only when SkyApplication.hasNetwork() reports a
 * connection, and "more" taps go back to the owner through ClickListener.
 */
package com.obdafen.boighor.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.homeDataModel.Author;
import com.obdafen.boighor.model.homeDataModel.Banner;
import com.obdafen.boighor.model.homeDataModel.BaseModel;
import com.obdafen.boighor.model.homeDataModel.Book;
import com.obdafen.boighor.model.homeDataModel.CategoryItem;
import com.obdafen.boighor.model.homeDataModel.Genres;
import com.obdafen.boighor.model.homeDataModel.Quote;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.ui.activity.AuthorDetailsActivity;
import com.obdafen.boighor.ui.activity.InfoActivity;
import com.obdafen.boighor.ui.activity.QuoteEditorActivity;
import com.obdafen.boighor.ui.activity.SeeAllActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jama.carouselview.CarouselView;
import com.jama.carouselview.CarouselViewListener;
import com.jama.carouselview.enums.IndicatorAnimationType;
import com.jama.carouselview.enums.OffsetType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Holders are typed as the generic ViewHolder, so every bind branch casts mainHolder to the class
 * that onCreateViewHolder built for the same type code. The two methods must stay in step: a type
 * code given a different holder here than there fails with a ClassCastException at bind time.
 */
public class DiscoveryBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag, used only by the single-author click handler.
     */
    private static final String TAG = "DiscoveryAdapter";
    /**
     * Type codes as returned by BaseModel.getItemtype(). Codes not listed here, such as 6, 8 or 9,
     * get the empty layout in onCreateViewHolder and match no case in onBindViewHolder, so nothing
     * is bound for them.
     */
    private static final int ITEM_BOOK_MULTIPLE = 1;
    private static final int ITEM_HIGHLIGHT_BOOK = 2;
    private static final int ITEM_WRITER_MULTIPLE = 3;
    private static final int ITEM_WRITER_SINGLE = 4;
    private static final int ITEM_SLIDER = 5;
    /**
     * The genres code 7 is also sent as the itemType extra when a genre banner opens
     * SeeAllActivity, and code 1 is sent for section banners.
     */
    private static final int ITEM_GENRES = 7;
    private static final int ITEM_QUOTE = 10;
    private static final int ITEM_EXPLORE = 11;

    /**
     * The constructor keeps the caller's list itself, not a copy. setBaseModelList clears and
     * refills this same object, so the caller's list changes along with it.
     */
    private final ArrayList<BaseModel> baseModelList;
    private final Context context;
    private final ClickListener listener;
    /**
     * Allows the "more" button, but a row shows it only when it also has more entries than its
     * threshold: more than 3 for books and authors, more than 6 for genres.
     */
    private final boolean isShowSeeAllBtn;
    /**
     * Passed on only to the inner adapter of book rows. Author, genre and explore rows pass true
     * regardless of this flag.
     */
    private final boolean isShowAuthorName;

    /**
     * Stores the context that Glide, Toasts and startActivity use, plus the click listener that
     * ItemHorizontalRowHolder wraps in a WeakReference.
     */
    public DiscoveryBaseAdapter(Context context, ArrayList<BaseModel> baseModelList, boolean isShowSeeAllBtn, boolean isShowAuthorName, ClickListener listener) {
        this.context = context;
        this.baseModelList = baseModelList;
        this.listener = listener;
        this.isShowSeeAllBtn = isShowSeeAllBtn;
        this.isShowAuthorName = isShowAuthorName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;

        // Four row types share one layout and holder, a title, a "more" button and an inner
        // RecyclerView. They differ only in the layout manager and inner adapter setup done in
        // onBindViewHolder.
        if (viewType == ITEM_BOOK_MULTIPLE || viewType == ITEM_WRITER_MULTIPLE || viewType == ITEM_GENRES || viewType == ITEM_EXPLORE) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_old, parent, false);
            return new ItemHorizontalRowHolder(v);
        } else if (viewType == ITEM_HIGHLIGHT_BOOK) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_highlight_book, parent, false);
            return new ItemSingleHighlightBookHolder(v);
        } else if (viewType == ITEM_WRITER_SINGLE) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_author, parent, false);
            return new ItemSingleAuthorHolder(v);
        } else if (viewType == ITEM_SLIDER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider_new, parent, false);
            return new ImageSliderViewHolder(v);
        } else if (viewType == ITEM_QUOTE) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote, parent, false);
            return new ItemQuoteRowHolder(v);
        } else {
            // Fallback for unknown type codes, so an unexpected code from the data still yields a
            // holder instead of a crash.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout, parent, false);
            return new EmptyViewHolder(v);
        }
    }

    /**
     * The lint suppression covers text built by concatenation, such as the " -" prefix before the
     * author name and the "($" dollar price.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mainHolder, int position) {
        // getItemViewType read the same model, so the switch below sees the type code the holder
        // was created for.
        BaseModel model = baseModelList.get(position);

        // Declared once before the switch because all case labels share a single scope. Locals
        // declared directly in one case, not inside a nested block, are visible in the cases after
        // it.
        Type typeToken;
        ArrayList<Banner> bannerList;
        ArrayList<Book> books;
        ArrayList<Genres> genresList;
        ArrayList<Quote> quoteList;
        Author author;

        // Type codes with no case here leave the holder untouched.
        switch (model.getItemtype()) {
            case ITEM_QUOTE:
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // Quote objects instead of generic maps.
                typeToken = new TypeToken<ArrayList<Quote>>() {
                }.getType();
                quoteList = (new Gson()).fromJson(model.getContents(), typeToken);

                // With no quotes, the whole group is hidden and the break skips wiring the share
                // and copy buttons.
                if (quoteList.size() == 0) {
                    ((ItemQuoteRowHolder) mainHolder).quoteGroup.setVisibility(View.GONE);
                    break;
                } else {
                    ((ItemQuoteRowHolder) mainHolder).quoteGroup.setVisibility(View.VISIBLE);
                    ((ItemQuoteRowHolder) mainHolder).quoteTv.setText(Html.fromHtml(quoteList.get(0).getQuote()));
                    ((ItemQuoteRowHolder) mainHolder).authornameTv.setText(" -" + quoteList.get(0).getAuthornameBn() + " ");
                }


                // Plain text for the clipboard: the raw quote, a newline, " -" with the author, a
                // newline, then a fixed tag in parentheses. For quote "Q" and author "A" this
                // gives "Q\n -A\n   (" + tag + "..)". The raw quote is used here, so HTML tags
                // stay in the copied text.
                String copyContent = quoteList.get(0).getQuote() + "\n" + " -" + quoteList.get(0).getAuthornameBn() + "\n   (" + "বইঘর" + "..)";

                ((ItemQuoteRowHolder) mainHolder).shareIv.setOnClickListener(v -> {

                    // Hands the first quote's text, author and id to the editor screen. No network
                    // check is made, unlike the book and author taps.
                    Intent intent = new Intent(context, QuoteEditorActivity.class);
                    intent.putExtra("quote", quoteList.get(0).getQuote());
                    intent.putExtra("writer", quoteList.get(0).getAuthornameBn());
                    intent.putExtra("quoteid", quoteList.get(0).getQuoteid());
                    context.startActivity(intent);
                });

                ((ItemQuoteRowHolder) mainHolder).copyIv.setOnClickListener(v -> {
                    // Puts copyContent on the system clipboard as plain text under the label
                    // "label", then confirms with a short Toast.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", copyContent);
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();

                });

                break;

            case ITEM_SLIDER:
                // Banners are parsed on every bind, and the carousel is reconfigured each time a
                // holder is bound again.
                typeToken = new TypeToken<ArrayList<Banner>>() {
                }.getType();
                bannerList = (new Gson()).fromJson(model.getContents(), typeToken);

                // setSize matches the banner count, so onBindView below receives page positions
                // from 0 to size - 1 and each one indexes bannerList directly.
                if (bannerList.size() != 0) {
                    ((ImageSliderViewHolder) mainHolder).sliderView.clearAnimation();
                    ((ImageSliderViewHolder) mainHolder).sliderView.setSize(bannerList.size());
                    ((ImageSliderViewHolder) mainHolder).sliderView.setIndicatorRadius(3);
                    ((ImageSliderViewHolder) mainHolder).sliderView.setResource(R.layout.item_slider_image_view);
                    ((ImageSliderViewHolder) mainHolder).sliderView.setAutoPlay(true);
                    ((ImageSliderViewHolder) mainHolder).sliderView.setIndicatorAnimationType(IndicatorAnimationType.THIN_WORM);
                    ((ImageSliderViewHolder) mainHolder).sliderView.setCarouselOffset(OffsetType.CENTER);

                    ((ImageSliderViewHolder) mainHolder).sliderView.setCarouselViewListener(new CarouselViewListener() {
                        // Called by the carousel once per page. This position parameter shadows
                        // the adapter position and refers to the banner index, not to the feed
                        // row.
                        @Override
                        public void onBindView(View view, int position) {
                            ImageView imageView = view.findViewById(R.id.iv_image_slider);


                            // fitCenter keeps the whole banner image visible.
                            // DiskCacheStrategy.ALL caches both the source and the resized image,
                            // so paging back does not reload it from the network.
                            Glide.with(context)
                                    .load(bannerList.get(position).getImageLocation())
                                    .placeholder(R.drawable.no_img_album)
                                    .error(R.drawable.no_img_album)
                                    .fitCenter()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(imageView);

                            // bannerList is effectively final here, so the lambda captures the
                            // list parsed for this bind and the tapped page's banner.
                            imageView.setOnClickListener(view1 -> bannerClickAction(bannerList.get(position)));


                        }
                    });

                    ((ImageSliderViewHolder) mainHolder).sliderView.setVisibility(View.VISIBLE);
                    ((ImageSliderViewHolder) mainHolder).sliderView.show();

                } else {
                    ((ImageSliderViewHolder) mainHolder).sliderView.setVisibility(View.GONE);
                }
                // An empty banner list hides the carousel without configuring it.
                break;

            case ITEM_HIGHLIGHT_BOOK:
                // Only the first book of the parsed list is shown. The list is expected to hold at
                // least one entry, since get(0) is not guarded.
                typeToken = new TypeToken<ArrayList<Book>>() {
                }.getType();
                ArrayList<Book> bookHighlightArrayList = (new Gson()).fromJson(model.getContents(), typeToken);
                Book highlightBook = bookHighlightArrayList.get(0);

                // A value of "0" hides the play button. Any other value shows it.
                if (highlightBook.getAdb().equals("0")) {
                    ((ItemSingleHighlightBookHolder) mainHolder).playBtn.setVisibility(View.GONE);
                } else {
                    ((ItemSingleHighlightBookHolder) mainHolder).playBtn.setVisibility(View.VISIBLE);
                }

                ((ItemSingleHighlightBookHolder) mainHolder).itemTitle.setText(model.getCatnameBn());

                ((ItemSingleHighlightBookHolder) mainHolder).bookTitle.setText(highlightBook.getBooknameBn());
                ((ItemSingleHighlightBookHolder) mainHolder).bookAuthor.setText(highlightBook.getWriterBn());
                ((ItemSingleHighlightBookHolder) mainHolder).tvDescription.setText(highlightBook.getBooksummary());
                ((ItemSingleHighlightBookHolder) mainHolder).catagoryTypeTV.setText(highlightBook.getCategoryBn());
                // For a discounted book, the main price shows the discounted BDT value and the
                // discount view shows the original BDT struck through. For example, with bdt "200"
                // and bdtDisc "150" the card reads 150 next to a struck-out 200. Without a
                // discount it shows the BDT price and hides the discount view. The dollar label is
                // the same in both branches.
                if(highlightBook.getIsdiscounted()){
                    ((ItemSingleHighlightBookHolder) mainHolder).tvCardPrice.setText(highlightBook.getBdtDisc());
                    ((ItemSingleHighlightBookHolder) mainHolder).tvCardPriceDollar.setText("($"+highlightBook.getUsd()+")");
                    ((ItemSingleHighlightBookHolder) mainHolder).tvCardPriceDiscount.setVisibility(View.VISIBLE);
                    ((ItemSingleHighlightBookHolder) mainHolder).tvCardPriceDiscount.setText(highlightBook.getBdt());
                    ((ItemSingleHighlightBookHolder) mainHolder).tvCardPriceDiscount.setPaintFlags(((ItemSingleHighlightBookHolder) mainHolder).tvCardPriceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                }else {
                    ((ItemSingleHighlightBookHolder) mainHolder).tvCardPrice.setText(highlightBook.getBdt());
                    ((ItemSingleHighlightBookHolder) mainHolder).tvCardPriceDollar.setText("($"+highlightBook.getUsd()+")");
                    ((ItemSingleHighlightBookHolder) mainHolder).tvCardPriceDiscount.setVisibility(View.GONE);
                }

                // Cover is drawn with 3-pixel rounded corners and fades in over the placeholder.
                Glide.with(context)
                        .load(highlightBook.getBookcover())
                        .placeholder(R.drawable.no_img)
                        .error(R.drawable.no_img)
                        .transform(new RoundedCorners(3))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(((ItemSingleHighlightBookHolder) mainHolder).bookCover);

                ((ItemSingleHighlightBookHolder) mainHolder).buyNow.setOnClickListener(view -> actionGoToBook(highlightBook));
                ((ItemSingleHighlightBookHolder) mainHolder).bookTitle.setOnClickListener(view -> actionGoToBook(highlightBook));
                ((ItemSingleHighlightBookHolder) mainHolder).bookCover.setOnClickListener(view -> actionGoToBook(highlightBook));

                ((ItemSingleHighlightBookHolder) mainHolder).bookAuthor.setOnClickListener(v -> {
                    // Opens the author page with the writer code only. Unlike the single-author
                    // row, no author name extra is sent and no network check is made.
                    Intent intent = new Intent(context, AuthorDetailsActivity.class);
                    intent.putExtra("authorCode", highlightBook.getWritercode());
                    context.startActivity(intent);
                });

                ((ItemSingleHighlightBookHolder) mainHolder).catagoryTypeTV.setOnClickListener(v -> {
                    // Category taps need a connection. Without one the user gets a Toast and no
                    // screen opens.
                    if (SkyApplication.hasNetwork()) {
                        Intent intent = new Intent(context, SeeAllActivity.class);
                        // Same extras as a category banner (itemType 14, category code, title),
                        // plus contenttype "1".
                        intent.putExtra("contenttype", "1");
                        intent.putExtra("category", highlightBook.getCatcode());
                        intent.putExtra("itemType", 14);
                        intent.putExtra("toolbartitle", highlightBook.getCategoryBn());
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                    }
                });

                break;

            case ITEM_WRITER_SINGLE:
                // Unlike the other rows, the contents here are a single JSON object, not an array.
                typeToken = new TypeToken<Author>() {
                }.getType();
                author = (new Gson()).fromJson(model.getContents(), typeToken);

                // A null result from Gson hides the title, photo, name and container, so the row
                // takes no visible space.
                if (author == null) {
                    ((ItemSingleAuthorHolder) mainHolder).itemTitle.setVisibility(View.GONE);
                    ((ItemSingleAuthorHolder) mainHolder).author_cover.setVisibility(View.GONE);
                    ((ItemSingleAuthorHolder) mainHolder).authorTitle.setVisibility(View.GONE);
                    ((ItemSingleAuthorHolder) mainHolder).relativeLayout.setVisibility(View.GONE);
                } else {
                    ((ItemSingleAuthorHolder) mainHolder).itemTitle.setText(model.getCatnameBn());

                    // No disk cache strategy is set here, so Glide's default caching applies.
                    Glide.with(context)
                            .load(author.getImage())
                            .placeholder(R.drawable.no_img_album)
                            .fitCenter()
                            .error(R.drawable.no_img_album)
                            .into(((ItemSingleAuthorHolder) mainHolder).author_cover);

                    ((ItemSingleAuthorHolder) mainHolder).authorTitle.setText(author.getAuthorBn());

                    ((ItemSingleAuthorHolder) mainHolder).author_cover.setOnClickListener(view -> {
                        // Opens the author page with both code and name, and only when a
                        // connection is available.
                        if (SkyApplication.hasNetwork()) {
                            Log.d(TAG, "onClick: true");
                            Intent intent = new Intent(context, AuthorDetailsActivity.class);
                            intent.putExtra("authorCode", author.getAuthorcode());
                            intent.putExtra("authorName", author.getAuthorBn());
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                break;
            case ITEM_WRITER_MULTIPLE:
                // Same pattern as the book row: parse, hide everything when empty, otherwise fill
                // the title and nest a horizontal list.
                typeToken = new TypeToken<ArrayList<Author>>() {
                }.getType();
                ArrayList<Author> authorList = (new Gson()).fromJson(model.getContents(), typeToken);

                if (authorList.size() == 0) {
                    ((ItemHorizontalRowHolder) mainHolder).itemTitle.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) mainHolder).btnMore.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) mainHolder).recycler_view_list.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) mainHolder).linearLayout.setVisibility(View.GONE);
                } else {

                    // For example, 4 authors with the flag set shows "more", while 3 authors hides
                    // it.
                    if (isShowSeeAllBtn && authorList.size() > 3) {
                        ((ItemHorizontalRowHolder) mainHolder).btnMore.setVisibility(View.VISIBLE);
                    } else {
                        ((ItemHorizontalRowHolder) mainHolder).btnMore.setVisibility(View.GONE);
                    }

                    ((ItemHorizontalRowHolder) mainHolder).itemTitle.setText(model.getCatnameBn());

                    ((ItemHorizontalRowHolder) mainHolder).recycler_view_list.setLayoutManager(
                            new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    // A new inner adapter is built on every bind. It receives this row's type code
                    // and the author list, with author names always shown.
                    HorizontalContentAdapter horizontalContentAdapter = new HorizontalContentAdapter
                            (context, model.getItemtype(), true);
                    horizontalContentAdapter.setAuthorArrayList(authorList);

                    ((ItemHorizontalRowHolder) mainHolder).recycler_view_list.setAdapter(horizontalContentAdapter);
                }

                break;


            case ITEM_GENRES:
                typeToken = new TypeToken<ArrayList<Genres>>() {
                }.getType();
                genresList = (new Gson()).fromJson(model.getContents(), typeToken);

                if (genresList.size() == 0) {
                    ((ItemHorizontalRowHolder) mainHolder).itemTitle.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) mainHolder).btnMore.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) mainHolder).recycler_view_list.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) mainHolder).linearLayout.setVisibility(View.GONE);
                } else {
                    if (isShowSeeAllBtn && genresList.size() > 6) {
                        ((ItemHorizontalRowHolder) mainHolder).btnMore.setVisibility(View.VISIBLE);
                    } else {
                        ((ItemHorizontalRowHolder) mainHolder).btnMore.setVisibility(View.GONE);
                    }

                    ((ItemHorizontalRowHolder) mainHolder).itemTitle.setText(model.getCatnameBn());

                    // Genres fill a two-row horizontal grid, so 12 genres form 6 columns of 2. The
                    // "more" button appears only past 6 genres.
                    StaggeredGridLayoutManager sglm = new StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL);
                    ((ItemHorizontalRowHolder) mainHolder).recycler_view_list.setLayoutManager(sglm);

                    HorizontalContentAdapter horizontalContentAdapter = new HorizontalContentAdapter
                            (context, model.getItemtype(), true);
                    horizontalContentAdapter.setGenresArrayList(genresList);

                    ((ItemHorizontalRowHolder) mainHolder).recycler_view_list.setAdapter(horizontalContentAdapter);
                }

                break;

            case ITEM_EXPLORE:

                // The explore row ignores the model's contents and always offers these three
                // built-in entries, each with a key, a label and an icon.
                ArrayList<CategoryItem> exporeList = new ArrayList<>();

                exporeList.add(new CategoryItem("authors", "Authors", R.drawable.author_color));
                exporeList.add(new CategoryItem("offer", "Offers", R.drawable.offer_color));
                exporeList.add(new CategoryItem("promo", "UGC", R.drawable.ugc_color));

                ((ItemHorizontalRowHolder) mainHolder).itemTitle.setVisibility(View.GONE);
                ((ItemHorizontalRowHolder) mainHolder).btnMore.setVisibility(View.GONE);

                ((ItemHorizontalRowHolder) mainHolder).itemTitle.setText(model.getCatnameBn());

                ((ItemHorizontalRowHolder) mainHolder).recycler_view_list.setLayoutManager(
                        new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // This local is declared straight in the switch scope and not inside a block, so
                // the book case below reuses it by assignment. Moving or removing this case
                // without declaring it there breaks compilation.
                HorizontalContentAdapter horizontalContentAdapter = new HorizontalContentAdapter
                        (context, model.getItemtype(), true);
                horizontalContentAdapter.setCategoryArrayList(exporeList);

                ((ItemHorizontalRowHolder) mainHolder).recycler_view_list.setAdapter(horizontalContentAdapter);
                break;

            case ITEM_BOOK_MULTIPLE:
                typeToken = new TypeToken<ArrayList<Book>>() {
                }.getType();
                books = (new Gson()).fromJson(model.getContents(), typeToken);

                // An empty book list hides the row's title, "more" button, list and container.
                if (books.size() == 0) {
                    ((ItemHorizontalRowHolder) mainHolder).itemTitle.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) mainHolder).btnMore.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) mainHolder).recycler_view_list.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) mainHolder).linearLayout.setVisibility(View.GONE);
                } else {
                    ((ItemHorizontalRowHolder) mainHolder).itemTitle.setVisibility(View.VISIBLE);
                    ((ItemHorizontalRowHolder) mainHolder).recycler_view_list.setVisibility(View.VISIBLE);
                    ((ItemHorizontalRowHolder) mainHolder).linearLayout.setVisibility(View.VISIBLE);
                    // For example, with isShowSeeAllBtn true, 4 books show "more" and 3 books hide
                    // it.
                    if (isShowSeeAllBtn && books.size() > 3) {
                        ((ItemHorizontalRowHolder) mainHolder).btnMore.setVisibility(View.VISIBLE);
                    } else {
                        ((ItemHorizontalRowHolder) mainHolder).btnMore.setVisibility(View.GONE);
                    }

                    ((ItemHorizontalRowHolder) mainHolder).itemTitle.setText(model.getCatnameBn());

                    ((ItemHorizontalRowHolder) mainHolder).recycler_view_list.setLayoutManager(
                            new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    // Book rows are the only ones where the author-name flag from the constructor
                    // reaches the inner adapter.
                    horizontalContentAdapter = new HorizontalContentAdapter
                            (context, model.getItemtype(), isShowAuthorName);
                    horizontalContentAdapter.setBookArrayList(books);

                    ((ItemHorizontalRowHolder) mainHolder).recycler_view_list.setAdapter(horizontalContentAdapter);
                }

                break;
        }
    }

    /**
     * Shared by the buy button, title and cover of the highlight card. It opens the book page with
     * its code and name, or shows a Toast when offline.
     */
    private void actionGoToBook(Book highlightBook) {
        if (SkyApplication.hasNetwork()) {
            Intent intent = new Intent(context, BookDetailsActivity.class);
            intent.putExtra("bookCode", highlightBook.getBookcode());
            intent.putExtra("bookName", highlightBook.getBooknameBn());
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Routes a banner tap by substring checks on its type, tried in this order, so a type
     * containing two keywords takes the first match. For example, "promotion_category" goes to the
     * promotion screen. A type matching none of the keywords does nothing.
     */
    private void bannerClickAction(Banner banner) {

        if (banner.getType().contains("promotion")) {

            Intent intent = new Intent(context, InfoActivity.class);
            intent.putExtra("toolbarTitle", banner.getTitle());
            // InfoActivity receives "promotion" together with the banner's title, details and
            // code, while the ugc branch below sends only the type.
            intent.putExtra("type", "promotion");
            intent.putExtra("promodetails", banner.getPromodetails());
            intent.putExtra("promoCode", banner.getCode());
            context.startActivity(intent);
        } else if (banner.getType().contains("ugc")) {

            Intent intent = new Intent(context, InfoActivity.class);
            intent.putExtra("type", "ugc");
            context.startActivity(intent);
        } else if (banner.getType().contains("category")) {
            Intent intent = new Intent(context, SeeAllActivity.class);
            // Category banners reuse the same itemType 14 as the highlight card's category link,
            // with the banner code as the category.
            intent.putExtra("itemType", 14);
            intent.putExtra("category", banner.getCode());
            intent.putExtra("toolbartitle", banner.getTitle());
            context.startActivity(intent);

        } else if (banner.getType().contains("genre")) {

            Intent intent = new Intent(context, SeeAllActivity.class);
            // Genre banners pass the banner code as genreCode under the genres type code 7.
            intent.putExtra("itemType", 7);
            intent.putExtra("genreCode", banner.getCode());
            intent.putExtra("toolbartitle", banner.getTitle());
            context.startActivity(intent);

        } else if (banner.getType().contains("section")) {

            Intent intent = new Intent(context, SeeAllActivity.class);
            // Section banners pass type code 1 with the banner code as catCode and the banner's
            // own content type.
            intent.putExtra("itemType", 1);
            intent.putExtra("catCode", banner.getCode());
            intent.putExtra("contenttype", banner.getContenttype());
            intent.putExtra("toolbartitle", banner.getTitle());
            context.startActivity(intent);

        } else if (banner.getType().contains("single")) {
            Intent intent = new Intent(context, BookDetailsActivity.class);
            intent.putExtra("bookCode", banner.getCode());
            // A single-book banner carries only the book code, so the name extra is an empty
            // string.
            intent.putExtra("bookName", "");
            context.startActivity(intent);
        }
    }

    /**
     * Row count comes straight from the shared list, so that list must only change through
     * setBaseModelList or be followed by a notify call.
     */
    @Override
    public int getItemCount() {
        return baseModelList.size();
    }

    /**
     * The model's type code becomes the view type, so holders are recycled only between rows of
     * the same type.
     */
    @Override
    public int getItemViewType(int position) {
        return baseModelList.get(position).getItemtype();
    }

    /**
     * Replaces the rows in place and redraws everything, since notifyDataSetChanged gives
     * RecyclerView no per-item change information.
     */
    public void setBaseModelList(ArrayList<BaseModel> baseModelList) {
        this.baseModelList.clear();
        this.baseModelList.addAll(baseModelList);

        notifyDataSetChanged();
    }

    // ************* ViewHolder subclasses **************
    public static class ImageSliderViewHolder extends RecyclerView.ViewHolder {
        private final CarouselView sliderView;

        public ImageSliderViewHolder(View itemView) {

            super(itemView);
            sliderView = itemView.findViewById(R.id.carouselSlider);
        }
    }

    /**
     * Not static, because the constructor reads the adapter's listener field. That listener is
     * held through a WeakReference so the holder does not keep it from being collected.
     */
    public class ItemHorizontalRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView itemTitle, btnMore;
        protected RecyclerView recycler_view_list;
        protected LinearLayout linearLayout;

        private final WeakReference<ClickListener> listenerRef;

        public ItemHorizontalRowHolder(View itemView) {
            super(itemView);
            // The reference is taken once per holder, when the holder is created.
            listenerRef = new WeakReference<>(listener);

            this.itemTitle = itemView.findViewById(R.id.itemTitle);
            this.linearLayout = itemView.findViewById(R.id.linearLayout);
            this.btnMore = itemView.findViewById(R.id.btnMore);
            this.recycler_view_list = itemView.findViewById(R.id.recycler_view_list);
            // The inner list's size does not depend on its contents, which lets RecyclerView skip
            // some layout work when those contents change.
            this.recycler_view_list.setHasFixedSize(true);
            this.btnMore.setOnClickListener(this);
            this.itemTitle.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The title and the "more" button lead to the same action, reporting this row's
            // adapter position so the listener can find the row's model.
            if (v.getId() == btnMore.getId() || v.getId() == itemTitle.getId()) {
                listenerRef.get().OnMoreBtnClicked(getAdapterPosition());
            }
        }
    }

    /**
     * Holds the section title, circular author photo, author name and the container that the
     * null-author case hides.
     */
    public static class ItemSingleAuthorHolder extends RecyclerView.ViewHolder {
        protected TextView itemTitle, authorTitle;
        protected CircleImageView author_cover;

        protected RelativeLayout relativeLayout;


        public ItemSingleAuthorHolder(View itemView) {
            super(itemView);

            this.itemTitle = itemView.findViewById(R.id.itemTitle);
            this.author_cover = itemView.findViewById(R.id.iv_card_image);
            this.authorTitle = itemView.findViewById(R.id.tv_card_title);

            this.relativeLayout = itemView.findViewById(R.id.relativeLayout);
        }

    }

    /**
     * Caches every view of the highlight card once, so binding only sets text, images and
     * listeners.
     */
    public static class ItemSingleHighlightBookHolder extends RecyclerView.ViewHolder {
        protected ImageView bookCover, playBtn;
        protected TextView bookTitle, bookAuthor, itemTitle, tvDescription, catagoryTypeTV,tvCardPrice,tvCardPriceDollar,tvCardPriceDiscount;
        protected Button buyNow;


        public ItemSingleHighlightBookHolder(View itemView) {
            super(itemView);

            this.itemTitle = itemView.findViewById(R.id.itemTitle);
            this.bookTitle = itemView.findViewById(R.id.tv_card_title);
            this.bookCover = itemView.findViewById(R.id.iv_card_image);
            this.bookAuthor = itemView.findViewById(R.id.tv_card_author);
            this.tvDescription = itemView.findViewById(R.id.tv_description);
            this.catagoryTypeTV = itemView.findViewById(R.id.catagoryTypeTV);
            this.playBtn = itemView.findViewById(R.id.playBtn);
            this.tvCardPrice = itemView.findViewById(R.id.tv_card_price);
            this.tvCardPriceDollar = itemView.findViewById(R.id.tv_card_price_dollar);
            this.tvCardPriceDiscount = itemView.findViewById(R.id.tv_card_price_discount);

            this.buyNow = itemView.findViewById(R.id.buyNow);
        }

    }

    /**
     * Holds the quote text, author line and the share and copy buttons of a quote row.
     */
    public static class ItemQuoteRowHolder extends RecyclerView.ViewHolder {
        protected TextView quoteTv, authornameTv;
        protected ConstraintLayout quote_layout;
        protected Group quoteGroup;
        protected ImageView shareIv;
        protected ImageView copyIv;

        public ItemQuoteRowHolder(View itemView) {
            super(itemView);
            this.quoteTv = itemView.findViewById(R.id.quoteTv);
            this.authornameTv = itemView.findViewById(R.id.authornameTv);
            this.quote_layout = itemView.findViewById(R.id.quote_layout);
            // A constraint Group, so one visibility change shows or hides every view it references
            // at once.
            this.quoteGroup = itemView.findViewById(R.id.mainGroup);
            this.shareIv = itemView.findViewById(R.id.shareIv);
            this.copyIv = itemView.findViewById(R.id.copyIv);
        }

    }

    /**
     * Implemented by the adapter's owner and called with the row position when a row's title or
     * "more" button is tapped.
     */
    public interface ClickListener {
        void OnMoreBtnClicked(int position);
    }


    /**
     * Holder for the empty layout used by type codes this adapter does not handle.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View v) {
            super(v);
        }
    }


}
