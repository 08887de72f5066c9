/*
 * Shows a sleep-timer dialog with a 0–120 minute seek bar and, once the user confirms, counts down
 * on a Handler before telling the caller to stop playback. All state is static: showDialog sets
 * the callback, handler and minute count, and runSleepTimer and the dialog buttons read them
 * later. For that reason showDialog, or the constructor for the handler alone, must run before
 * runSleepTimer or killSleepTimer.
 */
package com.obdafen.boighor.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obdafen.boighor.R;

public class SleepTimerUtils {
    private static OnSleepCallBack sleepCallBack;
    static Handler handler;
    private static  int sleepTime;
    public SleepTimerUtils(Handler handler) {
        SleepTimerUtils.handler=handler;
    }


    public static void showDialog(Context context, int mSleepTime, OnSleepCallBack mSleepCallBack){
        sleepCallBack=mSleepCallBack;
        sleepTime=mSleepTime;

        // new Handler() binds to the calling thread's Looper, so showDialog must be called on a
        // thread that has one, normally the main thread. It replaces any handler passed to the
        // constructor.
        handler = new Handler();

        View view= LayoutInflater.from(context).inflate(R.layout.dialog_sleep,null);
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setView(view);

        TextView enforceText=view.findViewById(R.id.enforceText);
        Button resetButton=view.findViewById(R.id.resetBtn);
        Button cancelButton=view.findViewById(R.id.discardBtn);
        Button okeButton=view.findViewById(R.id.okBtn);
        SeekBar seekBar=view.findViewById(R.id.seekBar);

        seekBar.setMax(120);
        seekBar.setProgress(sleepTime);

        enforceText.setText("Sleep In: "+sleepTime+" min");

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser){
                    enforceText.setText("Sleep In: "+progress+" min");
                    seekBar.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        AlertDialog dialog=builder.create();
        Window window=dialog.getWindow();
        WindowManager.LayoutParams wlp=window.getAttributes();
        wlp.gravity=Gravity.CENTER;
        // Clearing the dim flag keeps the screen behind the dialog undimmed.
        wlp.flags&=~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.show();

        okeButton.setOnClickListener(view1 -> {
            sleepTime=seekBar.getProgress();
            // A confirmed value of 0 only dismisses the dialog: it sends no notification and
            // starts no timer, and any timer already running keeps going.
            if (sleepTime>0){
                sleepCallBack.onSetSleepTime(seekBar.getProgress());
                runSleepTimer();
            }
            dialog.dismiss();
        });

        // Stops the countdown, notifies the caller and zeroes the controls, but leaves the dialog
        // open.
        resetButton.setOnClickListener(v -> {
            killSleepTimer();
            sleepCallBack.onSleepReset();
            sleepTime=0;
            enforceText.setText("Sleep In: 0 min");
            seekBar.setProgress(0);

        });

        cancelButton.setOnClickListener(v -> dialog.dismiss());

    }


    public static void runSleepTimer() {
        // A single-element array lets the anonymous Runnable increment a counter, which a captured
        // local variable would not allow.
        final int[] seconds = {0};
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Recomputed on every tick from the static sleepTime, so changing it during a run
                // moves the deadline. For 2 minutes allSeconds is 120: the first run is immediate
                // with the counter at 0, and each later run follows 1000 ms after the previous
                // one. The callback therefore fires on the 121st run, about 120 seconds after the
                // start.
                int allSeconds=sleepTime*60;
                if (seconds[0] ==allSeconds){
                    sleepCallBack.onSleepMusic();
                    sleepTime=0;
                    killSleepTimer();
                    return;
                }

                seconds[0]++;
                handler.postDelayed(this, 1000);
            }
        });
    }

    public static void killSleepTimer() {
        // Passing null removes every pending callback and message on this handler, not only the
        // timer's.
        handler.removeCallbacksAndMessages(null);
    }
}
