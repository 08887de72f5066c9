/*
 * Shows the signed-in user's e-book library as a grid, built by scanning a per-user folder of
 * cover images and reading each book's details from SkyDatabase. Syncing asks the server for
 * purchased and subscription books and hands each missing cover to the bound MyService. Tapping a
 * book with no epub runs a chain of steps: storage permission below API 33, a confirm dialog, a
 * social or password login, a download-URL request, and a download through BookDownloadUtils.
 * Progress arrives through the DownloadControl callbacks, and completion arrives through a
 * broadcast that is registered only between onResume and onPause. The selected-book fields and the
 * pd dialog are shared across these asynchronous steps, so each step reads what the earlier one
 * stored.
 */
package com.obdafen.boighor.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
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
import com.obdafen.boighor.databinding.FragmentEBookBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.MyBook;
import com.obdafen.boighor.model.SyncBook.SyncBook;
import com.obdafen.boighor.model.SyncBook.SyncResponse;
import com.obdafen.boighor.model.bookDownload.BookDownloadResponse;
import com.obdafen.boighor.model.bookDownload.BookUrlInfo;
import com.obdafen.boighor.model.credentials.LoginResponse;
import com.obdafen.boighor.model.credentials.SocialLoginResponse;
import com.obdafen.boighor.model.postDownloadLog.PostDownloadLog;
import com.obdafen.boighor.reader.BookActivity;
import com.obdafen.boighor.reader.MagazineActivity;
import com.obdafen.boighor.reader.SettingActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.reader.SkyDatabase;
import com.obdafen.boighor.reader.SkySetting;
import com.obdafen.boighor.service.MyService;
import com.obdafen.boighor.utils.BookDnLoader;
import com.obdafen.boighor.utils.BookDownloadUtils;
import com.obdafen.boighor.utils.Config;
import com.obdafen.boighor.utils.DownloadControl;
import com.obdafen.boighor.utils.FirebaseEventLog;
import com.obdafen.boighor.utils.GridSpacingItemDecoration;
import com.obdafen.boighor.utils.SessionManager;
import com.obdafen.boighor.utils.SortBook;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.OnDialogButtonClickListener;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.DialogOnAnyDeniedMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.tonyodev.fetch2.Download;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is the listener for several components: the book adapter, the filter sheet, the
 * Dexter denial dialog's OK button, the book download utility and the reading bottom sheet. Each
 * callback works on the selection stored in the instance fields.
 */
public class EBookFragment extends Fragment implements MyBookAdapter.ItemClickListener, OnDialogButtonClickListener,
        DownloadControl, BookReadingActionBottomDialogFragment.PopupActionClick, FilterFragment.ItemClickListener {


    /**
     * When this is true at onResume, a sync runs instead of a plain refresh, and the flag is then
     * cleared. Because it is static, it can be set without a reference to this fragment.
     */
    public static boolean onSync = false;
    /**
     * Only reset to false at the end of onRefreshComplete; nothing else in this class reads it.
     */
    public static boolean onLocateLastPosition = false;
    public String TAG = "EBookFragment";
    private static final int PERMISSION_REQUEST_CODE = 101;
    /**
     * The request code that onRequestPermissionsResult reacts to by opening the selected book.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT_CD = 102;
    /**
     * Shared by all instances. getDeviceInfo replaces it with the first stored device item; if
     * none is stored, the default-constructed item (or the last one loaded) is sent with every
     * request.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    /**
     * Kept across onCreateView calls so the inflated binding is built only once and reused when
     * the view is recreated.
     */
    private View view = null;
    private FragmentEBookBinding binding;
    /**
     * Progress dialog that stays open across the asynchronous sync and download steps. Each
     * terminal branch dismisses it, or leaves it open showing an error message.
     */
    private BookDnLoader pd;
    private File file;
    /**
     * FilePathStrings and FileNameStrings come from the same directory listing, so index i names
     * the same file in both. onRefreshComplete depends on this pairing.
     */
    private String[] FilePathStrings;
    private String[] FileNameStrings;
    private File[] listFile;
    private SessionManager sessionManager;
    /**
     * Set when a book is tapped, then read later by the login, URL, download, open, delete and
     * broadcast steps. A new tap during a download changes what those later steps act on.
     */
    private String idOfSelectedBook, authorOfSelectedBook, titleOfSelectedBook;
    /**
     * 0 opens BookActivity and 1 opens MagazineActivity. syncBook also uses this field as a
     * scratch value for each returned book.
     */
    private int isFixedLayout;
    private Context context;
    /**
     * Both callbacks react only to failure. The login one also dismisses pd, because
     * makeSocialLogin's onFailure path does not dismiss it itself.
     */
    private NetworkCallBack loginNetworkCallBack, syncNetworkCall;
    /**
     * Replaced by the bound service instance in onServiceConnected.
     */
    MyService ms = null;
    boolean isBound;
    SkyDatabase sd;
    SkyApplication app;
    /**
     * Number of covers requested during the current sync. It is reset to 0 before each sync, and a
     * final value of 0 means the server returned nothing new.
     */
    private int count = 0;
    ArrayList<MyBook> myBooks = new ArrayList<>();
    /**
     * Guards configureRV. Item decorations stack on a RecyclerView, so adding a second one to the
     * reused binding would double the spacing.
     */
    boolean isAdded = false;
    /**
     * True after a sync has queued covers. The next refresh then runs through DummyBackgroundTask,
     * and onRefreshComplete dismisses pd, shows the "added" toast and clears the flag.
     */
    boolean syncing;
    private IntentFilter mIntentFilter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stores the host activity as the context used for toasts, dialogs, session storage and
        // receiver registration.
        this.context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates only on the first call. Later calls return the same view hierarchy with its
        // adapter and state.
        if (view == null){
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_e_book, container, false);
            view = binding.getRoot();
        }
        app = (SkyApplication)requireActivity().getApplication();
        // init must run before getDeviceInfo and before the sync button listener, because both use
        // the sessionManager that init creates.
        init();
        getDeviceInfo();
        // Binds on every view creation; onDestroyView unbinds, so the two calls stay paired.
        doBindService();

        if (!isAdded){
            configureRV();
            isAdded = true;
        }

        // Filter for the download-complete broadcast handled by mReceiver; onResume registers it.
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.obdafen.boighor.complete");

        // Used by makeSocialLogin. On a failed result it dismisses pd and shows a generic error
        // toast.
        loginNetworkCallBack = (success, code, message) -> {
            if (!success) {
                pd.dismiss();
                Toast.makeText(context, "Something went wrong. Please try again....",Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onCreate : 3");
            }
        };
        // Used by every syncBook call. It does not dismiss pd, because syncBook dismisses it on
        // each failure path itself.
        syncNetworkCall = (success, code, message) -> {
            if (!success) {
                Toast.makeText(context, "Something went wrong. Please try again....",Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onCreate : 3");
            }
        };

        binding.swipeRefresh.setOnRefreshListener(this::initiateRefresh);

        // The button is shown only in the empty and logged-out states. When the user is logged out
        // its label is "Login/Register", and it opens the login screen instead of syncing.
        binding.syncNowBtn.setOnClickListener(view -> {
            if (SkyApplication.hasNetwork()){
                if (sessionManager.getIsLogedIn()){
                    // count is cleared before each sync so that it reflects only covers requested
                    // by this sync.
                    count = 0;
                    syncBook(syncNetworkCall);
                }else Config.goToActionLogin(requireActivity());
            }else Toast.makeText(getActivity(),"Please enable internet connection",Toast.LENGTH_SHORT).show();
        });

        //create acces files folder if not exist
        String path = SkySetting.getStorageDirectory() + "/books/" + sessionManager.getMsisdn();
        File f = new File(path);
        // mkdir creates only the last path segment and its result is ignored, so a folder that
        // already exists is fine.
        f.mkdir();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        // Pairs with doBindService in onCreateView.
        requireActivity().unbindService(mConnection);
        isBound = false;
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items contributed elsewhere before inflating both menus, so repeated calls do not
        // duplicate entries.
        menu.clear();
        inflater.inflate(R.menu.sync_menu, menu);
        inflater.inflate(R.menu.my_book_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Creates the per-view helpers. setHasOptionsMenu makes the host call onCreateOptionsMenu and
     * onOptionsItemSelected.
     */
    private void init(){
        sd = new SkyDatabase(getActivity());
        sessionManager= new SessionManager(context);
        ms = new MyService();
        pd = new BookDnLoader(getActivity());
        setHasOptionsMenu(true);
    }

    private void getDeviceInfo() {
        // An empty list leaves the static deviceItem unchanged.
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0){
            deviceItem = deviceItems.get(0);
        }

    }

    /**
     * Uses 4 columns on tablets and 3 otherwise, with the same spacing of 14. Called once per
     * fragment instance because of the isAdded guard.
     */
    private void configureRV() {
        if (getResources().getBoolean(R.bool.isTablet)){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            binding.bookRv.setLayoutManager(gridLayoutManager);
            binding.bookRv.addItemDecoration(new GridSpacingItemDecoration(4, 14, true, true, 1));
        }else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            binding.bookRv.setLayoutManager(gridLayoutManager);
            binding.bookRv.addItemDecoration(new GridSpacingItemDecoration(3, 14, true, true, 1));
        }
    }

    void doBindService() {
        Intent i = new Intent(getActivity(), MyService.class);
        requireActivity().bindService(i, mConnection, Context.BIND_AUTO_CREATE);
        // Set before the connection is established; onServiceConnected sets it again once the
        // binder arrives.
        isBound = true;
    }

    /**
     * Swaps the placeholder MyService from init for the bound instance. The cast assumes the
     * service returns a MyService.LocalBinder.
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
     * Synchronously scans the per-user cover folder and rebuilds the list. If listFiles returns
     * null, the arrays and the displayed list are left as they were and onRefreshComplete is not
     * called.
     */
    private void storageCheckUp() {

        String path = SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn();
        file = new File(path);
        // mkdirs also creates missing parent folders, so the first scan on a fresh install finds
        // an empty directory instead of failing.
        file.mkdirs();
        if (file.isDirectory()) {
            listFile = file.listFiles();
            if (listFile != null){
                FilePathStrings = new String[listFile.length];
                FileNameStrings = new String[listFile.length];
                for (int i = 0; i < listFile.length; i++) {
                    FilePathStrings[i] = listFile[i].getAbsolutePath();
                    FileNameStrings[i] = listFile[i].getName();
                }
                onRefreshComplete(FilePathStrings);
            }
        }
    }


    /**
     * Stores the selection, then opens the book only if its epub exists in the per-user books
     * folder; otherwise it shows a toast. OpenBook still relies on isFixedLayout from the last
     * tap, because this method does not set it.
     */
    public void OpenBookViewer(String idOfSelectedBook, String authorOfSelectedBook, String titleOfSelectedBook) {

        this.idOfSelectedBook = idOfSelectedBook;
        this.authorOfSelectedBook = authorOfSelectedBook;
        this.titleOfSelectedBook = titleOfSelectedBook;
        String path = SkySetting.getStorageDirectory()+ "/books/" + sessionManager.getMsisdn();
        String BookName = idOfSelectedBook + ".epub";
        File file = new File(path + "/" + BookName);
        if (!file.exists()){
            Toast.makeText(getActivity(), "\u09ac\u0987\u099f\u09bf \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf",Toast.LENGTH_LONG).show();
        }else OpenBook();

    }

    /**
     * Deletes depth-first, because File.delete fails on a directory that still has children. For a
     * plain file, listFiles returns null and only the file itself is deleted. Failures are
     * ignored.
     */
    void delete(File f) {
        File[] children = f.listFiles();
        if (children != null)
            for (File c : children)
                delete(c);
        f.delete();
    }

    /**
     * Removes only the direct entries of the caches folder. A subdirectory that still has contents
     * is not removed, because File.delete fails on it.
     */
    private void deleteThumbnailCaches() {
        File file = new File(SkySetting.getStorageDirectory() + "/caches");

        if (file.isDirectory()) {
            String[] children = file.list();

            // list returns null on an I/O error, which is treated as an empty folder.
            if (children == null) {
                children = new String[0];
            }

            for (String temp : children) {
                File f = new File(file, temp);
                f.delete();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()){
            // Sync needs a logged-in session. Otherwise the bottom login prompt is shown instead.
            case R.id.menu_sync:
                if (sessionManager.getIsLogedIn()){
                    Toast.makeText(getActivity(), "\u09b8\u09bf\u0999\u09cd\u0995 \u09b6\u09c1\u09b0\u09c1 \u09b9\u09df\u09c7\u099b\u09c7",Toast.LENGTH_SHORT).show();
                    count = 0;
                    syncBook(syncNetworkCall);
                }else showDialog();
                return true;

            case R.id.menu_refresh:
                initiateRefresh();
                return true;

            case R.id.menu_filter:
                // Passes TAG as "type" so FilterFragment can tell which screen opened it. The
                // chosen filter comes back through onItemClick(String).
                Bundle b = new Bundle();
                b.putString("type", TAG);
                FilterFragment f = new FilterFragment(this);
                f.setArguments(b);
                f.show(requireActivity().getSupportFragmentManager(),
                        "FilterFragment");
                return true;

            case R.id.menu_setting:
                startActivity(new Intent(context,SettingActivity.class));
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the sort type and then reads it back for SortBook, so the adapter always uses the
     * stored value. A new adapter is built on each call. When the sorted list is empty, the stored
     * type string is shown followed by " is empty".
     */
    public void sortBook(String type){
        sessionManager.setSortType(type);
        ArrayList<MyBook> sortedMyBookList = SortBook.sortBook(context,myBooks, sessionManager.getSortType());
        binding.bookRv.setAdapter(new MyBookAdapter(getActivity(), sortedMyBookList, this));
        if (sortedMyBookList.isEmpty()){
            binding.empty.setVisibility(View.VISIBLE);
            binding.empty.setText(sessionManager.getSortType() + " is empty");
        }
        else binding.empty.setVisibility(View.GONE);

    }

    /**
     * Shows pd and enqueues the sync. On a 200 response it waits one second, then walks the
     * purchased list and the subscription list. It asks MyService to fetch each cover that is not
     * yet on disk, tagging the cover "purchase" or "sub", and then refreshes. When covers were
     * requested, pd stays open until the syncing refresh completes.
     */
    private void syncBook(NetworkCallBack networkCallBack) {
        pd.show();
        BoiGhorClient.getInstance().getRetrofitApi().syncBook(sessionManager.getMsisdn(),
                "app",          // type string
                deviceItem.deviceId,
                deviceItem.softwareVersion,
                deviceItem.brand,
                deviceItem.model,
                deviceItem.operator,
                deviceItem.operatorName,
                deviceItem.release,
                deviceItem.sdkVersion,
                deviceItem.versionCode).enqueue(new Callback<SyncResponse>() {
            @Override
            public void onResponse(@NonNull Call<SyncResponse> call, @NonNull Response<SyncResponse> response) {
                try{
                    if (response.code()==200){
                        Log.d(TAG, "onResponse: " + response.code());
                        // Reports success before the body is parsed. syncNetworkCall ignores
                        // success, so this call has no visible effect here.
                        networkCallBack.OnResult(true,0,"");
                        SyncResponse syncResponse = response.body();

                        // Runs on the thread delivering the Retrofit callback, which is the main
                        // thread on Android, so the UI work inside is allowed. The 1000 ms delay
                        // only defers processing of the response.
                        new Handler().postDelayed(() -> {
                            if (syncResponse != null){
                                // "1" carries book data. "2" forwards the server's message to the
                                // callback, and any other code reports a generic failure.
                                if (syncResponse.getStatus().getResponseCode().equals("1")) {
                                    for (int i = 0; i < Objects.requireNonNull(syncResponse).getData().size(); i++) {
                                        SyncBook books = syncResponse.getData().get(i);
                                        // Example: a booktype of "2" sets isFixedLayout to 1, so
                                        // the book later opens in MagazineActivity; any other
                                        // value sets 0.
                                        if (books.getBooktype().equals("2")){
                                            isFixedLayout = 1;
                                        }else {
                                            isFixedLayout = 0;
                                        }

                                        String bookPath = SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn();
                                        // An existing cover jpg marks the book as already in the
                                        // library. Only books without a cover are counted and
                                        // fetched.
                                        File myBookFile = new File(bookPath + "/" + books.getBookcode() + ".jpg");
                                        if (!myBookFile.exists()){
                                            count = count +1;
                                            // A language value containing "en" selects the English
                                            // name and writer; every other value uses the Bn
                                            // fields.
                                            if (books.getLanguage().contains("en"))ms.SyncBookCover(books.getBookcode(), books.getBookcover(), books.getBookname(), books.getWriter(), isFixedLayout, sessionManager.getMsisdn(),books.getAdb(),"purchase" );
                                            else ms.SyncBookCover(books.getBookcode(), books.getBookcover(), books.getBooknameBn(), books.getWriterBn(), isFixedLayout, sessionManager.getMsisdn(),books.getAdb(),"purchase" );
                                        }
                                        // Logs one event per returned book, including books whose
                                        // cover already existed.
                                        FirebaseEventLog.syncBookEvent(getActivity(), true);
                                    }

                                    // Subscription books are handled only when is_subscribe is 1
                                    // and the list holds at least one entry. They are tagged
                                    // "sub" instead of "purchase".
                                    if (syncResponse.getSubscription_info().getIs_subscribe() == 1 && syncResponse.getSubscription_info().getData().size() > 0){
                                        // Same steps as the purchased loop, but the books are
                                        // tagged "sub". This loop runs only when is_subscribe is 1
                                        // and the list is not empty.
                                        for (int i = 0; i < syncResponse.getSubscription_info().getData().size(); i++) {
                                            SyncBook books = syncResponse.getSubscription_info().getData().get(i);
                                            if (books.getBooktype().equals("2")){
                                                isFixedLayout = 1;
                                            }else {
                                                isFixedLayout = 0;
                                            }
                                            String bookPath = SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn();
                                            File myBookFile = new File(bookPath + "/" + books.getBookcode() + ".jpg");
                                            if (!myBookFile.exists()){
                                                count = count +1;
                                                if (books.getLanguage().contains("en"))ms.SyncBookCover(books.getBookcode(), books.getBookcover(), books.getBookname(), books.getWriter(), isFixedLayout, sessionManager.getMsisdn(),books.getAdb(), "sub");
                                                else ms.SyncBookCover(books.getBookcode(), books.getBookcover(), books.getBooknameBn(), books.getWriterBn(), isFixedLayout, sessionManager.getMsisdn(),books.getAdb(), "sub" );
                                            }
                                            FirebaseEventLog.syncBookEvent(getActivity(), true);
                                        }
                                    }

                                    // Example: the server returns 3 books and 2 covers already
                                    // exist, so count is 1 and syncing turns on. If all 3 covers
                                    // exist, count stays 0, pd closes here and the "nothing new"
                                    // toast plus a failed-sync event follow.
                                    if (count == 0) {
                                        pd.dismiss();
                                        Toast.makeText(getActivity(), "\u09b8\u09bf\u0999\u09cd\u0995 \u098f\u09b0 \u099c\u09a8\u09cd\u09af \u09a8\u09a4\u09c1\u09a8 \u0995\u09bf\u099b\u09c1 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf",
                                                Toast.LENGTH_SHORT).show();
                                        FirebaseEventLog.syncBookEvent(getActivity(), false);
                                    } else {
                                        syncing = true;
                                    }
                                    // Runs immediately. With syncing true, it goes through
                                    // DummyBackgroundTask, and that task's completion closes pd.
                                    initiateRefresh();
                                }
                                else if (syncResponse.getStatus().getResponseCode().equals("2")){
                                    // Forwards the server's message, although syncNetworkCall
                                    // shows only a fixed text.
                                    networkCallBack.OnResult(false,1,syncResponse.getStatus().getResponseMessage());
                                    pd.dismiss();
                                }
                                else{
                                    networkCallBack.OnResult(false,1,"");
                                    pd.dismiss();
                                }
                            }else{
                                networkCallBack.OnResult(false,1,"");
                                pd.dismiss();
                            }

                        }, 1000);
                    }else{
                        networkCallBack.OnResult(false,1,"");
                        pd.dismiss();
                    }
                }catch (Exception e){
                    //sync unsuccessful
                    networkCallBack.OnResult(false,1,"");
                }
            }
            @Override
            public void onFailure(@NonNull Call<SyncResponse> call, @NonNull Throwable t) {
                // A network or parsing failure closes pd and reports failure through the callback.
                Log.d(TAG, "onFailure: " + t.getMessage());
                pd.dismiss();
                networkCallBack.OnResult(false,1,"");
            }
        });
    }

    /**
     * Bottom-anchored login prompt. Confirm closes it and opens the login screen; cancel only
     * closes it.
     */
    private void showDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.confirm_login_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);

        Button cancelBtn = dialogView.findViewById(R.id.cancelBtn);
        Button confirmBtn = dialogView.findViewById(R.id.confirmBtn);

        AlertDialog alertDialog = dialogBuilder.create();

        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        // Clears only the dim flag, leaving the other window flags as they are, so the screen
        // behind stays undimmed.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        alertDialog.show();
        // Listeners are attached after show; no click can arrive before the dialog is visible.
        cancelBtn.setOnClickListener(view -> alertDialog.dismiss());
        confirmBtn.setOnClickListener(view -> {
            alertDialog.dismiss();
            Config.goToActionLogin(requireActivity());
        });
    }


    /**
     * Stores the tapped book as the current selection. A missing epub starts the download path,
     * skipping the storage permission step on API 33 and above; a downloaded book opens the
     * reading action sheet.
     */
    @Override
    public void onItemClick(View view, int pos, MyBook myBook) {
        idOfSelectedBook = myBook.getBookCode();
        titleOfSelectedBook = myBook.getTitle();
        authorOfSelectedBook = myBook.getAuthor();
        isFixedLayout = myBook.getIsFixedLayout();

        String path = SkySetting.getStorageDirectory()+ "/books/" + sessionManager.getMsisdn();
        String BookName = idOfSelectedBook + ".epub";
        File file = new File(path + "/" + BookName);

        if (!file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                showConfirmDownloadDialog();
            } else requestWritePermission();
        } else openBottomSheet(myBook);
    }

    /**
     * Below API 33, asks for read and write storage through Dexter. The composite listener shows a
     * denial dialog, whose OK button calls this fragment's onClick. It also opens the confirm
     * dialog when everything is granted and the settings dialog when any permission is permanently
     * denied; these two checks are independent.
     */
    private void requestWritePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            showConfirmDownloadDialog();
        } else {
            MultiplePermissionsListener dialogOnDeniedPermissionListener =
                    DialogOnAnyDeniedMultiplePermissionsListener.Builder
                            .withContext(context)
                            .withTitle("Storage permission")
                            .withMessage("Storage permission is needed to save books on storage")
                            .withButtonText(android.R.string.ok, this)
                            .build();

            MultiplePermissionsListener compositePermissionListener =
                    new CompositeMultiplePermissionsListener(dialogOnDeniedPermissionListener,
                            new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        showConfirmDownloadDialog();
                                    }
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        showSettingsDialog();
                                    }
                                }
                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Continues straight to the system prompt without a custom
                                    // rationale.
                                    token.continuePermissionRequest();
                                }
                            });

            // onSameThread delivers the results on the calling thread.
            Dexter.withContext(context)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(compositePermissionListener)
                    .onSameThread()
                    .check();
        }
    }

    /**
     * Called by the Dexter denial dialog's OK button. It tries to open the selected book, which
     * only succeeds if its epub already exists.
     */
    @Override
    public void onClick() {
        OpenBookViewer(idOfSelectedBook, authorOfSelectedBook, titleOfSelectedBook);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSION_CALLBACK_CONSTANT_CD:
                // Only this request code opens the book, and only when the first permission in the
                // result was granted.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) OpenBook();
                break;
        }
    }

    /**
     * Chooses the reader from isFixedLayout and passes the epub file name, author, title and
     * MSISDN. For any value other than 0 or 1, intent stays null; the assert (when assertions are
     * enabled) or putExtra then throws, and the catch only logs, so nothing opens.
     */
    public void OpenBook(){
        try {
            Intent intent = null;
            if (isFixedLayout==0)intent = new Intent(getActivity(), BookActivity.class);
            else if (isFixedLayout==1)intent = new Intent(getActivity(), MagazineActivity.class);
            assert intent != null;
            intent.putExtra("BOOKNAME", idOfSelectedBook + ".epub");
            intent.putExtra("AUTHOR", authorOfSelectedBook);
            intent.putExtra("TITLE", titleOfSelectedBook);
            intent.putExtra("MSISDN", sessionManager.getMsisdn());
            startActivity(intent);

        } catch (Exception e) {
            Log.d("TAG", "Error Occured OpenBookViewer");
        }
    }

    /**
     * Shown when a storage permission is permanently denied, since only the system settings screen
     * can grant it then.
     */
    private void showSettingsDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle("Storage permission")
                .setMessage("Storage permission is needed to save books on storage")
                .setPositiveButton("Goto Settings", (dialog, which) -> {
                    dialog.dismiss();
                    openSettings();
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .setIcon(R.drawable.ic_sd_storage_black_24dp)
                .setCancelable(true)
                .show();
    }

    private void openSettings() {
        // Opens the app-details settings screen for this package, where the user can grant storage
        // access by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }



    /**
     * Password login, called from the confirm dialog. On "success" it stores the token and account
     * values before calling GetBookUrl, because the download URL is built with that stored token.
     * Any other result, a non-200 code, an exception or a network failure closes pd and opens the
     * login screen.
     */
    public void CheckUserStatus() {
        try {
            BoiGhorClient.getInstance().getRetrofitApi().login(sessionManager.getMsisdn(),
                    "app",
                    sessionManager.getPassword(),
                    deviceItem.deviceId,
                    deviceItem.imsi,
                    deviceItem.imei,
                    deviceItem.softwareVersion,
                    deviceItem.simSerialNumber,
                    deviceItem.brand,
                    deviceItem.model,
                    deviceItem.operator,
                    deviceItem.operatorName,
                    deviceItem.release,
                    deviceItem.sdkVersion,
                    deviceItem.versionCode).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
                    try{
                        if (response.code()==200){
                            LoginResponse loginResponse = response.body();
                            // A null body throws here; the catch then closes pd and opens the
                            // login screen.
                            if (loginResponse.getResult().equals("success")) {
                                sessionManager.setToken(loginResponse.getToken());
                                sessionManager.setIsLogedIn(true);
                                sessionManager.setConcurrentValue(loginResponse.getConcurrent());
                                sessionManager.setConcurrentText(loginResponse.getConcurrenttext());
                                sessionManager.setuName(loginResponse.getFullname());
                                FirebaseEventLog.loginEvent(getActivity());
                                GetBookUrl();
                            }else {
                                pd.dismiss();
                                Config.goToActionLogin(requireActivity());
                            }
                        }else {
                            pd.dismiss();
                            Log.d(TAG, "onResponse: 1" );
                            Config.goToActionLogin(requireActivity());
                        }
                    }catch (Exception e){
                        Log.d(TAG, "onResponse: 2" );
                        pd.dismiss();
                        Config.goToActionLogin(requireActivity());
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
                    Log.d(TAG, "onResponse: 3" );
                    pd.dismiss();
                    Config.goToActionLogin(requireActivity());
                }
            });
        }catch (Exception e){
            // Reached if building or enqueueing the request throws; pd is left as it is.
            Config.goToActionLogin(requireActivity());
        }

    }


    /**
     * Bottom-anchored download confirmation. Confirm shows pd titled with the selected book, then
     * picks social login for "facebook" or "google" and password login for anything else.
     */
    private void showConfirmDownloadDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.confirm_dialog_with_gif, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);

        Button cancelBtn = dialogView.findViewById(R.id.cancelBtn);
        Button confirmBtn = dialogView.findViewById(R.id.confirmBtn);
        AlertDialog alertDialog = dialogBuilder.create();

        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        alertDialog.show();

        cancelBtn.setOnClickListener(view -> alertDialog.dismiss());

        confirmBtn.setOnClickListener(view -> {
            alertDialog.dismiss();
            pd.show();
            pd.setTitle(titleOfSelectedBook);
            if (sessionManager.getloginType().equals("facebook") || sessionManager.getloginType().equals("google")) makeSocialLogin(loginNetworkCallBack);
            else CheckUserStatus();
        });
    }

    /**
     * Social login for the download path. On "success" it stores the token and then requests the
     * URL. A non-success result opens the login screen. A non-200 code or an exception closes pd
     * and reports failure. onFailure only reports; pd closes through loginNetworkCallBack.
     */
    private void makeSocialLogin(NetworkCallBack networkCallBack) {
        BoiGhorClient.getInstance().getRetrofitApi().socialLogin(sessionManager.getMsisdn(),
                "app",
                sessionManager.getloginType(),
                sessionManager.getuEmail(),
                sessionManager.getuProfileImage(),
                sessionManager.getuName(),
                deviceItem.deviceId,
                deviceItem.softwareVersion,
                deviceItem.brand,
                deviceItem.model,
                deviceItem.operator,
                deviceItem.operatorName,
                deviceItem.release,
                deviceItem.sdkVersion,
                deviceItem.versionCode).enqueue(new Callback<SocialLoginResponse>() {
            @Override
            public void onResponse(@NonNull Call<SocialLoginResponse> call, @NonNull Response<SocialLoginResponse> response) {
                try {
                    if (response.code()==200){
                        Log.d(TAG, "onResponse: " + response.code());
                        SocialLoginResponse socialLoginResponse = response.body();
                        if (socialLoginResponse.getResult().equals("success")){
                            sessionManager.setToken(socialLoginResponse.getToken());
                            sessionManager.setIsLogedIn(true);
                            sessionManager.setConcurrentValue(socialLoginResponse.getConcurrent());
                            sessionManager.setConcurrentText(socialLoginResponse.getConcurrenttext());
                            // The URL request is enqueued before the sign-up event is logged; both
                            // rely on the token stored just above.
                            GetBookUrl();
                            FirebaseEventLog.signUpEvent(getActivity(),sessionManager.getloginType());
                        }else {
                            pd.dismiss();
                            Config.goToActionLogin(requireActivity());
                        }
                    }else {
                        pd.dismiss();
                        networkCallBack.OnResult(false, 1,"");
                    }

                }catch (Exception e){
                    pd.dismiss();
                    networkCallBack.OnResult(false, 1,"");
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(@NonNull Call<SocialLoginResponse> call, @NonNull Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                networkCallBack.OnResult(false, 1,"");
            }
        });
    }


    /**
     * Catches exceptions thrown while building or enqueueing the request, for example get(0) on an
     * empty stored device list, and closes pd.
     */
    public void GetBookUrl(){
        try {
            getBookUrlNetworkCall();
        }catch (Exception e){
            Log.d("TAG", "Error Occured PostRating");
            pd.dismiss();
        }

    }

    /**
     * Sends both the first stored device id and the current deviceItem id. When the status is "1"
     * and the URL info is "success", it removes any copy of the epub in the public Downloads
     * folder and starts the download. Every other outcome keeps pd open and replaces its message.
     */
    private void getBookUrlNetworkCall() {
        BoiGhorClient.getInstance().getRetrofitApi().getBookDownload(sessionManager.getMsisdn(),
                "app",
                idOfSelectedBook,
                sessionManager.getDeviceItems().get(0).deviceId,
                deviceItem.deviceId,
                deviceItem.softwareVersion,
                deviceItem.brand,
                deviceItem.model,
                deviceItem.operator,
                deviceItem.operatorName,
                deviceItem.release,
                deviceItem.sdkVersion,
                deviceItem.versionCode).enqueue(new Callback<BookDownloadResponse>() {
            @Override
            public void onResponse(@NonNull Call<BookDownloadResponse> call, @NonNull Response<BookDownloadResponse> response) {
                try{
                    if (response.code() == 200){
                        BookDownloadResponse bookDownloadResponse = response.body();
                        if (bookDownloadResponse.getStatus().getResponseCode().equals("1")){
                            BookUrlInfo urlInfo = bookDownloadResponse.getData();

                            if (urlInfo.getStatus().equals("success")){
                                // The stored token is appended with "&token=", so a URL "U"
                                // becomes "U&token=" followed by the token.
                                String bookUrl = urlInfo.getUrl() + "&token=" + sessionManager.getToken();
                                String EbookToBeDeletedPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + idOfSelectedBook +".epub";
                                File EbookToBeDeletedFile = new File(EbookToBeDeletedPath);
                                if (EbookToBeDeletedFile.exists()){
                                    delete(EbookToBeDeletedFile);
                                }
                                DownloadBook(idOfSelectedBook,bookUrl);
                            }else pd.setMessage(bookDownloadResponse.getStatus().getResponseMessage());
                        }else pd.setMessage("\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8");
                    }else pd.setMessage("\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8");
                }catch (Exception e){
                    pd.setMessage("\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8");
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(@NonNull Call<BookDownloadResponse> call, @NonNull Throwable t) {
                pd.setMessage("\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8");

            }
        });
    }

    /**
     * Hands the download to BookDownloadUtils with this fragment as the DownloadControl listener.
     * Only an exception thrown synchronously is handled here; errors during the download arrive in
     * onErrorDownload.
     */
    public void DownloadBook(String bookCode, String dUrl) {
        try {
            BookDownloadUtils.downloadEbook(getActivity(),bookCode,this,dUrl, sessionManager.getMsisdn(),"0");

        } catch (Exception e) {
            pd.dismiss();
            Toast.makeText(getActivity(),"\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A refresh that follows a sync runs off the main thread and clears thumbnail caches first;
     * any other refresh scans synchronously. Exceptions are swallowed, so a failed refresh leaves
     * the screen unchanged.
     */
    public void initiateRefresh(){
        try {
            if (syncing){
                new DummyBackgroundTask().execute();
            }else {
                storageCheckUp();
            }

        } catch (Exception ignored) {}
    }


    /**
     * Rebuilds the book list from a directory scan. result[i] and FileNameStrings[i] come from the
     * same scan, so index i names the same file in both. The book name is the file name up to its
     * last dot, so "123.jpg" becomes "123" and is looked up as "123.epub". A file without a dot is
     * skipped.
     */
    private void onRefreshComplete(String[] result) {
        // Cleared first so the rebuilt list does not accumulate entries from earlier scans.
        myBooks.clear();
        if (result != null){
            for (int i = 0; i < result.length; i++) {
                if (FileNameStrings[i].lastIndexOf(".") < 0)
                    continue;
                String bookName = FileNameStrings[i].substring(0, FileNameStrings[i].lastIndexOf("."));
                // Every database lookup is keyed by "<bookName>.epub", so "123.jpg" is looked up
                // as "123.epub".
                int booktype = sd.fetchBookTypeByBookName(bookName + ".epub");
                int isFixedLayout = sd.fetchIsFixedLayoutByBookName(bookName + ".epub");
                String purchase = sd.fetchBookPurchaseType(bookName + ".epub");

                // A book with no stored purchase type is treated as "purchase".
                if (purchase == null || purchase.isEmpty()){
                    purchase = "purchase";
                }

                // Keeps every "freeBook", and a "purchase" only when both booktype and fixed
                // layout are 0. Example: "sub" is left out, and so is "purchase" with
                // isFixedLayout 1.
                if (purchase.equals("freeBook") || (purchase.equals("purchase") && booktype == 0 && isFixedLayout == 0)){
                    String author = sd.fetchBookWriterByBookName(bookName + ".epub");
                    String title = sd.fetchBookTitleByBookName(bookName + ".epub");
                    int isFixed = sd.fetchIsFixedLayoutByBookName(bookName + ".epub");
                    String lastReadTime = sd.fetchLastReadTimeByBookName(bookName + ".epub");

                    String epubFilePath = result[i];
                    // Both replacements apply to every occurrence in the path, not only the
                    // extension and folder. Example: /x/mybooks/7/123.jpg becomes
                    // /x/books/7/123.epub.
                    epubFilePath = epubFilePath.replace("jpg", "epub");
                    epubFilePath = epubFilePath.replace("mybooks/", "books/");
                    File file1 = new File(epubFilePath);
                    // Books whose cover exists but whose epub does not are still listed, marked
                    // inactive; tapping one starts a download.
                    boolean isActive = file1.exists();
                    MyBook myBook = new MyBook(title, author, result[i], bookName, purchase, booktype, isActive,isFixed, lastReadTime);
                    myBooks.add(myBook);
                }
            }
        }

        // Three states: logged out shows the login prompt, logged in with no books shows the sync
        // prompt, and otherwise the grid is shown.
        if (!sessionManager.getIsLogedIn()){
            binding.swipeRefresh.setVisibility(View.GONE);
            binding.bookRv.setVisibility(View.GONE);
            binding.syncNowBtn.setVisibility(View.VISIBLE);
            binding.bottomView.setVisibility(View.VISIBLE);
            binding.empty.setVisibility(View.VISIBLE);
            binding.eBookIv.setVisibility(View.VISIBLE);
            binding.syncNowBtn.setText(" Login/Register ");
            binding.empty.setText("\u09b0\u09c7\u099c\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09c7\u09b6\u09a8 \u0995\u09b0\u09c1\u09a8/ \n \u09b2\u0997-\u0987\u09a8 \u0995\u09b0\u09c7 \u09aa\u09c1\u09a8\u09b0\u09be\u09df \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8");
        }else if (myBooks.size() == 0) {
            binding.swipeRefresh.setVisibility(View.GONE);
            binding.bookRv.setVisibility(View.GONE);
            binding.syncNowBtn.setVisibility(View.VISIBLE);
            binding.empty.setVisibility(View.VISIBLE);
            binding.eBookIv.setVisibility(View.VISIBLE);
            binding.bottomView.setVisibility(View.VISIBLE);
            binding.syncNowBtn.setText("  Sync Now  ");
            binding.empty.setText(R.string.sync_book_empty);
        } else {
            binding.empty.setVisibility(View.GONE);
            binding.eBookIv.setVisibility(View.GONE);
            binding.syncNowBtn.setVisibility(View.GONE);
            binding.bottomView.setVisibility(View.GONE);
            binding.bookRv.setVisibility(View.VISIBLE);
            binding.swipeRefresh.setVisibility(View.VISIBLE);
            // Reverses myBooks in place, so sortBook receives the scan order reversed and its
            // result is what the adapter shows.
            Collections.reverse(myBooks);
            sortBook(sessionManager.getSortType());
        }

        // Stops the pull-to-refresh spinner in all three states.
        binding.swipeRefresh.setRefreshing(false);

        // Completes a sync that requested covers: closes pd, shows the "added" toast and clears
        // the flag, so later refreshes go back to the synchronous scan.
        if (syncing){
            pd.dismiss();
            Toast.makeText(getActivity(), "\u09ac\u0987 \u09b2\u09be\u0987\u09ac\u09cd\u09b0\u09c7\u09b0\u09bf\u09a4\u09c7 \u09af\u09cb\u0997 \u09b9\u09df\u09c7\u099b\u09c7",Toast.LENGTH_LONG).show();
            syncing = false;
        }
        if (onLocateLastPosition){
            onLocateLastPosition = false;
        }

    }

    /**
     * Only "eBook" downloads move the progress in pd; other content types are ignored.
     */
    @Override
    public void onProgressDownload(String contentType, Download d) {
        if (contentType.equals("eBook")){
            pd.setProgress(requireActivity(),d.getProgress());
        }
    }

    @Override
    public void onStartDownload(String contentType, Download d) {
        if (contentType.equals("eBook")){
            pd.setProgress(requireActivity(),d.getProgress());
        }
    }

    /**
     * For an "eBook" failure, it closes pd and deletes the partial epub, so the book is not later
     * treated as downloaded. The error toast appears for every content type.
     */
    @Override
    public void onErrorDownload(String contentType, @NonNull Download d) {
        if (contentType.equals("eBook")){
            pd.dismiss();
            String path = SkySetting.getStorageDirectory() + "/books/" + sessionManager.getMsisdn();
            File epubFile = new File(path + "/" + idOfSelectedBook + ".epub");
            delete(epubFile);
        }
        Toast.makeText(getActivity(),"\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
    }

    /**
     * Nothing happens here. Completion is handled through the "com.obdafen.boighor.complete" broadcast
     * in mReceiver.
     */
    @Override
    public void onCompleteDownload(String contentType, Download d) {
    }


    /**
     * Read opens the selected book. The other action deletes its cover and epub plus its database
     * row, then refreshes; the list is built from covers, so the book disappears from it. A
     * failure during deletion still refreshes.
     */
    @Override
    public void onPopupActionClick(View v, boolean isReadBook, boolean isDownloaded) {
        if (isReadBook){
            OpenBookViewer(idOfSelectedBook, authorOfSelectedBook, titleOfSelectedBook);
        }else {
            try {
                String bookPath = SkySetting.getStorageDirectory()+ "/mybooks/" + sessionManager.getMsisdn();
                File coverfile = new File(bookPath+ "/"+ idOfSelectedBook + ".jpg");

                String path = SkySetting.getStorageDirectory()+ "/books/" + sessionManager.getMsisdn();
                File epubFile = new File(path + "/" + idOfSelectedBook + ".epub");
                delete(coverfile);
                delete(epubFile);
                // The book code is looked up through this fragment's SkyDatabase, but the row is
                // deleted through the application's sd.
                app.sd.deleteBookByTitle(sd.fetchBookCodeByBookName(idOfSelectedBook + ".epub"));
                initiateRefresh();
            }catch (Exception e){
                initiateRefresh();
                Log.d("TAG", "Error Occured OpenBookViewer");
            }

        }
    }

    /**
     * Shows the reading action sheet under the tag "BookOpenBottomDialog".
     */
    private void openBottomSheet(MyBook myBook) {
        BookReadingActionBottomDialogFragment.newInstance(myBook, this);
        BookReadingActionBottomDialogFragment bottomSheetFragment = new BookReadingActionBottomDialogFragment();
        bottomSheetFragment.show(requireActivity().getSupportFragmentManager(),"BookOpenBottomDialog");

    }

    /**
     * Does the same scan as storageCheckUp, but off the main thread and after clearing thumbnail
     * caches. It scans into its own arrays; onPostExecute then stores them in the shared path and
     * name arrays and hands the result over on the main thread.
     */
    private class DummyBackgroundTask extends AsyncTask<Void, Void, String[]> {
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes those writes
         * visible on the main thread.
         */
        private String[] scanPaths, scanNames;

        @Override
        protected String[] doInBackground(Void... voids) {
            try {
                // Caches are cleared before scanning.
                deleteThumbnailCaches();

                String path = SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn();
                // Reuses the shared file field that storageCheckUp also writes.
                file = new File(path);
                file.mkdirs();
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    if (files != null){
                        String[] paths = new String[files.length];
                        String[] names = new String[files.length];
                        for (int i = 0; i < files.length; i++) {
                            paths[i] = files[i].getAbsolutePath();
                            names[i] = files[i].getName();
                        }
                        scanNames = names;
                        scanPaths = paths;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the scan throws, onPostExecute keeps whatever FilePathStrings held before, which
            // may be null. A null result gives an empty list.
            return scanPaths;
        }

        @Override
        protected void onPostExecute(String[] result) {
            super.onPostExecute(result);
            // The shared arrays are replaced only when the scan produced paths, so the two arrays
            // always come from the same listing.
            if (result != null) {
                FilePathStrings = result;
                FileNameStrings = scanNames;
            }
            onRefreshComplete(FilePathStrings);
        }

    }

    @Override
    public void onItemClick(String selectedFilter) {
        sortBook(selectedFilter);
    }

    /**
     * Reports a download outcome with the selected book code, the given comment and the byte count
     * sent as a string. Both callbacks are empty, so the result is ignored.
     */
    private void postLogToServer(int bookSize, String comment) {
        BoiGhorClient.getInstance().getRetrofitApi().postDownloadLog(sessionManager.getMsisdn(),
                "app",
                idOfSelectedBook,
                comment,
                String.valueOf(bookSize),
                deviceItem.deviceId,
                deviceItem.softwareVersion,
                deviceItem.brand,
                deviceItem.model,
                deviceItem.operator,
                deviceItem.operatorName,
                deviceItem.release,
                deviceItem.sdkVersion,
                deviceItem.versionCode).enqueue(new Callback<PostDownloadLog>() {
            @Override
            public void onResponse(@NonNull Call<PostDownloadLog> call, @NonNull Response<PostDownloadLog> response) {

            }
            @Override
            public void onFailure(@NonNull Call<PostDownloadLog> call, @NonNull Throwable t) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // From API 33 a dynamic receiver must declare whether it is exported. RECEIVER_EXPORTED
        // also accepts this action from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver((mReceiver), mIntentFilter, Context.RECEIVER_EXPORTED);
        }else{
            context.registerReceiver(mReceiver, mIntentFilter);
        }
        // A pending sync replaces the refresh, because syncBook refreshes when it finishes.
        if (onSync){
            count = 0;
            syncBook(syncNetworkCall);
            onSync = false;
        }else {
            initiateRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is not left registered while
        // paused.
        context.unregisterReceiver(mReceiver);
    }

    /**
     * Handles download completion. It checks that the selected epub exists and reads DOWNLOAD_SIZE
     * (default 0). A missing file closes pd, shows an error toast and logs the failure. A present
     * file closes pd, shows a toast, refreshes, and logs both to the server and as a "paid"
     * download event.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.obdafen.boighor.complete")) {
                try {
                    String path = SkySetting.getStorageDirectory() + "/books/" + sessionManager.getMsisdn();
                    File file = new File(path + "/" + idOfSelectedBook + ".epub");
                    // Defaults to 0 when the broadcast carries no size, and that 0 is what gets
                    // posted to the server.
                    int bookSize = intent.getIntExtra("DOWNLOAD_SIZE", 0);
                    if (!file.exists()) {
                        pd.dismiss();
                        Toast.makeText(context, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8",Toast.LENGTH_LONG).show();
                        postLogToServer(bookSize, "download file not exist");
                    } else {
                        pd.dismiss();
                        Toast.makeText(context, "\u09ac\u0987 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b6\u09c7\u09b7 \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
                        initiateRefresh();
                        postLogToServer(bookSize, "download successful");
                        FirebaseEventLog.bookDownloadEvent(getActivity(), "paid", idOfSelectedBook);
                    }
                }catch (Exception e){
                    // Any exception while handling the broadcast still closes pd, so the dialog
                    // does not stay open.
                    pd.dismiss();
                }
            }
        }
    };
}
