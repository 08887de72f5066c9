/*
 * Plays the chapters of one audiobook from the shared SongList queue in a MediaPlayer, with a seek
 * bar, ten-second skips, a chapter sheet and notification controls, and reports listening time to
 * the server. onCreate loads the queue in init, picks the start index from the intent, then
 * prepares and starts the player; later track changes go through playSong. A background thread
 * sends the player position to the main-thread handler each second to move the seek bar and time
 * labels, while a Timer adds one to playTime for each second of playback. postPlayTime sends that
 * count with device details before each track change and on leaving.
 */
package com.obdafen.boighor.ui.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.obdafen.boighor.AudioNotification.CreateNotification;
import com.obdafen.boighor.AudioNotification.Playable;
import com.obdafen.boighor.AudioNotification.Services.OnClearFromRecentService;
import com.obdafen.boighor.R;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.obdafen.boighor.audioPlayerUtil.database.DatabaseClass;
import com.obdafen.boighor.databinding.ActivityAudioPlayerBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.bookDetailsDataModel.Audiotrack;
import com.obdafen.boighor.model.postPlayTime.PlayTime;
import com.obdafen.boighor.ui.fragment.ActionBottomDialogFragment;
import com.obdafen.boighor.utils.SessionManager;
import com.obdafen.boighor.utils.SongList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.BlurTransformation;

import retrofit2.Call;
import retrofit2.Response;

public class AudioPlayerActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, ActionBottomDialogFragment.ItemClickListener, Playable {
    private static final String TAG ="AudioPlayerActivity" ;
    private ArrayList<Audiotrack> audiotrackArrayList;

    /**
     * Skip distance in milliseconds for the forward and back buttons, in the same millisecond
     * units as MediaPlayer positions.
     */
    private final int escepTime=10000;

    private Uri contentUrl;
    private MediaPlayer mediaPlayer;
    /**
     * Index into audiotrackArrayList of the loaded track; each track change updates it after
     * playSong and mirrors it into SongList.
     */
    private int position =0;

    private ActivityAudioPlayerBinding binding;

    private TextView audioTitle,remainingTime,elapsedTime;

    /**
     * Duration of the loaded track in milliseconds, used as the seek bar maximum and to derive the
     * remaining-time label.
     */
    int totalTime;

    private String bookCode,imageUrl;

    private SessionManager sessionManager;
    /**
     * Static, so it keeps the last device read by getDeviceInfo across instances; when the session
     * has no stored devices, the fields sent with play time come from a fresh DeviceItem.
     */
    private static DeviceItem deviceItem = new DeviceItem();

    /**
     * Seconds of actual playback since the last reset; the Timer thread increments it, and
     * playSong and a successful post clear it, each under a lock on the activity.
     */
    private long playTime;
    private Timer timer;
   /**
    * Set once onBackPressed has posted play time, so onDestroy skips posting it a second time.
    */
   private boolean backPress=false;

    /**
     * Chapters read from the local database, handed to every notification built here.
     */
    private List<Chapter>chapters;

    NotificationManager notificationManager;

    /**
     * Created on the main thread, so it runs there; msg.what carries the player position in
     * milliseconds from the polling thread. With totalTime 300000 and position 75000, the elapsed
     * label shows 1:15 and the remaining label shows - 3:45.
     */
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int currentPosition = msg.what;

            binding.seekBar.setProgress(currentPosition);

            String elapsedTime = createTimeLable(currentPosition);
            AudioPlayerActivity.this.elapsedTime.setText(elapsedTime);

            String remainTime = createTimeLable(totalTime- currentPosition);
            remainingTime.setText("- " + remainTime);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding=DataBindingUtil.setContentView(this,R.layout.activity_audio_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // init must run first: it fills audiotrackArrayList from SongList, which getIntentData
        // indexes to build contentUrl and bindView uses to decide whether to show the chapter
        // controls.
        init();
        getIntentData();
        bindView();

        // Loaded before playback starts because onTrackPlay, reached from prepareMediaPlayer,
        // passes chapters to the notification.
        chapters = DatabaseClass.getDatabase(getApplicationContext()).getDao().getAllChapter();

        // Any exception while preparing the player shows a toast and closes the activity one
        // second later.
        try {
            prepareMediaPlayer();

        }catch (Exception e){
            Toast.makeText(AudioPlayerActivity.this, "Something wrong! try again later", Toast.LENGTH_SHORT).show();

            new Handler(Looper.getMainLooper()).postDelayed(this::finish, 1000);
        }

        getDeviceInfo();

        // The channel, the notification action receiver and the service are set up only on Android
        // O and later; onDestroy checks the same version before touching notificationManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
            registerReceiver(broadcastReceiver, new IntentFilter("BOIGHOR"));
            startService(new Intent(getBaseContext(), OnClearFromRecentService.class));
        }

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; the handler's own setProgress calls arrive with
                // fromUser false, so they do not feed back into the player.
                if (fromUser){
                    mediaPlayer.seekTo(progress);
                    binding.seekBar.setProgress(progress);
                    Toast.makeText(AudioPlayerActivity.this, "position: "+progress, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Polls the player once a second and hands the position to handler. The loop ends once
        // mediaPlayer is set to null on back press or destroy; an IllegalStateException from a
        // player that is being reset or released is swallowed, and the loop tries again.
        new Thread(() -> {
            while (mediaPlayer != null) {
                try {
                    // Reads the field once, so a release on the main thread between the null check
                    // and getCurrentPosition cannot leave a null reference here.
                    MediaPlayer player = mediaPlayer;
                    if (player == null) {
                        break;
                    }
                    Message message = new Message();
                    message.what = player.getCurrentPosition();

                    handler.sendMessage(message);
                    Thread.sleep(1000);

                }catch (InterruptedException | IllegalStateException ignored){

                }

            }
        }).start();

               // setup play/Resume button
        binding.playerBtnPlay.setOnClickListener(view -> {
            // Toggles on the player's own state rather than on the button icon.
            if (!mediaPlayer.isPlaying()) {
                onTrackPlay();
            } else {
                onTrackPause();
            }
        });

     // back button
       binding.backArrowIv.setOnClickListener(view -> onBackPressed());

        // setup next button
        binding.playerBtnNext.setOnClickListener(view -> {
            onTrackNext();
        });

        // setup previous button
        binding.playerBtnPrevious.setOnClickListener(view -> {
            onTrackPrevious();
        });

        // setup ForwardButton
        binding.forward10Btn.setOnClickListener(view -> {
            // Forward skip clamps to the end: at 95000 ms of a 100000 ms track the target 105000
            // exceeds the duration, so it seeks to 100000.
            int currentPosition = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();

            if ((currentPosition + escepTime) <= duration) {
                currentPosition = currentPosition + escepTime;

                mediaPlayer.seekTo(currentPosition);
            }else {
                currentPosition = duration;

                mediaPlayer.seekTo(currentPosition);
            }
        });

        //setup Backward button
        binding.back10Btn.setOnClickListener(view -> {
            // Back skip clamps to the start: at 4000 ms the target would be -6000, so it seeks to
            // 0.
            int currentPosition = mediaPlayer.getCurrentPosition();

            if (currentPosition-escepTime >=0){
                currentPosition=currentPosition-escepTime;


                mediaPlayer.seekTo(currentPosition);
            }else {
                currentPosition=0;
                mediaPlayer.seekTo(currentPosition);
            }
        });

        // setup chapter button

        binding.chapterTV.setOnClickListener(view -> showBottomSheet());
        // Both the chapter label and its icon open the same sheet; the activity implements the
        // sheet's ItemClickListener, whose onItemClick switches tracks.
        binding.chapterImg.setOnClickListener(view -> showBottomSheet());


        // pause playback on incoming or active calls
        TelephonyManager mgr = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        // Registration is skipped when no TelephonyManager is returned; onDestroy removes the
        // listener with LISTEN_NONE.
        if(mgr != null) {
            mgr.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
        }

    }

    /**
     * Handles broadcasts on the action BOIGHOR; the actionname extra selects previous, a
     * play/pause toggle or next, and any other value is ignored.
     */
    BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action =intent.getExtras().getString("actionname");
            switch (action){
                case "actionprevious":
                    onTrackPrevious();
                    break;
                case "actionplay":
                    if (mediaPlayer.isPlaying()){
                        onTrackPause();
                    }else {
                        onTrackPlay();
                    }
                    break;
                case "actionnext":
                    onTrackNext();
                    break;
            }
        }
    };




    /**
     * Pauses on ringing and on off-hook (dialing, active or held call); returning to idle does
     * nothing, so playback stays paused after a call until the user resumes it.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener(){

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            if (state==TelephonyManager.CALL_STATE_RINGING) {
                onTrackPause();

            } else if(state == TelephonyManager.CALL_STATE_IDLE) {

            } else if(state == TelephonyManager.CALL_STATE_OFFHOOK) {
                //A call is dialing, active or on hold
                onTrackPause();
            }
            super.onCallStateChanged(state, phoneNumber);
        }

    };

    /**
     * Picks the first stored device for play-time reports, then starts a Timer that every 1000 ms
     * adds one to playTime while the player is playing, so playTime counts seconds of playback
     * rather than seconds on screen.
     */
    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems=sessionManager.getDeviceItems();
        if (deviceItems.size()!=0){
            deviceItem=deviceItems.get(0);
        }

         timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mediaPlayer!=null && mediaPlayer.isPlaying()){
                    // Locked on the activity, as are the resets in playSong and in the post
                    // callback, because the Timer runs on its own thread.
                    synchronized (AudioPlayerActivity.this) {
                        playTime++;
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Publishes the current index to SongList after a track change.
     */
    private void updateSongPosition() {
        SongList.setPosition(  position);
    }

    private void bindView() {



        // The chapter controls are shown only when there is more than one track to choose from.
        if (audiotrackArrayList.size() <= 1) {
            binding.chapterGrp.setVisibility(View.GONE);
        } else {
            binding.chapterGrp.setVisibility(View.VISIBLE);
        }



        // The same cover is loaded twice, blurred behind the player and sharp in the centre, with
        // no_img shown while loading and on failure.
        Glide.with(this)
                .load(imageUrl)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                .placeholder(R.drawable.no_img)
                .error(R.drawable.no_img)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.blurImage);

        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.no_img)
                .error(R.drawable.no_img)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.centerImage);


    }
    private void getIntentData() {
        Intent myIntent = getIntent();

        try {
            // Defaults to index 1 when the intent has no Position extra. An out-of-range index or
            // a null URL throws inside this try and is only logged, leaving contentUrl unset for
            // prepareMediaPlayer.
            position = myIntent.getIntExtra("Position", 1);
            bookCode=myIntent.getStringExtra("bookCode");
            imageUrl= myIntent.getStringExtra("imageUrl");
            contentUrl = Uri.parse(audiotrackArrayList.get(position).getUrl());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the track at position, resumes at its stored position and starts playback. A
     * player that cannot be created throws here, and onCreate
     * turns that into the error toast.
     */
    private void prepareMediaPlayer() {
        // Starts at 0 ms unless the track has a stored position over 3 seconds.
        int currentPosition=0;


        if (!audiotrackArrayList.isEmpty()) {

            if (audiotrackArrayList.get(position).getTitleBn() != null) {
                audioTitle.setText(audiotrackArrayList.get(position).getTitleBn());

            } else {
                audioTitle.setVisibility(View.GONE);
            }


            // for playing lastListening position
           if (audiotrackArrayList.get(position).getPlayposition() != 0){
               // Stored play positions are in seconds: a stored 42 becomes a seek to 42000 ms,
               // while 1 to 3 start the track from 0.
               if (audiotrackArrayList.get(position).getPlayposition()>3){
                   currentPosition=audiotrackArrayList.get(position).getPlayposition();
                   currentPosition=currentPosition*1000;
               }
            }

            mediaPlayer = MediaPlayer.create(getApplicationContext(), contentUrl);
            mediaPlayer.seekTo(currentPosition);
            binding.seekBar.setProgress(currentPosition);


            mediaPlayer.setVolume(0.5f,0.5f);
            // create returns a prepared player, so the duration is valid here.
            totalTime= mediaPlayer.getDuration();
            binding.seekBar.setMax(totalTime);


            SongList.setPosition(   position);

            // onTrackPlay below calls start again and builds the notification; calling start again
            // while the player is already in the Started state keeps it playing.
            mediaPlayer.start();
            binding.playerBtnPlay.setImageResource(R.drawable.ic_pause);


            // End of track goes to onCompletion, which advances through the queue.
            mediaPlayer.setOnCompletionListener(this);
            onTrackPlay();

        } else {
            Toast.makeText(this, "try again later !", Toast.LENGTH_SHORT).show();
        }
    }

    private void showBottomSheet() {

        ActionBottomDialogFragment addPhotoBottomDialogFragment = new ActionBottomDialogFragment();
        addPhotoBottomDialogFragment.show(getSupportFragmentManager(),
                "ActionBottomDialog");
    }

    /**
     * Reloads the shared player with the track at songIndex: reset returns it to Idle, then
     * setDataSource and a blocking prepare load the URL. The player then starts, clears playTime
     * and seeks to the track's stored position. Any of the three caught exceptions is logged and
     * leaves the seek bar and title as they were. Callers set position and SongList themselves
     * after this returns.
     */
    public void playSong(int songIndex) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audiotrackArrayList.get(songIndex).getUrl());
            mediaPlayer.prepare();

            if (mediaPlayer != null ) {
                mediaPlayer.start();
                synchronized (this) {
                    playTime=0;
                }

            }

            // resume the selected track at its last listening position
            int currentPosition = audiotrackArrayList.get(songIndex).getPlayposition();
            // Unlike prepareMediaPlayer, there is no 3-second threshold here: a stored 2 seeks to
            // 2000 ms, and 0 keeps the start.
            currentPosition=currentPosition*1000;

            totalTime= mediaPlayer.getDuration();
            binding.seekBar.setMax(totalTime);
            binding.seekBar.setProgress(currentPosition);


            mediaPlayer.seekTo(currentPosition);

            if (audiotrackArrayList.get(songIndex).getTitleBn() != null) {
                audioTitle.setText(audiotrackArrayList.get(songIndex).getTitleBn());

            } else {
                audioTitle.setVisibility(View.GONE);
            }
            binding.playerBtnPlay.setImageResource(R.drawable.ic_pause);

        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the SessionManager and looks up the title and time labels; the queue is whatever list
     * SongList holds when the activity is created.
     */
    private void init() {

        sessionManager=new SessionManager(this);
        audiotrackArrayList = new ArrayList<>();

        audioTitle=findViewById(R.id.audio_title_tv);
        elapsedTime=findViewById(R.id.tvPlayerStartTimer);
        remainingTime=findViewById(R.id.tvPlayerEndTimer);

        audiotrackArrayList = SongList.getSongList();



    }


    /**
     * Formats milliseconds as minutes:seconds with a two-digit seconds field and no hour part:
     * 65000 gives 1:05, and 3725000 gives 62:05.
     */
    private String createTimeLable(int time) {
        String timeLable ;
        int min = time / 1000 / 60;
        int sec = time / 1000 % 60;

        timeLable = min + ":";

        if (sec < 10){
            timeLable +="0";
        }

        timeLable += sec;

        return timeLable;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Brings the play button icon in line with the player state on return to the foreground.
        if (mediaPlayer!=null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                binding.playerBtnPlay.setImageResource(R.drawable.ic_pause);
            } else {
                mediaPlayer.pause();
                binding.playerBtnPlay.setImageResource(R.drawable.ic_baseline_play);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }



    @Override
    protected void onDestroy() {
        // Skipped after onBackPressed, which has already posted play time and released the player.
        if (!backPress){
            postPlayTime();
        }
        // Cancelled before the player is released, so the counting task stops reading it.
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
        super.onDestroy();
        // Setting the field to null also ends the polling thread's loop.
        if (mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
        }
        TelephonyManager mgr = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        if(mgr != null) {
            mgr.listen(phoneStateListener,PhoneStateListener.LISTEN_NONE);
        }
        // notificationManager is assigned only by createChannel, which runs under the same version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.cancelAll();
        }
        // The receiver is registered only on Android O and later and may already have been
        // unregistered by onBackPressed, so a failure here is caught and logged.
        try {
            unregisterReceiver(broadcastReceiver);
        }catch (Exception e){
            Log.d(TAG, "broadcastReceiver not unRegister");
        }

    }
    /**
     * Cancels the timer first so no more seconds are counted. It then posts play time and releases
     * the player before the activity goes away, setting backPress so onDestroy does not post
     * again.
     */
    @Override
    public void onBackPressed() {
        if (timer!=null){
            timer.cancel();
            timer=null;
        }

        if (mediaPlayer!=null){
            postPlayTime();
            backPress=true;
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer=null;
        }
        int versionCode = Build.VERSION.SDK_INT;
        try {
            unregisterReceiver(broadcastReceiver);
        }catch (Exception e){
            Log.d(TAG, "broadcastReceiver not unRegister");
        }

            super.onBackPressed();

    }


    /**
     * Posts the finished track's play time, then moves to the next track or wraps to index 0 after
     * the last one; with 5 tracks, index 4 goes back to 0. The notification is not rebuilt here.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onCompletion: onComplete");
        postPlayTime();

        // advance to the next track, wrapping around to the first
        if (position < (audiotrackArrayList.size() - 1)) {
            int nextSong = position + 1;
            playSong(nextSong);
            position = nextSong;

        }else {
            playSong(0);
            position = 0;
        }
        updateSongPosition();

    }

    @Override
    public void onItemClick(int position, String trackId) {
        // Posted before playSong, because playSong clears playTime and postPlayTime reads the old
        // track's index and player position.
        postPlayTime();
        playSong(position);
        this.position=position;
        updateSongPosition();
        binding.playerBtnPlay.setImageResource(R.drawable.ic_pause);
        CreateNotification.createNotification(AudioPlayerActivity.this,R.drawable.ic_pause,position,chapters,true,null);

    }

    /**
     * Creates the low-importance channel with id boighor and keeps the NotificationManager for
     * cancelAll in onDestroy.
     */
    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("boighor", "BoiGhor", NotificationManager.IMPORTANCE_LOW);
             notificationManager = this.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }


    /**
     * Steps back one track, wrapping from index 0 to the last one (with 5 tracks, 0 goes to 4); it
     * posts play time first and refreshes the notification afterwards.
     */
    @Override
    public void onTrackPrevious() {
        postPlayTime();

        if (position>0){
            int nextSong = position-1;
            playSong(nextSong);
            position= position-1;

        }else {
            playSong(audiotrackArrayList.size() - 1);
            position=audiotrackArrayList.size() - 1;
        }
        updateSongPosition();

        CreateNotification.createNotification(AudioPlayerActivity.this,R.drawable.ic_pause,position,chapters,true,null);

    }

    /**
     * Marks the current index in SongList as playing, since SongList holds -1 while paused. A
     * start that throws shows the toast and closes the activity one second later, while the icon
     * and notification are still set to the playing state.
     */
    @Override
    public void onTrackPlay() {
        SongList.setPosition(position);

        try {
            mediaPlayer.start();
        }catch (Exception e){
            Toast.makeText(AudioPlayerActivity.this, "Something wrong! try again later", Toast.LENGTH_SHORT).show();

            new Handler(Looper.getMainLooper()).postDelayed(this::finish, 1000);
        }
        binding.playerBtnPlay.setImageResource(R.drawable.ic_pause);
        CreateNotification.createNotification(AudioPlayerActivity.this,R.drawable.ic_pause,position,chapters,true,null);

    }

    @Override
    public void onTrackPause() {
        // -1 in SongList marks that nothing is playing.
        SongList.setPosition(-1);
        mediaPlayer.pause();
        binding.playerBtnPlay.setImageResource(R.drawable.ic_baseline_play);

    }

    /**
     * Posts play time before the index changes and rebuilds the notification with the pause icon
     * afterwards.
     */
    @Override
    public void onTrackNext() {
        postPlayTime();
        // advance to the next track, wrapping around to the first
        if (position < (audiotrackArrayList.size() - 1)) {
            int nextSong = position + 1;
            playSong(nextSong);
            position= position+1;

        }else {
            playSong(0);
            position=0;
        }
        updateSongPosition();

        CreateNotification.createNotification(AudioPlayerActivity.this,R.drawable.ic_pause,position,chapters,true,null);

    }

    /**
     * Reports the current track's listening data only when more than 5 seconds have been counted.
     * The player position is rounded to whole seconds: 12600 ms gives 13, but 12500 gives 12
     * because the remainder must exceed 500. The seconds sent are playTime minus one. The counter
     * is cleared only when the reply's response code contains "1", so a failed or rejected post
     * leaves it to keep growing.
     */
    private void postPlayTime(){
        if (mediaPlayer!=null){
            int currentPosition= mediaPlayer.getCurrentPosition();
            int roundedValue= currentPosition / 1000;
            int remainder=currentPosition % 1000;

            if (remainder>500){
                roundedValue+=1;
            }
            if (playTime>5){
                // Uses position, so callers must post before changing the index.
                String songId=audiotrackArrayList.get(position).getId();
                String msisdn=sessionManager.getMsisdn();

                BoiGhorClient.getInstance().getRetrofitApi().postPlayTime(msisdn,
                        "app",
                        bookCode,
                        songId,
                        String.valueOf(roundedValue),
                        String.valueOf(playTime-1),
                        String.valueOf(25),
                        deviceItem.deviceId,
                        deviceItem.softwareVersion,
                        deviceItem.brand,
                        deviceItem.model,
                        deviceItem.operator,
                        deviceItem.operatorName,
                        deviceItem.release,
                        deviceItem.sdkVersion,
                        deviceItem.versionCode).enqueue(new retrofit2.Callback<PlayTime>() {
                    @Override
                    public void onResponse(Call<PlayTime> call, Response<PlayTime> response) {
                        if (response.isSuccessful()){
                            PlayTime playTime=response.body();
                            // This local playTime shadows the field; the field is reached through
                            // AudioPlayerActivity.this below.
                            if (playTime.getStatus().getResponseCode().contains("1")){
                                synchronized (AudioPlayerActivity.this) {
                                    AudioPlayerActivity.this.playTime=0;
                                }


                                Log.d(TAG, "postPlay time "+ playTime.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PlayTime> call, Throwable t) {
                        Log.d(TAG, "failed to post Play time");

                    }
                });
            }
        }

    }

}
