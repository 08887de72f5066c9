/*
 * Robolectric tests of the see-all lists and the audiobook screens. Most tests start the main
 * screen through HomeFeedTest, tap a row's more button or an explore or genre item, then build the
 * screen from the intent that was started. Others build SeeAllActivity straight from intents
 * carrying the extras the book details page, the home genre row or an in-app message send. Typing
 * in the toolbar SearchView filters the loaded list, and counts are asserted right after typing,
 * with no wait. The paging test serves a larger catalog from a second server and stops it to show
 * that no further page is asked for.
 */
package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.obdafen.boighor.ui.activity.AudioBookActivity;
import com.obdafen.boighor.ui.activity.AudioBookCuratedActivity;
import com.obdafen.boighor.ui.activity.MainActivity;
import com.obdafen.boighor.ui.activity.SeeAllActivity;

import backend.BackendServer;

/** The see-all lists, curated audiobooks and all audiobooks, opened as the app opens them. */
public class SeeAllTest extends AppTest {

    /** Starts the screen that the activity asked for last. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Unlike LibraryTest.next this does not idle the looper; the callers wait for the data
        // themselves.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static SeeAllActivity seeAll(Intent intent) {
        // setClass sets the component, so intents built with only extras start SeeAllActivity.
        return Robolectric.buildActivity(SeeAllActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), SeeAllActivity.class)).setup().get();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String title(AppCompatActivity activity) {
        // String.valueOf turns a missing title into "null" rather than throwing, so waits on the
        // title keep checking.
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    /** Types into the search field of the screen's toolbar menu. */
    private static void filter(Activity activity, String text) {
        Toolbar toolbar = activity.findViewById(R.id.toolbarBlue);
        ((SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery(text, false);
    }

    /** The enclosing view with the id of the feed item that shows the text. */
    private static View item(View view, String text, int id) {
        View item = text(view, text);
        while (item.getId() != id) item = (View) item.getParent();
        return item;
    }

    private static TextView text(View view, String text) {
        // Depth-first in child order, returning the first view whose text has exactly these
        // characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void sectionSeeAllListsTheSectionAndFiltersLocally() {
        MainActivity main = HomeFeedTest.startMain();
        HomeFeedTest.row(HomeFeedTest.feed(main), "নতুন বই").findViewById(R.id.btnMore).performClick();
        SeeAllActivity seeAll = opened(main, SeeAllActivity.class);
        RecyclerView books = list(seeAll, R.id.seeAllRV);
        waitFor(() -> title(seeAll).equals("নতুন বই"));
        // The section lists seven books; "river" leaves one, a text matching nothing shows the
        // empty layout, and clearing brings back all seven and hides it.
        assertEquals(7, books.getAdapter().getItemCount());

        filter(seeAll, "river");
        assertEquals(1, books.getAdapter().getItemCount());
        filter(seeAll, "nothing like this");
        assertEquals(View.VISIBLE, seeAll.findViewById(R.id.emptyLayout).getVisibility());
        filter(seeAll, "");
        assertEquals(7, books.getAdapter().getItemCount());
        assertEquals(View.GONE, seeAll.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void pagingLoadsTheNextPageAndStopsAtTheLast() throws Exception {
        // A second stand-in whose only home section has 25 books: one page and one more.
        BackendServer large = pointAppAtCatalog(catalog -> {
            JsonArray codes = new JsonArray();
            for (int i = 1; i <= 25; i++) {
                // Each P1 to P25 is a copy of the first catalog book with only the code changed,
                // and the home section lists exactly these 25 codes.
                JsonObject book = catalog.getAsJsonArray("books").get(0).getAsJsonObject().deepCopy();
                book.addProperty("bookcode", "P" + i);
                catalog.getAsJsonArray("books").add(book);
                codes.add("P" + i);
            }
            // Gson's parseString reads leniently, so unquoted keys and single quotes are accepted.
            JsonObject section = JsonParser.parseString("{itemtype: 1, catcode: 'all', catname: 'All', catname_bn: 'সব বই'}").getAsJsonObject();
            section.add("books", codes);
            JsonArray home = new JsonArray();
            home.add(section);
            catalog.add("home", home);
        });
        try {
            MainActivity main = HomeFeedTest.startMain();
            HomeFeedTest.row(HomeFeedTest.feed(main), "সব বই").findViewById(R.id.btnMore).performClick();
            SeeAllActivity seeAll = opened(main, SeeAllActivity.class);
            RecyclerView books = list(seeAll, R.id.seeAllRV);
            // The first page holds 24 of the 25 books; scrolling to position 23, the last loaded
            // row, must fetch the one remaining.
            waitFor(() -> books.getAdapter().getItemCount() == 24);

            books.scrollToPosition(23);
            waitFor(() -> books.getAdapter().getItemCount() == 25);

            // Page 2 of 2 was the last: scrolling on asks nothing more (a request would now fail and show the error).
            large.stop();
            books.scrollToPosition(24);
            waitFor(() -> true);
            assertEquals(25, books.getAdapter().getItemCount());
            assertEquals(View.GONE, seeAll.findViewById(R.id.errorViewLayout).getVisibility());
        } finally {
            large.stop();
        }
    }

    @Test
    public void authorListFromTheExploreRowFiltersByName() {
        MainActivity main = HomeFeedTest.startMain();
        // The explore row's Authors item opens a list of five authors, and "arif" leaves one.
        item(HomeFeedTest.feed(main), "Authors", R.id.categoryLayout).performClick();
        SeeAllActivity authors = opened(main, SeeAllActivity.class);
        RecyclerView list = list(authors, R.id.seeAllRV);
        waitFor(() -> title(authors).equals("লেখক"));
        assertEquals(5, list.getAdapter().getItemCount());
        filter(authors, "arif");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void genreCategoryAndAllGenreLists() {
        MainActivity main = HomeFeedTest.startMain();
        item(HomeFeedTest.feed(main), "রহস্য", R.id.itemCardView).performClick();
        SeeAllActivity genre = opened(main, SeeAllActivity.class);
        waitFor(() -> title(genre).equals("রহস্য"));
        assertEquals(3, list(genre, R.id.seeAllRV).getAdapter().getItemCount());

        // The book details' category link.
        SeeAllActivity category = seeAll(new Intent().putExtra("contenttype", "1").putExtra("category", "cat01")
                .putExtra("itemType", 14).putExtra("toolbartitle", "উপন্যাস"));
        waitFor(() -> title(category).equals("উপন্যাস"));
        assertEquals(4, list(category, R.id.seeAllRV).getAdapter().getItemCount());

        // The home genre row's "see all" (shown when a row has more than six genres).
        SeeAllActivity all = seeAll(new Intent().putExtra("itemType", 28).putExtra("toolbartitle", "সকল বিষয়গুলি"));
        RecyclerView genres = list(all, R.id.seeAllRV);
        waitFor(() -> genres.getAdapter().getItemCount() == 5);
        filter(all, "astro");
        assertEquals(1, genres.getAdapter().getItemCount());
    }

    @Test
    public void unknownListShowsTheServersMessage() {
        // An in-app message pointing at a section the server no longer has.
        SeeAllActivity seeAll = seeAll(new Intent().putExtra("catCode", "gone").putExtra("itemType", 1)
                .putExtra("toolbartitle", "Old offer").putExtra("sectionAudiobook", ""));
        View error = seeAll.findViewById(R.id.errorViewLayout);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(seeAll).contains("This list was not found."));
    }

    @Test
    public void audiobookTabShowsCuratedSectionsAndAllAudiobooks() {
        MainActivity main = HomeFeedTest.startMain();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_audio_books);
        AudioBookCuratedActivity curated = opened(main, AudioBookCuratedActivity.class);
        waitFor(() -> visibleTexts(curated).containsAll(List.of("জনপ্রিয় অডিওবুক", "গ্রামের গল্প", "ফ্রি অডিওবুক")));

        // The menu opens the full list of two audiobooks; "night" leaves one, and no match shows
        // the empty text.
        shadowOf(curated).clickMenuItem(R.id.menu_all_book);
        AudioBookActivity all = opened(curated, AudioBookActivity.class);
        RecyclerView books = list(all, R.id.audioBookRV);
        waitFor(() -> books.getAdapter().getItemCount() == 2);
        filter(all, "night");
        assertEquals(1, books.getAdapter().getItemCount());
        filter(all, "nothing like this");
        assertEquals(View.VISIBLE, all.findViewById(R.id.emptyTv).getVisibility());
    }
}
