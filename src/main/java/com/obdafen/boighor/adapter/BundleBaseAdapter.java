/*
 * Builds a vertical list of category rows, and each row shows its books in a nested horizontal
 * list backed by its own BundleItemAdapter. Rows arrive through addItems, which also stores the
 * subscription flag passed to each inner adapter created after that. Clicks from inner adapters
 * come back through this class's ItemBookClicked implementation and go on to the two listeners
 * given at construction, and add clicks also carry the row that holds the book. rowAdapters links
 * each row object to the inner adapter last made for it, so showProgress can reach the right
 * horizontal list.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.obdafen.boighor.model.homeDataModelNew.Content;
import com.obdafen.boighor.model.homeDataModelNew.HomeBaseModel;
import com.obdafen.boighor.ui.activity.BundleSeeAllActivity;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

public class BundleBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BundleItemAdapter.ItemBookClicked {
    /**
     * Item type that selects a horizontal book row; any other type gets the empty layout and no
     * binding.
     */
    private static final int ITEM_BOOK_MULTIPLE = 1;
    private final ItemBookClicked itemBookClicked;
    private final ItemBookAddClicked itemBookAddClicked;

    private final Context context;
    /**
     * Row bound most recently, and findRow returns it when a book is found in no row.
     */
    private HomeBaseModel baseModel;
    private ArrayList<HomeBaseModel> baseModelList = new ArrayList<>();
    private BundleItemAdapter horizontalContentAdapter;
    /**
     * Keyed by object identity rather than equals, so two rows with equal content stay separate
     * entries; each bind of a non-empty row replaces its entry with the newly created inner
     * adapter.
     */
    private final Map<HomeBaseModel, BundleItemAdapter> rowAdapters = new IdentityHashMap<>();
    private int contentPosition = 0;

    /**
     * Handed to each inner adapter when it is created, where 1 makes the add button available; it
     * must not be null, because the inner adapter unboxes it to compare with 1.
     */
    private Integer isSubscribed = 0;


    public BundleBaseAdapter(Context context, ItemBookClicked itemBookClicked, ItemBookAddClicked itemBookAddClicked) {
        this.context = context;
        this.itemBookClicked = itemBookClicked;
        this.itemBookAddClicked = itemBookAddClicked;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 1 inflates list_item_old with its horizontal list, and any other type inflates
        // empty_layout; this must agree with getItemViewType.
        if (viewType == ITEM_BOOK_MULTIPLE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_old, parent, false);
            return new ItemHorizontalRowHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout, parent, false);
            return new EmptyViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        baseModel = baseModelList.get(position);
        if (baseModel.getItemtype() == ITEM_BOOK_MULTIPLE) {

            // A row with an empty contents list hides its title, list, container and more button,
            // so nothing of it shows; contents must not be null here, since size() is called on
            // it.
            if (baseModel.getContents().size() == 0) {

                ((ItemHorizontalRowHolder) holder).itemTitle.setVisibility(View.GONE);
                ((ItemHorizontalRowHolder) holder).recycler_view_list.setVisibility(View.GONE);
                ((ItemHorizontalRowHolder) holder).linearLayout.setVisibility(View.GONE);
                ((ItemHorizontalRowHolder) holder).btnMore.setVisibility(View.GONE);

            } else {

                ((ItemHorizontalRowHolder) holder).btnMore.setVisibility(View.VISIBLE);
                ((ItemHorizontalRowHolder) holder).itemTitle.setVisibility(View.VISIBLE);
                ((ItemHorizontalRowHolder) holder).recycler_view_list.setVisibility(View.VISIBLE);
                ((ItemHorizontalRowHolder) holder).linearLayout.setVisibility(View.VISIBLE);
                // A new layout manager and inner adapter are made on every bind, because holders
                // are recycled between rows and the adapter left from an earlier row would
                // otherwise keep showing that row's books.
                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                ((ItemHorizontalRowHolder) holder).itemTitle.setText(baseModel.getCatnameBn());
                ((ItemHorizontalRowHolder) holder).recycler_view_list.setLayoutManager(horizontalLayoutManager);
                horizontalContentAdapter = new BundleItemAdapter(context, baseModel.getContents(), this, isSubscribed);
                ((ItemHorizontalRowHolder) holder).recycler_view_list.setAdapter(horizontalContentAdapter);
                // Recorded so that showProgress can later find this row's inner adapter.
                rowAdapters.put(baseModel, horizontalContentAdapter);
                contentPosition = position;
            }

            ((ItemHorizontalRowHolder) holder).btnMore.setOnClickListener(v -> {
                Intent intent = new Intent(context, BundleSeeAllActivity.class);
                intent.putExtra("catCode", baseModelList.get(position).getCatcode());
                intent.putExtra("toolbartitle", baseModelList.get(position).getCatnameBn());
                context.startActivity(intent);
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the same getItemtype value as onBindViewHolder, so an ItemHorizontalRowHolder is
        // only ever bound to a type-1 row and the casts there hold.
        if (baseModelList.get(position).getItemtype() == ITEM_BOOK_MULTIPLE) {
            return ITEM_BOOK_MULTIPLE;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return baseModelList.size();
    }

    public interface ItemBookClicked {
        void onItemBookClicked(int position, Content book);
    }

    public interface ItemBookAddClicked {
        void onBookAddClicked(HomeBaseModel baseModel, int position, Content book);
    }

    @Override
    public void onItemBookClicked(int bookPosition, Content book) {
        // Passes a book tap from any inner adapter on to the outer listener unchanged.
        itemBookClicked.onItemBookClicked(bookPosition, book);
    }

    // Passes the row model that holds the clicked book.
    @Override
    public void onBookAddClicked(int bookPosition, Content book) {
        itemBookAddClicked.onBookAddClicked(findRow(book), bookPosition, book);
    }

    /**
     * Linear scan by reference: each book in every row is compared with == against the given
     * object, and rows with null contents are skipped. A book found in no row resolves to the row
     * bound last, which is null before any bind.
     */
    private HomeBaseModel findRow(Content book) {
        for (HomeBaseModel row : baseModelList) {
            if (row.getContents() == null) continue;
            for (Content c : row.getContents()) {
                if (c == book) return row;
            }
        }
        return baseModel;
    }

    /**
     * Rebinds all rows without changing the data, for example after removeItems, which clears the
     * data without notifying.
     */
    public void reset() {
        notifyDataSetChanged();
    }

    /**
     * Appends rows and then rebinds every row, so each inner adapter is rebuilt with the new
     * subscription flag.
     */
    public void addItems(ArrayList<HomeBaseModel> baseModelList, Integer isSubscribed) {
        this.baseModelList.addAll(baseModelList);
        this.isSubscribed=isSubscribed;
        notifyDataSetChanged();
    }

    /**
     * Clears the rows and the adapter map but does not notify the RecyclerView; call reset or
     * addItems before the list is drawn again.
     */
    public void removeItems() {
        this.baseModelList.clear();
        this.rowAdapters.clear();
    }

    /**
     * Updates the inner adapter most recently created for the row that holds the book, if any.
     */
    public void showProgress(Content book) {
        // When the book resolves to a row with no recorded adapter, or to null, the lookup gives
        // null and nothing is updated.
        BundleItemAdapter adapter = rowAdapters.get(findRow(book));
        if (adapter != null) adapter.showProgress(book);
    }


    public static class ItemHorizontalRowHolder extends RecyclerView.ViewHolder {
        protected TextView itemTitle, btnMore;
        protected RecyclerView recycler_view_list;
        protected ConstraintLayout linearLayout;


        public ItemHorizontalRowHolder(View itemView) {
            super(itemView);
            this.itemTitle = itemView.findViewById(R.id.itemTitle);
            this.linearLayout = itemView.findViewById(R.id.linearLayout);
            this.btnMore = itemView.findViewById(R.id.btnMore);
            this.recycler_view_list = itemView.findViewById(R.id.recycler_view_list);
            // Lets the inner list skip measuring itself again when its items change.
            this.recycler_view_list.setHasFixedSize(true);
        }
    }


    public static class EmptyViewHolder extends RecyclerView.ViewHolder {


        public EmptyViewHolder(View v) {
            super(v);
        }
    }


}
