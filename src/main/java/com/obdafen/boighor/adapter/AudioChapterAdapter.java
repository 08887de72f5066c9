/*
 * Shows an audiobook's chapter list in a RecyclerView, one row per Audiotrack, with a play
 * highlight, play progress and per-row download controls. Each row's look is worked out at bind
 * time from its track and from adapter-wide state. The screen pushes that state in through
 * updatePlayEqualizer, updateDownloadStatus and updateDeleteStatus, and each of these stores its
 * values and rebinds every row. Only one playing track and one downloading track are held at a
 * time, matched by track id. Row taps go to ItemClickListener, and download taps go to
 * ItemDownloadClickListener or the delete callback. DownloadCheckListener sets each row's starting
 * downloaded look.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.obdafen.boighor.audioBookDownload.DemoUtil;
import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.obdafen.boighor.model.bookDetailsDataModel.Audiotrack;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.AudioDownloadChecker;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class AudioChapterAdapter extends RecyclerView.Adapter<AudioChapterAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Audiotrack> audiotrackArrayList;
    /**
     * When true, every row's download button shows the lock icon, whatever its download state.
     */
    private final boolean showIsLock;
    private final AudioChapterAdapter.ItemClickListener listener;
    private final AudioChapterAdapter.ItemDownloadClickListener downloadClickListener;
    private final AudioChapterAdapter.DownloadCheckListener downloadCheckListener;
    private final String bookCode;
    /**
     * A value of 1 hides the download button on every row.
     */
    final private int is_bundle_book;
    private boolean showAnim = false;
    private boolean isPlay = false;
    /**
     * Download state for the one row whose id equals downloadingItemID; only updateDownloadStatus
     * writes it.
     */
    private boolean isDownloading = false;
    private boolean isDownloaded = false;
    private boolean isError = false;
    /**
     * Empty until updatePlayEqualizer is called, so until then it never equals bookCode and the
     * current-track highlight in onBindViewHolder applies.
     */
    private String playingBookCode = "";
    private String trackId = "";
    private boolean isDeleteDownloadItem = false;
    private String downloadingItemID = "";
    private int progress;
    /**
     * Row whose download button is forced back to the download icon while isDeleteDownloadItem is
     * true; the default of 0 has no effect while that flag is false.
     */
    private int row_index = 0;

    public AudioChapterAdapter(Context context, String bookCode, ArrayList<Audiotrack> audiotrackArrayList, boolean isLock, AudioChapterAdapter.ItemClickListener listener, AudioChapterAdapter.ItemDownloadClickListener downloadClickListener, AudioChapterAdapter.DownloadCheckListener downloadCheckListener, int is_bundle_book) {
        this.context = context;
        this.bookCode = bookCode;
        this.showIsLock = isLock;
        this.audiotrackArrayList = audiotrackArrayList;
        this.listener = listener;
        this.downloadClickListener = downloadClickListener;
        this.downloadCheckListener = downloadCheckListener;
        this.is_bundle_book = is_bundle_book;

    }

    @NonNull
    @Override
    public AudioChapterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AudioChapterAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_audio_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AudioChapterAdapter.ViewHolder holder, final int position) {


        // mutate() gives this bar its own drawable state, so the color filter does not spread to
        // other views that share the same drawable resource.
        Drawable progressDrawable = holder.playProgressBar.getProgressDrawable().mutate();
        progressDrawable.setColorFilter(context.getResources().getColor(R.color.ucrop_color_widget_active), PorterDuff.Mode.SRC_IN);
        holder.playProgressBar.setProgressDrawable(progressDrawable);

        Audiotrack audiotrack = audiotrackArrayList.get(position);

        holder.title.setText(audiotrack.getTitleBn());
        holder.durationTV.setText(audiotrack.getFilelength());
        // Reset the download widgets first, because a recycled holder still shows whatever the
        // previous row left on it.
        holder.downloadBtnIv.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        holder.progressTv.setVisibility(View.GONE);

        // Only the playing track gets the equalizer drawable, and only while showAnim is set;
        // isPlay then decides whether the animation runs or stays frozen.
        if (Objects.equals(trackId, audiotrack.getId()) && showAnim) {
            holder.playBtn.setBackgroundResource(R.drawable.equalizer_color);
            Drawable background = holder.playBtn.getBackground();
            if (isPlay) {
                if (background instanceof Animatable) {
                    ((Animatable) background).start();
                }
            } else {
                if (background instanceof Animatable) {
                    ((Animatable) background).stop();
                }
            }
            holder.cardView.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));
        } else {
            holder.playBtn.setBackgroundResource(R.drawable.ic_play_2);
            holder.cardView.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white_100, null));
        }
        // When this book is not the one playing, the track the data marks as current ("1") is
        // still highlighted, so the user can see where they left off.
        if (!bookCode.equals(playingBookCode)) {
            if (audiotrack.getIscurrenttrack().equals("1")) {
                holder.cardView.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));
            }
        }

        // The bar's max is the track length in seconds from getDuration, so the play position must
        // also be in seconds for the bar to fill correctly.
        holder.playProgressBar.setMax(getDuration(audiotrack.getFilelength()));
        holder.playProgressBar.setProgress(audiotrack.getPlayposition());


        // Runs before the status checks below, so the in-progress, delete, lock and bundle steps
        // override whatever this callback sets on the button and the label.
        downloadCheckListener.downloadCheck(position, audiotrack, holder.downloadBtnIv, holder.downloadedTV);

        // Only the row matching the single tracked download id changes; finished wins over error,
        // and error wins over in-progress.
        if (downloadingItemID.equals(audiotrack.getId()) && isDownloading) {
            if (isDownloaded) {
                holder.progressBar.setVisibility(View.GONE);
                holder.progressTv.setVisibility(View.GONE);
                holder.downloadBtnIv.setVisibility(View.VISIBLE);
                holder.downloadedTV.setVisibility(View.VISIBLE);
                holder.downloadBtnIv.setImageResource(R.drawable.ic_delete_24);
            } else if (isError) {
                holder.progressBar.setVisibility(View.GONE);
                holder.progressTv.setVisibility(View.GONE);
                holder.downloadBtnIv.setVisibility(View.VISIBLE);
                holder.downloadedTV.setVisibility(View.GONE);
                holder.downloadBtnIv.setImageResource(R.drawable.ic_download);
            } else {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressTv.setVisibility(View.VISIBLE);
                holder.downloadBtnIv.setVisibility(View.INVISIBLE);
                holder.downloadedTV.setVisibility(View.GONE);
                holder.progressBar.setMax(100);
                holder.progressBar.setProgress(progress);
                // Progress is treated as a 0–100 percentage, e.g. 42 shows "42%".
                holder.progressTv.setText(progress + "%");
            }
        }

        // Shows the download icon again on the row that updateDeleteStatus marked as deleted, even
        // if the check above showed the delete icon.
        if (row_index == position && isDeleteDownloadItem) {
            holder.downloadBtnIv.setImageResource(R.drawable.ic_download);
            holder.downloadedTV.setVisibility(View.GONE);
        }
        if (showIsLock) {
            holder.downloadBtnIv.setImageResource(R.drawable.ic_baseline_lock_open_24);
        }
        if (is_bundle_book == 1) {
            holder.downloadBtnIv.setVisibility(View.GONE);
        }

        // After the listener handles the tap, every row is rebound so that highlights pick up any
        // state the listener changed.
        holder.cardView.setOnClickListener(view -> {
            listener.audioTrackClick(position, audiotrack);
            notifyDataSetChanged();
        });
        holder.downloadBtnIv.setOnClickListener((View view) -> {

            // A temporary Chapter carrying only the title and URL, which is enough for the
            // existence check against the download tracker.
            Chapter chapter = new Chapter();
            chapter.setTitleBn(audiotrack.getTitleBn());
            chapter.setUrl(audiotrack.getUrl());

            // An existing download turns the tap into a delete request; otherwise a new download
            // starts, but only when a network is available.
            if (AudioDownloadChecker.downloadExist(chapter, DemoUtil.getDownloadTracker(context))) {
                listener.positionItemDelete(view, position, audiotrack);
            } else {
                if (SkyApplication.hasNetwork()) {
                    // Clears the delete mark so that the row re-downloading is no longer forced to
                    // the download icon on later binds.
                    isDeleteDownloadItem = false;
                    downloadClickListener.onDownload(position, audiotrack.getTitleBn(), audiotrack.getId(), audiotrack.getUrl());
                } else {
                    Toast.makeText(context, "Please enable internet connection", Toast.LENGTH_SHORT).show();
                }
            }


        });
    }

    /**
     * Turns "h:m:s", "m:s" or "s" into total seconds by reading the parts from the right. For
     * example, "1:02:03" gives 3 + 2×60 + 1×3600 = 3723, and "4:05" gives 245. Any part that is
     * not a number makes Long.parseLong throw NumberFormatException.
     */
    public static int getDuration(String str_time) {
        int duration = 0;

        String[] units = str_time.split(":");
        int i = units.length - 1;

        if (i >= 0) duration += TimeUnit.SECONDS.toSeconds(Long.parseLong(units[i--]));
        if (i >= 0) duration += TimeUnit.MINUTES.toSeconds(Long.parseLong(units[i--]));
        if (i >= 0) duration += TimeUnit.HOURS.toSeconds(Long.parseLong(units[i]));

        return duration;
    }

    @Override
    public int getItemCount() {
        return audiotrackArrayList.size();
    }

    /**
     * Records which book and track are playing and whether the animation runs, then rebinds every
     * row.
     */
    public void updatePlayEqualizer(String bookCode, String trackId, boolean isPlay, boolean showAnim) {
        this.playingBookCode = bookCode;
        this.trackId = trackId;
        this.isPlay = isPlay;
        this.showAnim = showAnim;
        notifyDataSetChanged();
    }

    /**
     * cId identifies the downloading track. isDownloading must be true for any row to show this
     * state.
     */
    public void updateDownloadStatus(String cId, int progress, boolean isDownloading, boolean isDownloaded, boolean isError) {
        this.downloadingItemID = cId;
        this.progress = progress;
        this.isDownloading = isDownloading;
        this.isDownloaded = isDownloaded;
        this.isError = isError;
        notifyDataSetChanged();
    }

    /**
     * Marks row pos as deleted so that its button goes back to the download icon on the rebind.
     */
    public void updateDeleteStatus(int pos, boolean isDelete) {
        this.row_index = pos;
        this.isDeleteDownloadItem = isDelete;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView durationTV;
        ImageView playBtn, downloadBtnIv;
        ConstraintLayout cardView;
        ProgressBar progressBar, playProgressBar;
        TextView progressTv, downloadedTV;

        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            durationTV = v.findViewById(R.id.durationTV);
            playBtn = v.findViewById(R.id.playBtnIv);
            cardView = v.findViewById(R.id.audioBookView);
            downloadBtnIv = v.findViewById(R.id.downloadBtnIv);
            progressBar = v.findViewById(R.id.progressBar);
            playProgressBar = v.findViewById(R.id.playProgressBar);
            progressTv = v.findViewById(R.id.progressTv);
            downloadedTV = v.findViewById(R.id.downloadedTV);

        }
    }

    public interface ItemClickListener {
        void audioTrackClick(int position, Audiotrack audiotrack);

        void positionItemDelete(View view, int position, Audiotrack audiotrack);
    }

    public interface ItemDownloadClickListener {
        void onDownload(int position, String value, String trackId, String url);

    }

    public interface DownloadCheckListener {
        void downloadCheck(int position, Audiotrack audiotrack, ImageView downloadBtnIv, TextView downloadedTV);

    }

}
