/*
 * Robolectric tests of the library screen, driven through the UI the way a user reaches it: build
 * the main screen, log in, open My Books, sync, then download, filter, open or delete books. The
 * static helpers chain together. launch, main and mainLoggedIn build the main screen.
 * syncedLibrary follows the intent that screen started into MyBookActivity. tab selects a
 * ViewPager page and finds its fragment, titles and clickBook read and tap its rows, and download
 * and action drive the dialogs that follow a tap. Most helpers idle the main looper after a UI
 * action so posted work runs before the next view lookup. ReaderTest reuses these helpers, so
 * changing what they return or wait for affects both classes.
 */
package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.obdafen.boighor.model.homeDataModel.Settings;
import com.obdafen.boighor.reader.BookActivity;
import com.obdafen.boighor.reader.SkySetting;
import com.obdafen.boighor.ui.activity.CredentialsActivity;
import com.obdafen.boighor.ui.activity.MainActivity;
import com.obdafen.boighor.ui.activity.MyBookActivity;

/** My library: sync, download, sort/filter, open and delete. The stand-in's reader owns two e-books and a comic. */
public class LibraryTest extends AppTest {
    /**
     * The login phone "01700000003" with "88" in front; the tests expect this form in the reader's
     * MSISDN extra and in the books folder path.
     */
    static final String READER = "8801700000003";
    static final String CLOCKMAKER = "The Clockmaker's Apprentice";
    static final String RIVER = "\u09a8\u09a6\u09c0\u09b0 \u0997\u09be\u09a8";

    /** The main screen as the splash screen opens it. */
    static ActivityController<MainActivity> launch() {
        // setup() runs create, start and resume, so the returned controller holds a resumed main
        // screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("settings", new Settings()).putExtra("type", "normal")).setup();
        // Runs tasks posted during startup before any test looks up views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static MainActivity main() {
        return launch().get();
    }

    static MainActivity mainLoggedIn(String phone, String pin) {
        // The main screen must exist before login is called, which is why login comes second.
        MainActivity main = main();
        login(phone, pin);
        return main;
    }

    /** Starts the activity that the given one started, with the intent it used. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the oldest intent still queued by the activity, so a different activity started
        // earlier fails the assertion below; with none queued this is null and the next line
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps its extras, so the new activity sees what the
        // caller sent.
        T started = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** The library as the main screen's My Books tab opens it, with the logged-in user's books synced. */
    static MyBookActivity syncedLibrary(MainActivity main) {
        main.findViewById(R.id.nav_my_books).performClick();
        MyBookActivity library = next(main, MyBookActivity.class);
        // Page 0 holds the e-books; its sync button starts the sync for the logged-in user.
        Fragment ebooks = tab(library, 0);
        ebooks.requireView().findViewById(R.id.syncNowBtn).performClick();
        // Waits until at least one row is on screen, so callers may assume the list is filled.
        waitFor(() -> titles(ebooks).size() > 0);
        return library;
    }

    static Fragment tab(MyBookActivity library, int position) {
        ((ViewPager) library.findViewById(R.id.viewPager)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>"; the page
        // exists only after setCurrentItem and the idle above, otherwise this returns null.
        return library.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    static List<String> titles(Fragment tab) {
        RecyclerView list = tab.requireView().findViewById(R.id.bookRv);
        List<String> titles = new ArrayList<>();
        // Only attached child rows are read, so the result lists laid-out rows, not every adapter
        // item; a hidden list gives an empty list.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_card_title)).getText().toString());
        }
        return titles;
    }

    static void clickBook(Fragment tab, String title) {
        RecyclerView list = tab.requireView().findViewById(R.id.bookRv);
        // The child index matches the index in titles because both walk the children in order; an
        // absent title gives -1, getChildAt returns null and the call throws.
        list.getChildAt(titles(tab).indexOf(title)).findViewById(R.id.itemCardView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Downloads a listed book: tap it, confirm, and wait until the progress dialog closes. */
    static File download(Fragment tab, String title, String code) {
        clickBook(tab, title);
        // The first dialog asks for confirmation; once it is confirmed, the latest dialog is the
        // progress one, captured here so the wait watches that same instance.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // For code "B1005" the file is <storage dir>/books/8801700000003/B1005.epub; length() is 0
        // for a missing file too, so the assertion covers both cases.
        File epub = new File(SkySetting.getStorageDirectory() + "/books/" + READER + "/" + code + ".epub");
        assertTrue(epub.length() > 0);
        return epub;
    }

    /** Taps a downloaded book and one button of its action sheet. */
    static void action(Fragment tab, String title, int button) {
        clickBook(tab, title);
        // The sheet is looked up in the activity's fragment manager by tag, not in the tab
        // fragment's child manager.
        DialogFragment sheet = (DialogFragment) tab.requireActivity().getSupportFragmentManager().findFragmentByTag("BookOpenBottomDialog");
        sheet.requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void filter(FragmentActivity library, int option) {
        // Opens the filter sheet, then taps one of its option views by id, with an idle after each
        // step so the sheet exists before it is searched.
        shadowOf(library).clickMenuItem(R.id.menu_filter);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) library.getSupportFragmentManager().findFragmentByTag("FilterFragment");
        sheet.requireView().findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void syncedEbookDownloadsAndOpensInTheReader() {
        // Logs in and syncs; comparing sets checks that exactly these two e-books are listed, in
        // any order.
        MyBookActivity library = syncedLibrary(mainLoggedIn("01700000003", "246813"));
        Fragment ebooks = tab(library, 0);
        assertEquals(Set.of(CLOCKMAKER, RIVER), Set.copyOf(titles(ebooks)));

        download(ebooks, CLOCKMAKER, "B1005");
        action(ebooks, CLOCKMAKER, R.id.btnOpenBook);
        // The open action starts the reader with the file name, the MSISDN and the title as
        // extras.
        Intent read = shadowOf(library).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("B1005.epub", read.getStringExtra("BOOKNAME"));
        assertEquals(READER, read.getStringExtra("MSISDN"));
        assertEquals(CLOCKMAKER, read.getStringExtra("TITLE"));
    }

    @Test
    public void filterPicksDownloadedBooksAndDeleteTakesOneOut() {
        MyBookActivity library = syncedLibrary(mainLoggedIn("01700000003", "246813"));
        Fragment ebooks = tab(library, 0);
        File epub = download(ebooks, CLOCKMAKER, "B1005");

        // With one of the two books downloaded, the downloaded filter shows only that book, the
        // other filter only the other, and "all" both again.
        filter(library, R.id.downloadedRb);
        assertEquals(List.of(CLOCKMAKER), titles(ebooks));
        filter(library, R.id.notDownloadedRb);
        assertEquals(List.of(RIVER), titles(ebooks));
        filter(library, R.id.allBooksRb);
        assertEquals(2, titles(ebooks).size());

        // Deleting needs a second confirmation; afterwards the row and the file on disk are both
        // gone.
        action(ebooks, CLOCKMAKER, R.id.btnDeleteBook);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(RIVER), titles(ebooks));
        assertFalse(epub.exists());
    }

    @Test
    public void openFilterSheetComesBackWhenTheScreenIsRecreated() {
        MainActivity main = mainLoggedIn("01700000003", "246813");
        main.findViewById(R.id.nav_my_books).performClick();
        // Builds from the controller instead of calling next() because recreate() below needs the
        // controller.
        ActivityController<MyBookActivity> library = Robolectric.buildActivity(MyBookActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(library.get()).clickMenuItem(R.id.menu_filter);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity; the sheet must come back through the
        // saved fragment state, found by the same tag.
        library.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(library.get().getSupportFragmentManager().findFragmentByTag("FilterFragment"));
    }

    @Test
    public void loggedOutLibraryAsksForALogin() {
        // No login here, so the sync button offers a login instead.
        MainActivity main = main();
        main.findViewById(R.id.nav_my_books).performClick();
        Fragment ebooks = tab(next(main, MyBookActivity.class), 0);
        TextView button = ebooks.requireView().findViewById(R.id.syncNowBtn);
        // trim() ignores surrounding whitespace in the button text.
        assertEquals("Login/Register", button.getText().toString().trim());
        button.performClick();
        assertEquals(CredentialsActivity.class.getName(), shadowOf(ebooks.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
