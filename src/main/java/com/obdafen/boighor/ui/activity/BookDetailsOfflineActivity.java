/*
 * Shows a book already stored on the device and plays its downloaded chapters through the player
 * controller held on MainActivity. refreshCurrentBookList loads the opened book, keeps only
 * chapters whose download exists, and loads the last-play log with its book, chapter list and
 * track; bindMainView and bindPlayerView then render that state. A chapter tap goes through
 * onChapterActionClick, which rewrites the last-play log and posts playTrack: a new track is
 * started by goToPlay, and the current one is resumed in the player fragment. A receiver on the
 * "BOIGHOR" action refreshes the mini player from player events. Deleting the only remaining
 * downloaded chapter removes the whole book's downloads and cover and closes the screen.
 */
package com.obdafen.boighor.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.AudioChapterAdapterDb;
import com.obdafen.boighor.audioBookDownload.DemoUtil;
import com.obdafen.boighor.audioBookDownload.DownloadTracker;
import com.obdafen.boighor.audioBookDownload.PLayListHolderMain;
import com.obdafen.boighor.audioBookDownload.PlaylistHolder;
import com.obdafen.boighor.audioPlayerUtil.database.Book;
import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.obdafen.boighor.audioPlayerUtil.database.DatabaseClass;
import com.obdafen.boighor.audioPlayerUtil.database.LastPlayLog;
import com.obdafen.boighor.audioPlayerUtil.playback.MusicNotificationManager;
import com.obdafen.boighor.databinding.ActivityBookDetailsOfflineBinding;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.reader.SkySetting;
import com.obdafen.boighor.ui.fragment.ActionBottomDialogFragment;
import com.obdafen.boighor.ui.fragment.PlayerFragment;
import com.obdafen.boighor.utils.AudioDownloadChecker;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.SessionManager;
import com.obdafen.boighor.utils.StoreAudioPlayLog;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Handles view clicks, bottom-dialog item clicks, chapter row taps and deletes, and the adapter's
 * per-row download-state callback.
 */
public class BookDetailsOfflineActivity extends AppCompatActivity implements View.OnClickListener, ActionBottomDialogFragment.ItemClickListener,
        AudioChapterAdapterDb.ItemClickListener, AudioChapterAdapterDb.DownloadCheckListener {
    private static final String TAG = "BookDetails";
    /**
     * Used wherever a Context is needed inside lambdas, such as the adapter and the toolbar
     * drawable lookup.
     */
    private final Context context = this;
    private ActivityBookDetailsOfflineBinding binding;
    /**
     * bookName starts as an empty string, but getIntentData overwrites it with getStringExtra,
     * which yields null when the extra is absent.
     */
    private String bookCode, bookName = "";
    /**
     * viewBook is the book this screen opened by bookCode; currentPlayBook comes from the
     * last-play log and can be a different book.
     */
    private Book viewBook, currentPlayBook;
    private SessionManager sessionManager;
    /**
     * Replaced by a new list on every refresh, while the adapter is only built once in
     * bindMainView, so the adapter keeps the list it was given then.
     */
    private List<Chapter> downloadedTracksList;
    /**
     * One fragment instance is reused each time the mini player is opened.
     */
    private final Fragment playerFragment = new PlayerFragment();
    /**
     * Created during construction, so it posts to the main thread; it runs the one-second seek-bar
     * loop and deferred playTrack calls, all of which onDestroy clears.
     */
    private final Handler handler = new Handler();
    private ProgressDialog progressDialog;
    /**
     * currentPlayTrack is the chapter named by the last-play log; audioTrack is the chapter chosen
     * for deletion and read later by the confirm handler.
     */
    private Chapter currentPlayTrack, audioTrack;
    private List<Chapter> currentPlayTracksList;
    private LastPlayLog currentPlayLog;
    private AudioChapterAdapterDb adapter;
    private DownloadTracker downloadTracker;
    /**
     * Adapter row index of the chapter pending deletion, used to update that row after the
     * download is removed.
     */
    private int position;
    private boolean isNewTrack = true;
    /**
     * Zero-based index of the logged track in currentPlayTracksList, shown one-based in the mini
     * player.
     */
    private int currentPlayChapterPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_details_offline);
        // Order matters: the toolbar title needs bookName, refreshCurrentBookList needs the
        // downloadTracker set in init, and both bind methods read the fields filled by the
        // refresh.
        getIntentData();
        initToolbar();
        init();
        appBarLayoutHandler();
        refreshCurrentBookList();
        bindMainView();
        bindPlayerView();
        // From Android 13 (API 33) a receiver registered at runtime must state whether it is
        // exported; exported means broadcasts from outside the app are delivered as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, new IntentFilter("BOIGHOR"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, new IntentFilter("BOIGHOR"));
        }
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.includeMp.miniPlayerLayout.setOnClickListener(v -> actionClickMiniPlayer());
        // This local shadows the field and reads the song the shared player holds, so the matching
        // row shows its equalizer as soon as the screen opens.
        Chapter currentPlayTrack = MainActivity.mPlayerController.getCurrentSong();
        if (adapter != null && currentPlayTrack != null && currentPlayTrack.getTrackId() != null) {
            adapter.updatePlayEqualizer(MainActivity.mPlayerController.getCurrentSong().getTrackId(), MainActivity.mPlayerController.isPlaying(), true);
        }
    }

    /**
     * Reloads the log first so a track logged since the last refresh is seen; the player fragment
     * opens only when a log exists, and the progress dialog is dismissed either way.
     */
    private void actionClickMiniPlayer() {
        refreshCurrentBookList();
        if (currentPlayLog != null) {
            setFragment(playerFragment);
        }
        progressDialog.dismiss();
    }

    /**
     * Added to the back stack, so Back pops the player fragment before it leaves the activity.
     */
    private void setFragment(Fragment fragmentToSet) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_top, R.anim.slide_in_top, R.anim.slide_out_bottom)
                .replace(R.id.player_host_fragment, fragmentToSet, "Boighor.Player")
                .addToBackStack("Boighor.Player")
                .commit();
    }

    /**
     * getStringExtra returns null for a missing extra rather than throwing; a null bookCode simply
     * makes the database lookups find nothing.
     */
    private void getIntentData() {
        try {
            bookCode = getIntent().getStringExtra("bookCode");
            bookName = getIntent().getStringExtra("bookName");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        // requireNonNull throws at start-up if the theme supplies no action bar, since
        // setSupportActionBar is expected to install one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(bookName);
    }

    private void init() {
        downloadTracker = DemoUtil.getDownloadTracker(this);
        sessionManager = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        binding.include.categoryTypeTV.setOnClickListener(this);
        binding.include.authorName.setOnClickListener(this);
        binding.include.authorThumb.setOnClickListener(this);
        binding.include.relativeLayout.setOnClickListener(this);
        binding.includeMp.replay10Mp.setOnClickListener(this);
        binding.includeMp.playBtnMP.setOnClickListener(this);
        binding.includeMp.closePlayerMp.setOnClickListener(this);
    }

    /**
     * The toolbar background, back-arrow tint and title change with how far the app bar has
     * collapsed. The shared drawable is recoloured in place and set again each time, so one
     * instance serves every band.
     */
    private void appBarLayoutHandler() {
        Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.ic_baseline_arrow_back_24);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
        collapsingToolbarLayout.setTitleEnabled(false);
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The ratio is the collapsed fraction: a 600-pixel bar at offset -240 gives 0.4, which
            // falls in the (0.3, 0.5] band. Exactly 0 is fully expanded, and anything above 0.7
            // uses the last band.
            double ratio = (double) Math.abs(verticalOffset) / (double) appBarLayout.getHeight();
            if (ratio == 0) {
                collapsingToolbarLayout.setTitleEnabled(true);
                collapsingToolbarLayout.setTitle(" ");
                binding.toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.white_transparent)));
                myDrawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(myDrawable);
            } else if (ratio > 0 && ratio <= 0.3) {
                collapsingToolbarLayout.setTitleEnabled(false);
                binding.toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.white_20)));
                binding.toolbar.setTitle(" ");
                myDrawable.setColorFilter(getResources().getColor(R.color.black_1), PorterDuff.Mode.SRC_ATOP);
                Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(myDrawable);
            } else if (ratio > 0.3 && ratio <= 0.5) {
                collapsingToolbarLayout.setTitleEnabled(false);
                collapsingToolbarLayout.setTitle(" ");
                binding.toolbar.setTitle(" ");
                binding.toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.white_50)));
                myDrawable.setColorFilter(getResources().getColor(R.color.black_2), PorterDuff.Mode.SRC_ATOP);
                Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(myDrawable);
            } else if (ratio > 0.5 && ratio <= 0.7) {
                collapsingToolbarLayout.setTitleEnabled(false);
                collapsingToolbarLayout.setTitle(" ");
                binding.toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.white_75)));
                // The collapsed title shows the currently playing book, not the one this screen
                // opened, and stays unset while no book is playing.
                if (currentPlayBook != null)
                    binding.toolbar.setTitle(currentPlayBook.getTitleBn());
                binding.toolbar.setTitleTextColor(getResources().getColor(R.color.black_3));
                myDrawable.setColorFilter(getResources().getColor(R.color.black_3), PorterDuff.Mode.SRC_ATOP);
                Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(myDrawable);
            } else {
                collapsingToolbarLayout.setTitleEnabled(false);
                binding.toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.white_100)));
                if (currentPlayBook != null)
                    binding.toolbar.setTitle(currentPlayBook.getTitleBn());
                binding.toolbar.setTitleTextColor(getResources().getColor(R.color.black_4));
                myDrawable.setColorFilter(getResources().getColor(R.color.black_4), PorterDuff.Mode.SRC_ATOP);
                Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(myDrawable);
            }
        });
    }

    /**
     * Any exception is only printed, so fields assigned before the failure keep their new values
     * and the rest keep their old ones.
     */
    private void refreshCurrentBookList() {
        try {
            viewBook = DatabaseClass.getDatabase(getApplicationContext()).getDao().loadBookByBookCode(bookCode);

            // Each chapter of the opened book is checked against the download tracker, so chapters
            // listed in the database but deleted from storage are dropped.
            List<Chapter> tracksList = DatabaseClass.getDatabase(getApplicationContext()).getDao().getAllChapterByBookCode(bookCode);
            downloadedTracksList = new ArrayList<>();
            for (Chapter audioChapter : tracksList) {
                if (AudioDownloadChecker.downloadExist(audioChapter, downloadTracker)) {
                    downloadedTracksList.add(audioChapter);
                }
            }

            // addLastPlayLogDb deletes the stored log before inserting a new one, so this reads
            // the single most recent play target.
            currentPlayLog = DatabaseClass.getDatabase(getApplicationContext()).getDao().getLastPlatLog();
            if (currentPlayLog != null) {
                // The playing book, its full chapter list and the logged track are all keyed by
                // the log, not by this screen's bookCode.
                currentPlayBook = DatabaseClass.getDatabase(getApplicationContext()).getDao().loadBookByBookCode(currentPlayLog.getBookCode());
                currentPlayTracksList = DatabaseClass.getDatabase(getApplicationContext()).getDao().getAllChapterByBookCode(currentPlayLog.getBookCode());
                currentPlayTrack = DatabaseClass.getDatabase(getApplicationContext()).getDao().getLastPlayTrack(currentPlayLog.getBookCode(), currentPlayLog.getTrackId());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindMainView() {
        try {
            // The adapter is created only when at least one chapter is downloaded; otherwise it
            // stays null, which is why later code checks adapter for null.
            if (downloadedTracksList.size() > 0) {
                binding.include.audioChapterRV.setVisibility(View.VISIBLE);
                // The cast holds because refreshCurrentBookList always builds this list as an
                // ArrayList.
                adapter = new AudioChapterAdapterDb(context, (ArrayList<Chapter>) downloadedTracksList, this, this, viewBook.getBookType());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.include.audioChapterRV.setLayoutManager(linearLayoutManager);
                binding.include.audioChapterRV.setAdapter(adapter);
                binding.include.audioChapterRV.setHasFixedSize(true);
            }
            if (viewBook != null) {
                // The backdrop decodes the cover at only 15 by 15 pixels, so stretched over
                // blurImage it looks blurred; the main cover below bypasses both disk and memory
                // caches and is loaded from source every time.
                Glide.with(BookDetailsOfflineActivity.this).load(viewBook.getCoverImg())
                        .override(15, 15).placeholder(R.drawable.no_img).error(R.drawable.no_img)
                        .transition(DrawableTransitionOptions.withCrossFade()).into(binding.blurImage);
                Glide.with(BookDetailsOfflineActivity.this).load(viewBook.getCoverImg()).fitCenter().placeholder(R.drawable.no_img).error(R.drawable.no_img)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .transition(DrawableTransitionOptions.withCrossFade()).into(binding.coverImage);

                // Only the title differs by language: "en" uses the English title and any other
                // value the Bengali one; book type and author are set the same way in both
                // branches.
                if (viewBook.getLanguage().equals("en")) {
                    binding.include.categoryTypeTV.setText(viewBook.getBookType());
                    binding.include.title.setText(viewBook.getTitleEn());
                    binding.include.authorName.setText(viewBook.getAuthor());
                } else {
                    binding.include.categoryTypeTV.setText(viewBook.getBookType());
                    binding.include.title.setText(viewBook.getTitleBn());
                    binding.include.authorName.setText(viewBook.getAuthor());
                }
                binding.include.summary.addShowMoreText("\u0986\u09b0\u0993 \u09aa\u09dc\u09c1\u09a8");
                binding.include.summary.addShowLessText("\u09aa\u09c2\u09b0\u09cd\u09ac\u09c7\u09b0 \u0985\u09ac\u09b8\u09cd\u09a5\u09be");
                // The summary is collapsed to three lines, with the show-more and show-less labels
                // set just above.
                binding.include.summary.setShowingLine(3);
                binding.include.summary.setText(viewBook.getSummary());
                binding.include.summary.setShowMoreColor(getResources().getColor(R.color.continue_reading));
                binding.include.summary.setShowLessTextColor(getResources().getColor(R.color.minimize_reading));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // The mini player is re-evaluated after the main view is bound, because its visibility
        // depends on the state loaded by the refresh.
        miniPlayerNotify();
    }

    /**
     * The mini player is visible only when a book is playing, the session flag allows it, that
     * book has a non-empty cover, and the logged track's download still exists; every other case
     * hides it.
     */
    public void miniPlayerNotify() {
        if (currentPlayBook != null) {
            if (sessionManager.getIsShowMiniPlayer()) {
                if (currentPlayBook.getCoverImg() == null || currentPlayBook.getCoverImg().isEmpty()) {
                    binding.includeMp.miniPlayerMainLayout.setVisibility(View.GONE);
                } else {
                    if (AudioDownloadChecker.downloadExist(currentPlayTrack, downloadTracker)) {
                        binding.includeMp.miniPlayerMainLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.includeMp.miniPlayerMainLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.includeMp.miniPlayerMainLayout.setVisibility(View.GONE);
            }
        } else {
            binding.includeMp.miniPlayerMainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The play button checks the controller for null, while replay and close call it directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.replay10Mp:
                MainActivity.mPlayerController.seekBackTo10Sec();
                break;
            case R.id.playBtnMP:
                if (MainActivity.mPlayerController != null) {
                    MainActivity.mPlayerController.resumeOrPause();
                }
                break;
            // Clearing the session flag keeps the mini player hidden on later miniPlayerNotify
            // calls until goToPlay sets the flag again.
            case R.id.closePlayerMp:
                binding.includeMp.miniPlayerMainLayout.setVisibility(View.GONE);
                sessionManager.setIsShowMiniPlayer(false);
                MainActivity.mPlayerController.playerPause();
                MusicNotificationManager.removeNotification();
                break;
            // These three views only warn when offline; with a connection the click does nothing
            // here.
            case R.id.categoryTypeTV:
            case R.id.authorName:
            case R.id.authorThumb:
                if (!SkyApplication.hasNetwork()) {
                    Toast.makeText(getApplicationContext(), "Please enable internet connection", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * A row tap follows the same path as a chapter action, keyed by the chapter's track id.
     */
    @Override
    public void position(int i, Chapter audioChapter) {
        onChapterActionClick(audioChapter.getTrackId());
    }

    /**
     * The chapter and its row index are kept in fields because the confirm button's listener runs
     * later and reads them.
     */
    @Override
    public void positionItemDelete(View v, int i, Chapter audioChapter) {
        audioTrack = audioChapter;
        position = i;
        showDeleteDialog();
    }

    private void showDeleteDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.cart_clear_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(view);
        TextView title = view.findViewById(R.id.title);
        TextView bodyTv = view.findViewById(R.id.bodyTv);
        Button cancelBtn = view.findViewById(R.id.cancelBtn);
        Button confirmBtn = view.findViewById(R.id.confirmBtn);

        AlertDialog dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wLayoutParams = window.getAttributes();
        wLayoutParams.gravity = Gravity.BOTTOM;
        // Clears only the dim-behind bit, keeping the other window flags, so the screen behind the
        // bottom-anchored dialog is not darkened.
        wLayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wLayoutParams);
        dialog.show();

        title.setText("Delete!");
        bodyTv.setText("Are you sure? want to delete.");
        cancelBtn.setOnClickListener(v -> dialog.dismiss());
        confirmBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // Downloaded chapters are recounted when the user confirms. With one or none left, the
            // whole book is removed; with more, only this chapter is. For example, three
            // downloaded chapters lose one and its row is updated, while a single remaining
            // chapter triggers deleteAllTrack.
            List<Chapter> tracksList = DatabaseClass.getDatabase(getApplicationContext()).getDao().getAllChapterByBookCode(audioTrack.getBookCode());
            List<Chapter> downloadedTracks = new ArrayList<>();
            for (Chapter audioChapter : tracksList) {
                if (AudioDownloadChecker.downloadExist(audioChapter, downloadTracker)) {
                    downloadedTracks.add(audioChapter);
                }
            }
            if (downloadedTracks.size() <= 1) {
                deleteAllTrack();
            } else {
                PlaylistHolder playlistHolder = PLayListHolderMain.readEntry(audioTrack.getTitleBn(), audioTrack.getTrackId(), audioTrack.getUrl());
                // getMediaItems index 0 is read only after getDownloadUnsupportedStringId returns
                // 0, which requires a single http or https item without ads.
                if (getDownloadUnsupportedStringId(playlistHolder) == 0 && downloadTracker.isDownloaded(playlistHolder.mediaItems.get(0))) {
                    downloadTracker.deleteDownload(playlistHolder.mediaItems.get(0));
                    adapter.updateDeleteStatus(position, true);
                }
            }
        });
    }

    /**
     * Removes the cover file, every downloaded chapter of the book and the book's download flag,
     * then stops playback if it was this chapter and leaves the screen.
     */
    private void deleteAllTrack() {
        try {
            // The cover lives at <storage>/mybooks/<msisdn>/<bookCode>.jpg, so the session's
            // msisdn is part of the path.
            String bookDirPath = (SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn());
            File coverImgDirPath = new File(bookDirPath + "/" + audioTrack.getBookCode() + ".jpg");
            delete(coverImgDirPath);
            List<Chapter> tracksList = DatabaseClass.getDatabase(getApplicationContext()).getDao().getAllChapterByBookCode(audioTrack.getBookCode());
            // Every chapter of the book is checked, not just the downloaded list, so stray
            // downloads are removed too.
            for (Chapter chapter : tracksList) {
                PlaylistHolder playlistHolder = PLayListHolderMain.readEntry(chapter.getTitleBn(), chapter.getTrackId(), chapter.getUrl());
                if (downloadTracker.isDownloaded(playlistHolder.mediaItems.get(0))) {
                    downloadTracker.deleteDownload(playlistHolder.mediaItems.get(0));
                }
            }
            // Marks the whole book as not downloaded in the database once its media has been
            // removed.
            DatabaseClass.getDatabase(getApplicationContext()).getDao().updateDownloadStatus(false, audioTrack.getBookCode());
            // If the player's current song is the deleted chapter, the mini player is hidden,
            // playback paused and the notification removed. Any exception here skips
            // onBackPressed.
            if (MainActivity.mPlayerController.getCurrentSong() != null
                    && MainActivity.mPlayerController.getCurrentSong().getBookCode().equals(audioTrack.getBookCode())
                    && MainActivity.mPlayerController.getCurrentSong().getTrackId().equals(audioTrack.getTrackId())) {
                sessionManager.setIsShowMiniPlayer(false);
                MainActivity.mPlayerController.playerPause();
                MusicNotificationManager.removeNotification();
            }
            // Leaving the screen is needed because its chapter list would now be empty.
            onBackPressed();
        } catch (Exception e) {
            Log.d("TAG", "Error Occurred OpenBookViewer");
        }
    }

    /**
     * Deletes depth-first, so a directory's children are removed before the directory itself,
     * since File.delete fails on a non-empty directory. listFiles returns null for a plain file,
     * ending the recursion. The result of delete is ignored.
     */
    void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children)
                delete(c);
        }
        f.delete();
    }

    /**
     * currentPlayLog is the value from the last refresh, taken before onChapterActionClick wrote
     * the new log. So with no earlier log, or a different track, playback starts fresh; tapping
     * the logged track only opens the player and resumes it if paused.
     */
    private void playTrack(boolean isNewTrack) {
        try {
            if (currentPlayLog == null) {
                goToPlay();
            } else if (isNewTrack) {
                goToPlay();
            } else {
                actionClickMiniPlayer();
                if (!MainActivity.mPlayerController.isPlaying()) {
                    MainActivity.mPlayerController.resumeOrPause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The refresh here picks up the log just written by addLastPlayLogDb, so currentPlayTrack, its
     * list and its book become the tapped chapter before they are passed to the controller.
     */
    private void goToPlay() {
        try {
            if (downloadedTracksList != null) {
                sessionManager.setIsShowMiniPlayer(true);
                refreshCurrentBookList();
                // The buffering indicator stays visible until the receiver gets STATE_READY.
                binding.includeMp.playProgress.setVisibility(View.VISIBLE);
                sessionManager.setIsShowMiniPlayer(true);
                MainActivity.mPlayerController.setCurrentSong(currentPlayTrack, currentPlayTracksList, currentPlayBook);
                MainActivity.mPlayerController.initMediaPlayer(currentPlayTrack);
                // After initMediaPlayer loads the track, resumeOrPause toggles it into playing.
                MainActivity.mPlayerController.resumeOrPause();
                actionClickMiniPlayer();
                bindPlayerView();
            } else {
                Toast.makeText(getApplicationContext(), "\u09aa\u09cd\u09b2\u09c7\u09b2\u09bf\u09b8\u09cd\u099f \u0996\u09be\u09b2\u09bf", Toast.LENGTH_SHORT).show();
            }
            // The progress dialog is dismissed whether or not playback started.
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new log always uses viewBook's code, so a tap on this screen makes the opened book the
     * playing book, starting at position 0.
     */
    private void addLastPlayLogDb(String trackId) {
        try {
            DatabaseClass.getDatabase(getApplicationContext()).getDao().deleteLastPlayLog();
            LastPlayLog lastPlayLog = new LastPlayLog();
            lastPlayLog.setBookCode(viewBook.getBookCode());
            lastPlayLog.setTrackId(trackId);
            lastPlayLog.setPlayPosition(0);
            DatabaseClass.getDatabase(getApplicationContext()).getDao().insertLastPlayLog(lastPlayLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Player events arrive as "BOIGHOR" broadcasts carrying an "actionname" extra and, optionally,
     * a "TRACK_ID".
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            String actionName = extras.getString("actionname");
            String trackId = extras.getString("TRACK_ID");
            // A switch on a null String throws, so a missing action is mapped to the empty string
            // and falls to default.
            switch (actionName == null ? "" : actionName) {
                case "next":
                case "prev":
                case "STATE_ENDED":
                    // Track changes and playback end rebuild the mini player's title and chapter
                    // count.
                    bindPlayerView();
                    break;
                case "STATE_READY":
                    binding.includeMp.playProgress.setVisibility(View.GONE);
                    break;
                case "STATE_BUFFERING":
                    binding.includeMp.playProgress.setVisibility(View.VISIBLE);
                    break;
                // Periodic play-time events refresh the progress bar and the play/pause icon.
                case "PLAY_TIME":
                    UpdateSeekBarPosition();
                    updatePlayingStatus();
                    break;

                default:
                    break;
            }
            // Any event that names a track moves the equalizer mark to that row and redraws the
            // whole list.
            if (trackId != null && adapter != null) {
                adapter.updatePlayEqualizer(trackId, MainActivity.mPlayerController.isPlaying(), true);
                adapter.notifyDataSetChanged();
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Reloads state that may have changed while away, such as a deleted download or a
        // different last-played track, before recomputing the mini player's visibility.
        refreshCurrentBookList();
        // Starts the one-second seek-bar loop again.
        UpdateSeekBarPosition();
        updatePlayingStatus();
        binding.include.shimmerFrameLayout.stopShimmer();
        binding.include.shimmerFrameLayout.setVisibility(View.GONE);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        miniPlayerNotify();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.include.shimmerFrameLayout.stopShimmer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, which stops the seek-bar loop
        // and any posted playTrack.
        handler.removeCallbacksAndMessages(null);
        try {
            // unregisterReceiver throws when the receiver is not registered, so the failure is
            // only logged.
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            Log.d(TAG, "broadcastReceiver not unRegister");
        }
    }

    /**
     * Asks the player, by broadcast, to store the current play time and then signals START_PLAY
     * before handling the chapter. This activity's own receiver also gets both broadcasts and
     * ignores them. The filePath argument is used as a track id.
     */
    @Override
    public void onItemClick(int position, String filePath) {
        Intent intent1 = new Intent("BOIGHOR");
        intent1.putExtra("actionname", "STORE_PLAY_TIME");
        sendBroadcast(intent1);
        Intent intent = new Intent("BOIGHOR");
        intent.putExtra("actionname", "START_PLAY");
        sendBroadcast(intent);
        onChapterActionClick(filePath);
    }

    /**
     * isNewTrack ends up false when the tapped id matches the logged track or when there is no
     * logged track; the latter case still starts playback, because playTrack calls goToPlay when
     * currentPlayLog is null. For example, with "t5" logged, tapping "t7" gives true and tapping
     * "t5" gives false.
     */
    private void onChapterActionClick(String trackId) {
        new StoreAudioPlayLog().storePlayTimeLog(BookDetailsOfflineActivity.this, MainActivity.mPlayerController, sessionManager);
        isNewTrack = true;
        if (currentPlayTrack != null) {
            if (trackId.equals(currentPlayTrack.getTrackId())) {
                isNewTrack = false;
            }
        } else {
            isNewTrack = false;
        }
        // Without a login nothing is logged or played, and the login screen opens instead.
        if (sessionManager.getIsLogedIn()) {
            addLastPlayLogDb(trackId);
            // The lambda reads the isNewTrack field when the post runs, after the current click
            // finishes, not when it is queued.
            handler.post(() -> playTrack(isNewTrack));
        } else {
            Config.goToActionLogin(this);
        }
    }

    /**
     * Fills the mini player from the playing book and logged track. The position count reads
     * currentPlayLog, which is set whenever currentPlayBook is, because refreshCurrentBookList
     * loads that book only from the log.
     */
    @SuppressLint("SetTextI18n")
    private void bindPlayerView() {
        if (currentPlayBook != null) {
            Glide.with(BookDetailsOfflineActivity.this).load(currentPlayBook.getCoverImg()).placeholder(R.drawable.no_img).error(R.drawable.no_img).transition(DrawableTransitionOptions.withCrossFade()).into(binding.includeMp.coverImgMP);
            if (currentPlayBook.getLanguage().equals("en")) {
                binding.includeMp.titleMP.setText(currentPlayTrack.getTitle());
            } else {
                binding.includeMp.titleMP.setText(currentPlayTrack.getTitleBn());
            }
            // Offline, the list is narrowed in place to downloaded chapters. The index is counted
            // afterwards over the same list whose size is shown below.
            if (!SkyApplication.hasNetwork()) {
                List<Chapter> tracksList = new ArrayList<>();
                for (Chapter audioChapter : currentPlayTracksList) {
                    if (AudioDownloadChecker.downloadExist(audioChapter, downloadTracker)) {
                        tracksList.add(audioChapter);
                    }
                }
                currentPlayTracksList.clear();
                currentPlayTracksList.addAll(tracksList);
            }
            // For a list [a, b, c] with b logged, the loop stops at index 1 and the label reads
            // "Chapter 2/3". If the logged id is absent, the index ends equal to the list size.
            currentPlayChapterPosition = 0;
            for (Chapter audioChapter : currentPlayTracksList) {
                if (audioChapter.getTrackId().equals(currentPlayLog.getTrackId())) {
                    break;
                } else {
                    currentPlayChapterPosition++;
                }
            }
            binding.includeMp.trackTVMp.setText("Chapter " + (currentPlayChapterPosition + 1) + "/" + currentPlayTracksList.size() + " " + currentPlayBook.getAuthor());
            binding.includeMp.titleMP.setSelected(true);
        } else {
            // With no playing book, the title is hidden but stays in the layout.
            binding.includeMp.titleMP.setVisibility(View.INVISIBLE);
        }
        miniPlayerNotify();
    }


    /**
     * Reschedules itself every second while the controller has a media player; the loop stops when
     * getMediaPlayer returns null or a call throws, and onDestroy removes any pending run.
     */
    private void UpdateSeekBarPosition() {
        try {
            if (MainActivity.mPlayerController.getMediaPlayer() != null) {
                // Progress is set before the maximum, so each tick uses the duration read on that
                // tick.
                binding.includeMp.progressBarMp.setProgress(MainActivity.mPlayerController.getPlayerPosition());
                binding.includeMp.progressBarMp.setMax(MainActivity.mPlayerController.getDuration());
                Runnable runnable = this::UpdateSeekBarPosition;
                handler.postDelayed(runnable, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the pause icon only while a media player exists and is playing; otherwise, including
     * when the controller is null, it shows play.
     */
    private void updatePlayingStatus() {
        try {
            int draw = R.drawable.ic_baseline_play;
            if (MainActivity.mPlayerController != null) {
                if (MainActivity.mPlayerController.getMediaPlayer() != null && MainActivity.mPlayerController.isPlaying()) {
                    draw = R.drawable.ic_pause;
                }
            }
            // The lambda needs an effectively final copy because draw is reassigned above.
            int finalDraw = draw;
            binding.includeMp.playBtnMP.post(() -> binding.includeMp.playBtnMP.setImageResource(finalDraw));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the adapter for each row so the row's download button reflects the tracker's
     * current state.
     */
    @Override
    public void downloadCheck(int position, String title, String trackID, String url, ImageView downloadBtnIv, TextView downloadedTV) {
        PlaylistHolder playlistHolder = PLayListHolderMain.readEntry(title, trackID, url);
        initializeChildView(playlistHolder, downloadBtnIv, downloadedTV);
    }

    /**
     * Three fixed ARGB colours separate downloaded, downloadable-but-absent and unsupported items;
     * the icon switches to delete only when the item is downloaded, and the "downloaded" label is
     * shown only then.
     */
    public void initializeChildView(PlaylistHolder playlistHolder, ImageView downloadBtnIv, TextView downloadedTV) {
        int downloadUnsupportedStringId = getDownloadUnsupportedStringId(playlistHolder);
        boolean downloadOptionsAvailable = downloadUnsupportedStringId == 0;
        boolean isDownloaded = downloadOptionsAvailable && downloadTracker.isDownloaded(playlistHolder.mediaItems.get(0));
        int color = downloadOptionsAvailable ? (isDownloaded ? 0xFF00ACB1 : 0xFFBDBDBD) : 0xFF666666;
        downloadBtnIv.setColorFilter(color);
        downloadBtnIv.setImageResource(isDownloaded ? R.drawable.ic_delete_24 : R.drawable.ic_download);
        if (isDownloaded) {
            downloadedTV.setVisibility(View.VISIBLE);
        } else {
            downloadedTV.setVisibility(View.GONE);
        }
    }

    /**
     * Returns 0 only for a single media item with a local configuration, no ads configuration and
     * an http or https URI. Anything else returns a message id. For example, a "file" URI, or one
     * with no scheme, gives download_scheme_unsupported, and a missing local configuration makes
     * checkNotNull throw.
     */
    private int getDownloadUnsupportedStringId(PlaylistHolder playlistHolder) {
        if (playlistHolder.mediaItems.size() > 1) {
            return R.string.download_playlist_unsupported;
        }
        MediaItem.LocalConfiguration localConfiguration = Assertions.checkNotNull(playlistHolder.mediaItems.get(0).localConfiguration);
        if (localConfiguration.adsConfiguration != null) {
            return R.string.download_ads_unsupported;
        }
        String scheme = localConfiguration.uri.getScheme();
        if (!("http".equals(scheme) || "https".equals(scheme))) {
            return R.string.download_scheme_unsupported;
        }
        return 0;
    }
}
