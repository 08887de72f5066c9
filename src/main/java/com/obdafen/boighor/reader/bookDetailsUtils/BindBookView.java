/*
 * Fills the book-details screen from one BookData response: it loads the cover, picks the action
 * button's label, icon and BookStatus value, then sets the localized title, category and author,
 * the price, the book type, the summary and the review block. The button choice depends on the
 * book type, on whether the .epub already sits in the per-MSISDN books folder, on the purchase
 * type stored in SkyDatabase, and on the session's subscription dates. It also writes the review
 * list and the book's summary, code and Bangla name into the static holders GIveMeReview and
 * StaticBook, replacing whatever an earlier call left there.
 */
package com.obdafen.boighor.reader.bookDetailsUtils;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.databinding.ActivityBookDetailsBinding;
import com.obdafen.boighor.model.BookStatus;
import com.obdafen.boighor.model.bookDetailsDataModel.BookData;
import com.obdafen.boighor.reader.SkyDatabase;
import com.obdafen.boighor.reader.SkySetting;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.Converter;
import com.obdafen.boighor.utils.GIveMeReview;
import com.obdafen.boighor.utils.SessionManager;
import com.obdafen.boighor.utils.StaticBook;
import com.squareup.picasso.Picasso;

import java.io.File;

public class BindBookView {

    /**
     * Every field of bookDataModel used here is dereferenced without null checks, so its book
     * details, pricing, subscription info, category, author details and review list must all be
     * present. bookStatus carries the chosen action ("Download", "Buy Now" or "Read Now") back to
     * the caller.
     */
    public static void BindBook(Context context, SessionManager sessionManager, ActivityBookDetailsBinding activityBookBinding, final BookData bookDataModel,
                                String formattedPrice, ImageView coverImage, BookStatus bookStatus,SkyDatabase sd) {

        coverImage.setVisibility(View.VISIBLE);

        // Glide needs a Context, so when none is given the cover falls back to Picasso, without
        // placeholder or rounding.
        if (context != null) {

            Glide.with(context).load(bookDataModel.getBookdetails().getCover())
                    .placeholder(R.drawable.no_img)
                    .error(R.drawable.no_img)
                    .transform(new RoundedCorners(10))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(coverImage);
        } else {
            Picasso.get().load(bookDataModel.getBookdetails().getCover()).into(coverImage);

        }
        // The expected file path is built per subscriber number, for example bookcode B12 gives
        // <storage>/books/<msisdn>/B12.epub. Only ebooks use it below.
        String folderFullPath = SkySetting.getStorageDirectory() + "/books/" + sessionManager.getMsisdn();
        final File output = new File(folderFullPath + "/" + bookDataModel.getBookdetails().getBookcode() + ".epub");

        // Audiobooks never look at the local file. Only their ownership and pricing flags decide
        // the button.
        if (bookDataModel.getBookdetails().getType().equals("audiobook")){
            // A book that is in the user's list, free, has no BDT price, or is covered by an
            // active subscription is marked "Download". The buy button, its layout and the bag
            // card are then hidden, so the label set just above is never shown.
            if (bookDataModel.getBookdetails().getMylist().equals(1) || bookDataModel.getPricing().getIsfree().equals("1") || bookDataModel.getPricing().getBdt().getPrice()==null
                    || bookDataModel.getSubscriptionInfo().getIs_subscribe()==1) {
                activityBookBinding.buyNow.setText("ডাউনলোড");
                bookStatus.setBookStatus("Download");
                activityBookBinding.buyNow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_download_white, 0, 0, 0);

                activityBookBinding.buyNow.setVisibility(View.GONE);
                activityBookBinding.buyLinearLayout.setVisibility(View.GONE);
                activityBookBinding.bagCV.setVisibility(View.GONE);

            }
            else {
                activityBookBinding.buyNow.setText("বইটি কিনুন");
                bookStatus.setBookStatus("Buy Now");
                activityBookBinding.buyNow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_headset_24, 0, 0, 0);
            }
        }
        else {
            // An ebook whose .epub already exists is normally readable. The stored purchase type
            // can override this.
            if (output.exists()) {

                // The purchase record is keyed by file name (bookcode plus ".epub"), the same name
                // used for the file check above.
                String purchaseType = sd.fetchBookPurchaseType(bookDataModel.getBookdetails().getBookcode() + ".epub");
                if (purchaseType != null && purchaseType.equals("sub")) {

                    // A book obtained through a subscription ("sub") falls back to "Buy Now" once
                    // the session's start/end dates are no longer valid, even though the file is
                    // on disk.
                    if (!Config.hasValidity(sessionManager.getStartDate(), sessionManager.getEndDate())){
                        activityBookBinding.buyNow.setText("বইটি কিনুন");
                        bookStatus.setBookStatus("Buy Now");
                        activityBookBinding.buyNow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bag, 0, 0, 0);
                    }
                    else {
                        activityBookBinding.buyNow.setText("বইটি পড়ুন");
                        bookStatus.setBookStatus("Read Now");
                        activityBookBinding.buyNow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_book_bottom, 0, 0, 0);
                        // The 16 margin and the hidden bag card leave the read button standing
                        // alone.
                        Converter.setRightMargin(activityBookBinding.buyNow, 16);
                        activityBookBinding.bagCV.setVisibility(View.GONE);
                    }

                } else {
                    activityBookBinding.buyNow.setText("বইটি পড়ুন");
                    bookStatus.setBookStatus("Read Now");
                    activityBookBinding.buyNow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_book_bottom, 0, 0, 0);
                    Converter.setRightMargin(activityBookBinding.buyNow, 16);
                    activityBookBinding.bagCV.setVisibility(View.GONE);
                }

            } else {

                // No local file: the book can be downloaded if the subscription already added it,
                // it is in the user's list, it is free, or it has no BDT pricing. Otherwise it
                // must be bought.
                if (bookDataModel.getSubscriptionInfo().getBook_added() == 1 || bookDataModel.getBookdetails().getMylist().equals(1) || bookDataModel.getPricing().getIsfree().equals("1") || bookDataModel.getPricing().getBdt()==null) {

                    activityBookBinding.buyNow.setText("ডাউনলোড");
                    bookStatus.setBookStatus("Download");
                    activityBookBinding.buyNow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_download_white, 0, 0, 0);
                    Converter.setRightMargin(activityBookBinding.buyNow, 16);
                    activityBookBinding.bagCV.setVisibility(View.GONE);

                } else {

                    activityBookBinding.buyNow.setText("বইটি কিনুন");
                    bookStatus.setBookStatus("Buy Now");
                    activityBookBinding.buyNow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bag, 0, 0, 0);
                }

            }
        }

        // Only the exact value "en" selects the English fields. Any other language value shows the
        // Bangla category, title and author.
        if (bookDataModel.getBookdetails().getLanguage().equals("en")) {

            activityBookBinding.categoryTypeTV.setText(bookDataModel.getCategory().getCatnameEn());
            activityBookBinding.title.setText(bookDataModel.getBookdetails().getNameEn());
            activityBookBinding.authorName.setText(bookDataModel.getAuthorDetails().getAuthor());

        } else {

            activityBookBinding.categoryTypeTV.setText(bookDataModel.getCategory().getCatnameBn());
            activityBookBinding.title.setText(bookDataModel.getBookdetails().getNameBn());
            activityBookBinding.authorName.setText(bookDataModel.getAuthorDetails().getAuthorBn());

        }

        // BD users see BDT pricing and everyone else sees USD. When a BDT price is discounted,
        // priceTV shows the caller's formattedPrice and discPriceTV shows the original price
        // struck through. The strike flag is added to priceTV's current paint flags.
        if (sessionManager.getCountry().equals("BD")){
            if (bookDataModel.getPricing().getBdt().isIsdiscounted()){

                activityBookBinding.priceTV.setText(formattedPrice);
                activityBookBinding.discPriceTV.setText(bookDataModel.getPricing().getBdt().getPrice());
                activityBookBinding.discPriceTV.setPaintFlags(activityBookBinding.priceTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            }
            else {
                activityBookBinding.priceTV.setText(bookDataModel.getPricing().getBdt().getPrice());
                activityBookBinding.discPriceTV.setVisibility(View.GONE);
            }

        }
        else {
            activityBookBinding.priceTV.setText(bookDataModel.getPricing().getUsd().getPrice());
            activityBookBinding.discPriceTV.setVisibility(View.GONE);
        }


        // The resource lookups below need a Context, so when none was passed it is taken from the
        // cover ImageView.
        if (context == null) {
            context = coverImage.getContext();
        }
        if (bookDataModel.getBookdetails().getType().equals("audiobook")){
            activityBookBinding.bookTypeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_audiobook));
            activityBookBinding.bookTypeTv.setText("Audio Book");
        }
        else {
            activityBookBinding.bookTypeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_menu_book_24));
            // The page count is shown only for non-audiobooks. The audiobook branch sets the
            // "Audio Book" label instead.
            activityBookBinding.pagesTv.setText(bookDataModel.getBookdetails().getPagecount());
        }


        GIveMeReview.setReviewArrayList(bookDataModel.getReviewArrayList());

        StaticBook.setSummery(bookDataModel.getBookdetails().getSummary());
        StaticBook.setBookCode(bookDataModel.getBookdetails().getBookcode());
        // The stored name is always the Bangla name, whatever the book's language.
        StaticBook.setBookName(bookDataModel.getBookdetails().getNameBn());

        // A non-empty summary is shown collapsed to 3 lines with show-more/show-less labels. An
        // empty summary hides the view.
        if (!bookDataModel.getBookdetails().getSummary().isEmpty()){
            activityBookBinding.summary.setShowMoreColor(context.getResources().getColor(R.color.continue_reading));
            activityBookBinding.summary.setShowLessTextColor(context.getResources().getColor(R.color.minimize_reading));
            activityBookBinding.summary.addShowMoreText("আরও পড়ুন");
            activityBookBinding.summary.addShowLessText("পূর্বের অবস্থা");
            activityBookBinding.summary.setText(bookDataModel.getBookdetails().getSummary());
            activityBookBinding.summary.setShowingLine(3);
        }
        else {
            activityBookBinding.summary.setVisibility(View.GONE);
        }



        // The rating and review count appear only when reviews exist. For example, 4 reviews give
        // "Review (4)". With none, the whole review row and its divider are hidden.
        if (!bookDataModel.getReviewArrayList().isEmpty()){
            activityBookBinding.ratingTv.setText(bookDataModel.getBookdetails().getRating());
            activityBookBinding.reviewBtnTv.setText("Review ("+bookDataModel.getReviewArrayList().size()+")");

        }else {
            activityBookBinding.linearLayoutReview.setVisibility(View.GONE);
            activityBookBinding.view1.setVisibility(View.GONE);

        }
    }

}
