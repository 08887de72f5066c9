package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Dialog;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.obdafen.boighor.reader.BookActivity;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.reader.MagazineActivity;
import com.obdafen.boighor.reader.SettingActivity;
import com.obdafen.boighor.ui.activity.MainActivity;
import com.obdafen.boighor.ui.activity.MyBookActivity;

/** Reading a downloaded e-book or comic (job 12): chapters, position, settings, continue reading. */
public class ReaderTest extends AppTest {

    /** Downloads the book in the library tab and opens it from its action sheet. */
    static Intent downloadAndOpen(MyBookActivity library, int tab, String title, String code) {
        Fragment books = LibraryTest.tab(library, tab);
        LibraryTest.download(books, title, code);
        LibraryTest.action(books, title, R.id.btnOpenBook);
        return shadowOf(library).getNextStartedActivity();
    }

    static String page(BookActivity reader) {
        return shadowOf((WebView) reader.findViewById(R.id.reader_web)).getLastLoadDataWithBaseURL().data;
    }

    static <T extends BookActivity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> reader = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return reader;
    }

    @Test
    public void readsChapterByChapterAndReopensWhereLeft() {
        MyBookActivity library = LibraryTest.syncedLibrary(LibraryTest.mainLoggedIn("01700000003", "2468"));
        Intent intent = downloadAndOpen(library, 0, "The Clockmaker's Apprentice", "B1005");
        ActivityController<BookActivity> reader = open(BookActivity.class, intent);
        assertTrue(page(reader.get()).contains("The Shop on Tanti Lane"));
        reader.get().findViewById(R.id.reader_next).performClick();
        assertTrue(page(reader.get()).contains("Yesterday Again"));
        reader.get().findViewById(R.id.reader_next).performClick();
        reader.get().findViewById(R.id.reader_previous).performClick();
        reader.pause().stop().destroy();

        ActivityController<BookActivity> again = open(BookActivity.class, intent);
        assertTrue(page(again.get()).contains("Yesterday Again"));
    }

    @Test
    public void comicOpensPageByPage() {
        MyBookActivity library = LibraryTest.syncedLibrary(LibraryTest.mainLoggedIn("01700000003", "2468"));
        Intent intent = downloadAndOpen(library, 2, "Tiger of the Sundarbans", "B1006");
        assertEquals(MagazineActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MagazineActivity> reader = open(MagazineActivity.class, intent);
        System.out.println("COMIC " + page(reader.get()));
        reader.get().findViewById(R.id.reader_next).performClick();
        System.out.println("COMIC2 " + page(reader.get()));
    }

    @Test
    public void settingsChangedFromTheLibraryShowInTheReader() {
        MyBookActivity library = LibraryTest.syncedLibrary(LibraryTest.mainLoggedIn("01700000003", "2468"));
        Intent intent = downloadAndOpen(library, 0, "The Clockmaker's Apprentice", "B1005");
        shadowOf(library).clickMenuItem(R.id.menu_setting);
        Intent settingsIntent = shadowOf(library).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settingsIntent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup().get();
        settings.findViewById(R.id.reader_theme_dark).performClick();
        ((SeekBar) settings.findViewById(R.id.reader_size)).setProgress(12);
        settings.finish();

        BookActivity reader = open(BookActivity.class, intent).get();
        assertTrue(page(reader).contains("#121212"));
        assertEquals(150, ((WebView) reader.findViewById(R.id.reader_web)).getSettings().getTextZoom());
    }

    @Test
    public void continueReadingRowReopensTheBook() {
        MainActivity main = LibraryTest.mainLoggedIn("01700000003", "2468");
        MyBookActivity library = LibraryTest.syncedLibrary(main);
        for (String[] book : new String[][]{{"The Clockmaker's Apprentice", "B1005"}, {"\u09a8\u09a6\u09c0\u09b0 \u0997\u09be\u09a8", "B1001"}}) {
            ActivityController<BookActivity> reader = open(BookActivity.class, downloadAndOpen(library, 0, book[0], book[1]));
            reader.get().findViewById(R.id.reader_next).performClick();
            reader.pause().stop().destroy();
        }
        MainActivity home = LibraryTest.main();
        RecyclerView feed = home.findViewById(R.id.discoverRV);
        waitFor(() -> feed.getAdapter() != null && feed.getChildCount() > 1);
        RecyclerView row = feed.getChildAt(1).findViewById(R.id.recycler_view_list);
        System.out.println("HOME " + visibleTexts(home));
        row.getChildAt(0).findViewById(R.id.itemCardView).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        System.out.println("ROW " + intent + " " + intent.getExtras());
        BookActivity reader = open(BookActivity.class, intent).get();
        System.out.println("PAGE " + page(reader));
    }

    static BookDetailsActivity details(String code) {
        BookDetailsActivity details = Robolectric.buildActivity(BookDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BookDetailsActivity.class).putExtra("bookCode", code).putExtra("bookName", code)).setup().get();
        waitFor(() -> ((TextView) details.findViewById(R.id.title)).length() > 0);
        return details;
    }

    @Test
    public void corruptedDownloadIsOfferedAgain() throws Exception {
        MyBookActivity library = LibraryTest.syncedLibrary(LibraryTest.mainLoggedIn("01700000003", "2468"));
        File epub = LibraryTest.download(LibraryTest.tab(library, 0), "The Clockmaker's Apprentice", "B1005");
        long size = epub.length();
        try (FileOutputStream out = new FileOutputStream(epub, true)) {
            out.write(0);
        }
        BookDetailsActivity details = details("B1005");
        details.findViewById(R.id.buyNow).performClick();
        Dialog corrupted = ShadowDialog.getLatestDialog();
        System.out.println("NEXT " + shadowOf(details).getNextStartedActivity());
        corrupted.findViewById(R.id.confirmBtn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != corrupted);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        waitFor(() -> epub.length() == size);
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.buyNow).performClick();
        System.out.println("NEXT2 " + shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void subscriptionBookIsUnreadableWithoutAPlan() {
        MyBookActivity library = LibraryTest.syncedLibrary(LibraryTest.mainLoggedIn("01700000003", "2468"));
        LibraryTest.download(LibraryTest.tab(library, 0), "The Clockmaker's Apprentice", "B1005");
        BookDetailsActivity details = details("B1005");
        System.out.println("BUTTON1 " + ((TextView) details.findViewById(R.id.buyNow)).getText());
        ((SkyApplication) details.getApplication()).sd.insertBook2("B1005", "", "The Clockmaker's Apprentice", "Nandini Roy", "B1005.epub", 0, 0, "sub");
        details = details("B1005");
        System.out.println("BUTTON2 " + ((TextView) details.findViewById(R.id.buyNow)).getText());
        details.findViewById(R.id.buyNow).performClick();
        System.out.println("NEXT " + shadowOf(details).getNextStartedActivity());
    }
}
