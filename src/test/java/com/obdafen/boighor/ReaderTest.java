/*
 * Robolectric tests of reading downloaded books and of the read or buy choice on book details.
 * Most tests reuse LibraryTest to log in, sync, download a book and tap Open, then build the
 * reader from the captured intent instead of letting it start. What the reader shows is read from
 * the last HTML loaded into its WebView. The details tests use the AppTest helpers details and
 * pointAppAtCatalog. They compare the buy or read button text after NFD normalization on both
 * sides, so either form of a letter matches.
 */
package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.Normalizer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.obdafen.boighor.reader.BookActivity;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.reader.MagazineActivity;
import com.obdafen.boighor.reader.SettingActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.ui.activity.MainActivity;
import com.obdafen.boighor.ui.activity.MyBookActivity;

import backend.BackendServer;

/** Reading a downloaded e-book or comic: chapters, position, settings, continue reading, and the rules at book details. */
public class ReaderTest extends AppTest {
    // the button's words, compared decomposed: the app writes the same letter in two forms
    static final String READ = Normalizer.normalize("\u09ac\u0987\u099f\u09bf \u09aa\u09dc\u09c1\u09a8", Normalizer.Form.NFD);
    /**
     * Normalized like READ so that equality with button() holds whichever form the app writes.
     */
    static final String BUY = Normalizer.normalize("\u09ac\u0987\u099f\u09bf \u0995\u09bf\u09a8\u09c1\u09a8", Normalizer.Form.NFD);

    static MyBookActivity library() {
        // Each call builds a fresh main screen, logs in and syncs again.
        return LibraryTest.syncedLibrary(LibraryTest.mainLoggedIn("01700000003", "246813"));
    }

    /** Downloads the book in the library tab and opens it from its action sheet; returns the reader's intent. */
    static Intent downloadAndOpen(MyBookActivity library, int tab, String title, String code) {
        Fragment books = LibraryTest.tab(library, tab);
        LibraryTest.download(books, title, code);
        LibraryTest.action(books, title, R.id.btnOpenBook);
        // Returns the intent rather than the started reader so the caller chooses the activity
        // class to build, BookActivity or MagazineActivity.
        return shadowOf(library).getNextStartedActivity();
    }

    /**
     * MagazineActivity is passed here too, so it is a BookActivity subclass and shares this setup
     * and the page helper.
     */
    static <T extends BookActivity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> reader = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return reader;
    }

    static String page(BookActivity reader) {
        // Data of the last loadDataWithBaseURL call only; if the page was never loaded that way
        // this throws.
        return shadowOf((WebView) reader.findViewById(R.id.reader_web)).getLastLoadDataWithBaseURL().data;
    }

    static String button(BookDetailsActivity details) {
        // Normalizes the button text to the same form as READ and BUY before any comparison.
        return Normalizer.normalize(((TextView) details.findViewById(R.id.buyNow)).getText(), Normalizer.Form.NFD);
    }

    @Test
    public void readsChapterByChapterAndReopensWhereLeft() {
        // Two taps on next from the first chapter reach the third, and previous returns to the
        // second; the reader is then torn down and rebuilt from the same intent.
        Intent intent = downloadAndOpen(library(), 0, LibraryTest.CLOCKMAKER, "B1005");
        ActivityController<BookActivity> reader = open(BookActivity.class, intent);
        assertTrue(page(reader.get()).contains("The Shop on Tanti Lane"));
        reader.get().findViewById(R.id.reader_next).performClick();
        reader.get().findViewById(R.id.reader_next).performClick();
        assertTrue(page(reader.get()).contains("Winding Forward"));
        reader.get().findViewById(R.id.reader_previous).performClick();
        assertTrue(page(reader.get()).contains("Yesterday Again"));
        // Runs the full teardown so the reader can store the position; the reopen below must show
        // the second chapter again.
        reader.pause().stop().destroy();

        assertTrue(page(open(BookActivity.class, intent).get()).contains("Yesterday Again"));
    }

    @Test
    public void comicOpensPageByPageInTheComicReader() {
        // Tab 2 holds the comic; its open action targets MagazineActivity, not the book reader.
        Intent intent = downloadAndOpen(library(), 2, "Tiger of the Sundarbans", "B1006");
        assertEquals(MagazineActivity.class.getName(), intent.getComponent().getClassName());
        MagazineActivity reader = open(MagazineActivity.class, intent).get();
        assertTrue(page(reader).contains("Bokul helps her father collect honey"));
        reader.findViewById(R.id.reader_next).performClick();
        assertTrue(page(reader).contains("paw prints in the mud"));
    }

    @Test
    public void settingsChosenFromTheLibraryShowInTheReader() {
        MyBookActivity library = library();
        Intent intent = downloadAndOpen(library, 0, LibraryTest.CLOCKMAKER, "B1005");
        // Settings are opened from the library menu after the download, and the reader is built
        // only after they are finished.
        shadowOf(library).clickMenuItem(R.id.menu_setting);
        SettingActivity settings = LibraryTest.next(library, SettingActivity.class);
        settings.findViewById(R.id.reader_theme_dark).performClick();
        ((SeekBar) settings.findViewById(R.id.reader_size)).setProgress(12);
        settings.finish();

        BookActivity reader = open(BookActivity.class, intent).get();
        assertTrue(page(reader).contains("background-color:#121212"));
        // 24 * 100 / 16 evaluates to 150, the text zoom the reader must apply.
        assertEquals(24 * 100 / 16, ((WebView) reader.findViewById(R.id.reader_web)).getSettings().getTextZoom());
    }

    @Test
    public void continueReadingRowReopensTheBookWhereLeft() {
        MyBookActivity library = library();
        // Each book is opened and moved forward one page, then torn down so its position is
        // stored; River first, Clockmaker second.
        for (String[] book : new String[][]{{LibraryTest.RIVER, "B1001"}, {LibraryTest.CLOCKMAKER, "B1005"}}) {
            ActivityController<BookActivity> reader = open(BookActivity.class, downloadAndOpen(library, 0, book[0], book[1]));
            reader.get().findViewById(R.id.reader_next).performClick();
            reader.pause().stop().destroy();
        }

        // A fresh main screen; feed item 1 must be the row holding both books just read.
        MainActivity home = LibraryTest.main();
        RecyclerView feed = home.findViewById(R.id.discoverRV);
        waitFor(() -> feed.getChildCount() > 1);
        RecyclerView row = feed.getChildAt(1).findViewById(R.id.recycler_view_list);
        assertEquals(2, row.getChildCount());
        // The two cards' order is not fixed, so the Clockmaker card's index is 0 when the first
        // title matches and 1 otherwise.
        int clockmaker = ((TextView) row.getChildAt(0).findViewById(R.id.titleTv)).getText().toString().equals(LibraryTest.CLOCKMAKER) ? 0 : 1;
        row.getChildAt(clockmaker).findViewById(R.id.itemCardView).performClick();
        BookActivity reader = open(BookActivity.class, shadowOf(home).getNextStartedActivity()).get();
        // One tap on next from the first chapter ends on the second, so the row reopens Clockmaker
        // there.
        assertTrue(page(reader).contains("Yesterday Again"));
    }

    /** Book details open a download only when its size is the server's; a damaged file is offered for download again. */
    @Test
    public void corruptedDownloadIsOfferedAgain() throws Exception {
        // Appending one zero byte makes the file one byte longer than the downloaded size, so it
        // no longer matches the server's size.
        File epub = LibraryTest.download(LibraryTest.tab(library(), 0), LibraryTest.CLOCKMAKER, "B1005");
        long size = epub.length();
        try (FileOutputStream out = new FileOutputStream(epub, true)) {
            out.write(0);
        }
        BookDetailsActivity details = details("B1005");
        // The file still exists, so details still offer reading, but the tap must show a dialog
        // instead of the reader.
        assertEquals(READ, button(details));
        details.findViewById(R.id.buyNow).performClick();
        Dialog corrupted = ShadowDialog.getLatestDialog();
        assertTrue(corrupted.isShowing());
        // Drains every queued intent; none may target the reader, and one without a component is
        // compared as an empty name.
        for (Intent started; (started = shadowOf(details).getNextStartedActivity()) != null; ) {
            assertNotEquals(BookActivity.class.getName(), started.getComponent() == null ? "" : started.getComponent().getClassName());
        }

        // Confirming leads to a second dialog, the download confirmation; the wait ensures it
        // replaced the first before it is confirmed.
        corrupted.findViewById(R.id.confirmBtn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != corrupted);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        // Done when the file is back to its downloaded size and the button offers reading again;
        // then the tap opens the reader.
        waitFor(() -> epub.length() == size && READ.equals(button(details)));
        details.findViewById(R.id.buyNow).performClick();
        assertEquals(BookActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    /** A book of type 2 is read in the book reader, as the library keeps it. */
    @Test
    public void bookOfTypeTwoOpensInTheBookReader() throws Exception {
        // Serves a catalog in which only B1005 has iscomics "2"; the server is stopped in finally
        // so it ends with the test even on failure.
        BackendServer other = pointAppAtCatalog(catalog -> catalog.getAsJsonArray("books").forEach(book -> {
            if (book.getAsJsonObject().get("bookcode").getAsString().equals("B1005")) book.getAsJsonObject().addProperty("iscomics", "2");
        }));
        try {
            LibraryTest.download(LibraryTest.tab(library(), 0), LibraryTest.CLOCKMAKER, "B1005");
            BookDetailsActivity details = details("B1005");
            assertEquals(READ, button(details));
            details.findViewById(R.id.buyNow).performClick();
            assertEquals(BookActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        } finally {
            other.stop();
        }
    }

    /** A downloaded subscription book is read only while a plan is active; without one its details offer to buy it. */
    @Test
    public void subscriptionBookIsUnreadableWithoutAPlan() {
        LibraryTest.download(LibraryTest.tab(library(), 0), LibraryTest.CLOCKMAKER, "B1005");
        assertEquals(READ, button(details("B1005")));

        SkyApplication app = (SkyApplication) RuntimeEnvironment.getApplication();
        // Stores B1005 again with "sub" as the last argument; from then on, with no active plan,
        // details offer to buy the book and the tap must not start the reader.
        app.sd.insertBook2("B1005", "", LibraryTest.CLOCKMAKER, "Nandini Roy", "B1005.epub", 0, 0, "sub");
        BookDetailsActivity details = details("B1005");
        assertEquals(BUY, button(details));
        details.findViewById(R.id.buyNow).performClick();
        assertNotEquals(BookActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}
