/*
 * Shows search results as a mixed list in which each Searchresult carries an item type and a JSON
 * contents string. The item type serves directly as the view type, so onCreateViewHolder builds
 * the matching holder and onBindViewHolder decodes the JSON with Gson into the shape that type
 * expects. Book, genre and multi-writer results each become a titled row holding a nested
 * horizontal list driven by HorizontalContentAdapter. A quote result becomes a card with share and
 * copy actions, and a single-writer result becomes an author card. Taps on a row title are
 * reported back by adapter position through ClickListener.
 */
package com.obdafen.boighor.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.homeDataModel.Author;
import com.obdafen.boighor.model.homeDataModel.Book;
import com.obdafen.boighor.model.homeDataModel.Genres;
import com.obdafen.boighor.model.homeDataModel.Quote;
import com.obdafen.boighor.model.search.Searchresult;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.ui.activity.AuthorDetailsActivity;
import com.obdafen.boighor.ui.activity.QuoteEditorActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class SearchBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These codes are compared with Searchresult.getItemtype both when choosing a layout and when
     * choosing how to decode, so each must match the server's type values.
     */
    private static final int ITEM_BOOK_MULTIPLE = 1;
    private static final int ITEM_GENRES = 7;
    private static final int ITEM_WRITER_MULTIPLE = 3;
    private static final int ITEM_WRITER_SINGLE = 4;
    private static final int ITEM_QUOTE = 10;
    private static final String TAG = "DiscoveryAdapter";
    /**
     * Shared with the caller rather than copied; changes the caller makes to it need a notify call
     * to show.
     */
    private final ArrayList<Searchresult> baseModelList;
    private final Context context;
    private final String country;
    private final ClickListener listener;

    public SearchBaseAdapter(Context context, String country, ArrayList<Searchresult> baseModelList, ClickListener listener) {
        this.country = country;
        this.context = context;
        this.baseModelList = baseModelList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Book, genre and multi-writer rows share one layout and holder; they differ only in
        // decoding and nested layout during bind.
        if (viewType == ITEM_BOOK_MULTIPLE || viewType == ITEM_GENRES) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_old, parent, false);
            return new ItemHorizontalRowHolder(view);
        } else if (viewType == ITEM_QUOTE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote, parent, false);
            return new ItemQuoteRowHolder(view);
        } else if (viewType == ITEM_WRITER_MULTIPLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_old, parent, false);
            return new ItemHorizontalRowHolder(view);
        } else if (viewType == ITEM_WRITER_SINGLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_author, parent, false);
            return new ItemSingleAuthorHolder(view);
        }
        // Any other type gets an empty row, and since the bind switch has no matching case,
        // nothing is bound to it.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Contents are decoded from JSON on every bind, so scrolling a row back into view parses
        // it again.
        final Searchresult single = baseModelList.get(position);
        switch (single.getItemtype()) {
            case ITEM_QUOTE:
                // An anonymous TypeToken subclass keeps the generic ArrayList<Quote> type that
                // erasure would lose, so Gson builds Quote objects rather than maps.
                Type token = new TypeToken<ArrayList<Quote>>() {
                }.getType();
                Gson gson = new Gson();
                ArrayList<Quote> quoteArrayList = gson.fromJson(single.getContents(), token);
                // Only the first quote is ever shown; an array of three quotes displays index 0
                // alone.
                if (quoteArrayList.size() != 0) {
                    ItemQuoteRowHolder viewHolder = (ItemQuoteRowHolder) holder;
                    viewHolder.quoteGroup.setVisibility(View.VISIBLE);
                    // The background and visibility are reset on each bind, since a recycled
                    // holder may have been hidden for an earlier empty row.
                    viewHolder.quote_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gradient_common_black_white));
                    viewHolder.quoteTv.setText(Html.fromHtml(quoteArrayList.get(0).getQuote()));
                    // The leading " -" and trailing space frame the author name after the quote.
                    viewHolder.authorNameTv.setText(" -" + quoteArrayList.get(0).getAuthornameBn() + " ");
                } else {
                    ((ItemQuoteRowHolder) holder).quoteGroup.setVisibility(View.GONE);
                    // Leaving the switch here means the share and copy listeners below are set
                    // only when a quote exists.
                    break;
                }


                // Built once per bind and captured by the copy listener; the share button does not
                // use it and passes the fields separately.
                String shareText = quoteArrayList.get(0).getQuote() + "\n -" + quoteArrayList.get(0).getAuthornameBn()
                        + "\n   (বইঘর..)";
                //Share Click
                ItemQuoteRowHolder myHolder = (ItemQuoteRowHolder) holder;
                myHolder.shareIv.setOnClickListener(v -> {
                    // The editor receives the quote text, the writer name and the quote id under
                    // the keys "quote", "writer" and "quoteId".
                    Intent intent = new Intent(context, QuoteEditorActivity.class);
                    intent.putExtra("quote", quoteArrayList.get(0).getQuote());
                    intent.putExtra("writer", quoteArrayList.get(0).getAuthornameBn());
                    intent.putExtra("quoteId", quoteArrayList.get(0).getQuoteid());
                    context.startActivity(intent);
                });
                //Copy Click
                myHolder.copyIv.setOnClickListener(v -> {
                    //Copy text to clipboard
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text includes the author line and the app tag, not just the
                    // quote.
                    ClipData clip = ClipData.newPlainText("label", shareText);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
                });
                break;
            // The book, genre and multi-writer cases repeat one pattern: an empty array hides the
            // title, more button, nested list and container, and a non-empty one shows all but the
            // more button.
            case ITEM_BOOK_MULTIPLE:
                token = new TypeToken<ArrayList<Book>>() {
                }.getType();
                gson = new Gson();
                ArrayList<Book> bookArrayList = gson.fromJson(single.getContents(), token);
                // Because btnMore is hidden in both branches, a tap on the visible title is the
                // only way these rows reach OnMoreBtnClicked.
                if (bookArrayList.size() == 0) {
                    ((ItemHorizontalRowHolder) holder).itemTitle.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) holder).btnMore.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) holder).recycler_view_list.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) holder).linearLayout.setVisibility(View.GONE);
                } else {
                    ((ItemHorizontalRowHolder) holder).btnMore.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) holder).linearLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gradient_common_black_white));
                    ((ItemHorizontalRowHolder) holder).itemTitle.setText(single.getCatnameBn());
                    ((ItemHorizontalRowHolder) holder).itemTitle.setVisibility(View.VISIBLE);
                    ((ItemHorizontalRowHolder) holder).recycler_view_list.setVisibility(View.VISIBLE);
                    ((ItemHorizontalRowHolder) holder).linearLayout.setVisibility(View.VISIBLE);
                    // A new layout manager and nested adapter are created on every bind and
                    // replace whatever the recycled holder held before.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    ((ItemHorizontalRowHolder) holder).recycler_view_list.setLayoutManager(linearLayoutManager);
                    // The nested adapter receives this row's item type, so it can present books,
                    // genres or authors differently.
                    HorizontalContentAdapter itemRowAdapter = new HorizontalContentAdapter(context, country, single.getItemtype(), true);
                    itemRowAdapter.setBookArrayList(bookArrayList);
                    ((ItemHorizontalRowHolder) holder).recycler_view_list.setAdapter(itemRowAdapter);
                }
                break;

            case ITEM_GENRES:
                token = new TypeToken<ArrayList<Genres>>() {
                }.getType();
                gson = new Gson();
                ArrayList<Genres> genresArrayList = gson.fromJson(single.getContents(), token);
                if (genresArrayList.size() == 0) {
                    ((ItemHorizontalRowHolder) holder).itemTitle.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) holder).btnMore.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) holder).recycler_view_list.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) holder).linearLayout.setVisibility(View.GONE);
                } else {
                    ((ItemHorizontalRowHolder) holder).btnMore.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) holder).linearLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gradient_common_black_white));
                    ((ItemHorizontalRowHolder) holder).itemTitle.setText(single.getCatnameBn());
                    ((ItemHorizontalRowHolder) holder).itemTitle.setVisibility(View.VISIBLE);
                    ((ItemHorizontalRowHolder) holder).recycler_view_list.setVisibility(View.VISIBLE);
                    ((ItemHorizontalRowHolder) holder).linearLayout.setVisibility(View.VISIBLE);
                    // With HORIZONTAL orientation the span count of 2 sets rows, not columns; six
                    // genres fill two rows of about three cells each, scrolling sideways.
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
                    ((ItemHorizontalRowHolder) holder).recycler_view_list.setLayoutManager(staggeredGridLayoutManager);
                    HorizontalContentAdapter itemRowAdapter = new HorizontalContentAdapter(context, country, single.getItemtype(), true);
                    itemRowAdapter.setGenresArrayList(genresArrayList);
                    ((ItemHorizontalRowHolder) holder).recycler_view_list.setAdapter(itemRowAdapter);
                }
                break;

            case ITEM_WRITER_MULTIPLE:
                token = new TypeToken<ArrayList<Author>>() {
                }.getType();
                gson = new Gson();
                ArrayList<Author> authorArrayList = gson.fromJson(single.getContents(), token);
                if (authorArrayList.size() == 0) {
                    ((ItemHorizontalRowHolder) holder).itemTitle.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) holder).btnMore.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) holder).recycler_view_list.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) holder).linearLayout.setVisibility(View.GONE);
                } else {
                    ((ItemHorizontalRowHolder) holder).btnMore.setVisibility(View.GONE);
                    ((ItemHorizontalRowHolder) holder).linearLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gradient_common_black_white));
                    ((ItemHorizontalRowHolder) holder).itemTitle.setText(single.getCatnameBn());
                    ((ItemHorizontalRowHolder) holder).itemTitle.setVisibility(View.VISIBLE);
                    ((ItemHorizontalRowHolder) holder).recycler_view_list.setVisibility(View.VISIBLE);
                    ((ItemHorizontalRowHolder) holder).linearLayout.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    ((ItemHorizontalRowHolder) holder).recycler_view_list.setLayoutManager(linearLayoutManager);
                    HorizontalContentAdapter itemRowAdapter = new HorizontalContentAdapter(context, country, single.getItemtype(), true);
                    itemRowAdapter.setAuthorArrayList(authorArrayList);
                    ((ItemHorizontalRowHolder) holder).recycler_view_list.setAdapter(itemRowAdapter);
                }
                break;

            case ITEM_WRITER_SINGLE:
                // A single-writer result holds one Author object, not an array.
                token = new TypeToken<Author>() {
                }.getType();
                gson = new Gson();
                Author author = gson.fromJson(single.getContents(), token);

                // Gson yields null when the contents hold no object, such as the JSON literal
                // null; the whole card is then hidden.
                if (author == null) {
                    ((ItemSingleAuthorHolder) holder).itemTitle.setVisibility(View.GONE);
                    ((ItemSingleAuthorHolder) holder).author_cover.setVisibility(View.GONE);
                    ((ItemSingleAuthorHolder) holder).authorTitle.setVisibility(View.GONE);
                    ((ItemSingleAuthorHolder) holder).relativeLayout.setVisibility(View.GONE);
                } else {
                    ((ItemSingleAuthorHolder) holder).itemTitle.setVisibility(View.VISIBLE);
                    ((ItemSingleAuthorHolder) holder).author_cover.setVisibility(View.VISIBLE);
                    ((ItemSingleAuthorHolder) holder).authorTitle.setVisibility(View.VISIBLE);
                    ((ItemSingleAuthorHolder) holder).relativeLayout.setVisibility(View.VISIBLE);
                    ((ItemSingleAuthorHolder) holder).relativeLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gradient_common_black_white));
                    ((ItemSingleAuthorHolder) holder).itemTitle.setText(single.getCatnameBn());
                    // no_img_album fills the circle image while loading and when the load fails.
                    Glide.with(context)
                            .load(author.getImage())
                            .placeholder(R.drawable.no_img_album)
                            .fitCenter()
                            .error(R.drawable.no_img_album)
                            .into(((ItemSingleAuthorHolder) holder).author_cover);
                    ((ItemSingleAuthorHolder) holder).authorTitle.setText(author.getAuthorBn());

                    ((ItemSingleAuthorHolder) holder).author_cover.setOnClickListener(v -> {
                        // Opening author details is skipped without a network connection, and a
                        // toast is shown instead.
                        if (SkyApplication.hasNetwork()) {
                            Log.d(TAG, "onClick: true");
                            Intent intent = new Intent(context, AuthorDetailsActivity.class);
                            // The details screen is keyed by author code and is given the Bengali
                            // name for display.
                            intent.putExtra("authorCode", author.getAuthorcode());
                            intent.putExtra("authorName", author.getAuthorBn());
                            context.startActivity(intent);
                        } else
                            Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();

                    });
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the item type here is what makes the holder casts in onBindViewHolder match
        // the holder onCreateViewHolder built.
        return baseModelList.get(position).getItemtype();
    }

    @Override
    public int getItemCount() {
        return baseModelList.size();
    }

    public interface ClickListener {
        void OnMoreBtnClicked(int position);
    }

    /**
     * Declared as an inner class so each holder can read the adapter's listener field.
     */
    public class ItemHorizontalRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView itemTitle;
        protected RecyclerView recycler_view_list;
        protected TextView btnMore;
        protected ConstraintLayout linearLayout;
        /**
         * Held weakly, so rows do not keep the listener reachable; the listener must still be
         * reachable elsewhere when a tap arrives.
         */
        private final WeakReference<ClickListener> listenerRef;

        public ItemHorizontalRowHolder(View view) {
            super(view);
            listenerRef = new WeakReference<>(listener);
            itemTitle = view.findViewById(R.id.itemTitle);
            linearLayout = view.findViewById(R.id.linearLayout);
            btnMore = view.findViewById(R.id.btnMore);
            recycler_view_list = view.findViewById(R.id.recycler_view_list);
            // The nested list declares a fixed size and caches up to 20 off-screen items to cut
            // rebinding while the user scrolls sideways.
            recycler_view_list.setHasFixedSize(true);
            recycler_view_list.setItemViewCacheSize(20);
            recycler_view_list.setDrawingCacheEnabled(true);
            // The title and the more button share one handler, which checks the view id.
            btnMore.setOnClickListener(this);
            itemTitle.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == btnMore.getId() || v.getId() == itemTitle.getId()) {
                // The reported value is this row's index in baseModelList, taken at tap time
                // through getBindingAdapterPosition.
                listenerRef.get().OnMoreBtnClicked(getBindingAdapterPosition());
            }
        }
    }

    /**
     * Static holder for quote cards; mainGroup lets bind hide or show the whole card at once.
     */
    public static class ItemQuoteRowHolder extends RecyclerView.ViewHolder {
        protected TextView quoteTv, authorNameTv;
        protected ConstraintLayout quote_layout;
        protected Group quoteGroup;
        protected ImageView shareIv, copyIv;

        public ItemQuoteRowHolder(View view) {
            super(view);
            quoteTv = view.findViewById(R.id.quoteTv);
            authorNameTv = view.findViewById(R.id.authornameTv);
            quote_layout = view.findViewById(R.id.quote_layout);
            quoteGroup = view.findViewById(R.id.mainGroup);
            shareIv = view.findViewById(R.id.shareIv);
            copyIv = view.findViewById(R.id.copyIv);
        }
    }

    public static class ItemSingleAuthorHolder extends RecyclerView.ViewHolder {

        protected TextView itemTitle, authorTitle;
        protected CircleImageView author_cover;
        protected RelativeLayout relativeLayout;

        public ItemSingleAuthorHolder(View view) {
            super(view);
            itemTitle = view.findViewById(R.id.itemTitle);
            // The author image and name come from the card layout's generic image and title ids.
            author_cover = view.findViewById(R.id.iv_card_image);
            authorTitle = view.findViewById(R.id.tv_card_title);
            relativeLayout = view.findViewById(R.id.relativeLayout);
        }

    }

    /**
     * Holder for unrecognized item types; it keeps no views and is never bound.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);

        }
    }
}
