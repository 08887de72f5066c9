/*
 * Plays audiobook chapters through the music service's static player holder and drives them from
 * the full player, the mini player and the chapter list. listen advances Robolectric's clock while
 * playback runs. Helpers open a book's details, tap or download a chapter, and leave the app.
 * Because the holder is static, a chapter outlives the activities, so relaunch tests can check
 * that the mini player still holds it. The play log is checked both in the local database and
 * through the book details the backend returns.
 */
package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.google.android.exoplayer2.Player;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.audioBookDownload.FileDownloadExoService;
import com.obdafen.boighor.audioPlayerUtil.database.AudioBookDeo;
import com.obdafen.boighor.audioPlayerUtil.database.DatabaseClass;
import com.obdafen.boighor.audioPlayerUtil.database.PlayLog;
import com.obdafen.boighor.audioPlayerUtil.playback.MediaPlayerHolder;
import com.obdafen.boighor.audioPlayerUtil.playback.MusicService;
import com.obdafen.boighor.model.bookDetailsDataModel.Audiotrack;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.ui.activity.BookDetailsOfflineActivity;
import com.obdafen.boighor.ui.activity.MainActivity;
import com.obdafen.boighor.ui.activity.MyBookActivity;
import com.obdafen.boighor.ui.activity.SplashActivity;
import com.obdafen.boighor.utils.PostPlayLog;
import com.obdafen.boighor.utils.SessionManager;

/** Audiobooks: chapters through the music service, full and mini player, play log, offline chapters. */
@Config(shadows = DeviceAudioTrack.class)
public class AudioBookTest extends AppTest {

    /** Lets the clock run while the sound plays; a chapter that is loading gets it in small steps, as loading is quick. */
    static void listen(int seconds) throws InterruptedException {
        // The loop runs on SystemClock, which moves only when idleFor advances the looper, so
        // listen(3) covers 3000 ms of simulated time. That is about 150 steps of 20 ms while
        // playing, or steps of 5 ms while buffering; the 1 ms sleeps give the player's own threads
        // real time.
        for (long end = SystemClock.uptimeMillis() + seconds * 1000L; SystemClock.uptimeMillis() < end; Thread.sleep(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(player().getMediaPlayer().getPlaybackState() == Player.STATE_BUFFERING ? 5 : 20));
        }
    }

    static MediaPlayerHolder player() {
        // The holder is static in MusicService, so every activity and test step sees the same
        // player and current song.
        return MusicService.getMediaPlayerHolder();
    }

    static String track() {
        // Track ids take the form "T" plus the chapter number, for example "T2".
        return player().getCurrentSong().getTrackId();
    }

    /** The chapter some steps after (or before) a chapter of a three-chapter book. */
    static String step(String track, int steps) {
        // Chapter numbers wrap around three. From "T2" with one step: (2+2+1)%3+1 = 3, giving
        // "T3". From "T3" with one step: 6%3+1 = 1, giving "T1". From "T1" with minus one: 2%3+1 =
        // 3, giving "T3". The number plus two plus steps must not be negative, because Java's
        // remainder keeps the sign.
        return "T" + ((Integer.parseInt(track.substring(1)) + 2 + steps) % 3 + 1);
    }

    static BookDetailsActivity details(MainActivity main, String code) {
        BookDetailsActivity details = Robolectric.buildActivity(BookDetailsActivity.class, new Intent(main, BookDetailsActivity.class)
                .putExtra("bookCode", code).putExtra("bookName", code)).setup().get();
        // The books used here have three chapters, so three laid-out rows show the chapter list
        // has loaded. Unlike the base class's details, this waits for the list rather than the
        // title.
        waitFor(() -> chapters(details).getChildCount() == 3);
        return details;
    }

    static RecyclerView chapters(BookDetailsActivity details) {
        return details.findViewById(R.id.audioChapterRV);
    }

    static Fragment fullPlayer(FragmentActivity activity) {
        // The full player is a fragment added under this tag to whichever activity opened it.
        return activity.getSupportFragmentManager().findFragmentByTag("Boighor.Player");
    }

    static void click(Fragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
    }

    /** Taps a chapter in the book's list; the full player opens and the service's player takes the chapter. */
    static Fragment play(BookDetailsActivity details, int chapter) {
        chapters(details).getChildAt(chapter).findViewById(R.id.audioBookView).performClick();
        // The wait ends only once the service's holder has a song and is playing, which happens
        // after the chapter has loaded.
        waitFor(() -> player().getCurrentSong() != null && player().isPlaying());
        return fullPlayer(details);
    }

    /** Saves a chapter for offline listening from the book's list; the host starts the download service it asks for. */
    static void download(BookDetailsActivity details, int chapter) {
        // The active network gets internet and validated capabilities so that the app's network
        // check lets the download start.
        ConnectivityManager network = (ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), capabilities);
        chapters(details).getChildAt(chapter).findViewById(R.id.downloadBtnIv).performClick();
        // A one-element array lets the lambda below store the intent it finds, since a lambda can
        // capture only effectively final locals.
        Intent[] service = new Intent[1];
        waitFor(() -> {
            // The whole queue of started services is drained, because other services may be
            // started too; the last FileDownloadExoService intent wins.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(FileDownloadExoService.class.getName())) service[0] = i;
            }
            return service[0] != null;
        });
        // The host does not run started services here, so the test builds the download service
        // from the app's intent and delivers the start with flags 0 and start id 1.
        ServiceController<FileDownloadExoService> downloads = Robolectric.buildService(FileDownloadExoService.class, service[0]).create().startCommand(0, 1);
        waitFor(() -> chapters(details).getChildAt(chapter).findViewById(R.id.downloadedTV).isShown());
        // The service is destroyed once the row shows the chapter as downloaded, so it does not
        // outlive the download.
        downloads.destroy();
    }

    /** Leaves the app as a person does: after the home feed has loaded and its promo popup (due 2 s later) has opened. */
    static void close(ActivityController<MainActivity> main) {
        RecyclerView feed = main.get().findViewById(R.id.discoverRV);
        // The feed's adapter is set once the home data arrives. Another 2100 ms then passes the
        // promo popup's 2 s delay, so it opens before the activity is destroyed.
        waitFor(() -> feed.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.pause().stop().destroy();
    }

    static void goOffline() {
        // With no active network info the app sees no connection, which the offline test relies on
        // at the next launch.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void chapterPlaysUnderTheFullPlayersControls() throws Exception {
        BookDetailsActivity details = details(LibraryTest.mainLoggedIn("01700000001", "123456"), "A2001");
        // Row index 1 is the second chapter, so the service's current track must be "T2".
        chapters(details).getChildAt(1).findViewById(R.id.audioBookView).performClick();
        waitFor(() -> player().getCurrentSong() != null);
        assertEquals("T2", track());
        waitFor(() -> player().isPlaying());
        Fragment full = fullPlayer(details);

        listen(3);
        // The 500 ms floor after 3 s of listening leaves room for the time spent loading.
        assertTrue(player().getPlayerPosition() > 500);
        int position = player().getPlayerPosition();
        click(full, R.id.back_10_Btn);
        // Back 10 clamps at zero: from 2800 ms it lands at 0, and from 15000 ms at 5000.
        assertEquals(Math.max(position - 10000, 0), player().getPlayerPosition());
        position = player().getPlayerPosition();
        click(full, R.id.forward_10_Btn);
        // Forward 10 clamps at the chapter's duration, with 1 ms of tolerance.
        assertEquals(Math.min(position + 10000, player().getDuration()), player().getPlayerPosition(), 1);

        String now = track();
        click(full, R.id.playerBtnNext);
        assertEquals(step(now, 1), track());
        click(full, R.id.playerBtnPrevious);
        // Next and then previous must land on the starting chapter again.
        assertEquals(now, track());
        waitFor(() -> player().isPlaying());

        click(full, R.id.speedTV);
        // The player's speed must read exactly 1.5 after tapping this option in the speed dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView150).performClick();
        assertEquals(1.5f, player().getMediaPlayer().getPlaybackParameters().speed, 0);

        click(full, R.id.chapterTV);
        // Idling lets the bottom sheet's fragment transaction commit before the sheet is looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog");
        String other = step(track(), 1);
        ((RecyclerView) sheet.requireView().findViewById(R.id.audioChapterRV)).getChildAt(Integer.parseInt(other.substring(1)) - 1).performClick();
        waitFor(() -> other.equals(track()) && player().isPlaying());

        // a chapter that ends goes on to the next one, until the sleep timer stops it
        waitFor(() -> !other.equals(track()));
        // The chapter ended by itself, and playback must have moved to the next one in wrapping
        // order.
        assertEquals(step(other, 1), track());
        click(full, R.id.sleepTV);
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar)).setProgress(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        listen(59);
        assertTrue(player().isPlaying());
        listen(2);
        assertFalse(player().isPlaying());
    }

    @Test
    public void relaunchedAppKeepsTheChapterInTheMiniPlayerAndPostsThePlayLog() throws Exception {
        ActivityController<MainActivity> first = LibraryTest.launch();
        login("01700000003", "246813");
        BookDetailsActivity details = details(first.get(), "A2002");
        // Tapping play in the full player right after the chapter started toggles it again. The
        // chapter left here is the one the relaunch must restore.
        click(play(details, 0), R.id.playerBtnPlay);
        String left = track();
        details.finish();
        // close destroys the main activity, but the static holder keeps its song, so the next main
        // screen starts with it.
        close(first);

        MainActivity main = LibraryTest.main();
        assertEquals(left, track());
        assertTrue(main.findViewById(R.id.layoutMiniPlayerMain).isShown());
        // The mini player's track line starts with the chapter number out of three; for "T1" that
        // is "Chapter 1/3".
        assertTrue(((TextView) main.findViewById(R.id.trackTVMp)).getText().toString().startsWith("Chapter " + left.substring(1) + "/3"));
        main.findViewById(R.id.playBtnMP).performClick();
        waitFor(() -> player().isPlaying());
        listen(7);
        int position = player().getPlayerPosition();
        // After about 7 s of play, replay 10 from the mini player clamps to 0.
        main.findViewById(R.id.replay10Mp).performClick();
        assertEquals(Math.max(position - 10000, 0), player().getPlayerPosition());

        // the chapter's play time is posted when the listener moves on
        main.findViewById(R.id.miniPlayerLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Moving to the next chapter posts the left chapter's play log, and the backend then
        // reports that chapter as current for this user; the post is asynchronous, hence the wait.
        click(fullPlayer(main), R.id.playerBtnNext);
        waitFor(() -> serverTrack("8801700000003", "A2002").equals(left));

        // the mini player of a details page that could not load takes a tap
        pointAppAtNothing();
        BookDetailsActivity unloaded = Robolectric.buildActivity(BookDetailsActivity.class, new Intent(main, BookDetailsActivity.class)
                .putExtra("bookCode", "A2001").putExtra("bookName", "A2001")).setup().get();
        unloaded.findViewById(R.id.playBtnMP).performClick();
    }

    /** Only the play logs an upload carried are deleted when the backend takes it; one stored meanwhile stays. */
    @Test
    public void playLogStoredWhileAnUploadIsOnItsWayStays() {
        login("01700000003", "246813");
        Context app = RuntimeEnvironment.getApplication();
        SessionManager session = new SessionManager(app);
        AudioBookDeo logs = DatabaseClass.getDatabase(app).getDao();
        // The upload carries only the list read at this moment. The second log is stored while it
        // is on its way, and once the server accepts the upload only the carried log may be
        // deleted.
        logs.insertPlayLog(playLog("40"));
        PostPlayLog.postLog(app, session.getMsisdn(), session.getDeviceItems().get(0), logs.getAllPlayLog());
        logs.insertPlayLog(playLog("50"));
        waitFor(() -> logs.getAllPlayLog().size() < 2);
        assertEquals("50", logs.getAllPlayLog().get(0).getPlayTime());
    }

    static PlayLog playLog(String seconds) {
        // Every log built here is for chapter T1 of A2002 at position 0; only the play time, in
        // seconds as text, differs.
        PlayLog log = new PlayLog();
        log.setBookCode("A2002");
        log.setTrackId("T1");
        log.setPlayPosition("0");
        log.setPlayTime(seconds);
        log.setDateTime("2026-12-18 06:00:00");
        return log;
    }

    /** The chapter the backend keeps as the user's current one in the book, from its book details. */
    static String serverTrack(String msisdn, String code) {
        try {
            // getBookInfo runs synchronously on the test thread through execute(). Only the
            // msisdn, "app" and the book code are passed; the remaining arguments are null.
            for (Audiotrack chapter : BoiGhorClient.getInstance().getRetrofitApi().getBookInfo(msisdn, "app", code,
                    null, null, null, null, null, null, null, null, null).execute().body().getData().getBookdetails().getAudiotracks()) {
                if (chapter.getIscurrenttrack().equals("1")) return chapter.getId();
            }
            // Returning "" when no chapter is flagged current lets the caller's waitFor keep
            // polling.
            return "";
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void savedChapterPlaysOffline() throws Exception {
        ActivityController<MainActivity> first = LibraryTest.launch();
        login("01700000001", "123456");
        BookDetailsActivity details = details(first.get(), "A2001");
        // Only the third chapter, "T3", is saved, while the first chapter is the one played before
        // leaving.
        download(details, 2);
        click(play(details, 0), R.id.playerBtnPlay);
        details.finish();
        close(first);

        // an offline start moves the mini player from the last chapter, not saved, to the saved one
        goOffline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1.6 s of clock lets the splash screen go on to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        MainActivity main = LibraryTest.next(splash, MainActivity.class);
        // Offline, the mini player moves from the unsaved first chapter to the saved "T3".
        assertEquals("T3", track());
        assertTrue(main.findViewById(R.id.layoutMiniPlayerMain).isShown());
        main.findViewById(R.id.playBtnMP).performClick();
        waitFor(() -> player().isPlaying());
        listen(3);
        assertTrue(player().getPlayerPosition() > 500);
        // No player error after 3 s shows the saved file plays without a network; the second tap
        // pauses it.
        assertNull(player().getMediaPlayer().getPlayerError());
        main.findViewById(R.id.playBtnMP).performClick();
        // offline, the full player counts the saved chapters only
        main.findViewById(R.id.miniPlayerLayout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The 600 ms idle lets the full player lay out; its chapter line then counts only the
        // saved chapters, giving "Chapter 1/1 ".
        assertTrue(((TextView) fullPlayer(main).requireView().findViewById(R.id.author_title_tv)).getText().toString().startsWith("Chapter 1/1 "));

        // offline, the library opens by itself; its audiobook opens the offline page, which lists the saved chapter only
        Fragment audiobooks = LibraryTest.tab(LibraryTest.next(main, MyBookActivity.class), 1);
        LibraryTest.action(audiobooks, LibraryTest.titles(audiobooks).get(0), R.id.btnOpenBook);
        RecyclerView saved = LibraryTest.next(audiobooks.requireActivity(), BookDetailsOfflineActivity.class).findViewById(R.id.audioChapterRV);
        // Only the saved chapter is listed, and tapping it plays "T3".
        assertEquals(1, saved.getChildCount());
        saved.getChildAt(0).findViewById(R.id.audioBookView).performClick();
        waitFor(() -> player().isPlaying());
        assertEquals("T3", track());
    }
}
