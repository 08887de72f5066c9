package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.exoplayer2.Player;
import com.obdafen.boighor.audioPlayerUtil.playback.MediaPlayerHolder;
import com.obdafen.boighor.audioPlayerUtil.playback.MusicService;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.ui.activity.MainActivity;

/** Audiobooks (job 13): chapters through the music service, mini and full player, offline chapters. */
public class AudioBookTest extends AppTest {

    /** Runs the main looper in small steps: played audio runs ahead fast here, so the player is checked often. */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static MediaPlayerHolder player() {
        return MusicService.getMediaPlayerHolder();
    }

    static String track() {
        return player().getCurrentSong().getTrackId();
    }

    static BookDetailsActivity details(MainActivity main, String code) {
        BookDetailsActivity details = Robolectric.buildActivity(BookDetailsActivity.class, new Intent(main, BookDetailsActivity.class)
                .putExtra("bookCode", code).putExtra("bookName", code)).setup().get();
        RecyclerView chapters = details.findViewById(R.id.audioChapterRV);
        waitFor(() -> chapters.getChildCount() == 3);
        return details;
    }

    /** Taps a chapter of the book's list and waits until the service's player has it. */
    static void tapChapter(BookDetailsActivity details, int index) {
        RecyclerView chapters = details.findViewById(R.id.audioChapterRV);
        chapters.getChildAt(index).findViewById(R.id.audioBookView).performClick();
        until(() -> player().getCurrentSong() != null);
    }

    static String after(String track, int step) {
        return "T" + ((Integer.parseInt(track.substring(1)) + 2 + step) % 3 + 1);
    }

    @Test
    public void chapterPlaysUnderTheFullPlayersControls() {
        MainActivity main = LibraryTest.mainLoggedIn("01700000001", "1234");
        BookDetailsActivity details = details(main, "A2001");
        tapChapter(details, 1);
        assertEquals("T2", track());
        Fragment full = details.getSupportFragmentManager().findFragmentByTag("Boighor.Player");
        String now = track();
        full.requireView().findViewById(R.id.playerBtnNext).performClick();
        assertEquals(after(now, 1), track());
        now = track();
        full.requireView().findViewById(R.id.playerBtnPrevious).performClick();
        assertEquals(after(now, -1), track());

        until(() -> player().getMediaPlayer().getPlaybackState() == Player.STATE_READY);
        int position = player().getPlayerPosition(), duration = player().getDuration();
        full.requireView().findViewById(R.id.forward_10_Btn).performClick();
        assertEquals(Math.min(position + 10000, duration), player().getPlayerPosition());
        position = player().getPlayerPosition();
        full.requireView().findViewById(R.id.back_10_Btn).performClick();
        assertEquals(Math.max(position - 10000, 0), player().getPlayerPosition());

        full.requireView().findViewById(R.id.speedTV).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView150).performClick();
        assertEquals(1.5f, player().getMediaPlayer().getPlaybackParameters().speed, 0);

        until(() -> player().isPlaying());
        full.requireView().findViewById(R.id.playerBtnPlay).performClick();
        assertFalse(player().isPlaying());
        String paused = track();
        full.requireView().findViewById(R.id.chapterTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog");
        RecyclerView list = sheet.requireView().findViewById(R.id.audioChapterRV);
        String other = paused.equals("T1") ? "T3" : "T1";
        list.getChildAt(other.equals("T1") ? 0 : 2).performClick();
        until(() -> other.equals(track()) && player().isPlaying());

        full.requireView().findViewById(R.id.sleepTV).performClick();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar)).setProgress(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        for (int second = 0; second < 62; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("SLEEP " + second + " " + track() + " " + player().isPlaying() + " " + player().getMediaPlayer().getPlaybackState());
        }
        assertFalse(player().isPlaying());
    }
}
