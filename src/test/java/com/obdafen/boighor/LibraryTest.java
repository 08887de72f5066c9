package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.obdafen.boighor.model.homeDataModel.Settings;
import com.obdafen.boighor.reader.BookActivity;
import com.obdafen.boighor.reader.MagazineActivity;
import com.obdafen.boighor.reader.SkySetting;
import com.obdafen.boighor.ui.activity.MainActivity;
import com.obdafen.boighor.ui.activity.MyBookActivity;

/** My library (job 11): sync, download, sort/filter, open and delete, in the e-book and comics tabs. */
public class LibraryTest extends AppTest {
    static final String READER = "8801700000003";

    /** The main screen as the splash screen opens it. */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("settings", new Settings()).putExtra("type", "normal")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The main screen, then the app's login screen with the given user. */
    static MainActivity mainLoggedIn(String phone, String pin) {
        MainActivity main = main();
        login(phone, pin);
        return main;
    }

    /** Starts the activity that the given one started last, with the intent it used. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T started = (T) Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** The library as the main screen's My Books tab opens it, with the logged-in user's books synced. */
    static MyBookActivity syncedLibrary(MainActivity main) {
        main.findViewById(R.id.nav_my_books).performClick();
        MyBookActivity library = next(main, MyBookActivity.class);
        Fragment ebooks = tab(library, 0);
        ebooks.requireView().findViewById(R.id.syncNowBtn).performClick();
        waitFor(() -> titles(ebooks).size() > 0);
        return library;
    }

    static Fragment tab(MyBookActivity library, int position) {
        ((ViewPager) library.findViewById(R.id.viewPager)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return library.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    static List<String> titles(Fragment tab) {
        RecyclerView list = tab.requireView().findViewById(R.id.bookRv);
        List<String> titles = new ArrayList<>();
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_card_title)).getText().toString());
        }
        return titles;
    }

    static void clickBook(Fragment tab, String title) {
        RecyclerView list = tab.requireView().findViewById(R.id.bookRv);
        list.getChildAt(titles(tab).indexOf(title)).findViewById(R.id.itemCardView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Downloads a listed book: tap it, confirm, and wait for the finished download. */
    static File download(Fragment tab, String title, String code) {
        clickBook(tab, title);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        File epub = new File(SkySetting.getStorageDirectory() + "/books/" + READER + "/" + code + ".epub");
        assertTrue(epub.length() > 0);
        return epub;
    }

    /** Taps a downloaded book and one button of its action sheet. */
    static void action(Fragment tab, String title, int button) {
        clickBook(tab, title);
        DialogFragment sheet = (DialogFragment) tab.requireActivity().getSupportFragmentManager().findFragmentByTag("BookOpenBottomDialog");
        sheet.requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void filter(FragmentActivity library, int option) {
        shadowOf(library).clickMenuItem(R.id.menu_filter);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) library.getSupportFragmentManager().findFragmentByTag("FilterFragment");
        sheet.requireView().findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void syncDownloadAndOpenAnEbook() {
        MyBookActivity library = syncedLibrary(mainLoggedIn("01700000003", "2468"));
        Fragment ebooks = tab(library, 0);
        System.out.println("TITLES " + titles(ebooks));
        File epub = download(ebooks, "The Clockmaker's Apprentice", "B1005");
        assertTrue(epub.length() > 0);
        action(ebooks, "The Clockmaker's Apprentice", R.id.btnOpenBook);
        Intent read = shadowOf(library).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("B1005.epub", read.getStringExtra("BOOKNAME"));
        assertEquals(READER, read.getStringExtra("MSISDN"));
    }

    @Test
    public void filterAndDelete() {
        MyBookActivity library = syncedLibrary(mainLoggedIn("01700000003", "2468"));
        Fragment ebooks = tab(library, 0);
        File epub = download(ebooks, "The Clockmaker's Apprentice", "B1005");
        filter(library, R.id.downloadedRb);
        System.out.println("DOWNLOADED " + titles(ebooks));
        filter(library, R.id.notDownloadedRb);
        System.out.println("NOT DOWNLOADED " + titles(ebooks));
        filter(library, R.id.allBooksRb);
        action(ebooks, "The Clockmaker's Apprentice", R.id.btnDeleteBook);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("AFTER DELETE " + titles(ebooks) + " " + epub.exists());
    }

    @Test
    public void comicsTab() {
        MyBookActivity library = syncedLibrary(mainLoggedIn("01700000003", "2468"));
        Fragment comics = tab(library, 2);
        System.out.println("COMICS " + titles(comics));
        download(comics, "Tiger of the Sundarbans", "B1006");
        action(comics, "Tiger of the Sundarbans", R.id.btnOpenBook);
        Intent read = shadowOf(library).getNextStartedActivity();
        assertEquals(MagazineActivity.class.getName(), read.getComponent().getClassName());
    }
}
