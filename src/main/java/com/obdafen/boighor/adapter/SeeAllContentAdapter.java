/*
 * Feeds a RecyclerView with one kind of content, chosen once at construction: books, authors,
 * genres or category tiles. The contentType given to the constructor decides which single list is
 * created, which layout onCreateViewHolder inflates, how getItemCount counts, and which views
 * SingleItemRowHolder looks up and fills in onBind. Book and author lists can be replaced, cleared
 * or appended to one page at a time. While more items load, a blank placeholder item sits at the
 * end, and isLoaderVisible makes getItemViewType report that last position as the loading row.
 * Tapping a row opens another screen if SkyApplication reports a network; otherwise a toast is
 * shown.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.util.Log;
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

import java.util.ArrayList;

public class SeeAllContentAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final String TAG = "ContentAdapter";

    /**
     * Content type codes passed to the constructor. The same values travel as the itemType extra
     * when a genre or the authors category opens SeeAllActivity.
     */
    private static final int ITEM_BOOK_MULTIPLE = 1;
    private static final int ITEM_WRITTER_MULTIPLE = 3;
    private static final int ITEM_GENRES = 7;

    private static final int ITEM_CATEGORY = 11;

    /**
     * View types returned by getItemViewType; onCreateViewHolder gives a progress layout for the
     * loading type only to book and author content.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    private final Context context;

    /**
     * Set by the add*Loading methods and cleared by the remove*Loading methods. While it is true,
     * the last row of the book or author list is drawn as a progress row.
     */
    private boolean isLoaderVisible = false;

    /**
     * Only the list matching contentType is created in initArrayList and the others stay null, so
     * callers must use only the setters and add methods for the adapter's own type.
     */
    private ArrayList<Book> bookArrayList;
    private ArrayList<Author> authorArrayList;
    private ArrayList<Genres> genresArrayList;
    private final String country;
    private final int contentType;

    private ArrayList<CategoryItem> categoryItemArrayList;

    /**
     * contentType is fixed for the adapter's life. country picks the price shown for books: "BD"
     * shows the BDT price and any other value shows the USD one.
     */
    public SeeAllContentAdapter(Context context, String country, int contentType) {
        this.context = context;
        this.country = country;
        this.contentType = contentType;
        initArrayList();

    }

    /**
     * Allocates only the list that contentType uses. An unknown contentType leaves all four lists
     * null, and getItemCount then returns 0.
     */
    private void initArrayList(){
        switch (contentType){
            case ITEM_BOOK_MULTIPLE:
                bookArrayList = new ArrayList<>(); break;
            case ITEM_WRITTER_MULTIPLE:
                authorArrayList = new ArrayList<>();
                break;
            case ITEM_GENRES:
                genresArrayList = new ArrayList<>();
                break;
            case ITEM_CATEGORY:
                categoryItemArrayList = new ArrayList<>();
        }
    }


    /**
     * The layout is chosen by contentType first and by viewType second. Any contentType outside
     * the four codes gets null.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (contentType) {
            case ITEM_GENRES:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre_seeall, parent, false);
                return new SingleItemRowHolder(view);
            case ITEM_BOOK_MULTIPLE:
                if (viewType == VIEW_TYPE_LOADING)
                    return new ProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_book, parent, false));
                else if (viewType == VIEW_TYPE_NORMAL) {
                    return new SingleItemRowHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_book_seeall, parent, false));
                }
            case ITEM_WRITTER_MULTIPLE:
                if (viewType == VIEW_TYPE_LOADING)
                    return new ProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_author_progress, parent, false));
                else if (viewType == VIEW_TYPE_NORMAL) {
                    return new SingleItemRowHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_author_see_all, parent, false));
                }
                // Unknown view types fall back to the genre layout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre_seeall, parent, false);
                return new SingleItemRowHolder(view);

            case ITEM_CATEGORY:

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false);
                return new SingleItemRowHolder(view);

            default:
                return null;
        }
    }

    /**
     * Binding is handed to the holder, which reads the item at position from the list of the
     * current contentType.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // Each count comes from the list of the current type, and a null list counts as empty. The
        // loading placeholder lives inside the book or author list, so it is counted too.
        switch (contentType) {
            case ITEM_GENRES:
                return genresArrayList != null ? genresArrayList.size() : 0;

            case ITEM_BOOK_MULTIPLE:
                return bookArrayList != null ? bookArrayList.size() : 0;

            case ITEM_WRITTER_MULTIPLE:

                return authorArrayList != null ? authorArrayList.size() : 0;

            case ITEM_CATEGORY:
                return categoryItemArrayList != null ? categoryItemArrayList.size() : 0;

            default:
                return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The loading row is the last element of the list. For example, with 10 books plus the
        // placeholder (size 11), position 10 gets VIEW_TYPE_LOADING and positions 0 to 9 get
        // VIEW_TYPE_NORMAL. Any content type other than books is checked against the author list.
        if (isLoaderVisible) {
            if(contentType == ITEM_BOOK_MULTIPLE)
                return (position == bookArrayList.size() - 1) ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
            else return (position == authorArrayList.size() - 1) ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }


    /**
     * Refills the adapter's own list instead of taking the caller's reference, so later changes to
     * the caller's list are not seen. A full refresh follows.
     */
    public void setAuthorArrayList(ArrayList<Author> authorArrayList) {
        this.authorArrayList.clear();
        this.authorArrayList.addAll(authorArrayList);
        notifyDataSetChanged();
    }

    public void setBookArrayList(ArrayList<Book> bookArrayList) {
        this.bookArrayList.clear();
        this.bookArrayList.addAll(bookArrayList);
        notifyDataSetChanged();
    }

    public void clearAdapterBookList() {
        this.bookArrayList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends one page after the current end. The position is read before addAll, so 20 existing
     * books plus 10 new ones notify an insert of 10 items starting at index 20.
     */
    public void addBooks(ArrayList<Book> listBooks){
        int position = bookArrayList.size();
        this.bookArrayList.addAll(listBooks);
        notifyItemRangeInserted(position, listBooks.size());
    }

    /**
     * Same page append as addBooks, for authors.
     */
    public void addAuthor(ArrayList<Author> listAuthor){
        int position = authorArrayList.size();
        this.authorArrayList.addAll(listAuthor);
        notifyItemRangeInserted(position, listAuthor.size());
    }

    public void clearAdapterAuthorList() {
        this.authorArrayList.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds an empty Book as the loading placeholder and notifies its insert at the last index. The
     * flag is set first so that getItemViewType already treats that index as the loading row when
     * it is bound. Both branches of the size test notify the same index, and exceptions are
     * printed and swallowed.
     */
    public void addBookLoading(){
        try {
            this.isLoaderVisible = true;
            bookArrayList.add(new Book());

            if(bookArrayList.size()<=24)
                notifyItemInserted(bookArrayList.size() - 1);
            else notifyItemInserted(bookArrayList.size() - 1);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Author counterpart of addBookLoading: it appends an empty Author as the placeholder and sets
     * the flag before notifying.
     */
    public void addAuthorLoading(){
        try {
            this.isLoaderVisible = true;
            authorArrayList.add(new Author());
            if(authorArrayList.size()<=24)
                notifyItemInserted(authorArrayList.size() - 1);
            else notifyItemInserted(authorArrayList.size() - 1);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears the flag before removing, so getItemViewType stops reporting a loading row. With more
     * than 24 items the position is the last index, so a size of 30 gives position 29. Exceptions
     * from get or remove are printed and not rethrown.
     */
    public void removeBookLoading(){
        try {
            isLoaderVisible = false;
            int position;
            if(bookArrayList.size()<=24)
                position = bookArrayList.size();
            else position = bookArrayList.size()-1;

            Book item = bookArrayList.get(position);
            if (item != null) {
                bookArrayList.remove(position);
                notifyItemRemoved(position);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Author counterpart of removeBookLoading, with the same flag reset and position rule.
     */
    public void removeAuthorLoading(){
        try {
            isLoaderVisible = false;
            int position ;
            if(authorArrayList.size()<=24)
                position = authorArrayList.size();
            else position = authorArrayList.size()-1;

            Author author = authorArrayList.get(position);

            if (author != null) {
                authorArrayList.remove(position);
                notifyItemRemoved(position);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Holds the progress layout for the loading row; it looks up no child views.
     */
    public static class ProgressHolder extends BaseViewHolder {

        ProgressHolder(View itemView) {
            super(itemView);

        }

    }

    /**
     * Row holder for all four content types. The constructor looks up only the views found in the
     * current type's layout, so fields that belong to other types stay null.
     */
    public class SingleItemRowHolder extends BaseViewHolder {

        private TextView title, authorTV, price, priceDiscount;
        private ColorStateList priceColors;
        private ImageView roundImage, image;
        private Author author;
        private Book book;

        private ConstraintLayout categoryLayout;

        private CardView cardView;

        public SingleItemRowHolder(View view) {
            super(view);

            if (contentType == ITEM_BOOK_MULTIPLE) {
                this.image = view.findViewById(R.id.iv_card_image);
                this.title = view.findViewById(R.id.tv_card_title);
                this.authorTV = view.findViewById(R.id.tv_card_author);
                this.price = view.findViewById(R.id.tv_card_price);
                // The original price colors are saved so that a recycled row that last showed a
                // gray, struck-through price can be reset.
                this.priceColors = price.getTextColors();
                this.priceDiscount = view.findViewById(R.id.tv_card_price_discount);
                cardView = view.findViewById(R.id.itemCardView);


            } else if (contentType == ITEM_WRITTER_MULTIPLE) {
                this.roundImage = view.findViewById(R.id.iv_card_image);
                this.title = view.findViewById(R.id.tv_card_title);
            } else if (contentType == ITEM_GENRES) {
                this.image = view.findViewById(R.id.iv_card_image);
                this.title = view.findViewById(R.id.tv_card_title);
                this.cardView = view.findViewById(R.id.itemCardView);

            } else if (contentType == ITEM_CATEGORY) {
                this.image = (ImageView) view.findViewById(R.id.categoryIv);
                this.title = (TextView) view.findViewById(R.id.categoryTv);
                this.categoryLayout = view.findViewById(R.id.categoryLayout);

            }
        }

        /**
         * Reads the item at position from the current type's list and fills the views. Each branch
         * sets every state that a reused view might carry, and each bind attaches a new click
         * listener that replaces the previous one.
         */
        @Override
        public void onBind(int position) {
            super.onBind(position);

            int placeHolder;

            if (contentType == ITEM_BOOK_MULTIPLE) {
                book = bookArrayList.get(position);
                // Audio books (adb "1") get the audio placeholder, which is shown while the cover
                // loads or when loading fails.
                placeHolder = (book.getAdb().equals("1")) ? R.drawable.no_img_audio_book : R.drawable.no_img;

                // English books show the plain name and writer; any other language value shows the
                // Bn fields.
                if (book.getLanguage().equals("en")) {
                    title.setText(book.getBookname());
                    authorTV.setText(book.getWriter());
                } else {

                    title.setText(book.getBooknameBn());
                    authorTV.setText(book.getWriterBn());
                }

                // In "BD", a discounted book shows its BDT price struck through in gray next to
                // the discounted price. Otherwise the strike flag is masked off and the saved
                // colors are restored. Other countries show the USD price with a dollar sign, or
                // the free-book label when the price string is "0".
                if (country.equals("BD")) {
                    price.setText(book.getBdt());
                    if (book.getIsdiscounted()) {
                        priceDiscount.setVisibility(View.VISIBLE);
                        priceDiscount.setText(book.getBdtDisc());
                        price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        price.setTextColor(context.getResources().getColor(R.color.color_text_gray));
                    } else {
                        price.setPaintFlags(price.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                        price.setTextColor(priceColors);
                        priceDiscount.setVisibility(View.GONE);
                    }
                } else {

                    if (book.getUsd().equals("0")) {
                        price.setText("ফ্রি বই");
                    } else {
                        price.setText(String.format("$%s", book.getUsd()));
                    }
                    priceDiscount.setVisibility(View.GONE);
                }

                Glide.with(context)
                        .load(book.getBookcover())
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(image);

                // The listener reads the holder's book field at click time, so it always uses the
                // book from the latest bind. BookDetailsActivity receives the book code and the Bn
                // name.
                cardView.setOnClickListener(view -> {

                    if (SkyApplication.hasNetwork()) {
                        Intent intent = new Intent(context, BookDetailsActivity.class);
                        intent.putExtra("bookCode", book.getBookcode());
                        intent.putExtra("bookName", book.getBooknameBn());

                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                    }

                });

            } else if (contentType == ITEM_WRITTER_MULTIPLE) {
                // Authors always show the Bn name, and the audio-book placeholder stands in for a
                // missing portrait.
                author = authorArrayList.get(position);
                title.setText(author.getAuthorBn());
                Glide.with(context)
                        .load(author.getImage())
                        .placeholder(R.drawable.no_img_audio_book)
                        .fitCenter()
                        .error(R.drawable.no_img_audio_book)
                        .into(roundImage);

                // For authors only the round image is clickable; it opens AuthorDetailsActivity
                // with the author code and the Bn name.
                roundImage.setOnClickListener(view -> {

                    if (SkyApplication.hasNetwork()) {
                        Log.d(TAG, "onClick: true");
                        Intent intent = new Intent(context, AuthorDetailsActivity.class);
                        intent.putExtra("authorCode",author.getAuthorcode());
                        intent.putExtra("authorName",author.getAuthorBn());

                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (contentType == ITEM_GENRES){
                Genres  genres = genresArrayList.get(position);
                title.setText(genres.getGenreBn());
                Glide.with(context)
                        .load(genres.getImage())
                        .placeholder(R.drawable.no_img_feature)
                        .error(R.drawable.no_img_feature)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(image);

                // The listener is attached only to the card, so the id check passes for the card's
                // own clicks. The genre is read again by the bound position, and SeeAllActivity
                // opens in genre mode with the genre code and Bn title.
                cardView.setOnClickListener(view -> {
                    if (SkyApplication.hasNetwork()) {
                        if (view.getId() == image.getId() || view.getId() == title.getId() || view.getId() == cardView.getId()) {
                            Intent intent = new Intent(context, SeeAllActivity.class);
                            intent.putExtra("genreCode", genresArrayList.get(position).getGenreCode());
                            intent.putExtra("itemType", ITEM_GENRES);
                            intent.putExtra("toolbartitle", genresArrayList.get(position).getGenreBn());
                            context.startActivity(intent);
                        }
                    } else {

                        Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                    }
                });
            }  else if (contentType == ITEM_CATEGORY) {
                // The icon is loaded as an Integer, which Glide treats as a drawable resource id,
                // and no placeholder is set.
                CategoryItem categoryItem = categoryItemArrayList.get(position);
                title.setText(categoryItem.getTitle());
                Glide.with(context)
                        .load(Integer.valueOf(categoryItem.getIcon()))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(image);

                // Only a category whose code contains "authors" opens a screen: SeeAllActivity in
                // author mode, with an empty category code and title. Any other category just
                // shows its title in a toast.
                categoryLayout.setOnClickListener(view -> {
                    if (SkyApplication.hasNetwork()) {
                        if (categoryItemArrayList.get(position).getCatCode().contains("authors")) {
                            Intent intent = new Intent(context, SeeAllActivity.class);
                            intent.putExtra("contenttype", "1");
                            intent.putExtra("catCode", "");
                            intent.putExtra("itemType", ITEM_WRITTER_MULTIPLE);
                            intent.putExtra("toolbartitle", "");
                            context.startActivity(intent);
                        } else
                            Toast.makeText(context, "" + categoryItemArrayList.get(position).getTitle(), Toast.LENGTH_SHORT).show();

                    } else {

                        Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }
    }



}
