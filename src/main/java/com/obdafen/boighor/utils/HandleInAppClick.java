/*
 * Routes a tap on an in-app message to a screen. It checks the message type for keywords with
 * contains, in a fixed order, and starts the matching activity with the message's code and title
 * as extras. The first match wins, so at most one screen opens. A type that matches no keyword
 * does nothing, and the listener is called only in the spinner branch.
 */
package com.obdafen.boighor.utils;

import android.content.Context;
import android.content.Intent;

import com.obdafen.boighor.model.homeDataModel.InappMsg;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.ui.activity.AudioBookCuratedActivity;
import com.obdafen.boighor.ui.activity.AuthorDetailsActivity;
import com.obdafen.boighor.ui.activity.InfoActivity;
import com.obdafen.boighor.ui.activity.SeeAllActivity;
import com.obdafen.boighor.ui.activity.SubscribeActivity;
import com.obdafen.boighor.ui.fragment.DiscoverFragment;

public class HandleInAppClick {

    /**
     * inappMsg and its type must be non-null, because contains is called on the type directly. The
     * listener may be null unless the type reaches the spinner branch.
     */
    public static void handleClick(Context context, InappMsg inappMsg, DiscoverFragment.ShowSpinnerListener listener) {

        // Matching uses contains rather than equals, so a type such as "single_book" also lands
        // here, before any later check can see it.
        if (inappMsg.getType().contains("single")) {
            Intent intent = new Intent(context, BookDetailsActivity.class);
            intent.putExtra("bookCode", inappMsg.getCode());
            intent.putExtra("bookName", inappMsg.getTitle());
            context.startActivity(intent);

        } else if (inappMsg.getType().contains("genre")) {

            // Sends the code under genreCode with itemType 7.
            Intent intent = new Intent(context, SeeAllActivity.class);
            intent.putExtra("genreCode", inappMsg.getCode());
            intent.putExtra("itemType", 7);
            intent.putExtra("toolbartitle", inappMsg.getTitle());
            context.startActivity(intent);

        } else if (inappMsg.getType().contains("category")) {

            // Sends the code under category with itemType 14.
            Intent intent = new Intent(context, SeeAllActivity.class);
            intent.putExtra("category", inappMsg.getCode()); /*category code*/
            intent.putExtra("itemType", 14);
            intent.putExtra("toolbartitle", inappMsg.getTitle());
            context.startActivity(intent);

        } else if (inappMsg.getType().contains("curated")) {
            // Like the category branch, but the code goes under catCode with itemType 1, and the
            // message's section is added under sectionAudiobook.
            Intent intent = new Intent(context, SeeAllActivity.class);
            intent.putExtra("catCode", inappMsg.getCode()); /*category code*/
            intent.putExtra("itemType", 1);
            intent.putExtra("toolbartitle", inappMsg.getTitle());
            intent.putExtra("sectionAudiobook", inappMsg.getSection());
            context.startActivity(intent);
        } else if (inappMsg.getType().contains("authors")) {
            // This check must stay before the "author" one. "authors" contains "author", so
            // swapping the two would send author lists to AuthorDetailsActivity.
            Intent intent = new Intent(context, SeeAllActivity.class);
            intent.putExtra("category", inappMsg.getCode());
            intent.putExtra("itemType", 3);
            intent.putExtra("toolbartitle", inappMsg.getTitle());
            context.startActivity(intent);

        } else if (inappMsg.getType().contains("author")) {

            Intent intent = new Intent(context, AuthorDetailsActivity.class);
            intent.putExtra("authorCode", inappMsg.getCode());
            intent.putExtra("authorName", inappMsg.getTitle());
            context.startActivity(intent);

        } else if (inappMsg.getType().contains("audiobook")) {
            // Opens with no extras, so nothing from the message is passed on.
            Intent intent = new Intent(context, AudioBookCuratedActivity.class);
            context.startActivity(intent);
        } else if (inappMsg.getType().contains("promotion")) {
            // Passes the promotion details object together with a type extra of "promotion".
            Intent intent = new Intent(context, InfoActivity.class);
            intent.putExtra("toolbarTitle", inappMsg.getTitle());
            intent.putExtra("type", "promotion");
            intent.putExtra("promodetails", inappMsg.getPromodetails());
            context.startActivity(intent);
        } else if (inappMsg.getType().contains("deepLinkPromo")) {
            // The title is left empty, and the message code goes under promoCode instead of the
            // promotion details.
            Intent intent = new Intent(context, InfoActivity.class);
            intent.putExtra("toolbarTitle", "");
            intent.putExtra("type", "deepLinkPromo");
            intent.putExtra("promoCode", inappMsg.getCode());
            context.startActivity(intent);

        } else if (inappMsg.getType().contains("ugc")) {
            // Passes only the type extra; no code or title is sent.
            Intent intent = new Intent(context, InfoActivity.class);
            intent.putExtra("type", "ugc");
            context.startActivity(intent);
        } else if (inappMsg.getType().contains("sub")) {
            // Tested late, so only types that contain "sub" and none of the earlier keywords open
            // SubscribeActivity.
            Intent intent = new Intent(context, SubscribeActivity.class);
            context.startActivity(intent);
        } else if (inappMsg.getType().contains("spinner")) {
            //pop up
            listener.showSpinner();
        }
    }


}
