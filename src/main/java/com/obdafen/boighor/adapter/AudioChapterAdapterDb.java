/*
 * Lists chapters held as Chapter records in a RecyclerView, using the same row layout, play
 * highlight and download controls as the online chapter list, but without play progress. Each
 * row's look is worked out at bind time from its Chapter and from adapter-wide state set by
 * updatePlayEqualizer, updateDownloadStatus and updateDeleteStatus. The last two rebind all rows,
 * while updatePlayEqualizer only stores values that take effect on the next rebind. A bookType of
 * "sub" hides the download button and makes its taps do nothing. Row taps and deletes go to
 * ItemClickListener, new downloads go to an optional ItemDownloadClickListener, and
 * DownloadCheckListener sets each row's starting downloaded look.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.obdafen.boighor.audioBookDownload.DemoUtil;
import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.obdafen.boighor.utils.AudioDownloadChecker;

import java.util.ArrayList;
import java.util.Objects;

public class AudioChapterAdapterDb extends RecyclerView.Adapter<AudioChapterAdapterDb.ViewHolder> {
    private final Context context;
    private final ArrayList<Chapter> audioTrackArrayList;
    private final ItemClickListener listener;
    private final DownloadCheckListener downloadCheckListener;
    /**
     * Left null by the shorter constructor; the download tap checks for null before using it.
     */
    private ItemDownloadClickListener downloadClickListener;
    private String bookType;
    private boolean showAnim = false;
    private boolean isPlay = false;
    private boolean isDownloading = false;
    private boolean isDownloaded = false;
    private boolean isError = false;
    private String trackId = "";
    private boolean isDeleteDownloadItem = false;
    private String downloadingItemID = "";
    private int progress;
    /**
     * Row forced back to the download icon while isDeleteDownloadItem is true; the default of 0
     * has no effect while the flag is false.
     */
    private int row_index = 0;

    /**
     * With no download listener, tapping download on a chapter that has no stored download only
     * clears the delete mark.
     */
    public AudioChapterAdapterDb(Context context, ArrayList<Chapter> audioTrackArrayList,
                                 ItemClickListener listener,
                                 DownloadCheckListener downloadCheckListener, String bookType) {
        this.context = context;
        this.audioTrackArrayList = audioTrackArrayList;
        this.listener = listener;
        this.downloadCheckListener = downloadCheckListener;
        this.bookType = bookType;
    }

    public AudioChapterAdapterDb(Context context, ArrayList<Chapter> audioTrackArrayList,
                                 ItemClickListener listener,
                                 AudioChapterAdapterDb.ItemDownloadClickListener downloadClickListener,
                                 AudioChapterAdapterDb.DownloadCheckListener downloadCheckListener, String bookType) {
        this.context = context;
        this.audioTrackArrayList = audioTrackArrayList;
        this.listener = listener;
        this.downloadClickListener = downloadClickListener;
        this.downloadCheckListener = downloadCheckListener;
        this.bookType = bookType;
    }

    @NonNull
    @Override
    public AudioChapterAdapterDb.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AudioChapterAdapterDb.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_audio_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AudioChapterAdapterDb.ViewHolder holder, int position) {
        Chapter audiotrack = audioTrackArrayList.get(position);

        holder.title.setText(audiotrack.getTitleBn());
        holder.durationTV.setText(audiotrack.getFileLength());
        // Reset first, because recycled holders keep the previous row's visibility.
        holder.downloadBtnIv.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        holder.progressTv.setVisibility(View.GONE);

        // The equalizer shows only for the chapter whose track id matches and only while showAnim
        // is set; isPlay starts or freezes its animation.
        if (Objects.equals(trackId, audiotrack.getTrackId()) && showAnim) {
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
            holder.playBtn.setVisibility(View.VISIBLE);
            holder.cardView.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.frame, null));
        } else {
            holder.cardView.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white_100, null));
            holder.playBtn.setBackgroundResource(R.drawable.ic_play_2);
        }

        // Called before the status checks below, so those later steps override what it sets on the
        // button and the label.
        downloadCheckListener.downloadCheck(position, audiotrack.getTitleBn(), audiotrack.getTrackId(), audiotrack.getUrl(), holder.downloadBtnIv, holder.downloadedTV);

        // Only the one tracked download changes its row; finished wins over error, and error wins
        // over in-progress.
        if (downloadingItemID.equals(audiotrack.getTrackId()) && isDownloading) {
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
                // INVISIBLE keeps the label's space in the layout, so the row does not shift as
                // its state changes.
                holder.downloadedTV.setVisibility(View.INVISIBLE);
                holder.downloadBtnIv.setImageResource(R.drawable.ic_download);
            } else {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressTv.setVisibility(View.VISIBLE);
                holder.downloadBtnIv.setVisibility(View.INVISIBLE);
                holder.downloadedTV.setVisibility(View.INVISIBLE);
                holder.progressBar.setMax(100);
                holder.progressBar.setProgress(progress);
                holder.progressTv.setText(progress + "%");
            }
        }

        // The row marked by updateDeleteStatus goes back to the white download icon.
        if (row_index == position && isDeleteDownloadItem) {
            holder.downloadBtnIv.setImageResource(R.drawable.ic_download_white);
            holder.downloadedTV.setVisibility(View.INVISIBLE);
        }
        // Subscription books hide the button but keep its space.
        if (bookType.equals("sub")) {
            holder.downloadBtnIv.setVisibility(View.INVISIBLE);
        }
        // Set on every bind, so the tint covers whichever icon the steps above chose.
        holder.downloadBtnIv.setColorFilter(-4342339);
        holder.cardView.setOnClickListener(view -> listener.position(position, audiotrack));
        holder.downloadBtnIv.setOnClickListener((View view) -> {


            // Repeats the "sub" check, so a tap on the hidden button of a subscription book does
            // nothing.
            if (!bookType.equals("sub")) {

                Chapter chapter = new Chapter();
                chapter.setTitleBn(audiotrack.getTitleBn());
                chapter.setUrl(audiotrack.getUrl());

                // An existing download for this title and URL turns the tap into a delete request
                // instead of a download.
                if (AudioDownloadChecker.downloadExist(chapter, DemoUtil.getDownloadTracker(context))) {
                    listener.positionItemDelete(view, position, audiotrack);
                } else {
                    isDeleteDownloadItem = false;
                    if (downloadClickListener != null) {
                        downloadClickListener.onDownload(position, audiotrack.getTitleBn(), audiotrack.getTrackId(), audiotrack.getUrl());
                    }
                }


            }

        });
    }

    @Override
    public int getItemCount() {
        return audioTrackArrayList.size();
    }

    /**
     * Stores values only; rows show them the next time they are bound, for example after
     * updateDownloadStatus or updateDeleteStatus calls notifyDataSetChanged.
     */
    public void updatePlayEqualizer(String trackId, boolean isPlay, boolean showAnim) {
        this.trackId = trackId;
        this.isPlay = isPlay;
        this.showAnim = showAnim;
    }

    /**
     * cId identifies the downloading chapter's track id. isDownloading must be true for any row to
     * show this state.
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
     * Marks row pos so that its button shows the download icon on the rebind.
     */
    public void updateDeleteStatus(int pos, boolean isDelete) {
        this.row_index = pos;
        this.isDeleteDownloadItem = isDelete;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title, durationTV;
        ImageView playBtn, downloadBtnIv;
        ConstraintLayout cardView;
        ProgressBar progressBar;
        TextView progressTv, downloadedTV;


        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            durationTV = v.findViewById(R.id.durationTV);
            playBtn = v.findViewById(R.id.playBtnIv);
            cardView = v.findViewById(R.id.audioBookView);
            downloadBtnIv = v.findViewById(R.id.downloadBtnIv);
            progressBar = v.findViewById(R.id.progressBar);
            progressTv = v.findViewById(R.id.progressTv);
            downloadedTV = v.findViewById(R.id.downloadedTV);

        }
    }

    public interface ItemClickListener {
        void position(int position, Chapter chapter);

        void positionItemDelete(View view, int position, Chapter chapter);
    }

    public interface ItemDownloadClickListener {
        void onDownload(int position, String value, String trackId, String url);

    }

    public interface DownloadCheckListener {
        void downloadCheck(int position, String value, String trackId, String url, ImageView downloadBtnIv, TextView downloadedTV);

    }

}
