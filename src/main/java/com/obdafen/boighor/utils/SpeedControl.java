/*
 * Shows a playback-speed picker at the bottom of the screen with seven fixed choices from 0.5x to
 * 2.0x, and reports each tapped choice through a callback. showDialog builds the dialog, ticks the
 * row that matches the current speed, and wires every row to updateAudioPlaySpeed. That method
 * moves the tick and calls the listener kept in a static field. The dialog stays open after a
 * choice, so each further tap reports another speed.
 */
package com.obdafen.boighor.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdafen.boighor.R;

public class SpeedControl {

    /**
     * Each showDialog call overwrites this and taps read it when they happen, so taps in any open
     * dialog go to the most recently passed listener.
     */
    private static PlayBackSpeedListener playBackSpeedListener;

    public static void showDialog(Context context, float playBackSpeed, PlayBackSpeedListener Listener) {

        playBackSpeedListener = Listener;

        final View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_speed_control, null);
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setView(dialogView);

        TextView speed50tv = dialogView.findViewById(R.id.textView50);
        TextView speed75tv = dialogView.findViewById(R.id.textView75);
        TextView speed100tv = dialogView.findViewById(R.id.textView100);
        TextView speed125tv = dialogView.findViewById(R.id.textView125);
        TextView speed150tv = dialogView.findViewById(R.id.textView150);
        TextView speed175tv = dialogView.findViewById(R.id.textView175);
        TextView speed200tv = dialogView.findViewById(R.id.textView200);

        ImageView doneIv50 = dialogView.findViewById(R.id.doneIv50);
        ImageView doneIv75 = dialogView.findViewById(R.id.doneIv75);
        ImageView doneIv100 = dialogView.findViewById(R.id.doneIv100);
        ImageView doneIv125 = dialogView.findViewById(R.id.doneIv125);
        ImageView doneIv150 = dialogView.findViewById(R.id.doneIv150);
        ImageView doneIv175 = dialogView.findViewById(R.id.doneIv175);
        ImageView doneIv200 = dialogView.findViewById(R.id.doneIv200);

        // The dialog must exist before its window can be read, and the window attributes are
        // changed before show().
        final android.app.AlertDialog mAlertDialog = alertDialog.create();
        final Window window = mAlertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Places the dialog at the bottom of the screen and clears FLAG_DIM_BEHIND, so the content
        // behind it is not dimmed.
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        // Exact float equality works because each literal is a binary fraction with an exact float
        // form. A speed such as 0.8f matches no branch, and the dialog then opens with no tick
        // shown.
        if (playBackSpeed == 0.5f) {
            doneIv50.setVisibility(View.VISIBLE);
        } else if (playBackSpeed == 0.75f) {
            doneIv75.setVisibility(View.VISIBLE);
        } else if (playBackSpeed == 1.0f) {
            doneIv100.setVisibility(View.VISIBLE);
        } else if (playBackSpeed == 1.25f) {
            doneIv125.setVisibility(View.VISIBLE);
        } else if (playBackSpeed == 1.5f) {
            doneIv150.setVisibility(View.VISIBLE);
        } else if (playBackSpeed == 1.75f) {
            doneIv175.setVisibility(View.VISIBLE);
        } else if (playBackSpeed == 2.0f) {
            doneIv200.setVisibility(View.VISIBLE);
        }

        mAlertDialog.show();

        // Each row passes its own speed, all seven ticks in ascending speed order, and its own
        // tick to reveal. For example, tapping the 1.5x row hides every tick, shows doneIv150 and
        // reports 1.5f.
        speed50tv.setOnClickListener(v -> updateAudioPlaySpeed(0.5f, doneIv50, doneIv75, doneIv100, doneIv125, doneIv150, doneIv175, doneIv200, doneIv50));
        speed75tv.setOnClickListener(v -> updateAudioPlaySpeed(0.75f, doneIv50, doneIv75, doneIv100, doneIv125, doneIv150, doneIv175, doneIv200, doneIv75));
        speed100tv.setOnClickListener(v -> updateAudioPlaySpeed(1.0f, doneIv50, doneIv75, doneIv100, doneIv125, doneIv150, doneIv175, doneIv200, doneIv100));
        speed125tv.setOnClickListener(v -> updateAudioPlaySpeed(1.25f, doneIv50, doneIv75, doneIv100, doneIv125, doneIv150, doneIv175, doneIv200, doneIv125));
        speed150tv.setOnClickListener(v -> updateAudioPlaySpeed(1.5f, doneIv50, doneIv75, doneIv100, doneIv125, doneIv150, doneIv175, doneIv200, doneIv150));
        speed175tv.setOnClickListener(v -> updateAudioPlaySpeed(1.75f, doneIv50, doneIv75, doneIv100, doneIv125, doneIv150, doneIv175, doneIv200, doneIv175));
        speed200tv.setOnClickListener(v -> updateAudioPlaySpeed(2.0f, doneIv50, doneIv75, doneIv100, doneIv125, doneIv150, doneIv175, doneIv200, doneIv200));
    }

    /**
     * The call sites fill the first seven parameters with the ticks for 0.5x through 2.0x,
     * whatever the parameter names say. Hiding all seven and then revealing visibleId leaves
     * exactly one tick visible, and the listener is called after that UI change.
     */
    private static void updateAudioPlaySpeed(float playBackSpeed, ImageView doneIv25, ImageView doneIv50, ImageView doneIv100, ImageView doneIv125, ImageView doneIv150, ImageView doneIv175, ImageView doneIv200, ImageView visibleId) {
        doneIv25.setVisibility(View.GONE);
        doneIv50.setVisibility(View.GONE);
        doneIv100.setVisibility(View.GONE);
        doneIv125.setVisibility(View.GONE);
        doneIv150.setVisibility(View.GONE);
        doneIv175.setVisibility(View.GONE);
        doneIv200.setVisibility(View.GONE);

        visibleId.setVisibility(View.VISIBLE);
        playBackSpeedListener.updatePlayBackSpeed(playBackSpeed);
    }

    public interface PlayBackSpeedListener {
        void updatePlayBackSpeed(float speedMultiplier);
    }
}
