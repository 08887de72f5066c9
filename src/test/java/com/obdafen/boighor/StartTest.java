/*
 * Starts the app as the launcher and links do and checks where each start lands. launch runs
 * SplashActivity with the given intent, waits for the screen it starts, requires that to be
 * MainActivity and builds it with the started intent, so a link's Uri reaches the main screen. The
 * deep-link tests then read the next screen MainActivity starts, while the last test builds
 * MainActivity directly to check its tabs after recreation.
 */
package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.obdafen.boighor.model.homeDataModel.Settings;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.ui.activity.InfoActivity;
import com.obdafen.boighor.ui.activity.MainActivity;
import com.obdafen.boighor.ui.activity.SeeAllActivity;
import com.obdafen.boighor.ui.activity.SplashActivity;
import com.obdafen.boighor.ui.fragment.DiscoverFragment;
import com.obdafen.boighor.ui.fragment.MoreFragment;

/**
 * The start, as Android does it: the launcher's SplashActivity loads the app settings and opens
 * MainActivity on the home feed. Run alone (README) it prints what the screen shows.
 */
public class StartTest extends AppTest {

    /** Launches the intent at the splash screen and follows it to the main screen. */
    private static MainActivity launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // A one-element array lets the lambda store the intent it found, since a lambda can only
        // read effectively final locals.
        Intent[] next = new Intent[1];
        // Unlike StoreTest.next, the first screen the splash starts is taken as is, so any start
        // before MainActivity fails the assertion below.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    @Test
    public void startOpensHomeFeedFromBackend() {
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN));
        // The first home section of the stand-in's data ("Editor's picks"), titled in Bengali as the app shows it.
        waitFor(() -> visibleTexts(main).contains("সম্পাদকের পছন্দ"));
        // The texts are read again after the wait, so the printout shows the screen once the feed
        // has loaded.
        List<String> texts = visibleTexts(main);
        System.out.println("Screen: " + main.getClass().getSimpleName());
        texts.forEach(text -> System.out.println("  " + text));
        // A book title from the feed must be shown as well, not only the section heading.
        assertTrue(texts.contains("নদীর গান"));
    }

    @Test
    public void deepLinkOpensBookDetails() {
        // The book code is the link's last path segment and reaches the details screen as the
        // bookCode extra.
        MainActivity main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("boighor://book/B1001")));
        Intent[] details = new Intent[1];
        waitFor(() -> (details[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(BookDetailsActivity.class.getName(), details[0].getComponent().getClassName());
        assertEquals("B1001", details[0].getStringExtra("bookCode"));
    }

    @Test
    public void deepLinksOpenTheAuthorsListAndAPromotion() {
        MainActivity main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("boighor://authors/all")));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(SeeAllActivity.class.getName(), next[0].getComponent().getClassName());
        // The authors link opens the see-all list with item type 3.
        assertEquals(3, next[0].getIntExtra("itemType", 0));
        // Clears the recorded starts so a start left from the first launch is not read as the
        // promotion's.
        shadowOf(main).clearNextStartedActivities();

        MainActivity promo = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("boighor://promotion/READ20")));
        waitFor(() -> (next[0] = shadowOf(promo).getNextStartedActivity()) != null);
        assertEquals(InfoActivity.class.getName(), next[0].getComponent().getClassName());
        // The promotion code from the link reaches InfoActivity as the promoCode extra.
        assertEquals("READ20", next[0].getStringExtra("promoCode"));
    }

    @Test
    public void recreatedMainScreenKeepsOneOfEachTab() {
        // Builds MainActivity directly with a new Settings object and type normal instead of going
        // through the splash screen and its settings load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("settings", new Settings()).putExtra("type", "normal");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Switching to the More tab first makes both tabs exist before the recreation.
        controller.get().findViewById(R.id.nav_more).performClick();
        MainActivity main = controller.recreate().get();
        // Runs pending main-thread work so the fragment transactions of the recreation are done
        // before fragments are counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        // Exactly one of each: a recreation that added the tabs again on top of the restored ones
        // would count two.
        assertEquals(1, tabs.stream().filter(tab -> tab instanceof DiscoverFragment).count());
        assertEquals(1, tabs.stream().filter(tab -> tab instanceof MoreFragment).count());
        main.findViewById(R.id.nav_discover).performClick();
        // The restored Discover tab must still load and show the home feed.
        waitFor(() -> visibleTexts(main).contains("সম্পাদকের পছন্দ"));
    }
}
