/*
 * Robolectric tests of the search screen. A query is typed into the SearchView in its toolbar menu
 * or delivered as an ACTION_SEARCH intent, and the outcome is read from visible texts and from
 * which layouts are visible: results, no result or error. Results and suggestions arrive
 * asynchronously, so every check waits through waitFor.
 */
package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.obdafen.boighor.ui.activity.MainActivity;
import com.obdafen.boighor.ui.activity.SearchActivity;

/** Search as you type, submitted searches kept as suggestions, and a search with no result. */
public class SearchTest extends AppTest {

    private static SearchView searchView(SearchActivity search) {
        Toolbar toolbar = search.findViewById(R.id.toolbarBlue);
        // The search field is the menu item's action view; the menu exists once setup() has run.
        return (SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView();
    }

    private static ActivityController<SearchActivity> openSearch() {
        return Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup();
    }

    @Test
    public void typingSearchesBooksWritersAndGenres() {
        MainActivity main = HomeFeedTest.startMain();
        main.findViewById(R.id.viewSearch).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        // Passing false for submit only sets the text, as typing does.
        searchView(search).setQuery("nandini", false);
        waitFor(() -> search.findViewById(R.id.resultLayout).getVisibility() == View.VISIBLE);
        // Waits for the section headers and the matching book and writer to appear together.
        waitFor(() -> visibleTexts(search).containsAll(List.of("বই", "নদীর গান", "লেখক", "নন্দিনী রায়")));
    }

    @Test
    public void submittedSearchIsOfferedAsASuggestion() {
        ActivityController<SearchActivity> controller = openSearch();
        SearchActivity search = controller.get();
        // The search intent SearchView sends for a submitted query (SearchActivity is singleTop).
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "lanterns"));
        waitFor(() -> visibleTexts(search).contains("Lanterns in the Fog"));

        SearchView field = searchView(search);
        List<String> offered = new ArrayList<>();
        // Setting the query again on each check reruns the suggestion lookup, since the saved
        // query may be stored after the first lookup.
        waitFor(() -> {
            field.setQuery("lan", false);
            Cursor cursor = field.getSuggestionsAdapter().getCursor();
            // Cleared on each pass so rows from an earlier cursor cannot satisfy the check.
            offered.clear();
            // The adapter may have no cursor yet; null counts as no suggestions.
            while (cursor != null && cursor.moveToNext()) {
                offered.add(cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));
            }
            return offered.contains("lanterns");
        });
    }

    @Test
    public void searchWithNoMatchSaysNothingWasFound() {
        SearchActivity search = openSearch().get();
        searchView(search).setQuery("xyzzy", false);
        waitFor(() -> search.findViewById(R.id.noResultFound).getVisibility() == View.VISIBLE);
        // An empty result hides the result list and must not show the error view, so it is told
        // apart from a failed request.
        assertEquals(View.GONE, search.findViewById(R.id.resultLayout).getVisibility());
        assertTrue(search.findViewById(R.id.errorViewLayout).getVisibility() != View.VISIBLE);
    }
}
