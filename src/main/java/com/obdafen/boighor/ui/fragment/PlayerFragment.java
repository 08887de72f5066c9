/*
 * Shows the full-screen player for the book and chapter named by the last play log in the local
 * database, and drives playback through the static PlayerController that MusicService holds.
 * onCreateView wires the click and seek listeners, registers a receiver for "BOIGHOR" broadcasts,
 * and starts a one-second loop that copies position and duration into the seek bar and timers.
 * Broadcast states toggle the buffering spinner and the play icon. Chapter changes and end of
 * playback re-run bindPlayerView, which re-reads the database and rebuilds the title and chapter
 * count. onDestroyView must undo the receiver registration and the pending loop that init and
 * UpdateSeekBarPosition set up.
 */
package com.obdafen.boighor.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obdafen.boighor.R;
import com.obdafen.boighor.audioBookDownload.DemoUtil;
import com.obdafen.boighor.audioBookDownload.DownloadTracker;
import com.obdafen.boighor.audioPlayerUtil.database.Book;
import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.obdafen.boighor.audioPlayerUtil.database.DatabaseClass;
import com.obdafen.boighor.audioPlayerUtil.database.LastPlayLog;
import com.obdafen.boighor.audioPlayerUtil.playback.MusicService;
import com.obdafen.boighor.audioPlayerUtil.playback.PlayerController;
import com.obdafen.boighor.databinding.FragmentPlayerBinding;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.AudioDownloadChecker;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.OnSleepCallBack;
import com.obdafen.boighor.utils.SessionManager;
import com.obdafen.boighor.utils.SleepTimerUtils;
import com.obdafen.boighor.utils.SpeedControl;
import com.obdafen.boighor.utils.StoreAudioPlayLog;

import java.util.ArrayList;
import java.util.List;

public class PlayerFragment extends Fragment implements View.OnClickListener, SpeedControl.PlayBackSpeedListener, OnSleepCallBack {
    /**
     * Static, so every instance of this fragment shares one controller; init fetches it again from
     * MusicService each time a view is created, and most handlers call it without a null check.
     */
    static PlayerController mPlayerController;
    FragmentPlayerBinding bindingPlayer;
    SessionManager sessionManager;
    Handler handler;
    Runnable runnable;
    private View view = null;
    /**
     * Starts as an empty Book so bindCoverImg has a non-null value before any log is read;
     * refreshCurrentBookList replaces it only when a last play log exists.
     */
    private Book currentPlayBook = new Book();
    /**
     * Scratch counter for bindPlayerView that must be 0 on entry; bindPlayerView sets it back to 0
     * after each use.
     */
    private int currentPlayChapterPosition = 0;
    private LastPlayLog currentPlayLog;
    private List<Chapter> currentTracksList;
    private Chapter currentTrack;
    private DownloadTracker downloadTracker;

    public PlayerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            // Inflated only once, so a later onCreateView returns the same cached view and
            // binding, while the listeners, receiver and seek loop below are set up again on each
            // call.
            bindingPlayer = DataBindingUtil.inflate(inflater, R.layout.fragment_player, container, false);
            view = bindingPlayer.getRoot();
        }
        init();
        refreshCurrentBookList();
        updatePlayingStatus();
        // Starts the self-rescheduling seek bar loop, which runs until onDestroyView clears the
        // handler.
        UpdateSeekBarPosition();

        bindingPlayer.playerContainer.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player; the setProgress calls made by the update loop
                // arrive with fromUser false, so they do not feed back into seekTo.
                if (fromUser) {
                    mPlayerController.seekTo(progress);
                    bindingPlayer.playerContainer.seekBar.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty background task serves only to call bindCoverImg from onPostExecute on the
        // main thread once it completes.
        new DummyBackgroundTask().execute();
        // Binds the title and chapter count half a second after the view exists, on the main
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(this::bindPlayerView, 500);

    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending callback, which stops the UpdateSeekBarPosition loop
        // from touching a destroyed binding.
        handler.removeCallbacksAndMessages(null);
        // Pairs with the registration in init; without it the receiver would keep calling into the
        // binding after the view is gone.
        requireActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    private void init() {
        sessionManager = new SessionManager(requireActivity());
        // A no-argument Handler binds to the calling thread's looper, here the main thread,
        // because init runs from onCreateView.
        handler = new Handler();
        downloadTracker = DemoUtil.getDownloadTracker(getActivity());
        mPlayerController = MusicService.getMediaPlayerHolder();

        //init broadcast receiver
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a runtime receiver needs an export flag; RECEIVER_NOT_EXPORTED
            // limits delivery to broadcasts from this app.
            requireActivity().registerReceiver(broadcastReceiver, new IntentFilter("BOIGHOR"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireActivity().registerReceiver(broadcastReceiver, new IntentFilter("BOIGHOR"));
        }

        bindingPlayer.playerContainer.playerBtnPlay.setOnClickListener(this);
        bindingPlayer.playerContainer.backArrowIv.setOnClickListener(this);
        bindingPlayer.playerContainer.playerBtnNext.setOnClickListener(this);
        bindingPlayer.playerContainer.playerBtnPrevious.setOnClickListener(this);
        bindingPlayer.playerContainer.forward10Btn.setOnClickListener(this);
        bindingPlayer.playerContainer.back10Btn.setOnClickListener(this);
        bindingPlayer.playerContainer.chapterTV.setOnClickListener(this);
        bindingPlayer.playerContainer.chapterImg.setOnClickListener(this);
        bindingPlayer.playerContainer.speedImg.setOnClickListener(this);
        bindingPlayer.playerContainer.speedTV.setOnClickListener(this);
        bindingPlayer.playerContainer.sleepTV.setOnClickListener(this);
        bindingPlayer.playerContainer.sleepImg.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every control, including the back arrow, is gated on login, and a logged-out user is
        // sent to the login screen instead.
        if (sessionManager.getIsLogedIn()) {
            Intent broadcastIntent = new Intent("BOIGHOR");
            broadcastIntent.putExtra("actionname", "STORE_PLAY_TIME");
            switch (v.getId()) {
                case R.id.back_arrow_iv:
                    requireActivity().getSupportFragmentManager().popBackStack();
                    break;
                case R.id.playerBtnPlay:
                    if (mPlayerController != null) {
                        // The spinner shows at once, and the receiver hides it when a STATE_READY
                        // broadcast arrives.
                        bindingPlayer.playerContainer.pgPlayPause.setVisibility(View.VISIBLE);
                        mPlayerController.resumeOrPause();
                        updatePlayingStatus();
                    }
                    break;
                case R.id.back_10_Btn:
                    mPlayerController.seekBackTo10Sec();
                    break;
                case R.id.forward_10_Btn:
                    mPlayerController.seekFrowardTo10Sec();
                    break;
                case R.id.speedImg:
                case R.id.speedTV:
                    SpeedControl.showDialog(getActivity(), mPlayerController.getPlayBackSpeed(), this);
                    break;
                case R.id.sleepImg:
                case R.id.sleepTV:
                    SleepTimerUtils.showDialog(getActivity(), mPlayerController.getSleepTime(), this);
                    break;
                case R.id.playerBtnNext:
                    // Play time is logged before skipping, so it is stored against the chapter
                    // being left rather than the next one.
                    new StoreAudioPlayLog().storePlayTimeLog(requireActivity(), mPlayerController, sessionManager);
                    bindingPlayer.playerContainer.pgPlayPause.setVisibility(View.VISIBLE);
                    mPlayerController.skip(true);
                    break;
                case R.id.playerBtnPrevious:
                    new StoreAudioPlayLog().storePlayTimeLog(requireActivity(), mPlayerController, sessionManager);
                    bindingPlayer.playerContainer.pgPlayPause.setVisibility(View.VISIBLE);
                    mPlayerController.skip(false);
                    break;
                case R.id.chapterTV:
                case R.id.chapterImg:
                    showBottomSheet();
                    break;
            }
        } else {
            Config.goToActionLogin(requireActivity());
        }
    }

    //Show Bottom Sheet
    private void showBottomSheet() {
        ActionBottomDialogFragment addPhotoBottomDialogFragment =
                new ActionBottomDialogFragment();
        addPhotoBottomDialogFragment.show(requireActivity().getSupportFragmentManager(),
                "ActionBottomDialog");

    }

    //BroadcastReceiver
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts on the "BOIGHOR" action carry their event in the "actionname" extra, and
            // intents without it are ignored.
            String status = intent.getStringExtra("actionname");
            if (status == null) {
                return;
            }
            switch (status) {
                case "START_PLAY":
                    bindingPlayer.playerContainer.pgPlayPause.setVisibility(View.VISIBLE);
                    break;
                case "PLAY_TIME":
                    updatePlayingStatus();
                    break;
                case "STATE_READY":
                    bindingPlayer.playerContainer.pgPlayPause.setVisibility(View.GONE);
                    break;
                case "STATE_BUFFERING":
                    bindingPlayer.playerContainer.pgPlayPause.setVisibility(View.VISIBLE);
                    break;
                case "STATE_ENDED":
                case "next":
                case "prev":
                case "STORE_PLAY_TIME":
                    // Chapter changes and end of playback re-read the last play log, so the title
                    // and chapter number follow the new track.
                    bindPlayerView();
                    break;

            }
        }
    };

    private void updatePlayingStatus() {
        try {
            // Shows the pause icon only when a controller and a media player exist and audio is
            // playing; in every other case it shows the play icon.
            final int drawable = (mPlayerController != null && mPlayerController.getMediaPlayer() != null
                    && mPlayerController.isPlaying())
                    ? R.drawable.ic_pause : R.drawable.ic_baseline_play;
            // Posting to the button queues the image change on its UI thread after any pending
            // view work.
            bindingPlayer.playerContainer.playerBtnPlay.post(() -> {
                bindingPlayer.playerContainer.playerBtnPlay.setImageResource(drawable);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindPlayerView() {

        try {
            // Re-reads the log, book, chapter list and track from the database on each call, so
            // the view reflects the latest play log.
            refreshCurrentBookList();
            if (currentPlayLog != null && currentPlayBook != null) {
                if (currentTrack != null) {
                    bindingPlayer.playerContainer.audioTitleTv.setVisibility(View.VISIBLE);
                    //set title
                    if (currentPlayBook.getLanguage().equals("en")) {
                        bindingPlayer.playerContainer.audioTitleTv.setText(currentTrack.getTitle());
                    } else {
                        bindingPlayer.playerContainer.audioTitleTv.setText(currentTrack.getTitleBn());
                    }

                } else {
                    bindingPlayer.playerContainer.audioTitleTv.setVisibility(View.INVISIBLE);
                }

                //set chapter position no
                if (currentTracksList != null) {
                    //Without network keep only downloaded chapters
                    if (!SkyApplication.hasNetwork()) {
                        List<Chapter> availableChapters = new ArrayList<>();
                        for (Chapter chapter1 : currentTracksList) {
                            if (AudioDownloadChecker.downloadExist(chapter1, downloadTracker)) {
                                availableChapters.add(chapter1);
                            }
                        }

                        currentTracksList.clear();
                        currentTracksList.addAll(availableChapters);
                    }

                    // Counts the chapters before the one whose track id matches the log. With five
                    // chapters and a match at the third, the counter stops at 2 and the label
                    // reads "Chapter 3/5 <author>". If nothing matches, the counter ends equal to
                    // the list size.
                    for (Chapter chapter : currentTracksList) {
                        if (chapter.getTrackId().equals(currentPlayLog.getTrackId())) {
                            break;
                        }
                        ++currentPlayChapterPosition;
                    }

                    bindingPlayer.playerContainer.authorTitleTv.setText("Chapter " + (currentPlayChapterPosition + 1) + "/" + currentTracksList.size() + " " + currentPlayBook.getAuthor());
                    // Reset so the next call counts from the start of the list again.
                    currentPlayChapterPosition = 0;

                    bindingPlayer.playerContainer.audioTitleTv.setSelected(true);
                }

            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    //DummyBackgroundTask
    private class DummyBackgroundTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            // Does no work, because the task exists only for its onPostExecute callback.
            return new String[0];
        }

        @Override
        protected void onPostExecute(String[] result) {
            super.onPostExecute(result);
            //bind cover ImageView
            bindCoverImg();
        }
    }

    public void bindCoverImg() {
        if (currentPlayBook != null) {
            //set cover image
            if (sessionManager.getIsShowMiniPlayer() && currentPlayBook.getCoverImg().length() > 5) {
                try {
                    // RoundedCorners takes its radius in pixels, so the corner size does not scale
                    // with screen density.
                    Glide.with(requireActivity()).load(currentPlayBook.getCoverImg())
                            .transform(new RoundedCorners(6))
                            .into(bindingPlayer.playerContainer.centerImage);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    private void UpdateSeekBarPosition() {
        try {
            // Updates only while the position is still below the duration; otherwise the previous
            // values stay on screen.
            if (mPlayerController.getMediaPlayer() != null && mPlayerController.getDuration() > mPlayerController.getPlayerPosition()) {
                bindingPlayer.playerContainer.seekBar.setMax(mPlayerController.getDuration());
                bindingPlayer.playerContainer.seekBar.setProgress(mPlayerController.getPlayerPosition());
                bindingPlayer.playerContainer.tvPlayerEndTimer.setText(mPlayerController.getPlayDuration());
                bindingPlayer.playerContainer.tvPlayerStartTimer.setText(" " + mPlayerController.getPlayTime());
            }
            // Reschedules itself every second whether or not the guard passed, but an exception
            // thrown above skips this step and ends the loop.
            runnable = this::UpdateSeekBarPosition;
            handler.postDelayed(runnable, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // --------- Current book, chapter list and track from the last play log --------- //
    private void refreshCurrentBookList() {
        try {
            // The book, chapters and track are all looked up by the log's book code; when there is
            // no log, the fields keep their previous values.
            currentPlayLog = DatabaseClass.getDatabase(requireActivity().getApplicationContext())
                    .getDao().getLastPlatLog();
            if (currentPlayLog != null) {
                currentPlayBook = DatabaseClass.getDatabase(requireActivity().getApplicationContext())
                        .getDao().loadBookByBookCode(currentPlayLog.getBookCode());
                currentTracksList = DatabaseClass.getDatabase(requireActivity().getApplicationContext())
                        .getDao().getAllChapterByBookCode(currentPlayLog.getBookCode());
                currentTrack = DatabaseClass.getDatabase(requireActivity().getApplicationContext())
                        .getDao().getLastPlayTrack(currentPlayLog.getBookCode(), currentPlayLog.getTrackId());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void updatePlayBackSpeed(float speed) {
        // The speed chosen in the SpeedControl dialog is passed straight to the controller.
        mPlayerController.setPlayBackSpeed(speed);
    }

    // sleep timer work
    @Override
    public void onSetSleepTime(int seconds) {
        mPlayerController.setSleepTime(seconds);
    }

    @Override
    public void onSleepMusic() {
        // Called when the sleep timer runs out, and it pauses only if audio is still playing.
        if (mPlayerController.isPlaying()) {
            mPlayerController.playerPause();
        }
    }

    @Override
    public void onSleepReset() {
        mPlayerController.setSleepTime(0);
    }
}
