/*
 * Builds the user's audiobook library screen from the cover images in a per-user folder, joined
 * with book details from SkyDatabase, and offers a server sync that asks the bound MyService to
 * fetch missing covers. A refresh scans that folder either on the main thread or in
 * DummyBackgroundTask, depending on the syncing flag, and then onRefreshComplete turns the
 * parallel FilePathStrings and FileNameStrings arrays into MyBook items and picks one of three
 * screen states. A tap stores the selected book in fields that the later bottom-sheet callback
 * reads to open the book or delete its downloads. The service is bound in onCreate and unbound in
 * onDestroy, and the static onSync flag lets other code ask for a sync at the next onResume.
 */
package com.obdafen.boighor.ui.fragment;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.AsyncTask;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.MyBookAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.audioBookDownload.DemoUtil;
import com.obdafen.boighor.audioBookDownload.DownloadTracker;
import com.obdafen.boighor.audioBookDownload.PLayListHolderMain;
import com.obdafen.boighor.audioBookDownload.PlaylistHolder;
import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.obdafen.boighor.audioPlayerUtil.database.DatabaseClass;
import com.obdafen.boighor.databinding.FragmentAudioBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.MyBook;
import com.obdafen.boighor.model.SyncBook.SyncBook;
import com.obdafen.boighor.model.SyncBook.SyncResponse;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.reader.SkyDatabase;
import com.obdafen.boighor.reader.SkySetting;
import com.obdafen.boighor.service.MyService;
import com.obdafen.boighor.ui.activity.BookDetailsOfflineActivity;
import com.obdafen.boighor.utils.AudioDownloadChecker;
import com.obdafen.boighor.utils.BookDnLoader;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.FirebaseEventLog;
import com.obdafen.boighor.utils.GridSpacingItemDecoration;
import com.obdafen.boighor.utils.SessionManager;
import com.obdafen.boighor.utils.SortBook;
import com.facebook.FacebookSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioBookFragment extends Fragment implements MyBookAdapter.ItemClickListener, BookReadingActionBottomDialogFragment.PopupActionClick,
        FilterFragment.ItemClickListener {
    /**
     * Also passed as the "type" argument to FilterFragment, so changing it changes what that
     * dialog receives, not just log tags.
     */
    public String TAG = "AudioBookFragment";
    private View view = null;
    private Context context;
    private SessionManager sessionManager;
    private BookDnLoader pd;
    private FragmentAudioBinding binding;
    /**
     * Created directly in init when still null, then replaced by the bound service instance once
     * onServiceConnected runs; syncBook calls SyncBookCover on whichever instance is current.
     */
    MyService ms = null;
    private File file;
    /**
     * Parallel arrays filled from the same directory listing: entry i of each describes the same
     * file, and onRefreshComplete reads both with one index.
     */
    private String[] FilePathStrings;
    private String[] FileNameStrings;
    private File[] listFile;
    private DownloadTracker downloadTracker;
    /**
     * isBound is set true as soon as bindService is called, before any connection arrives. syncing
     * marks a sync that requested downloads, so the next refresh goes through the background task
     * and ends with the "added" toast.
     */
    boolean isBound, syncing;
    SkyDatabase sd;
    /**
     * Number of books whose cover was missing locally and was requested during the current sync;
     * the sync button and menu reset it to 0 before calling syncBook.
     */
    private int count = 0;
    /**
     * 1 when the server booktype is "2", else 0; onItemClick also overwrites it with the tapped
     * book's value.
     */
    private int isFixedLayout;
    /**
     * Cleared and rebuilt by every onRefreshComplete; sortBook sorts this same list.
     */
    ArrayList<MyBook> myBooks = new ArrayList<>();
    /**
     * Makes configureRV run once even if onCreateView runs again, so spacing decorations do not
     * pile up on the reused RecyclerView.
     */
    boolean isAdded = false;
    private NetworkCallBack syncNetworkCall;
    private String idOfSelectedBook, titleOfSelectedBook;
    SkyApplication app;
    /**
     * Static, so it outlives this fragment; it keeps its previous value when the session holds no
     * device items.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    /**
     * When true at onResume, one sync is started and the flag is cleared.
     */
    public static boolean onSync = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doBindService();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and binding are created once and reused on later onCreateView calls, so
        // listeners and the adapter stay attached to the same RecyclerView.
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_audio, container, false);
            view = binding.getRoot();
        }
        // init must run before getDeviceInfo and the listeners, because they use sessionManager,
        // which init creates.
        init();
        getDeviceInfo();
        if (!isAdded) {
            configureRV();
            isAdded = true;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obdafen.boighor.complete");

        // Only failures produce feedback, a Bengali retry toast; a true result does nothing here.
        syncNetworkCall = (isSuccess, code, message) -> {
            if (!isSuccess) {
                Toast.makeText(context, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onCreate : 3");
            }
        };
        // A swipe refresh only rescans local files; onRefreshComplete stops the spinner.
        binding.swipeRefresh.setOnRefreshListener(
                this::initiateRefresh
        );
        // The same button serves as the login button while logged out (onRefreshComplete relabels
        // it), and the login check here picks which action runs.
        binding.syncNowBtn.setOnClickListener(v -> {
            if (SkyApplication.hasNetwork()) {
                if (sessionManager.getIsLogedIn()) {
                    count = 0;
                    syncBook(syncNetworkCall);
                } else {
                    Config.goToActionLogin(requireActivity());
                }

            } else {
                Toast.makeText(getActivity(), "Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }


    /**
     * Called on every onCreateView, so these helpers are recreated each time; SessionManager uses
     * the context field, which onAttach sets earlier in the lifecycle.
     */
    private void init() {
        downloadTracker = DemoUtil.getDownloadTracker(getActivity());
        sd = new SkyDatabase(getActivity());
        sessionManager = new SessionManager(context);
        if (ms == null)
            ms = new MyService();
        app = ((SkyApplication) requireActivity().getApplication());
        pd = new BookDnLoader(getActivity());
        setHasOptionsMenu(true);


    }

    private void getDeviceInfo() {
        // Only the first stored device is used; if the list is empty the static deviceItem keeps
        // its earlier value.
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0)
            deviceItem = deviceItems.get(0);
    }

    private void configureRV() {

        // Tablets get three columns and phones two, each with 30 spacing passed to
        // GridSpacingItemDecoration.
        if (getResources().getBoolean(R.bool.isTablet)) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            binding.bookRv.setLayoutManager(gridLayoutManager);
            binding.bookRv.addItemDecoration(new GridSpacingItemDecoration(3, 30, true, false, 1));
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            binding.bookRv.setLayoutManager(gridLayoutManager);
            binding.bookRv.addItemDecoration(new GridSpacingItemDecoration(2, 30, true, false, 1));
        }


    }


    void doBindService() {
        Intent intent = new Intent(getActivity(), MyService.class);
        // BIND_AUTO_CREATE starts MyService if needed; the binder arrives later in mConnection.
        requireActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        isBound = true;
    }

    @Override
    public void onDestroy() {
        if (isBound) {
            requireActivity().unbindService(mConnection);
            isBound = false;
        }
        super.onDestroy();
    }

    /**
     * Casting to MyService.LocalBinder assumes the service is in this process; getService gives
     * the instance that syncBook then uses.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            MyService.LocalBinder binder = (MyService.LocalBinder) service;
            ms = binder.getService();
            isBound = true;

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            isBound = false;

        }
    };

    /**
     * Main-thread scan of <storage>/mybooks/<msisdn>; mkdirs ensures the folder exists so the
     * directory check passes on first use. If listFiles returns null, the arrays keep their
     * previous contents.
     */
    private void storageCheckUp() {
        String filePath1 = SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn();
        file = new File(filePath1);
        file.mkdirs();
        if (file.isDirectory()) {
            listFile = file.listFiles();
            if (listFile != null) {
                FilePathStrings = new String[listFile.length];
                FileNameStrings = new String[listFile.length];
                for (int i = 0; i < listFile.length; i++) {
                    FilePathStrings[i] = listFile[i].getAbsolutePath();
                    FileNameStrings[i] = listFile[i].getName();
                }
            }
            onRefreshComplete(FilePathStrings);
        }


    }

    /**
     * Deletes depth-first, children before the parent, because File.delete does not remove a
     * directory that still has entries.
     */
    void delete(File f) {
        File[] fChild = f.listFiles();
        if (fChild != null) {
            for (File cfDeps : fChild) {
                delete(cfDeps);
            }
        }
        f.delete();
    }

    /**
     * Only the direct entries of the caches folder are deleted; a non-empty subfolder stays, since
     * File.delete fails on it.
     */
    private void deleteThumbnailCaches() {
        File aa = new File(SkySetting.getStorageDirectory() + "/caches");
        if (aa.isDirectory()) {
            String[] list = aa.list();
            if (list == null) {
                list = new String[0];
            }
            for (String element : list) {
                new File(aa, element).delete();
            }
        }
    }


    /**
     * Shows the loader, sends the device details from deviceItem with the msisdn, and on success
     * asks the service to fetch each missing cover; the loader is dismissed here on failure or
     * when nothing is new, otherwise by onRefreshComplete.
     */
    private void syncBook(NetworkCallBack networkCallBack) {
        pd.show();
        BoiGhorClient
                .getInstance()
                .getRetrofitApi()
                .syncBook(sessionManager.getMsisdn(), "app", deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode).enqueue(new Callback<SyncResponse>() {
            @Override
            public void onResponse(Call<SyncResponse> call, final Response<SyncResponse> response) {
                try {
                    // Only HTTP 200 is handled. Response code "1" means data, "2" keeps the loader
                    // open with a retry message, and any other code reports failure.
                    if (response.code() == 200) {
                        Log.d(TAG, "onResponse: " + response.code());
                        // Success is reported before the body is read; the callback ignores true,
                        // so later failures in this branch are handled by the catch block.
                        networkCallBack.OnResult(true, 0, "");
                        SyncResponse syncResponse = response.body();
                        if (syncResponse.getStatus().getResponseCode().equals("1")) {
                            for (int i = 0; i < (Objects.requireNonNull(syncResponse)).getData().size(); i++) {
                                SyncBook syncBook = syncResponse.getData().get(i);
                                if (syncBook.getBooktype().equals("2"))
                                    isFixedLayout = 1;
                                else isFixedLayout = 0;
                                String filePath = SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn();
                                // An existing <bookcode>.jpg counts as already synced, so that
                                // book is skipped and not counted.
                                File fileCheckImage = new File(filePath + "/" + syncBook.getBookcode() + ".jpg");
                                if (!fileCheckImage.exists()) {

                                    count = count + 1;

                                    // Any language value containing "en" uses the English name and
                                    // writer; every other value uses the Bengali fields.
                                    if (syncBook.getLanguage().contains("en")) {
                                        // The last argument tags the book as "purchase" here and
                                        // "sub" in the subscription loop.
                                        ms.SyncBookCover(syncBook.getBookcode(), syncBook.getBookcover(), syncBook.getBookname(), syncBook.getWriter(), isFixedLayout, sessionManager.getMsisdn(), syncBook.getAdb(), "purchase");
                                    } else {
                                        ms.SyncBookCover(syncBook.getBookcode(), syncBook.getBookcover(), syncBook.getBooknameBn(), syncBook.getWriterBn(), isFixedLayout, sessionManager.getMsisdn(), syncBook.getAdb(), "purchase");
                                    }
                                }

                            }
                            if (syncResponse.getSubscription_info().getIs_subscribe() == 1) {
                                // Subscription books are synced only when is_subscribe is 1 and
                                // the list holds at least one entry.
                                if ((syncResponse.getSubscription_info().getData().size()) > 0) {
                                    for (int i = 0; i < (Objects.requireNonNull(syncResponse)).getSubscription_info().getData().size(); i++) {
                                        SyncBook syncBook = syncResponse.getSubscription_info().getData().get(i);
                                        if (syncBook.getBooktype().equals("2"))
                                            isFixedLayout = 1;
                                        else isFixedLayout = 0;
                                        String filePath = SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn();
                                        File fileCheckImage = new File(filePath + "/" + syncBook.getBookcode() + ".jpg");
                                        if (!fileCheckImage.exists()) {
                                            count = count + 1;
                                            if (syncBook.getLanguage().contains("en")) {
                                                ms.SyncBookCover(syncBook.getBookcode(), syncBook.getBookcover(), syncBook.getBookname(), syncBook.getWriter(), isFixedLayout, sessionManager.getMsisdn(), syncBook.getAdb(), "sub");
                                            } else {
                                                ms.SyncBookCover(syncBook.getBookcode(), syncBook.getBookcover(), syncBook.getBooknameBn(), syncBook.getWriterBn(), isFixedLayout, sessionManager.getMsisdn(), syncBook.getAdb(), "sub");
                                            }
                                        }
                                        // Logged once per subscription entry, whether or not its
                                        // cover was missing.
                                        FirebaseEventLog.syncBookEvent(getActivity(), true);
                                    }
                                }

                            }

                            // Example: five server books of which three covers already exist gives
                            // count 2, so syncing becomes true and the loader stays up until
                            // onRefreshComplete. With count 0, the loader closes now with a
                            // "nothing new" toast.
                            if (count == 0) {
                                pd.dismiss();
                                Toast.makeText(getActivity(), "সিঙ্ক এর জন্য নতুন কিছু পাওয়া যায়নি", Toast.LENGTH_SHORT).show();
                            } else syncing = true;
                            // Runs in both cases; with syncing true it uses the background task,
                            // which first clears the thumbnail caches.
                            initiateRefresh();
                        } else if (syncResponse.getStatus().getResponseCode().equals("2")) {
                            pd.setMessage("দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                        } else {
                            networkCallBack.OnResult(false, 1, "");
                            pd.dismiss();
                        }
                    } else {
                        networkCallBack.OnResult(false, 1, "");
                        pd.dismiss();
                    }
                } catch (Exception e) {
                    networkCallBack.OnResult(false, 1, "");
                    pd.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SyncResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                pd.dismiss();
                networkCallBack.OnResult(false, 1, "");
            }
        });
    }

    /**
     * Bottom-anchored login prompt; clearing FLAG_DIM_BEHIND with a bit mask leaves the screen
     * behind it undimmed.
     */
    private void showDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.confirm_login_dialog, null);
        AlertDialog.Builder alertadd = new AlertDialog.Builder(context);
        alertadd.setView(view);
        final Button cancelDialogButton = view.findViewById(R.id.cancelBtn);
        final Button gologinButton = view.findViewById(R.id.confirmBtn);

        AlertDialog dialog = alertadd.create();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        dialog.show();
        cancelDialogButton.setOnClickListener(arg0 -> dialog.dismiss());
        gologinButton.setOnClickListener(arg0 -> {
            dialog.dismiss();
            Config.goToActionLogin(requireActivity());
        });
    }


    @Override
    public void onItemClick(View v, int pos, MyBook myBooks) {
        // These fields carry the selection to onPopupActionClick, which runs later from the bottom
        // sheet.
        idOfSelectedBook = myBooks.getBookCode();
        titleOfSelectedBook = myBooks.getTitle();
        isFixedLayout = myBooks.getIsFixedLayout();
        openBottomSheet(myBooks);

    }

    private void openBottomSheet(MyBook myBooks) {
        BookReadingActionBottomDialogFragment.newInstance(myBooks, this);
        BookReadingActionBottomDialogFragment fragment = new BookReadingActionBottomDialogFragment();
        fragment.show(requireActivity().getSupportFragmentManager(), "BookOpenBottomDialog");
    }

    /**
     * While a sync has requested downloads, the scan runs off the main thread after the cache is
     * cleared; otherwise it runs directly.
     */
    public void initiateRefresh() {
        try {
            if (syncing) {
                new DummyBackgroundTask().execute();
            } else {
                storageCheckUp();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private class DummyBackgroundTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            {
                try {
                    deleteThumbnailCaches();
                    String filePath1 = SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn();
                    file = new File(filePath1);
                    file.mkdirs();
                    if (file.isDirectory()) {
                        listFile = file.listFiles();
                        // If listFiles returns null, this line throws, the catch logs it, and the
                        // previous FilePathStrings are returned.
                        FilePathStrings = new String[listFile.length];
                        FileNameStrings = new String[listFile.length];
                        for (int i = 0; i < listFile.length; i++) {
                            FilePathStrings[i] = listFile[i].getAbsolutePath();
                            FileNameStrings[i] = listFile[i].getName();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return FilePathStrings;
            }
        }

        @Override
        protected void onPostExecute(String[] result) {
            super.onPostExecute(result);
            onRefreshComplete(result);
        }
    }

    @Override
    public void onPopupActionClick(View v, boolean isOpen, boolean isDelete) {
        // Only isOpen is checked; every false value takes the delete branch.
        if (isOpen) {
            // Online, the details screen loads from the network. Offline, it opens only if the
            // local chapter table has a chapter whose download AudioDownloadChecker reports as
            // present.
            if (SkyApplication.hasNetwork()) {
                Intent intent = new Intent(context, BookDetailsActivity.class);
                intent.putExtra("bookCode", idOfSelectedBook);
                intent.putExtra("bookName", titleOfSelectedBook);
                context.startActivity(intent);
            } else {
                List<Chapter> chapterList = DatabaseClass.getDatabase(getActivity()).getDao().getAllChapterByBookCode(idOfSelectedBook);
                List<Chapter> chapterNotDownloaded = new ArrayList<>();
                for (Chapter chapter : chapterList) {
                    if (AudioDownloadChecker.downloadExist(chapter, downloadTracker)) {
                        // Despite its name, chapterNotDownloaded gathers the chapters for which
                        // downloadExist returns true, and a non-empty list allows the offline
                        // screen.
                        chapterNotDownloaded.add(chapter);
                    }
                }
                if (chapterNotDownloaded.size() > 0) {
                    Intent intent = new Intent(context, BookDetailsOfflineActivity.class);
                    intent.putExtra("bookCode", idOfSelectedBook);
                    intent.putExtra("bookName", titleOfSelectedBook);
                    context.startActivity(intent);
                } else
                    Toast.makeText(getActivity(), "Please save book or enable internet connection", Toast.LENGTH_SHORT).show();

            }

        } else {
            try {
                String filePath1 = SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn();
                // Removing the cover drops the book from the list, because the list is built from
                // the cover files in this folder.
                delete(new File(filePath1 + "/" + idOfSelectedBook + ".jpg"));
                List<Chapter> chapterList = DatabaseClass.getDatabase(FacebookSdk.getApplicationContext()).getDao().getAllChapterByBookCode(idOfSelectedBook);
                for (Chapter chapter : chapterList) {
                    PlaylistHolder playlistHolder = PLayListHolderMain.readEntry(chapter.getTitleBn(), chapter.getTrackId(), chapter.getUrl());
                    // Only the first media item of each chapter's playlist is checked and deleted.
                    if (downloadTracker.isDownloaded(playlistHolder.mediaItems.get(0)))
                        downloadTracker.deleteDownload(playlistHolder.mediaItems.get(0));
                }
                // Marks the book's chapters as not downloaded, then refreshes so the grid no
                // longer shows it.
                DatabaseClass.getDatabase(getActivity()).getDao().updateDownloadStatus(false, idOfSelectedBook);
                initiateRefresh();
            } catch (Exception e) {
                // Any failure here skips the remaining steps, such as the status update and
                // refresh, and only logs.
                Log.d("TAG", "Error OpenBookViewer");
            }
        }

    }

    @Override
    public void onItemClick(String selectedItem) {
        // Called by FilterFragment with the chosen sort type.
        sortBook(selectedItem);

    }

    /**
     * Saves the choice first, then sorts using the stored value and sets a new adapter without
     * changing which views are visible.
     */
    public void sortBook(String typeOfbook) {
        sessionManager.setSortType(typeOfbook);
        ArrayList<MyBook> sortedBook = SortBook.sortBook(context, myBooks, sessionManager.getSortType());
        binding.bookRv.setAdapter(new MyBookAdapter(getActivity(), sortedBook, this));
    }

    private void onRefreshComplete(String[] result) {
        myBooks.clear();
        // Loops over result but reads names from FileNameStrings; both come from the same listing,
        // so their lengths and order match.
        for (int i = 0; i < result.length; i++) {
            String fileName = FileNameStrings[i];
            // The book code is the file name without its last extension, so "123.jpg" gives "123"
            // and the database is asked about "123.epub". A name without a dot is skipped.
            if (fileName.lastIndexOf(".") < 0)
                continue;
            String bookCode = fileName.substring(0, fileName.lastIndexOf("."));
            String bookPurchaseType = sd.fetchBookPurchaseType(bookCode + ".epub");

            int type = sd.fetchBookTypeByBookName(bookCode + ".epub");
            // Only database type 1 becomes a list item; files of any other type are skipped.
            if (type == 1) {
                String writer = sd.fetchBookWriterByBookName(bookCode + ".epub");
                String title = sd.fetchBookTitleByBookName(bookCode + ".epub");
                int isFixedLayout = sd.fetchIsFixedLayoutByBookName(bookCode + ".epub");
                String lastReadTime = sd.fetchLastReadTimeByBookName(bookCode + ".epub");
                // Example: /s/mybooks/017/123.jpg becomes /s/books/017/123.epub, and isZip is true
                // only if that file exists. replace changes every "jpg" and "mybooks/" in the
                // path, not just the last one.
                String epubPath = result[i].replace("jpg", "epub");
                String filePathForZip = epubPath.replace("mybooks/", "books/");
                File file = new File(filePathForZip);
                boolean isZip = file.exists();

                MyBook item = new MyBook(title, writer, result[i], bookCode, bookPurchaseType, type, isZip, isFixedLayout, lastReadTime);
                myBooks.add(item);
            }

        }

        // Three states: logged out shows a login prompt, logged in with no books shows a sync
        // prompt, and otherwise the grid.
        if (!sessionManager.getIsLogedIn()) {
            binding.swipeRefresh.setVisibility(View.GONE);
            binding.bookRv.setVisibility(View.GONE);
            binding.syncNowBtn.setVisibility(View.VISIBLE);
            binding.bottomView.setVisibility(View.VISIBLE);
            binding.empty.setVisibility(View.VISIBLE);
            binding.audioBookIv.setVisibility(View.VISIBLE);
            binding.syncNowBtn.setText(" Login/Register ");
            binding.empty.setText("রেজিস্ট্রেশন করুন/ \n লগ-ইন করে পুনরায় চেষ্টা করুন");
        } else if (myBooks.size() == 0) {
            binding.swipeRefresh.setVisibility(View.GONE);
            binding.bookRv.setVisibility(View.GONE);
            binding.syncNowBtn.setVisibility(View.VISIBLE);
            binding.bottomView.setVisibility(View.VISIBLE);
            binding.empty.setVisibility(View.VISIBLE);
            binding.audioBookIv.setVisibility(View.VISIBLE);
            binding.syncNowBtn.setText("  Sync Now  ");
            binding.empty.setText("লাইব্রেরিতে কোনো অডিওবুক পাওয়া যায়নি");
        } else {
            binding.empty.setVisibility(View.GONE);
            binding.audioBookIv.setVisibility(View.GONE);
            binding.syncNowBtn.setVisibility(View.GONE);
            binding.bottomView.setVisibility(View.GONE);
            binding.bookRv.setVisibility(View.VISIBLE);
            binding.swipeRefresh.setVisibility(View.VISIBLE);
            // Reverses the listing order before display; File.listFiles itself gives no guaranteed
            // order.
            Collections.reverse(myBooks);
            binding.bookRv.setAdapter(new MyBookAdapter(getActivity(), myBooks, this));
        }
        binding.swipeRefresh.setRefreshing(false);
        // Clearing syncing here makes the next refresh use the main-thread scan again, and shows
        // the added toast once per sync.
        if (syncing) {
            pd.dismiss();
            Toast.makeText(getActivity(), "বই লাইব্রেরিতে যোগ হয়েছে", Toast.LENGTH_LONG).show();
            syncing = false;
        }

    }

    @Override
    public void onAttach(@NonNull Context context1) {
        super.onAttach(context1);
        // Uses the host activity rather than the passed context, so context is null if read before
        // attachment.
        context = getActivity();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater menuInflater) {
        // Clears the menu first so the two menus added here replace earlier items; settings and
        // filter are then hidden.
        menu.clear();
        menuInflater.inflate(R.menu.sync_menu, menu);
        menuInflater.inflate(R.menu.my_book_menu, menu);
        MenuItem settingitem = menu.findItem(R.id.menu_setting);
        MenuItem sortItem = menu.findItem(R.id.menu_filter);
        super.onCreateOptionsMenu(menu, menuInflater);
        settingitem.setVisible(false);
        sortItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Logged-out users get the bottom login dialog instead of a sync.
            case R.id.menu_sync:
                if (sessionManager.getIsLogedIn()) {
                    Toast.makeText(getActivity(), "সিঙ্ক শুরু হয়েছে", Toast.LENGTH_SHORT).show();
                    count = 0;
                    syncBook(syncNetworkCall);

                } else {
                    showDialog();
                }
                return true;
            case R.id.menu_refresh:
                initiateRefresh();
                return true;
            case R.id.menu_filter:
                // FilterFragment receives TAG as its "type" and calls back onItemClick(String)
                // with the choice.
                Bundle bundle = new Bundle();
                bundle.putString("type", TAG);
                FilterFragment filterFragment = new FilterFragment(AudioBookFragment.this);
                filterFragment.setArguments(bundle);
                filterFragment.show(requireActivity().getSupportFragmentManager(), "FilterFragment");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A requested sync runs without resetting count, so its total adds to what is left from
        // the last sync.
        if (onSync) {
            syncBook(syncNetworkCall);
            onSync = false;
        }
        // Refreshes on every resume, separately from the refresh that the sync response starts
        // later.
        initiateRefresh();
    }


}
