package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.ui.activity.MainActivity;
import com.obdafen.boighor.ui.activity.SplashActivity;

/**
 * The start, as Android does it: the launcher's SplashActivity loads the app settings and opens
 * MainActivity on the home feed. Run alone (README) it prints what the screen shows.
 */
public class StartTest extends AppTest {

    /** Launches the intent at the splash screen and follows it to the main screen. */
    private static MainActivity launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    @Test
    public void startOpensHomeFeedFromBackend() {
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN));
        // The first home section of the stand-in's data ("Editor's picks"), titled in Bengali as the app shows it.
        waitFor(() -> visibleTexts(main).contains("সম্পাদকের পছন্দ"));
        List<String> texts = visibleTexts(main);
        System.out.println("Screen: " + main.getClass().getSimpleName());
        texts.forEach(text -> System.out.println("  " + text));
        assertTrue(texts.contains("নদীর গান"));
    }

    @Test
    public void deepLinkOpensBookDetails() {
        MainActivity main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("boighor://book/B1001")));
        Intent[] details = new Intent[1];
        waitFor(() -> (details[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(BookDetailsActivity.class.getName(), details[0].getComponent().getClassName());
        assertEquals("B1001", details[0].getStringExtra("bookCode"));
    }
}
