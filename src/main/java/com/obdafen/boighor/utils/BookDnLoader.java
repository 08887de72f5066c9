/*
 * Builds and drives a download progress dialog for an e-book that taps outside or the back key
 * can't close. show must run before setProgress, setTitle or setMessage, because they use the
 * views it finds. The pause and cancel buttons act on the current download in BookDownloadUtils;
 * close only hides the dialog.
 */
package com.obdafen.boighor.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdafen.boighor.R;

public class BookDnLoader {

    private final Activity activity;
    private AlertDialog alertDialog;

    private ProgressBar progressBar;
    private TextView progressTv, bookTitleTv, downloadingTv;
    Button cancelBtn, pause;
    private ImageView closeIv;

    public BookDnLoader(Activity activity) {
        this.activity = activity;
    }



    /**
     * Inflates alert_download_book and sets the bar's maximum to 100, so the values passed to
     * setProgress are percentages.
     */
    public void show() {

        //Create AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        //Get Layout View
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_download_book, null);
        //Set View To Dialog
        builder.setView(view);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressTv = (TextView) view.findViewById(R.id.progressTv);
        bookTitleTv = (TextView) view.findViewById(R.id.bookTitleTv);
        downloadingTv = (TextView) view.findViewById(R.id.downloadingTv);
        pause = (Button) view.findViewById(R.id.pauseBtn);
        cancelBtn = (Button) view.findViewById(R.id.cancelBtn);
        closeIv = (ImageView) view.findViewById(R.id.closeIv);

        progressBar.setMax(100);

        // Only the close icon, the cancel button or dismiss() can close the dialog.
        builder.setCancelable(false);

        alertDialog = builder.create();
        alertDialog.show();

        //Init onClick
        closeIv.setOnClickListener(view1 -> alertDialog.dismiss());
        pause.setOnClickListener(view1 -> BookDownloadUtils.pause());
        // Hides the dialog, removes the download from Fetch, then cancels it, which also closes
        // the Fetch instance.
        cancelBtn.setOnClickListener(view1 -> {
            alertDialog.dismiss();
            BookDownloadUtils.remove();
            BookDownloadUtils.cancel();
        });
    }

    /**
     * Tints the bar with color_light on every call. Values of 0 or less show 0%, and positive
     * values show as given, for example 42 sets the bar to 42 and the text to "42%".
     */
    public void setProgress(Context context, int progress) {
        progressBar.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.color_light), PorterDuff.Mode.SRC_IN);
        progressBar.setVisibility(View.VISIBLE);
        if (progress > 0) {
            progressBar.setProgress(progress);
            progressTv.setText(progress + "%");
        } else {
            progressBar.setProgress(0);
            progressTv.setText("0%");
        }
    }

    public void setTitle(String bookTitle) {
        bookTitleTv.setText(bookTitle);
        bookTitleTv.setSelected(true);
        downloadingTv.setVisibility(View.VISIBLE);
    }

    /**
     * Renders the text as HTML in place of the percentage, shows the close icon and hides the
     * "downloading" label.
     */
    public void setMessage(String res) {
        progressTv.setText(Html.fromHtml(res));
        closeIv.setVisibility(View.VISIBLE);
        downloadingTv.setVisibility(View.GONE);
    }

    /**
     * Does nothing if show was never called.
     */
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
