/*
 * Checks the wishlist from both sides: the bookmark on a book's details screen and the list in
 * WishListActivity. bookmark reads which drawable resource the bookmark icon was built from, so
 * the wished state is seen without comparing images. Removal in the list goes through a popup menu
 * found among the window manager's views. Changes are checked again on a newly opened screen, so
 * saved state is tested and not only the screen's own copy.
 */
package com.obdafen.boighor;

import static com.obdafen.boighor.BookDetailsTest.click;
import static com.obdafen.boighor.BookDetailsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.ui.activity.CredentialsActivity;
import com.obdafen.boighor.ui.activity.WishListActivity;

/** The wishlist: add and remove on a book's page, list and remove in WishListActivity. */
public class WishListTest extends AppTest {

    private static int bookmark(BookDetailsActivity page) {
        // Returns the resource id of the bookmark's current drawable: the border icon when the
        // book is not wished, the filled one when it is.
        return shadowOf(((ImageView) page.findViewById(R.id.wishListIv)).getDrawable()).getCreatedFromResId();
    }

    private static WishListActivity wishList(Intent intent) {
        WishListActivity list = Robolectric.buildActivity(WishListActivity.class, intent).setup().get();
        // The list's progress bar hiding marks its rows as loaded.
        waitFor(() -> list.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return list;
    }

    @Test
    public void addOnBookPageThenListAndRemoveThere() {
        login();
        BookDetailsActivity page = BookDetailsTest.details("B1004", "তারার সহজ পরিচয়");
        // B1004 starts out not wished for this user.
        assertEquals(R.drawable.ic_baseline_bookmark_border, bookmark(page));
        page.findViewById(R.id.linearLayoutWishList).performClick();
        waitFor(() -> bookmark(page) == R.drawable.ic_baseline_bookmark_);
        assertTrue(shown(page).contains("Added successfully"));

        // The snackbar's action opens the list: newest first, then the wish the user already had.
        page.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        WishListActivity list = wishList(shadowOf(page).getNextStartedActivity());
        // The title carries the count: the added book plus the one already wished makes two.
        assertEquals("My Wishlist(2)", list.getSupportActionBar().getTitle());
        assertTrue(shown(list).containsAll(List.of("A Short Guide to the Stars", "The Clockmaker's Apprentice")));

        RecyclerView rows = list.findViewById(R.id.audioBookRV);
        // Each row's menu icon opens a popup whose first item removes the book.
        rows.getChildAt(0).findViewById(R.id.menuIv).performClick();
        ListView menu = popupMenu(list);
        // The first entry is picked through the popup's ListView, as a tap on it would.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        waitFor(() -> "Successfully removed".equals(ShadowToast.getTextOfLatestToast()));
        // The title count drops to one once the removal is confirmed.
        assertEquals("My Wishlist(1)", list.getSupportActionBar().getTitle());
        List<String> left = shown(list);
        assertFalse(left.contains("A Short Guide to the Stars"));
        assertTrue(left.contains("The Clockmaker's Apprentice"));
        // A newly opened page for B1004 shows the border icon again, so the removal was saved
        // beyond the list screen.
        assertEquals(R.drawable.ic_baseline_bookmark_border, bookmark(BookDetailsTest.details("B1004", "তারার সহজ পরিচয়")));
    }

    @Test
    public void bookPageRemovesAndAddsBackWishedBook() {
        login();
        BookDetailsActivity page = BookDetailsTest.details("B1005", "ঘড়িওয়ালার শিক্ষানবিশ");
        // B1005 is already wished, so the first tap removes it and the second adds it back.
        assertEquals(R.drawable.ic_baseline_bookmark_, bookmark(page));
        page.findViewById(R.id.linearLayoutWishList).performClick();
        waitFor(() -> "Successfully removed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.ic_baseline_bookmark_border, bookmark(page));
        page.findViewById(R.id.linearLayoutWishList).performClick();
        waitFor(() -> bookmark(page) == R.drawable.ic_baseline_bookmark_);
    }

    @Test
    public void wishListNeedsLogin() {
        BookDetailsActivity page = BookDetailsTest.details("B1004", "তারার সহজ পরিচয়");
        // With no login, the bookmark tap leads to CredentialsActivity and the icon stays
        // unchanged.
        click(page, R.id.linearLayoutWishList, CredentialsActivity.class);
        assertEquals(R.drawable.ic_baseline_bookmark_border, bookmark(page));

        WishListActivity list = Robolectric.buildActivity(WishListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WishListActivity.class)).setup().get();
        // The wishlist screen closes itself at once and sends a logged-out user to
        // CredentialsActivity.
        assertTrue(list.isFinishing());
        assertEquals(CredentialsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** The list of the popup menu that is showing. */
    private static ListView popupMenu(WishListActivity list) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(list.getWindowManager())).getViews();
        // The most recently added window is taken to be the popup that is showing.
        return find(windows.get(windows.size() - 1));
    }

    private static ListView find(View view) {
        // Depth-first search returning the first ListView in child order, or null when the tree
        // has none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
