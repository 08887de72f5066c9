/*
 * Builds the home screen as a vertical list of sections, where each HomeBaseModel's item type
 * picks both the row layout and how the row is filled. getItemViewType passes a known item type
 * through unchanged and maps anything else to 0. Because onCreateViewHolder and onBindViewHolder
 * switch on the same numbers, each cast in onBindViewHolder meets the holder created for it. Most
 * rows get a fresh nested adapter on every bind: HomeItemAdapter, ContinueReadingBookAdapter,
 * BannerAdapter or HighLightBookAdapter. See-all taps report the section position to
 * ClickListener, and ItemBookClicked is handed to each HomeItemAdapter as its callback.
 */
package com.obdafen.boighor.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.model.homeDataModelNew.HomeBaseModel;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.ui.activity.AuthorDetailsActivity;
import com.obdafen.boighor.ui.activity.QuoteEditorActivity;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class HomeBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * These view-type ids equal the item type values sections carry, so getItemViewType can return
     * a section's own type. Type 0 and any unlisted value fall to the empty layout.
     */
    private static final int ITEM_SLIDER = 5; //banner
    private static final int ITEM_HIGHLIGHT_BOOK = 2; //highlighted books
    private static final int ITEM_BOOK_MULTIPLE = 1; //books
    private static final int ITEM_WRITER_MULTIPLE = 3; //writer
    private static final int ITEM_WRITER_SINGLE = 4; //writer
    private static final int ITEM_GENRES = 7; //genres
    private static final int ITEM_QUOTE = 10; //quote
    private static final int ITEM_EXPLORE = 11; //explore
    private static final int CONTINUE_READING = 12; //continue reading

    private final Context context;
    private final String country;
    private final ArrayList<HomeBaseModel> baseModelList;
    /**
     * Gates the see-all button: when false, the book, writer and genre rows hide it and clear any
     * title click listener.
     */
    private final boolean isShowSeeAllBtn;
    /**
     * Receives the outer section position when a see-all button or clickable title is tapped.
     */
    private final ClickListener listener;
    /**
     * Passed by method reference into every HomeItemAdapter built in onBindViewHolder.
     */
    private final ItemBookClicked itemBookClicked;


    public HomeBaseAdapter(Context context, String country, ArrayList<HomeBaseModel> baseModelList, boolean isShowSeeAllBtn, ClickListener listener, ItemBookClicked itemBookClicked) {
        this.context = context;
        this.country = country;
        this.baseModelList = baseModelList;
        this.isShowSeeAllBtn = isShowSeeAllBtn;
        this.listener = listener;
        this.itemBookClicked = itemBookClicked;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every case, including the default for 0 and unknown types, assigns a holder, so a
        // non-null value is returned despite this initial null.
        RecyclerView.ViewHolder viewHolder = null;
        View v = null;

        switch (viewType) {
            case ITEM_QUOTE:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_quote, parent, false);
                viewHolder = new ItemQuoteRowHolder(v);
                break;

            case ITEM_BOOK_MULTIPLE:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_old, parent, false);
                viewHolder = new ItemHorizontalRowHolder(v);
                break;
            // Continue-reading rows use the same list_item_old layout as book rows but bind
            // through ItemHorizontalRowHolder2, which does not mark its list as fixed size.
            case CONTINUE_READING:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_old, parent, false);
                viewHolder = new ItemHorizontalRowHolder2(v);
                break;

            // Genre, explore and multi-writer rows reuse the book row layout and holder; only
            // their binding in onBindViewHolder differs.
            case ITEM_GENRES:
            case ITEM_EXPLORE:
            case ITEM_WRITER_MULTIPLE:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_old, parent, false);
                viewHolder = new ItemHorizontalRowHolder(v);
                break;

            case ITEM_WRITER_SINGLE:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_single_author, parent, false);
                viewHolder = new ItemSingleAuthorHolder(v);
                break;

            case ITEM_SLIDER:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_banner_main, parent, false);
                viewHolder = new ImageSliderViewHolder(v);
                break;

            case ITEM_HIGHLIGHT_BOOK:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_high_light_book_main, parent, false);
                viewHolder = new HighLightBookViewHolder(v);
                break;

            case 0:
            default:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.empty_layout, parent, false);
                viewHolder = new EmptyViewHolder(v);
                break;
        }

        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        HomeBaseModel section;

        section = baseModelList.get(i);

        switch (section.getItemtype()) {

            case ITEM_QUOTE:
                ArrayList<Content> contentQuote = section.getContents();

                // An empty quote list hides the group and the break leaves the switch here. The
                // get(0) calls below therefore run only when at least one quote exists, and only
                // the first quote is ever shown.
                if (contentQuote.size() == 0) {
                    ItemQuoteRowHolder holderQuote = (ItemQuoteRowHolder) holder;
                    holderQuote.quoteGroup.setVisibility(View.GONE);
                    break;
                } else {
                    ItemQuoteRowHolder holderQuote = (ItemQuoteRowHolder) holder;
                    holderQuote.quoteGroup.setVisibility(View.VISIBLE);
                    // The quote is parsed as HTML for display, while the share and copy paths
                    // below use the raw string.
                    holderQuote.quoteTv.setText(Html.fromHtml(contentQuote.get(0).getQuote()));
                    holderQuote.authorNameTv.setText(" -" + contentQuote.get(0).getAuthornameBn() + " ");
                }


                // Plain-text form used for copying: the quote, then a dash and the author on the
                // next line, then a fixed Bengali tag line.
                String shareQuote = contentQuote.get(0).getQuote()
                        + "\n -"
                        + contentQuote.get(0).getAuthornameBn()
                        + "\n   (বইঘর..)";

                ItemQuoteRowHolder holderQuote = (ItemQuoteRowHolder) holder;

                // Opens QuoteEditorActivity with the quote, author and quote id as extras instead
                // of sending a share intent directly.
                holderQuote.shareIv.setOnClickListener(view -> {

                    Intent shareIntent = new Intent(context, QuoteEditorActivity.class);
                    shareIntent.putExtra("quote", contentQuote.get(0).getQuote());
                    shareIntent.putExtra("writer", contentQuote.get(0).getAuthornameBn());
                    shareIntent.putExtra("quoteId", contentQuote.get(0).getQuoteid());
                    context.startActivity(shareIntent);

                });
                holderQuote.copyIv.setOnClickListener(view -> {
                    // Puts shareQuote on the system clipboard as plain text and confirms it with a
                    // toast.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", shareQuote);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
                });

                break;

            // Book and multi-writer rows bind the same way: the whole row is hidden when the list
            // is empty, and otherwise it shows a horizontal list of items.
            case ITEM_BOOK_MULTIPLE:
            case ITEM_WRITER_MULTIPLE:
                ArrayList<Content> content = section.getContents();

                if (content.size() == 0) {
                    ItemHorizontalRowHolder itemHorizontalRowHolder = (ItemHorizontalRowHolder) holder;

                    itemHorizontalRowHolder.itemTitle.setVisibility(View.GONE);
                    itemHorizontalRowHolder.btnMore.setVisibility(View.GONE);
                    itemHorizontalRowHolder.recycler_view_list.setVisibility(View.GONE);
                    itemHorizontalRowHolder.linearLayout.setVisibility(View.GONE);
                } else {
                    // See-all needs more than three items: four items show the button and make the
                    // title clickable, three do not. Both listeners report the bind-time position
                    // i.
                    if (isShowSeeAllBtn && content.size() > 3) {

                        ItemHorizontalRowHolder itemHorizontalRowHolder = (ItemHorizontalRowHolder) holder;
                        itemHorizontalRowHolder.btnMore.setVisibility(View.VISIBLE);
                        itemHorizontalRowHolder.itemTitle.setOnClickListener(view -> {
                            listener.OnMoreBtnClicked(i);
                        });

                        itemHorizontalRowHolder.btnMore.setOnClickListener(view -> {
                            listener.OnMoreBtnClicked(i);
                        });

                    } else {
                        ItemHorizontalRowHolder itemHorizontalRowHolder = (ItemHorizontalRowHolder) holder;
                        itemHorizontalRowHolder.btnMore.setVisibility(View.GONE);
                        // The title listener is cleared because a recycled holder may still carry
                        // the one set for an earlier, larger section.
                        itemHorizontalRowHolder.itemTitle.setOnClickListener(null);
                    }


                    //  Multiple
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                    // Visibility is restored here because this holder may have been hidden while
                    // bound to an earlier empty section.
                    ItemHorizontalRowHolder itemHorizontalRowHolder = (ItemHorizontalRowHolder) holder;
                    itemHorizontalRowHolder.itemTitle.setText(section.getCatnameBn());
                    itemHorizontalRowHolder.itemTitle.setVisibility(View.VISIBLE);
                    itemHorizontalRowHolder.recycler_view_list.setVisibility(View.VISIBLE);
                    itemHorizontalRowHolder.linearLayout.setVisibility(View.VISIBLE);

                    itemHorizontalRowHolder.recycler_view_list.setLayoutManager(layoutManager);

                    // A new HomeItemAdapter is built on each bind from the section's items, item
                    // type and content view type.
                    HomeItemAdapter itemAdapter = new HomeItemAdapter(context, country, section.getContents(), section.getItemtype(), section.getContentviewtype(), itemBookClicked::onItemBookClicked);

                    itemHorizontalRowHolder.recycler_view_list.setAdapter(itemAdapter);


                }
                break;
            // Continue-reading rows never show the see-all button, whatever isShowSeeAllBtn says.
            case CONTINUE_READING:
                ArrayList<Content> continueReadingbooks = section.getContents();
                ItemHorizontalRowHolder2 itemHorizontalRowHolder = (ItemHorizontalRowHolder2) holder;

                itemHorizontalRowHolder.btnMore.setVisibility(View.GONE);

                if (continueReadingbooks.size() == 0) {
                    itemHorizontalRowHolder.itemTitle.setVisibility(View.GONE);
                    itemHorizontalRowHolder.linearLayout.setVisibility(View.GONE);
                } else {

                    //  Multiple
                    itemHorizontalRowHolder.itemTitle.setText(section.getCatnameBn());
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                    itemHorizontalRowHolder.itemTitle.setText(section.getCatnameBn());

                    itemHorizontalRowHolder.recycler_view_list.setLayoutManager(layoutManager1);
                    // These rows list the section's Content through ContinueReadingBookAdapter
                    // rather than HomeItemAdapter.
                    ContinueReadingBookAdapter searchBookValidator = new ContinueReadingBookAdapter(context, continueReadingbooks);
                    itemHorizontalRowHolder.recycler_view_list.setAdapter(searchBookValidator);

                }
                break;

            case ITEM_WRITER_SINGLE:
                // An empty list or a null first entry hides the whole author row.
                Content authorContent = section.getContents().isEmpty() ? null : section.getContents().get(0);

                if (authorContent == null) {
                    ItemSingleAuthorHolder itemSingleAuthorHolder = (ItemSingleAuthorHolder) holder;
                    itemSingleAuthorHolder.itemTitle.setVisibility(View.GONE);
                    itemSingleAuthorHolder.author_cover.setVisibility(View.GONE);
                    itemSingleAuthorHolder.authorTitle.setVisibility(View.GONE);
                    itemSingleAuthorHolder.relativeLayout.setVisibility(View.GONE);
                } else {

                    // All four views are made visible again in case this holder was hidden for an
                    // earlier author section.
                    ItemSingleAuthorHolder singleItem = (ItemSingleAuthorHolder) holder;
                    singleItem.itemTitle.setVisibility(View.VISIBLE);
                    singleItem.author_cover.setVisibility(View.VISIBLE);
                    singleItem.authorTitle.setVisibility(View.VISIBLE);
                    singleItem.relativeLayout.setVisibility(View.VISIBLE);

                    singleItem.itemTitle.setText(section.getCatnameBn());

                    // The author image is scaled to fit, and the album placeholder is used both
                    // while loading and on failure.
                    Glide.with(context)
                            .load(authorContent.getImage())
                            .placeholder(R.drawable.no_img_album)
                            .fitCenter()
                            .error(R.drawable.no_img_album)
                            .into(singleItem.author_cover);

                    singleItem.authorTitle.setText(authorContent.getAuthorBn());

                    // Only the picture is tappable. With a network it opens AuthorDetailsActivity
                    // with the author code and Bengali name; otherwise it shows a toast.
                    singleItem.author_cover.setOnClickListener(view -> {
                        if (SkyApplication.hasNetwork()) {
                            Intent intent = new Intent(context, AuthorDetailsActivity.class);
                            intent.putExtra("authorCode", authorContent.getAuthorcode());
                            intent.putExtra("authorName", authorContent.getAuthorBn());
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                break;

            // An empty banner list hides the pager. A non-empty list shows the pager and indicator
            // and attaches a new BannerAdapter.
            case ITEM_SLIDER:
                ArrayList<Content> contentSlider = section.getContents();

                if (contentSlider.size() == 0) {
                    ImageSliderViewHolder itemBannerViewHolder = (ImageSliderViewHolder) holder;
                    itemBannerViewHolder.viewPager.setVisibility(View.GONE);
                } else {
                    ImageSliderViewHolder sliderViewHolder = (ImageSliderViewHolder) holder;
                    sliderViewHolder.viewPager.setVisibility(View.VISIBLE);
                    sliderViewHolder.indicator.setVisibility(View.VISIBLE);
                    BannerAdapter bannerAdapter = new BannerAdapter(context, contentSlider);
                    sliderViewHolder.viewPager.setAdapter(bannerAdapter);

                }
                // This runs after the block above, so one banner keeps the pager visible but hides
                // the indicator, while two or more keep the indicator shown.
                if (contentSlider.size() == 1) {
                    ImageSliderViewHolder sliderViewHolder = (ImageSliderViewHolder) holder;
                    sliderViewHolder.indicator.setVisibility(View.GONE);
                }


                break;

            case ITEM_HIGHLIGHT_BOOK:


                ArrayList<Content> contentBook = section.getContents();

                if (contentBook.size() == 0) {
                    HighLightBookViewHolder itemBookMainViewHolder = (HighLightBookViewHolder) holder;
                    itemBookMainViewHolder.itemMainView.setVisibility(View.GONE);
                } else {

                    // One highlighted book sets the neighbouring-page width to 16, and more than
                    // one sets it to 20; the value goes straight to the pager.
                    if (contentBook.size() == 1) {
                        HighLightBookViewHolder itemBookMainViewHolder = (HighLightBookViewHolder) holder;
                        itemBookMainViewHolder.viewPager.setOtherPagesWidth(16f);
                    } else {
                        HighLightBookViewHolder itemBookMainViewHolder = (HighLightBookViewHolder) holder;
                        itemBookMainViewHolder.viewPager.setOtherPagesWidth(20f);
                    }

                    HighLightBookViewHolder itemBookMainViewHolder = (HighLightBookViewHolder) holder;
                    itemBookMainViewHolder.itemMainView.setVisibility(View.VISIBLE);
                    itemBookMainViewHolder.itemTitle.setText(section.getCatnameBn());

                    // The country string is passed on so each card can choose between the "BD" and
                    // dollar price displays.
                    HighLightBookAdapter highLightBookAdapter = new HighLightBookAdapter(context, this.country, contentBook);
                    itemBookMainViewHolder.viewPager.setAdapter(highLightBookAdapter);

                }
                break;
            case ITEM_GENRES:

                ArrayList<Content> genresContent = section.getContents();

                if (genresContent.size() == 0) {
                    ItemHorizontalRowHolder itemHorizontalRowHolder1 = (ItemHorizontalRowHolder) holder;

                    itemHorizontalRowHolder1.itemTitle.setVisibility(View.GONE);
                    itemHorizontalRowHolder1.btnMore.setVisibility(View.GONE);
                    itemHorizontalRowHolder1.recycler_view_list.setVisibility(View.GONE);
                    itemHorizontalRowHolder1.linearLayout.setVisibility(View.GONE);
                } else {
                    // Genres need more than six items for see-all, so seven items show the button
                    // and six do not.
                    if (isShowSeeAllBtn && genresContent.size() > 6) {

                        ItemHorizontalRowHolder itemHorizontalRowHolder1 = (ItemHorizontalRowHolder) holder;
                        itemHorizontalRowHolder1.btnMore.setVisibility(View.VISIBLE);

                        itemHorizontalRowHolder1.itemTitle.setOnClickListener(view -> {
                            listener.OnMoreBtnClicked(i);
                        });

                        itemHorizontalRowHolder1.btnMore.setOnClickListener(view -> {
                            listener.OnMoreBtnClicked(i);
                        });


                    } else {
                        ItemHorizontalRowHolder itemHorizontalRowHolder1 = (ItemHorizontalRowHolder) holder;
                        itemHorizontalRowHolder1.btnMore.setVisibility(View.GONE);
                        itemHorizontalRowHolder1.itemTitle.setOnClickListener(null);
                    }

                    ItemHorizontalRowHolder itemHorizontalRowHolder1 = (ItemHorizontalRowHolder) holder;
                    itemHorizontalRowHolder1.itemTitle.setText(section.getCatnameBn());
                    itemHorizontalRowHolder1.itemTitle.setVisibility(View.VISIBLE);
                    itemHorizontalRowHolder1.recycler_view_list.setVisibility(View.VISIBLE);
                    itemHorizontalRowHolder1.linearLayout.setVisibility(View.VISIBLE);

                    // Genre items are laid out in a staggered grid of two horizontal rows instead
                    // of a single line.
                    StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);

                    itemHorizontalRowHolder1.recycler_view_list.setLayoutManager(mStaggeredLayoutManager);

                    HomeItemAdapter itemAdapter1 = new HomeItemAdapter(context, country, section.getContents(), section.getItemtype(), section.getContentviewtype(), itemBookClicked::onItemBookClicked);

                    itemHorizontalRowHolder1.recycler_view_list.setAdapter(itemAdapter1);

                }

                break;

            // Explore rows hide the title and see-all button and show the section's own contents
            // through HomeItemAdapter in one horizontal line.
            case ITEM_EXPLORE:

                ArrayList<Content> exploreContents = new ArrayList<>();
                exploreContents.add(new Content("authors", "Authors", R.drawable.author_color));
                exploreContents.add(new Content("offer", "Offers", R.drawable.offer_color));
                exploreContents.add(new Content("promo", "UGC", R.drawable.ugc_color));


                ItemHorizontalRowHolder itemHorizontalRowHolder1 = (ItemHorizontalRowHolder) holder;
                itemHorizontalRowHolder1.itemTitle.setVisibility(View.GONE);
                itemHorizontalRowHolder1.btnMore.setVisibility(View.GONE);
                itemHorizontalRowHolder1.itemTitle.setText(section.getCatnameBn());

                itemHorizontalRowHolder1.recycler_view_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

                HomeItemAdapter adapter = new HomeItemAdapter(context, country, section.getContents(), section.getItemtype(), section.getContentviewtype(), itemBookClicked::onItemBookClicked);
                itemHorizontalRowHolder1.recycler_view_list.setAdapter(adapter);


                break;
            // Types that getItemViewType mapped to 0 received an EmptyViewHolder, which has
            // nothing to bind.
            default:
                break;


        }
    }

    @Override
    public int getItemViewType(int position) {

        HomeBaseModel itemData = baseModelList.get(position);

        if (itemData.getItemtype() == ITEM_SLIDER) {
            return ITEM_SLIDER;
        } else {
            if (itemData.getItemtype() == ITEM_BOOK_MULTIPLE) {
                return ITEM_BOOK_MULTIPLE;
            }

            if (itemData.getItemtype() == CONTINUE_READING) {
                return CONTINUE_READING;
            }

            if (itemData.getItemtype() == ITEM_WRITER_MULTIPLE) {
                return ITEM_WRITER_MULTIPLE;
            } else {

                if (itemData.getItemtype() == ITEM_WRITER_SINGLE) {
                    return ITEM_WRITER_SINGLE;
                } else {
                    if (itemData.getItemtype() == ITEM_GENRES) {
                        return ITEM_GENRES;
                    } else if (itemData.getItemtype() == ITEM_QUOTE) {
                        return ITEM_QUOTE;
                    } else if (itemData.getItemtype() == ITEM_EXPLORE) {
                        return ITEM_EXPLORE;
                    } else if (itemData.getItemtype() == ITEM_HIGHLIGHT_BOOK) {
                        return ITEM_HIGHLIGHT_BOOK;
                    } else {
                        return 0;
                    }


                }

            }
        }


    }

    @Override
    public int getItemCount() {
        return baseModelList.size();
    }


    /**
     * Holds the views of the shared horizontal row: the title, the see-all button, the nested list
     * and its container.
     */
    public static class ItemHorizontalRowHolder extends RecyclerView.ViewHolder {

        protected TextView itemTitle, btnMore;
        protected RecyclerView recycler_view_list;
        protected ConstraintLayout linearLayout;


        public ItemHorizontalRowHolder(View view) {
            super(view);
            this.itemTitle = (TextView) view.findViewById(R.id.itemTitle);
            this.linearLayout = view.findViewById(R.id.linearLayout);
            this.btnMore = view.findViewById(R.id.btnMore);
            this.recycler_view_list = (RecyclerView) view.findViewById(R.id.recycler_view_list);
            // A fixed size lets the nested list skip re-measuring itself when its adapter contents
            // change.
            this.recycler_view_list.setHasFixedSize(true);
        }

    }

    /**
     * Has the same views as ItemHorizontalRowHolder, used for continue-reading rows, but without
     * the fixed-size setting on the list.
     */
    public static class ItemHorizontalRowHolder2 extends RecyclerView.ViewHolder {

        protected TextView itemTitle, btnMore;
        protected ConstraintLayout linearLayout;
        protected RecyclerView recycler_view_list;


        public ItemHorizontalRowHolder2(View view) {
            super(view);
            this.itemTitle = (TextView) view.findViewById(R.id.itemTitle);
            this.btnMore = view.findViewById(R.id.btnMore);
            this.linearLayout = view.findViewById(R.id.linearLayout);
            this.recycler_view_list = (RecyclerView) view.findViewById(R.id.recycler_view_list);
        }

    }

    public static class ItemQuoteRowHolder extends RecyclerView.ViewHolder {


        protected TextView quoteTv, authorNameTv;
        protected ConstraintLayout quote_layout;
        /**
         * A constraint Group, so one visibility call shows or hides all the quote views together.
         */
        protected Group quoteGroup;
        protected ImageView shareIv, copyIv;


        public ItemQuoteRowHolder(View view) {
            super(view);
            this.quoteTv = (TextView) view.findViewById(R.id.quoteTv);
            this.authorNameTv = (TextView) view.findViewById(R.id.authornameTv);
            this.quote_layout = view.findViewById(R.id.quote_layout);
            this.quoteGroup = view.findViewById(R.id.mainGroup);

            this.shareIv = view.findViewById(R.id.shareIv);
            this.copyIv = view.findViewById(R.id.copyIv);

        }

    }

    public static class ItemSingleAuthorHolder extends RecyclerView.ViewHolder {

        protected TextView itemTitle, authorTitle;
        protected CircleImageView author_cover;
        protected RelativeLayout relativeLayout;

        public ItemSingleAuthorHolder(View view) {
            super(view);

            this.itemTitle = (TextView) view.findViewById(R.id.itemTitle);
            this.author_cover = (CircleImageView) view.findViewById(R.id.iv_card_image);
            this.authorTitle = (TextView) view.findViewById(R.id.tv_card_title);
            this.relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);

        }

    }

    /**
     * Binds nothing; it backs view type 0 and any unknown section type.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {


        public EmptyViewHolder(View view) {
            super(view);
        }

    }

    /**
     * Holds the banner pager and its indicator; onBindViewHolder toggles them separately by banner
     * count.
     */
    public static class ImageSliderViewHolder extends RecyclerView.ViewHolder {

        private final CardSliderViewPager viewPager;
        private final CardSliderIndicator indicator;


        public ImageSliderViewHolder(View itemView) {
            super(itemView);

            viewPager = itemView.findViewById(R.id.viewPager);
            indicator = itemView.findViewById(R.id.indicator);

        }
    }

    public static class HighLightBookViewHolder extends RecyclerView.ViewHolder {

        private final CardSliderViewPager viewPager;
        private final TextView itemTitle;
        /**
         * The row's root container, hidden as a whole when a highlight section has no books.
         */
        private final ConstraintLayout itemMainView;


        public HighLightBookViewHolder(View itemView) {
            super(itemView);

            viewPager = itemView.findViewById(R.id.viewPager);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            itemMainView = itemView.findViewById(R.id.itemMainView);

        }
    }

    /**
     * The position passed is the outer section index, not an index within a nested list.
     */
    public interface ClickListener {
        void OnMoreBtnClicked(int position);
    }

    /**
     * Handed by method reference to every HomeItemAdapter built here, so its arguments are
     * supplied by that adapter.
     */
    public interface ItemBookClicked {
        void onItemBookClicked(int outerPosition, Content content, String movedCategoryName);
    }


}
