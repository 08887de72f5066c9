/*
 * Checks the Discover feed of MainActivity: its sections, banners, promo popup, continue-reading
 * row, and error and refresh handling. startMain builds MainActivity as a plain launch with
 * default Settings. feed waits for the RecyclerView and lays it out very tall so all rows bind at
 * once, and row finds a bound row by its title. Tests that change what the app talks to, through
 * login, pointAppAtCatalog or pointAppAtNothing, set this up before starting the activity. A
 * separately started server is stopped in finally.
 */
package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.List;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.obdafen.boighor.model.homeDataModel.Settings;
import com.obdafen.boighor.reader.SkyDatabase;
import com.obdafen.boighor.reader.SkySetting;
import com.obdafen.boighor.ui.activity.InfoActivity;
import com.obdafen.boighor.ui.activity.MainActivity;
import com.obdafen.boighor.utils.SessionManager;

import backend.BackendServer;

/** The home feed (Discover tab of MainActivity) built from the stand-in's sections. */
public class HomeFeedTest extends AppTest {

    /** MainActivity as SplashActivity opens it without a link: the settings it loaded and type "normal". */
    static MainActivity startMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("settings", new Settings()).putExtra("type", "normal");
        // setup() drives create, start and resume, so the activity is in the resumed state when it
        // is returned.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Waits for the feed, then lays it out tall enough to hold every row, as scrolling would bring them in. */
    static RecyclerView feed(MainActivity main) {
        RecyclerView feed = main.findViewById(R.id.discoverRV);
        // The adapter must be set and the list visible before layout, because laying out earlier
        // would bind no rows.
        waitFor(() -> feed.getAdapter() != null && feed.getVisibility() == View.VISIBLE);
        // An exact height of 30000 pixels makes the RecyclerView bind every row instead of a phone
        // screen's worth. If the feed ever grew past that height, later rows would be missing from
        // visibleTexts and from row.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 30000);
        return feed;
    }

    /** The row of the feed whose title is the given text. */
    static View row(RecyclerView feed, String title) {
        // Only currently bound children are searched, so feed must have laid the list out first.
        // Children with no itemTitle view are skipped.
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView itemTitle = feed.getChildAt(i).findViewById(R.id.itemTitle);
            if (itemTitle != null && title.contentEquals(itemTitle.getText())) return feed.getChildAt(i);
        }
        // A missing title fails the test with a message that names it.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void homeFeedShowsEveryKindOfSectionAndThePromoPopup() {
        MainActivity main = startMain();
        RecyclerView feed = feed(main);
        // One containsAll covers every kind of section, including titles, an author entry, a genre
        // and a quote. The order on screen does not matter.
        assertTrue(visibleTexts(main).containsAll(List.of("সম্পাদকের পছন্দ", "নতুন বই", "জনপ্রিয় লেখক",
                "আরিফ হাসান", "বিষয়", "রহস্য", "A book is a garden you can carry in your pocket.", "মাসের লেখক", "Authors", "কমিকস")));
        // The banner slider holds the three banners; the first (a promotion) opens its page.
        RecyclerView banners = feed.getChildAt(0).findViewById(R.id.viewPager);
        // Child 0 of the feed is the banner row, whose pager is itself a RecyclerView with one
        // item per banner.
        assertEquals(3, banners.getAdapter().getItemCount());
        // The first banner is a promotion, so its click starts InfoActivity carrying that banner's
        // promo code.
        banners.getChildAt(0).performClick();
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("READ20", banner.getStringExtra("promoCode"));

        // Two seconds after the load the promo popup shows the stand-in's in-app message; a tap opens the promotion.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The popup is shown after a delay, which is why it was polled for above.
        Dialog popup = ShadowDialog.getLatestDialog();
        ViewPager pages = popup.findViewById(R.id.viewPager);
        // Tapping the cover of the first popup page both dismisses the dialog and starts
        // InfoActivity with type promotion and the promotion's details.
        pages.getChildAt(0).findViewById(R.id.coverIv).performClick();
        assertFalse(popup.isShowing());
        Intent promo = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals("promotion", promo.getStringExtra("type"));
        assertTrue(promo.getStringExtra("promodetails").contains("READ20"));
    }

    @Test
    public void singleWriterSectionWithoutItsWriterIsLeftOut() throws Exception {
        // Every home section of itemtype 4 gets an empty authors array in a changed copy of the
        // catalog. The returned server serves that copy and is stopped in finally so later tests
        // are not affected.
        BackendServer other = pointAppAtCatalog(catalog -> catalog.getAsJsonArray("home").forEach(section -> {
            if (section.getAsJsonObject().get("itemtype").getAsInt() == 4) section.getAsJsonObject().add("authors", new JsonArray());
        }));
        try {
            MainActivity main = startMain();
            feed(main);
            // The other author section still renders, which shows that only the section with an
            // empty writer list is dropped.
            assertTrue(visibleTexts(main).contains("জনপ্রিয় লেখক"));
            assertFalse(visibleTexts(main).contains("মাসের লেখক"));
        } finally {
            other.stop();
        }
    }

    @Test
    public void continueReadingRowListsPartlyReadBooks() throws Exception {
        // login must come first, because the covers folder is keyed by the session's msisdn.
        login();
        String msisdn = new SessionManager(RuntimeEnvironment.getApplication()).getMsisdn();
        // Two downloaded books (their covers under mybooks, their rows in the reader's database), both partly read.
        File covers = new File(SkySetting.getStorageDirectory() + "/mybooks/" + msisdn);
        // mkdirs creates the per-user folder so that createNewFile below does not fail on a
        // missing parent.
        covers.mkdirs();
        SkyDatabase db = new SkyDatabase(RuntimeEnvironment.getApplication());
        for (String[] book : new String[][]{{"B1001", "নদীর গান"}, {"B1007", "বৃষ্টির শহর"}}) {
            new File(covers, book[0] + ".jpg").createNewFile();
            db.insertBook2(book[0], "", book[1], "writer", book[0] + ".epub", 0, 0, "purchased");
            // The position is set by file name, so it must match the book[0] + ".epub" name given
            // to insertBook2 just above.
            db.updatePositionByBookName(book[0] + ".epub", 0.4567);
        }
        MainActivity main = startMain();
        RecyclerView feed = feed(main);
        // The continue-reading row is expected at index 1, right after the banner row.
        TextView second = feed.getChildAt(1).findViewById(R.id.itemTitle);
        assertEquals("পড়তে থাকুন", second.getText().toString());
        assertTrue(visibleTexts(main).containsAll(List.of("নদীর গান", "বৃষ্টির শহর")));
    }

    @Test
    public void failedFeedShowsErrorThenRetryAndPullToRefreshReload() throws Exception {
        pointAppAtNothing(); // the backend is not reachable
        MainActivity main = startMain();
        // The Discover tab's fragment is tagged "1". Its view holds the error layout, the retry
        // button and the swipe layout.
        View discover = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        View error = discover.findViewById(R.id.errorViewLayout);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertFalse(visibleTexts(main).contains("সম্পাদকের পছন্দ"));

        // The backend is restored before retry, so the reload succeeds and hides the error layout.
        pointAppBack();
        discover.findViewById(R.id.retry).performClick();
        waitFor(() -> visibleTexts(main).contains("সম্পাদকের পছন্দ"));
        assertEquals(View.GONE, error.getVisibility());

        // Pulling the feed down loads it again and ends the refresh.
        SwipeRefreshLayout swipe = discover.findViewById(R.id.swipeRefresh);
        // SwipeRefreshLayout calls its listener only on a real pull gesture. The private mListener
        // field is therefore read by reflection, and setRefreshing(true) plus onRefresh imitates a
        // pull. The test breaks if the library renames that field.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The fragment must switch refreshing off itself once the reload ends, or this wait never
        // passes.
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(View.GONE, error.getVisibility());
    }
}
