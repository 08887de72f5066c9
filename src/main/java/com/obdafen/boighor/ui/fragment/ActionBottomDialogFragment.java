/*
 * Shows the chapters of the book named in the last-play log as a bottom sheet list, where the user
 * can play or pause a chapter, download one or all chapters, and delete a downloaded chapter.
 * onViewCreated loads the book and its chapters from the database, registers a receiver for
 * "BOIGHOR" broadcasts and binds MyService. Without a network, the list holds only chapters whose
 * download already exists. Adapter callbacks send each click to the player holder, the host
 * activity or the download tracker. Progress and state broadcasts update the adapter rows and the
 * isDownloading flag, and onDetach undoes the binding and the registration.
 */
package com.obdafen.boighor.ui.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.obdafen.boighor.audioPlayerUtil.playback.MediaPlayerHolder;
import com.obdafen.boighor.audioPlayerUtil.playback.MusicService;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.service.MyService;
import com.obdafen.boighor.utils.AudioDownloadChecker;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.SessionManager;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * The adapter gets this object as its click, download-click and download-check listener, so all
 * three callbacks below come from list rows.
 */
public class ActionBottomDialogFragment extends BottomSheetDialogFragment implements AudioChapterAdapterDb.ItemClickListener, AudioChapterAdapterDb.ItemDownloadClickListener, AudioChapterAdapterDb.DownloadCheckListener {

    public static final String TAG = "ActionBottomDialog";
    /**
     * The first progress broadcast sets this, and any download state broadcast clears it. While it
     * is true, onDownload refuses to start another single-chapter download.
     */
    private boolean isDownloading=false;

    // constructor for the class
    public ActionBottomDialogFragment() {
    }

    /**
     * The host activity, cast in onAttach, which is told when the user taps a chapter other than
     * the current one.
     */
    private ItemClickListener mListener;
    /**
     * Set in onAttach and used for the adapter, the layout manager and toasts.
     */
    private Context context;
    /**
     * Chapter and adapter position saved by positionItemDelete, so the delete dialog's confirm
     * handler knows which row to act on.
     */
    private Chapter audioTrack;
    private int position;

    /**
     * Player holder taken from MusicService, used to toggle playback and to start the download of
     * all chapters.
     */
    private MediaPlayerHolder mPlayerController;
    /**
     * Book loaded from the last-play log's book code; it drives the title language, the book type
     * checks and the cover sync.
     */
    private Book currentPlayBook;
    /**
     * All chapters of the book, even offline, so actionDownloadAll always scans the full list and
     * not the filtered one.
     */
    private ArrayList<Chapter> chapters;
    private AudioChapterAdapterDb adapter;
    private DownloadTracker downloadTracker;
    private boolean useExtensionRenderers;
    private MenuItem preferExtensionDecodersMenuItem;
    private SessionManager sessionManager;
    /**
     * Set by actionDownloadAll to record whether any chapter still lacked a download, which
     * chooses between the toast and the cover sync.
     */
    private boolean downloadingExist;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet, container, false);
        // Created here rather than in onCreate, so onDownload and downloadBookCover depend on the
        // view having been created.
        sessionManager = new SessionManager(requireActivity());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        downloadTracker = DemoUtil.getDownloadTracker(getActivity());

        // From Android 13, a receiver registered at runtime must state whether it is exported;
        // RECEIVER_NOT_EXPORTED accepts only broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                    broadcastReceiver, new IntentFilter("BOIGHOR"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireActivity().registerReceiver(
                    broadcastReceiver, new IntentFilter("BOIGHOR"));
        }

        // Stored for onCreateOptionsMenu, which shows the prefer-extension-decoders item only when
        // this is true.
        useExtensionRenderers = DemoUtil.useExtensionRenderers();

        mPlayerController=MusicService.getMediaPlayerHolder();

        // Binding is asynchronous, so ms stays null until onServiceConnected runs.
        doBindService();

        RecyclerView audioChapterRV = view.findViewById(R.id.audioChapterRV);
        ImageView downloadAllIv = view.findViewById(R.id.downloadAllIv);
        TextView titleTv = view.findViewById(R.id.titleTv);

        // Requires a last-play log row; its book code selects both the book and its chapters
        // below.
        LastPlayLog lastPlayLog = DatabaseClass.getDatabase(getActivity()).getDao().getLastPlatLog();
        currentPlayBook = DatabaseClass.getDatabase(getActivity()).getDao().loadBookByBookCode(lastPlayLog.getBookCode());

        // A language value that contains "en" (for example "en") selects the English title; a null
        // or any other value falls back to titleBn.
        if (currentPlayBook.getLanguage() != null && currentPlayBook.getLanguage().contains("en")) {
            titleTv.setText(currentPlayBook.getTitleEn());
        } else {
            titleTv.setText(currentPlayBook.getTitleBn());
        }

        // The cast relies on the DAO returning an ArrayList.
        chapters = (ArrayList<Chapter>) DatabaseClass.getDatabase(getContext()).getDao().getAllChapterByBookCode(lastPlayLog.getBookCode());
        // Collects only chapters whose download already exists; it becomes the list shown when
        // there is no network.
        ArrayList<Chapter> temp = new ArrayList<>();
        for (Chapter chapter : chapters) {
            if (AudioDownloadChecker.downloadExist(chapter,downloadTracker)) {
                temp.add(chapter);
            }
        }

        // Example: 10 chapters with 3 downloaded gives a 10-row list online and a 3-row list
        // offline.
        if (SkyApplication.hasNetwork()) { //has internet connection
            getTrackPosition(chapters, lastPlayLog.getTrackId());
            adapter = new AudioChapterAdapterDb(context, chapters, this, this, this, currentPlayBook.getBookType());
        } else {
            getTrackPosition(temp, lastPlayLog.getTrackId());
            adapter = new AudioChapterAdapterDb(context, temp, this, this, this, currentPlayBook.getBookType());
        }

        audioChapterRV.setLayoutManager(new LinearLayoutManager(context));
        audioChapterRV.setAdapter(adapter);

        //set default play track
        adapter.updatePlayEqualizer(MusicService.getMediaPlayerHolder().getCurrentSong().getTrackId(), MusicService.getMediaPlayerHolder().isPlaying(),true);

        // Books of type "sub" hide the download-all button; every other type wires it to
        // actionDownloadAll.
        if (currentPlayBook.getBookType().equals("sub")) {
            downloadAllIv.setVisibility(View.GONE);
        } else {
            downloadAllIv.setOnClickListener(v -> {
                actionDownloadAll();
            });
        }
    }


    /**
     * Stops at the first chapter that has no download and asks the player holder to download the
     * whole chapter list once. Example: 5 chapters with chapter 3 missing gives one
     * downloadAllChapter call and then a cover sync; if all 5 exist, only a toast is shown.
     */
    private void actionDownloadAll() {
        downloadingExist = false;
        for (Chapter item : chapters) {
            if (!AudioDownloadChecker.downloadExist(item,downloadTracker)) {
                //download

                RenderersFactory renderersFactory = DemoUtil.buildRenderersFactory(requireActivity(), isNonNullAndChecked(preferExtensionDecodersMenuItem));
                // The full list is passed, not only the missing chapters; chapters.get(0) exists
                // because the loop only gets here on a non-empty list.
                mPlayerController.downloadAllChapter(downloadTracker, renderersFactory, requireActivity().getSupportFragmentManager(), chapters.get(0).getBookCode(), chapters);
                downloadingExist = true;
                break;
            }
        }
        if (!downloadingExist) {
            Toast.makeText(context, "\u0987\u09a4\u09bf\u09ae\u09a7\u09cd\u09af\u09c7 \u09b8\u0995\u09b2 \u099a\u09cd\u09af\u09be\u09aa\u09cd\u099f\u09be\u09b0 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
        } else {
            // Needs ms to be bound, which doBindService started in onViewCreated.
            downloadBookCover();
        }
    }

    // Bound MyService, used to sync the book cover
    MyService ms = null;
    /**
     * BIND_AUTO_CREATE starts the service if it is not running; onDetach unbinds with the same
     * connection.
     */
    void doBindService() {
        Intent i = new Intent(requireActivity(), MyService.class);
        requireActivity().bindService(i, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Keeps the service from the local binder in ms; a disconnect leaves ms unchanged.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder binder) {
            MyService.LocalBinder b = (MyService.LocalBinder) binder;
            ms = b.getService();
        }

        public void onServiceDisconnected(ComponentName arg0) {
        }
    };
    /**
     * Keeps a handle on the prefer-extension-decoders item, whose checked state is later passed to
     * buildRenderersFactory.
     */
    @Override
    public void onCreateOptionsMenu( Menu menu,  MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.sample_chooser_menu, menu);
        preferExtensionDecodersMenuItem = menu.findItem(R.id.prefer_extension_decoders);
        preferExtensionDecodersMenuItem.setVisible(useExtensionRenderers);
    }


    private void getTrackPosition(ArrayList<Chapter> chapters, String trackId) {
        for (Chapter item : chapters) {
            if (trackId.equals(item.getTrackId())) {
                break;
            }
        }
    }


    /**
     * Implemented by the host activity, which gets the adapter position and track id of the
     * chapter to switch to.
     */
    public interface ItemClickListener {
        void onItemClick(int position, String chapterId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host activity must implement ItemClickListener, or this cast throws
        // ClassCastException.
        mListener = (ItemClickListener) requireActivity();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Undoes doBindService; the unregister below is wrapped because unregisterReceiver throws
        // if the receiver was never registered, for example when onViewCreated did not run.
        requireActivity().unbindService(mConnection);
        try {
            requireActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            Log.d(TAG, "broadcastReceiver not unRegister");
        }
    }

    @Override
    public void position(final int position, Chapter chapter) {

        LastPlayLog lastPlayLog = DatabaseClass.getDatabase(getActivity()).getDao().getLastPlatLog();
        Chapter currentPlayerChapter = DatabaseClass.getDatabase(getActivity()).getDao().getLastPlayTrack(lastPlayLog.getBookCode(), lastPlayLog.getTrackId());

        if (!chapter.getTrackId().equals(currentPlayerChapter.getTrackId())) {
            //when audio will not playing for same chapter then this work
            mListener.onItemClick(position, chapter.getTrackId());
            dismiss();
        } else {
            mPlayerController.resumeOrPause();
            //after playing
            adapter.updatePlayEqualizer(MusicService.getMediaPlayerHolder().getCurrentSong().getTrackId(), MusicService.getMediaPlayerHolder().isPlaying(),true);
            // Redraws only the tapped row so its play state matches the player.
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void positionItemDelete(View view, int position, Chapter chapter) {
        audioTrack = chapter;
        this.position = position;

        showDeleteDialog();
    }

    /**
     * Builds a confirm dialog from a custom layout, placed at the bottom of the screen without
     * dimming what lies behind it.
     */
    private void showDeleteDialog() {
        View mView = LayoutInflater.from(requireActivity()).inflate(R.layout.cart_clear_dialog, null);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(requireActivity());
        builder.setView(mView);

        TextView title = mView.findViewById(R.id.title);
        TextView bodyTv = mView.findViewById(R.id.bodyTv);
        Button cancelBtn = mView.findViewById(R.id.cancelBtn);
        Button confirmBtn = mView.findViewById(R.id.confirmBtn);

        AlertDialog dialog = builder.create();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // Clears only the dim-behind bit and keeps the other window flags as they were.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        dialog.show();

        title.setText("Delete!");
        bodyTv.setText("Are you sure? want to delete.");

        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
        confirmBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // Re-checks that the download exists, rebuilds the playlist entry from the same title,
            // track id and url, deletes its first media item, and marks the saved row as deleted.
            if (AudioDownloadChecker.downloadExist(audioTrack,downloadTracker)) {
                PlaylistHolder playlist = PLayListHolderMain.readEntry(audioTrack.getTitleBn(), audioTrack.getTrackId(), audioTrack.getUrl());
                downloadTracker.deleteDownload(playlist.mediaItems.get(0));
                adapter.updateDeleteStatus(position, true);
            }
        });
    }


    /**
     * Allows only one single-chapter download at a time. A logged-in user starts the download, a
     * logged-out user is sent to the login screen, and a click while isDownloading is set only
     * shows a toast.
     */
    @Override
    public void onDownload(int position, String titleBn, String chapterId,String url) {
        if(!isDownloading){
            if(sessionManager.getIsLogedIn()){
                //available login
                onSampleDownloadButtonClicked(PLayListHolderMain.readEntry(titleBn,chapterId,url));

            }else {
                //login
                Config.goToActionLogin(requireActivity());
            }
        }else {

            Toast.makeText(context,"\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b6\u09c7\u09b7 \u09b9\u0993\u09df\u09be \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A result of 0 from getDownloadUnsupportedStringId means the item can be downloaded; then the
     * first media item's download is toggled and the cover is synced. Any exception is printed and
     * swallowed, so a failed request does not close the sheet.
     */
    private void onSampleDownloadButtonClicked(final PlaylistHolder playlistHolder) {
        try {
            if (AudioDownloadChecker.getDownloadUnsupportedStringId(playlistHolder) == 0) {
                RenderersFactory renderersFactory = DemoUtil.buildRenderersFactory(requireActivity(), isNonNullAndChecked(preferExtensionDecodersMenuItem));
                downloadTracker.toggleDownload(requireActivity().getSupportFragmentManager(),playlistHolder.mediaItems.get(0), renderersFactory);

                downloadBookCover();
            } else {
                Toast.makeText(requireActivity(), "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void downloadBookCover() {
        // Requires ms to be bound. The title is chosen the same way as in onViewCreated.
        if (currentPlayBook.getLanguage() != null && currentPlayBook.getLanguage().contains("en")) {
            ms.SyncBookCover(currentPlayBook.getBookCode(), currentPlayBook.getCoverUrl(), currentPlayBook.getTitleEn(), currentPlayBook.getAuthor(), 0, sessionManager.getMsisdn(), 1,currentPlayBook.getBookType());
        } else {
            ms.SyncBookCover(currentPlayBook.getBookCode(), currentPlayBook.getCoverUrl(), currentPlayBook.getTitleBn(), currentPlayBook.getAuthor(), 0, sessionManager.getMsisdn(), 1,currentPlayBook.getBookType());
        }
    }

    // Returns true if the given item is non-null and checked. Returns false otherwise.
    private static boolean isNonNullAndChecked(MenuItem menuItem) {
        // menuItem is null until the options menu has been created.
        return menuItem != null && menuItem.isChecked();
    }

    /**
     * Registered in onViewCreated for "BOIGHOR"; it reads the "actionname" extra and ignores
     * intents that have no extras or no action name.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            String actionName = extras.getString("actionname");
            if (actionName == null) {
                return;
            }
            switch (actionName) {
                case "PROGRESS_KEY":
                    // The float progress is truncated when passed on, so 42.7 becomes 42.
                    float progress = intent.getExtras().getFloat("PROGRESS_VALUE", 0);
                    // Progress is applied, and isDownloading set, only after the adapter exists.
                    if (adapter != null) {
                        isDownloading=true;

                        // The row is found by the albumArtist metadata of the tracker's current
                        // media item.
                        adapter.updateDownloadStatus((String) downloadTracker.getMenuItem().mediaMetadata.albumArtist, (int) progress, true,false,false);
                    }


                    break;
                case "DOWNLOAD_STATE_KEY":
                    String state = intent.getExtras().getString("DOWNLOAD_STATE");
                    if (state == null) {
                        break;
                    }

                    // Every non-null state clears isDownloading. Only the exact completion message
                    // marks the row at 100. Any other state resets the row to 0 with the last flag
                    // set. Every non-null state is also toasted.
                    if(state.equals("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09af\u09bc\u09c7\u099b\u09c7")){
                        isDownloading=false;
                        adapter.updateDownloadStatus((String) downloadTracker.getMenuItem().mediaMetadata.albumArtist, 100,true,true,false);
                    }else {
                        isDownloading=false;
                        adapter.updateDownloadStatus((String) downloadTracker.getMenuItem().mediaMetadata.albumArtist, 0,true,false,true);
                    }

                    // The state string itself is the toast text.
                    Toast.makeText(context,state,Toast.LENGTH_SHORT).show();

                    break;

            }
        }
    };

    @Override
    public void downloadCheck( int position, String titleBn, String chapterId, String url, ImageView downloadBtnIv, TextView downloadedTV) {

        Chapter chapter=new Chapter();
        chapter.setUrl(url);
        chapter.setTitleBn(titleBn);
        chapter.setTrackId(chapterId);

        boolean isExistDownload=AudioDownloadChecker.downloadExist(chapter,downloadTracker);
        if(isExistDownload){
            downloadBtnIv.setColorFilter(0xFF00ACB1);
            downloadBtnIv.setImageResource(R.drawable.ic_delete_24);
            downloadedTV.setVisibility(View.VISIBLE);
        }else{
            downloadBtnIv.setColorFilter(0xFFBDBDBD);
            downloadBtnIv.setImageResource(R.drawable.ic_download);
            downloadedTV.setVisibility(View.GONE);
        }
    }

}
