/*
 * Shows the user's wish list of books with the title and author in English or Bengali, an
 * audiobook or book icon, and a Glide-loaded cover. The adapter owns its list: setBookArrayList
 * replaces the contents, addBooks appends a page, and addBookLoading appends an empty Content row
 * that removeBookLoading can take off again. Choosing delete in a row's popup stores that row in
 * removedPosition and reports it through MenuItemClicked with deleteAll false. removeBook then
 * removes the item at removedPosition, so it depends on that earlier menu step. When only one book
 * is left, removeBook reports deleteAll true instead and clears the list.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.wishList.Content;
import com.obdafen.boighor.utils.SongList;

import java.util.ArrayList;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.ViewHolder> {

    private final ArrayList<Content> bookArrayList;
    private final Context context;
    private final ItemClicked itemClicked;
    private final MenuItemClicked menuItemClicked;
    /**
     * Row chosen through the delete menu and later read by removeBook; it is 0 until a delete is
     * chosen.
     */
    private int removedPosition;

    public WishListAdapter(Context context, ItemClicked itemClicked, MenuItemClicked menuItemClicked) {
        this.context = context;
        this.itemClicked = itemClicked;
        this.menuItemClicked = menuItemClicked;
        // The list is created once and never replaced; setBookArrayList copies into it rather than
        // adopting the caller's list.
        this.bookArrayList = new ArrayList<>();
    }

    @NonNull
    @Override
    public WishListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wish_list, parent, false);
        return new ViewHolder(view);
    }

    //onBindViewHolder call when scrolling.
    @Override
    public void onBindViewHolder(@NonNull WishListAdapter.ViewHolder holder, int position) {
        Content bookList = bookArrayList.get(position);

        // Any language other than "en" gets the Bengali fields; getLanguage must not return null.
        if (bookList.getLanguage().equals("en")) {
            holder.tv_title.setText(bookList.getBookname());
            holder.tv_author.setText(bookList.getWriter());
        } else {
            holder.tv_title.setText(bookList.getBooknameBn());
            holder.tv_author.setText(bookList.getWriterBn());
        }

        if (bookList.getAdb().equals("1")) {
            Glide.with(context).load(R.drawable.ic_audiobook).into(holder.playIconIv);
        } else {
            Glide.with(context).load(R.drawable.ic_baseline_menu_book_24).into(holder.playIconIv);
        }

        // The placeholder is shown while the cover loads and again if loading fails, so audiobooks
        // and other books each fall back to their own image.
        int placeHolder = bookList.getAdb().contains("1") ? R.drawable.no_img_audio_book : R.drawable.no_img;
        // fitCenter is applied first and then 8-pixel rounded corners, and the image fades in when
        // it arrives.
        Glide.with(context)
                .load(bookList.getBookcover())
                .placeholder(placeHolder)
                .fitCenter()
                .transform(new RoundedCorners(8))
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(placeHolder)
                .into(holder.iv_cardImage);

        // A new listener is set on each bind, capturing this bind's position and book and
        // replacing the listener from any earlier bind of the holder.
        holder.menuIv.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(context, holder.menuIv);
            popupMenu.getMenuInflater().inflate(R.menu.delete_popop_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.menu_delete) {
                        // The bound position is stored here so that a later removeBook call knows
                        // which row to drop.
                        removedPosition = position;
                        menuItemClicked.onMenuItemClicked(removedPosition, bookList, false);
                        return true;
                    }
                    return false;
                }
            });
            popupMenu.show();
        });

        // A tap on the row reports the position and book captured at bind time.
        holder.itemView.setOnClickListener(v -> itemClicked.onItemClicked(position, bookList));
    }

    @Override
    public int getItemCount() {
        return bookArrayList.size();
    }

    /**
     * Clears and refills the owned list, then redraws everything.
     */
    public void setBookArrayList(ArrayList<Content> bookArrayList) {
        this.bookArrayList.clear();
        this.bookArrayList.addAll(bookArrayList);
        this.notifyDataSetChanged();
    }

    public void addBookLoading() {
        // An empty Content is appended as a placeholder row at the end of the list.
        bookArrayList.add(new Content());
        if (bookArrayList.size() <= 24)
            notifyItemInserted(bookArrayList.size() - 1);
        else
            notifyItemInserted(bookArrayList.size() - 1);
    }

    public void addBooks(ArrayList<Content> books) {
        // The size is read before addAll so the notified range starts at the first new item; for
        // example, 20 existing plus 10 new books notifies positions 20 to 29.
        int curSize = getItemCount();
        bookArrayList.addAll(books);
        notifyItemRangeInserted(curSize, books.size());
    }

    /**
     * With more than 24 items, the last item is removed and its removal is notified; with 24 or
     * fewer, the list is left unchanged.
     */
    public void removeBookLoading() {
        if (bookArrayList.size() <= 24) {
            int position = bookArrayList.size();
        } else {
            int position = bookArrayList.size() - 1;
            Content item = bookArrayList.get(position);
            if (item != null) {
                bookArrayList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public void removeBook() {

        // For the last remaining book, the caller is told to delete everything, with the shared
        // SongList.position and a null content, before the list is emptied.
        if (bookArrayList.size() == 1) {
            menuItemClicked.onMenuItemClicked(SongList.position, null, true);
            bookArrayList.clear();
            notifyDataSetChanged();
        } else {
            // remove(int) drops the item by index, the one recorded when delete was chosen from
            // the menu.
            bookArrayList.remove(removedPosition);
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title, tv_author;
        private ImageView iv_cardImage;
        private final ImageView menuIv, playIconIv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.titleTextView);
            tv_author = itemView.findViewById(R.id.authorTextView);
            iv_cardImage = itemView.findViewById(R.id.bookCoverImg);
            iv_cardImage = itemView.findViewById(R.id.bookCoverImg);
            menuIv = itemView.findViewById(R.id.menuIv);
            playIconIv = itemView.findViewById(R.id.playIconIv);
        }
    }

    public interface ItemClicked {
        void onItemClicked(int index, Content content);
    }

    public interface MenuItemClicked {
        void onMenuItemClicked(int index, Content content, boolean deleteAll);
    }
}
