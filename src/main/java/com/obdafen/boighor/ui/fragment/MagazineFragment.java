/*
 * Shows the user's stored books as a grid built from cover images in a per-msisdn folder, fetches
 * purchased and subscribed covers from the server, and downloads or opens the EPUB behind a tapped
 * cover. A refresh goes through initiateRefresh, which lists the cover folder inline or in
 * DummyBackgroundTask, then onRefreshComplete, which keeps only entries the SkyDatabase lookups
 * mark as purchase, code 0 and fixed layout 1, and passes them to sortBook to build the adapter.
 * Tapping a book that is not on disk leads to a permission or confirm dialog, a fresh login
 * (social or password), the download URL request and DownloadBook. The flow ends in mReceiver when
 * a "com.obdafen.boighor.complete" broadcast arrives, and it refreshes the list and posts a log.
 * The selected book's code, title, author and isFixedLayout are kept in fields because later
 * asynchronous steps read them from there. The service is bound from onCreate to onDestroy and the
 * receiver is registered from onResume to onPause.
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

public class MagazineFragment extends Fragment
        implements MyBookAdapter.ItemClickListener,
        OnDialogButtonClickListener,
        DownloadControl,
        BookReadingActionBottomDialogFragment.PopupActionClick,
        FilterFragment.ItemClickListener {
    /**
     * Serves as the log tag and is also sent to FilterFragment as its "type" argument, so renaming
     * it changes what the filter dialog receives.
     */
    public String TAG = "MagazineFragment";
    /**
     * Cached root view; onCreateView inflates the binding only while this is null and reuses both
     * afterwards.
     */
    private View view = null;
    private SkyApplication app;
    SkyDatabase sd;
    /**
     * Starts as a plain MyService built in init and is replaced by the bound instance once
     * onServiceConnected runs; syncBook calls SyncBookCover on whichever object it holds at that
     * moment.
     */
    MyService ms = null;
    /**
     * Set when binding is requested and when the connection arrives, and cleared on disconnect and
     * in onDestroy.
     */
    boolean isBound;
    private NetworkCallBack syncNetworkCall, loginNetworkCallBack;
    private SessionManager sessionManager;
    /**
     * Static, so one value is shared by all instances; onResume starts a sync when it is true and
     * then resets it.
     */
    public static boolean onSync = false;
    private BookDnLoader pd;
    /**
     * Filled in parallel with FilePathStrings from the same listing, so index i in both arrays
     * names the same file; onRefreshComplete depends on that pairing.
     */
    private String[] FileNameStrings;
    private String[] FilePathStrings;
    private File file;
    /**
     * Number of covers passed to SyncBookCover during the current sync. Callers reset it to 0
     * before syncBook, and a final value of 0 means the server had nothing new.
     */
    private int count = 0;
    /**
     * 0 opens BookActivity and 1 opens MagazineActivity in OpenBook; both the sync loop and
     * onItemClick overwrite it.
     */
    private int isFixedLayout;
    /**
     * Book code of the current selection. The download URL request, the error cleanup, the
     * completion receiver, the delete action and the server log all read it, so it has to be set
     * before any of those steps run.
     */
    private String idOfSelectedBook;
    private File[] listFile;
    private String authorOfSelectedBook, titleOfSelectedBook;
    private static final int PERMISSION_REQUEST_CODE = 101;
    /**
     * Static default, replaced in getDeviceInfo by the first stored device item; its fields go
     * with every server call made here.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    private IntentFilter mIntentFilter;
    /**
     * The only request code onRequestPermissionsResult reacts to; a grant for it opens the
     * selected book.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT_CD = 102;
    /**
     * Set when a sync hands off at least one cover. While it is true, initiateRefresh uses the
     * background task and onRefreshComplete dismisses pd, shows the added-to-library toast and
     * clears the flag.
     */
    boolean syncing;
    /**
     * Keeps configureRV to one run per instance, because every addItemDecoration call stacks
     * another spacing decoration on the RecyclerView.
     */
    boolean isAdded = false;
    private FragmentEBookBinding binding;
    private Context context;
    /**
     * Rebuilt from scratch by onRefreshComplete; sortBook always sorts from this list.
     */
    private  ArrayList<MyBook> myBooks = new ArrayList<>();
    /**
     * Static flag; when it is true, the next refresh scrolls the grid and then clears it.
     */
    public static boolean onLocateLastPosition = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens once per fragment instance and is undone in onDestroy. The connection
        // arrives asynchronously, so ms stays the placeholder until onServiceConnected runs.
        doBindService();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stores the hosting activity, not the parameter, as the Context used for toasts, dialogs,
        // SessionManager and receiver registration.
        this.context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The first call inflates the layout. Later calls return the same view, but everything
        // below still runs again, including init and the listener setup.
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_e_book, container, false);
            view = binding.getRoot();
        }
        // Kept for app.sd, which the delete action in onPopupActionClick uses.
        app = (SkyApplication) requireActivity().getApplication();
        // init has to run before getDeviceInfo, because getDeviceInfo reads sessionManager, which
        // init creates.
        init();
        getDeviceInfo();
        if(!isAdded) {
            configureRV();
            isAdded = true;
        }
        // Matches only the completion action that mReceiver handles; registration happens in
        // onResume.
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.obdafen.boighor.complete");

        // Passed only to makeSocialLogin. On failure it dismisses pd itself, because the download
        // flow leaves pd showing.
        loginNetworkCallBack = (success, code, message) -> {
            if (!success) {
                pd.dismiss();
                Toast.makeText(context, "Something went wrong. Please try again....", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onCreate : 3");
            }

        };

        // Handles failures only; syncBook dismisses pd on its own failure paths, so this callback
        // just shows the toast.
        syncNetworkCall = (success, code, message) -> {
            if (!success) {
                Toast.makeText(context, "Something went wrong. Please try again....", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onCreate : 3");
            }
        };

        // Pull-to-refresh goes through the same path as the menu refresh; onRefreshComplete stops
        // the spinner.
        binding.swipeRefresh.setOnRefreshListener(this::initiateRefresh);

        // onRefreshComplete labels this button either as login or as sync, and the handler makes
        // the same choice from the login state. Without a network it only shows a toast.
        binding.syncNowBtn.setOnClickListener(view -> {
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first keeps the two menus from adding duplicate entries each time the options
        // menu is built again.
        menu.clear();
        inflater.inflate(R.menu.sync_menu, menu);
        inflater.inflate(R.menu.my_book_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Runs on every onCreateView, so SkyDatabase, SessionManager and pd are created again each
     * time the view is built. The MyService placeholder is created only when ms is still null.
     */
    private void init() {
        sd = new SkyDatabase(getActivity());
        sessionManager = new SessionManager(context);
        if (ms == null)
            ms = new MyService();
        pd = new BookDnLoader(getActivity());
        setHasOptionsMenu(true);
    }
    /**
     * When no device item is stored, deviceItem keeps its previous value, either the static
     * default or one loaded earlier.
     */
    private void getDeviceInfo() {
        ArrayList<DeviceItem> deviceItems = sessionManager.getDeviceItems();
        if (deviceItems.size() != 0)
            deviceItem = deviceItems.get(0);
    }

    /**
     * Uses four columns when the isTablet resource is true and three otherwise, with a spacing of
     * 14 passed to GridSpacingItemDecoration along with the column count.
     */
    private void configureRV(){
        if (getResources().getBoolean(R.bool.isTablet)) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            binding.bookRv.setLayoutManager(gridLayoutManager);
            binding.bookRv.addItemDecoration(new GridSpacingItemDecoration(4, 14, true, true, 1));
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            binding.bookRv.setLayoutManager(gridLayoutManager);
            binding.bookRv.addItemDecoration(new GridSpacingItemDecoration(3, 14, true, true, 1));
        }

    }
    @Override
    public void onDestroy() {
        // Mirrors doBindService in onCreate. requireActivity throws IllegalStateException if the
        // fragment is no longer attached at this point.
        requireActivity().unbindService(mConnection);
        isBound = false;
        super.onDestroy();
    }

    void doBindService() {
        Intent intent = new Intent(getActivity(), MyService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running, so binding does not
        // need a separate startService call.
        requireActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        isBound = true;
    }

    /**
     * Lists the cover folder on the calling thread. mkdirs creates the folder on first use, so a
     * new user gets an empty listing rather than a missing directory. onRefreshComplete runs only
     * when listFiles returns an array, which can have zero entries.
     */
    private void storageCheckUp() {
        String path = SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn();
        file = new File(path);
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
                onRefreshComplete(FilePathStrings);
            }
        }
    }

    /**
     * Records the selection and checks for "<storage>/books/<msisdn>/<code>.epub". If the file
     * exists, OpenBook runs with whatever isFixedLayout already holds, because this method does
     * not set it.
     */
    public void OpenBookViewer(String bookCode, String authorName, String tittle) {
        this.idOfSelectedBook = bookCode;
        this.authorOfSelectedBook = authorName;
        this.titleOfSelectedBook = tittle;

        String path = SkySetting.getStorageDirectory() + "/books/";
        path = path + sessionManager.getMsisdn();
        File file2 = new File(path + "/" + bookCode + ".epub");
        if (!file2.exists()) {
            Toast.makeText(getActivity(), "বইটি পাওয়া যায়নি", Toast.LENGTH_LONG).show();
        } else {
            OpenBook();
        }
    }

    /**
     * Deletes depth first, children before the parent, since File.delete cannot remove a directory
     * that still has contents. For a plain file, listFiles returns null and only the file itself
     * is deleted.
     */
    void delete(File f) {
        File[] files = f.listFiles();
        if (files != null) {
            for (File c : files)
                delete(c);
        }
        f.delete();
    }

    /**
     * Only the direct entries of the caches folder go through File.delete, which removes files and
     * empty directories but not a directory that still has contents.
     */
    private void deleteThumbnailCaches() {
        String caches = SkySetting.getStorageDirectory() + "/caches";
        final File folder = new File(caches);
        if (folder.isDirectory()) {
            String[] children = folder.list();
            if (children == null) {
                children = new String[0];
            }
            for (String child : children) {
                new File(folder, child).delete();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_filter:
                Bundle bundle = new Bundle();
                // FilterFragment reports the chosen sort type back through onItemClick(String),
                // which calls sortBook.
                bundle.putString("type", TAG);
                FilterFragment filterFragment = new FilterFragment(this);
                filterFragment.setArguments(bundle);
                filterFragment.show(requireActivity().getSupportFragmentManager(), "FilterFragment");
                return true;
            case R.id.menu_refresh:
                initiateRefresh();
                return true;
            case R.id.menu_setting:
                Intent intent = new Intent(context, SettingActivity.class);
                startActivity(intent);
                return true;
            case R.id.menu_sync:
                // A logged-in user gets a start toast, count reset to 0 and a sync; anyone else
                // gets the bottom login dialog.
                if (sessionManager.getIsLogedIn()) {
                    Toast.makeText(getActivity(), "সিঙ্ক শুরু হয়েছে", Toast.LENGTH_SHORT).show();
                    count = 0;
                    syncBook(syncNetworkCall);
                } else {
                    showDialog();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Saves the chosen sort type, reads it back for SortBook, and sets a new adapter on every
     * call. When the sorted list is empty, the empty label shows the sort type name followed by "
     * is empty".
     */
    private void sortBook(String menuTitle){
        sessionManager.setSortType(menuTitle);
        ArrayList<MyBook> sortedList = SortBook.sortBook(context, myBooks, sessionManager.getSortType());
        binding.bookRv.setAdapter(new MyBookAdapter(getActivity(), sortedList, this));

        if (sortedList.isEmpty()){
            binding.empty.setVisibility(View.VISIBLE);
            binding.empty.setText(sessionManager.getSortType() + " is empty");
        }else {
            binding.empty.setVisibility(View.GONE);
        }
    }

    /**
     * pd is shown first. Every failure branch dismisses it; on success it is dismissed here only
     * when count stays 0, and otherwise it stays until onRefreshComplete sees syncing.
     */
    private void syncBook(final NetworkCallBack networkCallBack) {
        pd.show();
        BoiGhorClient.getInstance().getRetrofitApi().syncBook(
                sessionManager.getMsisdn(),
                "app",
                deviceItem.deviceId,
                deviceItem.softwareVersion,
                deviceItem.brand,
                deviceItem.model,
                deviceItem.operator,
                deviceItem.operatorName,
                deviceItem.release,
                deviceItem.sdkVersion,
                deviceItem.versionCode
        ).enqueue(new Callback<SyncResponse>() {
            @Override
            public void onResponse(Call<SyncResponse> call, Response<SyncResponse> response) {
                try {
                    // Only HTTP 200 counts. The callback reports success before the body is
                    // checked, so a later failure in the body produces a second, failing callback.
                    if (response.code() == 200) {
                        Log.d(TAG, "onResponse: " + response.code());
                        networkCallBack.OnResult(true, 0, "");
                        SyncResponse syncResponse = response.body();
                        if (syncResponse != null) {
                            // Response code "1" means the lists can be processed, "2" forwards the
                            // server's message through the callback, and any other value reports a
                            // generic failure.
                            if (syncResponse.getStatus().getResponseCode().equals("1")) {
                                for (int i = 0; i < Objects.requireNonNull(syncResponse).getData().size(); i++) {
                                    SyncBook syncBook = syncResponse.getData().get(i);
                                    // Book type "2" is treated as fixed layout (1); any other type
                                    // is treated as 0.
                                    if (syncBook.getBooktype().equals("2")) {
                                        isFixedLayout = 1;
                                    } else {
                                        isFixedLayout = 0;
                                    }
                                    String path = SkySetting.getStorageDirectory() + "/mybooks/";
                                    path = path + sessionManager.getMsisdn();
                                    // Example: a book with code "B12" and type "2" and no
                                    // "B12.jpg" in the cover folder raises count to 1 and calls
                                    // SyncBookCover with layout 1 and "purchase". If the cover
                                    // already exists, the book is skipped.
                                    File file = new File(path + "/" + syncBook.getBookcode() + ".jpg");
                                    if (!file.exists()) {
                                        count++;
                                        // A language value containing "en" sends the English name
                                        // and writer; any other value sends the Bn fields.
                                        if (syncBook.getLanguage().contains("en")) {
                                            ms.SyncBookCover(syncBook.getBookcode(), syncBook.getBookcover(), syncBook.getBookname(), syncBook.getWriter(), isFixedLayout, sessionManager.getMsisdn(), syncBook.getAdb(), "purchase");
                                        } else {
                                            ms.SyncBookCover(syncBook.getBookcode(), syncBook.getBookcover(), syncBook.getBooknameBn(), syncBook.getWriterBn(), isFixedLayout, sessionManager.getMsisdn(), syncBook.getAdb(), "purchase");
                                        }
                                    }
                                    // Logged once for every book in the list, whether or not its
                                    // cover was requested.
                                    FirebaseEventLog.syncBookEvent(getActivity(),true);
                                }

                                // The subscription list is processed only when is_subscribe is 1
                                // and the list is not empty. Its entries go through the same steps
                                // and are tagged "sub".
                                if (syncResponse.getSubscription_info().getIs_subscribe() == 1) {
                                    if (syncResponse.getSubscription_info().getData().size() > 0) {
                                        for (int i = 0; i < Objects.requireNonNull(syncResponse).getSubscription_info().getData().size(); i++) {
                                            SyncBook syncBook = syncResponse.getSubscription_info().getData().get(i);
                                            if (syncBook.getBooktype().equals("2")) {
                                                isFixedLayout = 1;
                                            } else {
                                                isFixedLayout = 0;
                                            }
                                            String path = SkySetting.getStorageDirectory() + "/mybooks/";
                                            path = path + sessionManager.getMsisdn();
                                            File file = new File(path + "/" + syncBook.getBookcode() + ".jpg");
                                            if (!file.exists()) {
                                                count++;
                                                if (syncBook.getLanguage().contains("en")) {
                                                    ms.SyncBookCover(syncBook.getBookcode(), syncBook.getBookcover(), syncBook.getBookname(), syncBook.getWriter(), isFixedLayout, sessionManager.getMsisdn(), syncBook.getAdb(), "sub");
                                                } else {
                                                    ms.SyncBookCover(syncBook.getBookcode(), syncBook.getBookcover(), syncBook.getBooknameBn(), syncBook.getWriterBn(), isFixedLayout, sessionManager.getMsisdn(), syncBook.getAdb(), "sub");
                                                }
                                            }
                                            FirebaseEventLog.syncBookEvent(getActivity(),true);
                                        }
                                    }
                                }
                                // With no new covers, pd closes, a nothing-new toast appears and a
                                // false sync event is logged. Otherwise syncing is set so the
                                // refresh below closes pd and shows the added toast.
                                if (count == 0) {
                                    pd.dismiss();
                                    Toast.makeText(getActivity(), "সিঙ্ক এর জন্য নতুন কিছু পাওয়া যায়নি", Toast.LENGTH_SHORT).show();
                                    FirebaseEventLog.syncBookEvent(getActivity(),false);
                                } else {
                                    syncing = true;
                                }
                                // Runs in both cases; while syncing is true it goes through
                                // DummyBackgroundTask, which clears the thumbnail caches first.
                                initiateRefresh();
                            } else if (syncResponse.getStatus().getResponseCode().equals("2")) {
                                networkCallBack.OnResult(false, 1, syncResponse.getStatus().getResponseMessage());
                                pd.dismiss();
                            } else {
                                networkCallBack.OnResult(false, 1, "");
                                pd.dismiss();
                            }
                        } else {
                            networkCallBack.OnResult(false, 1, "");
                            pd.dismiss();
                        }
                    } else {
                        networkCallBack.OnResult(false, 1, "");
                        pd.dismiss();
                    }

                } catch (Exception e) {
                    pd.dismiss();
                    networkCallBack.OnResult(false, 1, "");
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
     * Confirmation dialog at the bottom of the screen; cancel only closes it, and confirm closes
     * it and opens the login screen.
     */
    private void showDialog() {
        View v = LayoutInflater.from(context).inflate(R.layout.confirm_login_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        Button cancelBtn = (Button) v.findViewById(R.id.cancelBtn);
        Button confirmBtn = (Button) v.findViewById(R.id.confirmBtn);
        AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // AND-NOT clears only the dim-behind bit and leaves the window's other flags as they were.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        alertDialog.show();
        cancelBtn.setOnClickListener(view -> alertDialog.dismiss());
        confirmBtn.setOnClickListener(view -> {
            alertDialog.dismiss();
            Config.goToActionLogin(requireActivity());
        });
    }

    /**
     * The cast to MyService.LocalBinder works only when the service returns that binder type, as a
     * local in-process service does.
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

    @Override
    public void onItemClick(View view, int position, MyBook myBook) {
        this.idOfSelectedBook = myBook.getBookCode();
        this.titleOfSelectedBook = myBook.getTitle();
        this.authorOfSelectedBook = myBook.getAuthor();
        this.isFixedLayout = myBook.getIsFixedLayout();

        String path = SkySetting.getStorageDirectory() + "/books/";
        path = path + sessionManager.getMsisdn();
        File file2 = new File(path + "/" + idOfSelectedBook + ".epub");
        if (!file2.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                showConfirmDownloadDialog();
            } else {
                requestWritePermission();
            }
        } else {
            openBottomSheet(myBook);
        }
    }

    private void openBottomSheet(MyBook myBook) {
        BookReadingActionBottomDialogFragment.newInstance(myBook, this);
        BookReadingActionBottomDialogFragment bottomFragment = new BookReadingActionBottomDialogFragment();
        // Shows the bottom sheet under the tag "BookOpenBottomDialog"; its actions come back
        // through onPopupActionClick.
        bottomFragment.show(requireActivity().getSupportFragmentManager(), "BookOpenBottomDialog");
    }

    /**
     * The storage permissions are requested only below API 33; the branch for 33 and above repeats
     * the shortcut in onItemClick.
     */
    private void requestWritePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            showConfirmDownloadDialog();
        } else {
            // Built with this fragment as its button listener, so pressing OK on the denial dialog
            // runs onClick and tries to open the selected book.
            MultiplePermissionsListener dialogPermissionListener =
                    DialogOnAnyDeniedMultiplePermissionsListener.Builder
                            .withContext(context)
                            .withTitle("Storage permission")
                            .withMessage("Storage permission is needed to save books on storage")
                            .withButtonText(android.R.string.ok, this)
                            .build();

            // Combines the denial dialog with a listener that opens the confirm dialog when every
            // permission is granted and the settings dialog when any permission is permanently
            // denied.
            MultiplePermissionsListener dialogMultiplePermissionsListener =
                    new CompositeMultiplePermissionsListener(dialogPermissionListener,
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
                                    // Continues straight to the system prompt without showing an
                                    // explanation first.
                                    token.continuePermissionRequest();
                                }
                            });

            Dexter.withContext(context)
                    .withPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ).withListener(dialogMultiplePermissionsListener)
                    .onSameThread()
                    .check();
        }
    }

    @Override
    public void onClick() {
        // Called when OK is pressed on the Dexter denial dialog; it goes through the
        // file-existence check in OpenBookViewer.
        OpenBookViewer(idOfSelectedBook, authorOfSelectedBook, titleOfSelectedBook);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSION_CALLBACK_CONSTANT_CD:
                // Only PERMISSION_CALLBACK_CONSTANT_CD is handled; any other request code falls
                // through with no action.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OpenBook();
                }
        }
    }

    /**
     * isFixedLayout 0 opens BookActivity and 1 opens MagazineActivity. Any other value leaves
     * intent null, and the resulting exception is caught and logged, so nothing opens. BOOKNAME
     * carries the file name, for example "B12.epub".
     */
    public void OpenBook() {
        try {
            Intent intent = null;
            if (isFixedLayout == 0) {
                intent = new Intent(getActivity(), BookActivity.class);
            } else if (isFixedLayout == 1) {
                intent = new Intent(getActivity(), MagazineActivity.class);
            }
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
     * Shown when a permission is permanently denied; the positive button leads to the app's system
     * settings page.
     */
    private void showSettingsDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Storage permission");
        builder.setMessage("Storage permission is needed to save books on storage");
        builder.setPositiveButton("Goto Settings", (dialog, which) -> {
            dialog.dismiss();
            openSettings();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.setIcon(R.drawable.ic_sd_storage_black_24dp);
        builder.setCancelable(true);
        builder.show();
    }

    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI for this app opens its own details page in system settings.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        // Uses request code 101, and this fragment does not override onActivityResult.
        startActivityForResult(intent, 101);
    }

    /**
     * Logs in again with the stored msisdn and password before a download. On success it stores
     * the token and other session values first, because GetBookUrl adds that token to the download
     * URL. Every other outcome dismisses pd and opens the login screen.
     */
    public void CheckUserStatus() {
        try {
            BoiGhorClient.getInstance().getRetrofitApi().login(
                    sessionManager.getMsisdn(),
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
                    deviceItem.versionCode
            ).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                    try {
                        if (response.code() == 200) {
                            LoginResponse loginResponse = response.body();
                            if (loginResponse.getResult().equals("success")) {
                                sessionManager.setToken(loginResponse.getToken());
                                sessionManager.setIsLogedIn(true);
                                sessionManager.setConcurrentValue(loginResponse.getConcurrent());
                                sessionManager.setConcurrentText(loginResponse.getConcurrenttext());
                                sessionManager.setuName(loginResponse.getFullname());
                                FirebaseEventLog.loginEvent(getActivity());
                                GetBookUrl();
                            } else {
                                pd.dismiss();
                                Config.goToActionLogin(requireActivity());
                            }
                        } else {
                            pd.dismiss();
                            Log.d(TAG, "onResponse: 1");
                            Config.goToActionLogin(requireActivity());
                        }
                    } catch (Exception e) {
                        pd.dismiss();
                        Log.d(TAG, "onResponse: 2");
                        Config.goToActionLogin(requireActivity());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    pd.dismiss();
                    Log.d(TAG, "onResponse: 3");
                    Config.goToActionLogin(requireActivity());
                }
            });
        } catch (Exception e) {
            Config.goToActionLogin(requireActivity());
        }
    }

    /**
     * Bottom confirm dialog for a download. Confirm shows pd with the book title and logs in
     * again: facebook and google logins use makeSocialLogin, and any other type uses
     * CheckUserStatus. Both call GetBookUrl on success.
     */
    private void showConfirmDownloadDialog() {
        View v = LayoutInflater.from(context).inflate(R.layout.confirm_dialog_with_gif, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        Button cancelBtn = (Button) v.findViewById(R.id.cancelBtn);
        Button confirmBtn = (Button) v.findViewById(R.id.confirmBtn);
        AlertDialog alertDialog = builder.create();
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
            if (sessionManager.getloginType().equals("facebook") ||
                    sessionManager.getloginType().equals("google")) {
                makeSocialLogin(loginNetworkCallBack);

            } else {
                CheckUserStatus();

            }

        });
    }

    /**
     * Social counterpart of CheckUserStatus. A non-success result opens the login screen, while
     * non-200 responses and exceptions report through the callback, which for loginNetworkCallBack
     * also dismisses pd.
     */
    private void makeSocialLogin(final NetworkCallBack networkCallBack) {

        BoiGhorClient.getInstance().getRetrofitApi().socialLogin(
                sessionManager.getMsisdn(),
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
                deviceItem.versionCode
        ).enqueue(new Callback<SocialLoginResponse>() {
            @Override
            public void onResponse(Call<SocialLoginResponse> call, Response<SocialLoginResponse> response) {
                try {
                    if (response.code() == 200) {
                        Log.d(TAG, "onResponse: " + response.code());
                        SocialLoginResponse checkUser = response.body();
                        // The token is saved before GetBookUrl runs, because the download URL is
                        // built from sessionManager's token.
                        if (checkUser.getResult().equals("success")) {
                            sessionManager.setToken(checkUser.getToken());
                            sessionManager.setIsLogedIn(true);
                            sessionManager.setConcurrentValue(checkUser.getConcurrent());
                            sessionManager.setConcurrentText(checkUser.getConcurrenttext());
                            GetBookUrl();
                            FirebaseEventLog.signUpEvent(getActivity(), sessionManager.getloginType());
                        } else {
                            pd.dismiss();
                            Config.goToActionLogin(requireActivity());
                        }
                    } else {
                        pd.dismiss();
                        networkCallBack.OnResult(false, 1, "");
                    }
                } catch (Exception e) {
                    pd.dismiss();
                    networkCallBack.OnResult(false, 1, "");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SocialLoginResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                networkCallBack.OnResult(false, 1, "");
            }
        });

    }

    /**
     * Catches exceptions thrown while the request is built or queued, such as an empty device
     * list, and dismisses pd. Failures in the response are handled inside the callback.
     */
    public void GetBookUrl() {
        try {
            getBookUrlNetworkCall();

        } catch (Exception e) {
            Log.d("TAG", "Error Occured PostRating");
            pd.dismiss();
        }
    }

    /**
     * Sends the first stored device item's id, and get(0) throws when the stored list is empty.
     * The deviceItem fields follow it.
     */
    private void getBookUrlNetworkCall() {
        BoiGhorClient.getInstance().getRetrofitApi().getBookDownload(
                sessionManager.getMsisdn(),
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
                deviceItem.versionCode
        ).enqueue(new Callback<BookDownloadResponse>() {
            @Override
            public void onResponse(Call<BookDownloadResponse> call, Response<BookDownloadResponse> response) {
                try {
                    if (response.code() == 200) {
                        BookDownloadResponse downloadResponse = response.body();
                        if (downloadResponse.getStatus().getResponseCode().equals("1")) {
                            BookUrlInfo bookUrlInfo = downloadResponse.getData();
                            if (bookUrlInfo.getStatus().equals("success")) {
                                // Appends the session token as one more query parameter, so
                                // "...?id=B12" becomes "...?id=B12&token=<token>"; the result goes
                                // to DownloadBook with the current selection.
                                String url = bookUrlInfo.getUrl() + "&token=" + sessionManager.getToken();
                                DownloadBook(idOfSelectedBook, url);

                            } else {
                                // Failures only change pd's message and leave pd showing.
                                pd.setMessage(downloadResponse.getStatus().getResponseMessage());
                            }

                        } else {
                            pd.setMessage("দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                        }

                    } else {
                        pd.setMessage("দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                    }
                } catch (Exception e) {
                    pd.setMessage("দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BookDownloadResponse> call, Throwable t) {
                pd.setMessage("দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন");
            }
        });
    }


    /**
     * Passes this fragment as the DownloadControl, so the progress and error callbacks below
     * receive this download's events.
     */
    public void DownloadBook(String bookCode, String url) {
        try {
            BookDownloadUtils.downloadEbook(getActivity(), bookCode,
                    this, url, sessionManager.getMsisdn(), "1");
        } catch (Exception e) {
            pd.dismiss();
            Toast.makeText(getActivity(), "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * After a sync it lists the folder in the background and clears the thumbnail caches first;
     * otherwise it lists on the calling thread. Exceptions are printed and the refresh is dropped.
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

    /**
     * Repeats the listing in storageCheckUp on a background thread and writes the shared fields
     * file, listFile, FilePathStrings and FileNameStrings from there. onPostExecute then hands the
     * result to onRefreshComplete on the main thread.
     */
    private class DummyBackgroundTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            try {
                deleteThumbnailCaches();
                String path = SkySetting.getStorageDirectory() + "/mybooks/";
                path = path + sessionManager.getMsisdn();
                file = new File(path);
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
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If listing fails or listFiles returns null, this returns whatever FilePathStrings
            // held before.
            return FilePathStrings;
        }

        @Override
        protected void onPostExecute(String[] strings) {
            super.onPostExecute(strings);
            onRefreshComplete(strings);
        }
    }


    @Override
    public void onProgressDownload(String type, Download download) {
        if (type.equals("eBook"))
            pd.setProgress(requireActivity(), download.getProgress());
    }

    @Override
    public void onStartDownload(String type, Download download) {
        if (type.equals("eBook"))
            pd.setProgress(requireActivity(), download.getProgress());
    }

    @Override
    public void onCompleteDownload(String type, Download download) {


    }

    @Override
    public void onErrorDownload(String type, Download download) {
        if (type.equals("eBook")) {
            pd.dismiss();
            String path = SkySetting.getStorageDirectory() + "/books/";
            path = path + sessionManager.getMsisdn();
            File file2 = new File(path + "/" + idOfSelectedBook + ".epub");
            delete(file2);
        }
        Toast.makeText(getActivity(), "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onPopupActionClick(View view, boolean isOpenSelect, boolean status) {
        if (isOpenSelect) {
            OpenBookViewer(idOfSelectedBook, authorOfSelectedBook, titleOfSelectedBook);
        } else {
            try {
                String path = SkySetting.getStorageDirectory() + "/mybooks/";
                path = path + sessionManager.getMsisdn();
                File file = new File(path + "/" + idOfSelectedBook + ".jpg");
                String path2 = SkySetting.getStorageDirectory() + "/books/";
                path2 = path2 + sessionManager.getMsisdn();
                File file2 = new File(path2 + "/" + idOfSelectedBook + ".epub");
                delete(file);
                delete(file2);
                // Looks up the code stored for "<code>.epub" and passes it to deleteBookByTitle on
                // app.sd.
                app.sd.deleteBookByTitle(sd.fetchBookCodeByBookName(idOfSelectedBook + ".epub"));
                initiateRefresh();
            } catch (Exception e) {
                initiateRefresh();
                Log.d("TAG", "Error Occured OpenBookViewer");
            }
        }
    }

    @Override
    public void onItemClick(String sortType) {
        sortBook(sortType);
    }

    /**
     * Turns each cover file into a MyBook. For "B12.jpg" the base name "B12" is looked up as
     * "B12.epub", and an empty purchase type defaults to "purchase". Only entries with purchase
     * type "purchase", code 0 and fixed-layout value 1 are kept, with the cover path reused as the
     * image.
     */
    private void onRefreshComplete(String[] FilePathStrings) {
        myBooks.clear();
        for (int i = 0; i < FilePathStrings.length; i++) {
            String bookName = FileNameStrings[i];
            // Removes the extension, for example "B12.jpg" becomes "B12". A file name without a
            // dot has no base name to look up, so that entry is skipped.
            if (bookName.lastIndexOf(".") < 0)
                continue;
            bookName = bookName.substring(0, bookName.lastIndexOf("."));
            String author;
            String title;
            String cover;
            String bookCode;
            int isFixedLayout;
            String lastReadingTime;

            int code = sd.fetchBookTypeByBookName(bookName + ".epub");
            int bookType = sd.fetchIsFixedLayoutByBookName(bookName + ".epub");
            String purchaseType = sd.fetchBookPurchaseType(bookName + ".epub");

            if (purchaseType == null || purchaseType.isEmpty()) {
                purchaseType = "purchase";
            }

            if (purchaseType.equals("purchase")) {
                if (code == 0 && bookType == 1) {
                    author = sd.fetchBookWriterByBookName(bookName + ".epub");
                    title = sd.fetchBookTitleByBookName(bookName + ".epub");
                    cover = FilePathStrings[i];
                    bookCode = bookName;
                    isFixedLayout = sd.fetchIsFixedLayoutByBookName(bookName + ".epub");
                    lastReadingTime = sd.fetchLastReadTimeByBookName(bookName + ".epub");
                    // Both replacements act on every match, so
                    // "<storage>/mybooks/<msisdn>/B12.jpg" becomes
                    // "<storage>/books/<msisdn>/B12.epub"; isDownloaded is true only when that
                    // file exists.
                    String bookPath = FilePathStrings[i].replace("jpg", "epub").replace("mybooks/", "books/");
                    boolean isDownloaded = new File(bookPath).exists();
                    MyBook myBook = new MyBook(title, author, cover, bookCode, purchaseType, code, isDownloaded, isFixedLayout, lastReadingTime);
                    myBooks.add(myBook);
                }
            }
        }

        // Three screen states follow: not logged in shows the login prompt, logged in with no
        // books shows the sync prompt, and otherwise the grid is shown.
        if (!sessionManager.getIsLogedIn()) {
            binding.swipeRefresh.setVisibility(View.GONE);
            binding.bookRv.setVisibility(View.GONE);
            binding.syncNowBtn.setVisibility(View.VISIBLE);
            binding.bottomView.setVisibility(View.VISIBLE);
            binding.empty.setVisibility(View.VISIBLE);
            binding.eBookIv.setVisibility(View.VISIBLE);
            binding.syncNowBtn.setText(" Login/Register ");
            binding.empty.setText("রেজিস্ট্রেশন করুন/ \n লগ-ইন করে পুনরায় চেষ্টা করুন");

        } else {
            if (myBooks.size() == 0) {
                binding.swipeRefresh.setVisibility(View.GONE);
                binding.bookRv.setVisibility(View.GONE);
                binding.syncNowBtn.setVisibility(View.VISIBLE);
                binding.bottomView.setVisibility(View.VISIBLE);
                binding.empty.setVisibility(View.VISIBLE);
                binding.eBookIv.setVisibility(View.VISIBLE);
                binding.syncNowBtn.setText("  Sync Now  ");
                binding.empty.setText(R.string.sync_book_empty);
            } else {
                binding.empty.setVisibility(View.GONE);
                binding.eBookIv.setVisibility(View.GONE);
                binding.syncNowBtn.setVisibility(View.GONE);
                binding.bottomView.setVisibility(View.GONE);
                binding.bookRv.setVisibility(View.VISIBLE);
                binding.swipeRefresh.setVisibility(View.VISIBLE);
                // The list is reversed before sortBook, so SortBook receives it in reverse
                // file-listing order.
                Collections.reverse(myBooks);
                sortBook(sessionManager.getSortType());
            }
        }
        // Stops the pull-to-refresh spinner on every path, including when the refresh came from a
        // menu item or onResume.
        binding.swipeRefresh.setRefreshing(false);

        // Closes the sync flow that syncBook left open: pd is dismissed here only after the
        // refresh that follows a sync with new covers.
        if (syncing) {
            pd.dismiss();
            Toast.makeText(getActivity(), "বই লাইব্রেরিতে যোগ হয়েছে", Toast.LENGTH_LONG).show();
            syncing = false;
        }
        if(onLocateLastPosition){
            // Targets an index equal to the number of files listed, which can be larger than the
            // number of books shown after filtering.
            binding.bookRv.smoothScrollToPosition(FilePathStrings.length);
            onLocateLastPosition = false;
        }

    }

    /**
     * Acts only on the complete action with BOOK_TYPE "1". It checks for the selected book's EPUB,
     * reports success or failure to the user and to postLogToServer, and refreshes the list on
     * success. A missing BOOK_TYPE extra throws, and the catch dismisses pd.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.obdafen.boighor.complete")) {
                try {
                    String path = SkySetting.getStorageDirectory() + "/books/";
                    path = path + sessionManager.getMsisdn();
                    File file = new File(path + "/" + idOfSelectedBook + ".epub");
                    // Defaults to 0 when the broadcast carries no size, and that 0 is what gets
                    // logged.
                    int downloadedFileSize = intent.getIntExtra("DOWNLOAD_SIZE", 0);
                    if (intent.getStringExtra("BOOK_TYPE").equals("1")) {
                        if (!file.exists()) {
                            pd.dismiss();
                            Toast.makeText(context, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
                            postLogToServer(downloadedFileSize, "download file not exist");
                        } else {
                            pd.dismiss();
                            Toast.makeText(context, "বই ডাউনলোড করা শেষ হয়েছে", Toast.LENGTH_SHORT).show();
                            initiateRefresh();
                            postLogToServer(downloadedFileSize, "download successful");
                            FirebaseEventLog.bookDownloadEvent(getActivity(), "paid", idOfSelectedBook);

                        }
                    }
                } catch (Exception e) {
                    if (pd != null)
                        pd.dismiss();
                }
            }
        }
    };

    /**
     * Sends the outcome message and file size for the current selection. Both callbacks are empty,
     * so the result of the log request changes nothing here.
     */
    private void postLogToServer(int downloadedFileSize, String errorOrSuccessMessage) {
        BoiGhorClient.getInstance().getRetrofitApi().postDownloadLog(
                sessionManager.getMsisdn(),
                "app",
                idOfSelectedBook,
                errorOrSuccessMessage,
                String.valueOf(downloadedFileSize),
                deviceItem.deviceId,
                deviceItem.softwareVersion,
                deviceItem.brand,
                deviceItem.model,
                deviceItem.operator,
                deviceItem.operatorName,
                deviceItem.release,
                deviceItem.sdkVersion,
                deviceItem.versionCode
        ).enqueue(new Callback<PostDownloadLog>() {
            @Override
            public void onResponse(Call<PostDownloadLog> call, Response<PostDownloadLog> response) {

            }

            @Override
            public void onFailure(Call<PostDownloadLog> call, Throwable t) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The three-argument registerReceiver with flags exists from API 26. RECEIVER_EXPORTED
        // lets broadcasts from outside the app reach mReceiver as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            context.registerReceiver(mReceiver, mIntentFilter, Context.RECEIVER_EXPORTED);
        }else {
            context.registerReceiver(mReceiver, mIntentFilter);
        }
        // Runs the sync requested through the static onSync flag, then clears the flag so the next
        // resume does not repeat it.
        if (onSync) {
            syncBook(syncNetworkCall);
            onSync = false;
        }
        // Every resume reloads the list, so files added or removed while the fragment was paused
        // appear.
        initiateRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; unregistering without a matching registration
        // throws IllegalArgumentException.
        context.unregisterReceiver(mReceiver);
    }

}
