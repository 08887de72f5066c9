/*
 * Drives the book details screen and the screens it opens through Robolectric, checking what each
 * one shows and which intents its buttons start. Three static helpers carry every test. details
 * builds the activity with the bookCode and bookName extras and waits for its content. shown
 * forces a layout pass so that list rows exist before texts are read. click performs a click and
 * asserts the class of the next started activity. Tests that open a follow-on screen pass the
 * intent returned by click into Robolectric.buildActivity, so that screen sees exactly the extras
 * the details page put there.
 */
package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.ui.activity.AuthorDetailsActivity;
import com.obdafen.boighor.ui.activity.BookPreviewActivity;
import com.obdafen.boighor.ui.activity.CredentialsActivity;
import com.obdafen.boighor.ui.activity.ReviewActivity;
import com.obdafen.boighor.ui.activity.SeeAllActivity;

/** Book details (info, genres, similar books, reviews, writing a review, share, preview) and author details. */
public class BookDetailsTest extends AppTest {

    /** Opens a book's page as the app's lists do (extras bookCode, bookName) and waits for its content. */
    static BookDetailsActivity details(String code, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailsActivity.class)
                .putExtra("bookCode", code).putExtra("bookName", name);
        // setup() runs create, start and resume, so the page has begun its work when get()
        // returns.
        BookDetailsActivity page = Robolectric.buildActivity(BookDetailsActivity.class, intent).setup().get();
        // Content arrives asynchronously, so returning before appBarContentLayout turns VISIBLE
        // would let callers read a half-filled screen.
        waitFor(() -> page.findViewById(R.id.appBarContentLayout).getVisibility() == View.VISIBLE);
        return page;
    }

    /** Lays the screen out so that list rows exist, and returns its visible texts. */
    static List<String> shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Without a measure and layout pass a RecyclerView binds no child rows, so their texts
        // would be missing from visibleTexts. The exact 1080 by 1920 size means only rows that fit
        // in that area are bound.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return visibleTexts(activity);
    }

    /** Clicks a view and returns the intent it started, checking the target screen. */
    static Intent click(Activity activity, int id, Class<?> target) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each click is paired
        // with the intent it started. If nothing was started it returns null and the next line
        // throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only the explicit component class is compared. An implicit intent has no component and
        // fails here with an exception rather than an assertion message.
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void detailsShowBookGenresAndSimilarBooks() {
        BookDetailsActivity page = details("B1002", "কুয়াশায় লণ্ঠন");
        List<String> texts = shown(page);
        // The full text list is the assertion message, so a failure shows everything that was on
        // screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("Lanterns in the Fog", "Arif Hasan", "Novel", "রহস্য", "৳150")));
        // Similar books: the same category or a shared genre.
        waitFor(() -> shown(page).containsAll(List.of("নদীর গান", "The Clockmaker's Apprentice", "City of Rain")));

        // The similar-books list is polled separately above because it can fill after the content
        // that details already waited for.
        Intent category = click(page, R.id.categoryTypeTV, SeeAllActivity.class);
        assertEquals("cat01", category.getStringExtra("category"));
        assertEquals(14, category.getIntExtra("itemType", 0));
        Intent author = click(page, R.id.authorName, AuthorDetailsActivity.class);
        assertEquals("A02", author.getStringExtra("authorCode"));
    }

    @Test
    public void reviewsListAndShare() {
        BookDetailsActivity page = details("B1001", "নদীর গান");
        // The button label carries the review count, and the review page title below must agree
        // with it.
        assertEquals("Review (1)", text(page, R.id.reviewBtnTv));
        // The intent started by the details page is handed to buildActivity, so ReviewActivity
        // starts with that page's extras.
        ReviewActivity reviews = Robolectric.buildActivity(ReviewActivity.class, click(page, R.id.linearLayoutReview, ReviewActivity.class)).setup().get();
        assertEquals("Reviews (1)", reviews.getSupportActionBar().getTitle());
        assertTrue(shown(reviews).containsAll(List.of("Rahim Uddin", "A gentle and lovely story.", "Thank you for reading!")));

        // Share goes through a chooser, so the real send intent is unwrapped from EXTRA_INTENT
        // before its text is checked for the title and the book's share path.
        page.findViewById(R.id.linearLayoutShare).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("The River's Song"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("share/book/B1001"));
    }

    @Test
    public void writingReviewNeedsLoginTextAndRating() {
        BookDetailsActivity page = details("B1007", "বৃষ্টির শহর");
        // While signed out, the pen button leads to CredentialsActivity instead of the review
        // form.
        click(page, R.id.penIV2, CredentialsActivity.class);
        login();
        page.findViewById(R.id.penIV2).performClick();
        // Idling the main looper lets the fragment transaction commit, so the sheet can be found
        // by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("BookReviewFragment");
        View form = sheet.getView();
        // The name field is filled from the signed-in user, not typed by the test.
        assertEquals("Rahim Uddin", ((TextView) form.findViewById(R.id.editTextTextPersonName)).getText().toString());
        TextView review = form.findViewById(R.id.editTextTextReview);
        RatingBar rating = form.findViewById(R.id.ratingBar);
        // With a rating of 4, a one-word text still gets the comment message. Then a long text
        // with zero stars gets the rating message, so each check is hit on its own.
        review.setText("Good");
        rating.setRating(4);
        form.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please write valid comment", ShadowToast.getTextOfLatestToast());
        review.setText("Two strangers and one umbrella: lovely.");
        rating.setRating(0);
        form.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please give rating", ShadowToast.getTextOfLatestToast());
        rating.setRating(4);
        form.findViewById(R.id.submitBtn).performClick();
        // Posting is asynchronous, so the success toast is polled for rather than asserted at
        // once.
        waitFor(() -> "Review posted successfully".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh page reloads the book, so the count shows the review was stored, not only kept
        // in the open page.
        BookDetailsActivity again = details("B1007", "বৃষ্টির শহর");
        assertEquals("Review (1)", text(again, R.id.reviewBtnTv));
    }

    @Test
    public void freePreviewOpensPreviewPage() {
        BookDetailsActivity page = details("B1003", "ভোরের কবিতা");
        Intent intent = click(page, R.id.freePreview, BookPreviewActivity.class);
        // The url extra points at the book's own preview file, built from its code.
        assertTrue(intent.getStringExtra("url").endsWith("files/preview/B1003.html"));
        BookPreviewActivity preview = Robolectric.buildActivity(BookPreviewActivity.class, intent).setup().get();
        assertEquals("ভোরের কবিতা", preview.getSupportActionBar().getTitle());
        // The WebView must load exactly the url the details page passed, with no change.
        assertEquals(intent.getStringExtra("url"), shadowOf((WebView) preview.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void authorShowsBooksAndFollowNeedsLogin() {
        BookDetailsActivity page = details("B1004", "তারার সহজ পরিচয়");
        AuthorDetailsActivity author = Robolectric.buildActivity(AuthorDetailsActivity.class,
                click(page, R.id.authorName, AuthorDetailsActivity.class)).setup().get();
        // The author page shows contentMain only after its data arrives, so the texts are read
        // after that.
        waitFor(() -> author.findViewById(R.id.contentMain).getVisibility() == View.VISIBLE);
        waitFor(() -> shown(author).containsAll(List.of("তানভীর আহমেদ", "2 Book", "40", "A Short Guide to the Stars", "Night Train Stories")));

        // Signed out, Follow leads to login first, like the review pen.
        click(author, R.id.followBtn, CredentialsActivity.class);
        login();
        author.findViewById(R.id.followBtn).performClick();
        // Following raises the follower count from 40 to 41 and relabels the button. The second
        // click below undoes it back to 40, so the toggle is checked in both directions.
        waitFor(() -> text(author, R.id.totalFlower).equals("41"));
        assertEquals("Following", text(author, R.id.followBtn));
        author.findViewById(R.id.followBtn).performClick();
        waitFor(() -> text(author, R.id.totalFlower).equals("40"));
        assertEquals("Follow", text(author, R.id.followBtn));
    }
}
