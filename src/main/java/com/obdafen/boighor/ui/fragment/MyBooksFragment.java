/*
 * Shows the signed-in user's downloaded books as a grid built from the cover images in the storage
 * directory's mybooks/<msisdn> folder, and lets the user open, delete, sync or download them.
 * Tapping a cell takes the book code from the file name; if the matching epub exists under books,
 * a quick action offers open or delete. Otherwise storage permissions are checked, a confirm
 * dialog is shown, the user is logged in again, a download URL is fetched and the download is
 * handed to the bound MyService. Sync asks the server for the user's books and has the service
 * fetch each cover not yet on disk. The service's completion broadcast, received only between
 * onResume and onPause, triggers a rescan. The selected book's id, title, author and layout flag
 * are fields set by the click listener and read later by the open, delete, download and broadcast
 * paths, so a tap has to come first.
 */
package com.obdafen.boighor.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.MyBooksGridAdapter;
import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.apicom.NetworkCallBack;
import com.obdafen.boighor.databinding.FragmentMyBooksBinding;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.SyncBook.SyncBook;
import com.obdafen.boighor.model.SyncBook.SyncResponse;
import com.obdafen.boighor.model.bookDownload.BookDownloadResponse;
import com.obdafen.boighor.model.bookDownload.FreeBook;
import com.obdafen.boighor.model.credentials.LoginResponse;
import com.obdafen.boighor.model.credentials.SocialLoginResponse;
import com.obdafen.boighor.model.postDownloadLog.PostDownloadLog;
import com.obdafen.boighor.quickaction.ActionItem;
import com.obdafen.boighor.quickaction.QuickAction;
import com.obdafen.boighor.reader.BookActivity;
import com.obdafen.boighor.reader.MagazineActivity;
import com.obdafen.boighor.reader.SettingActivity;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.reader.SkyDatabase;
import com.obdafen.boighor.reader.SkySetting;
import com.obdafen.boighor.service.MyService;
import com.obdafen.boighor.ui.activity.CredentialsActivity;
import com.obdafen.boighor.utils.BookDnLoader;
import com.obdafen.boighor.utils.SessionManager;
import com.obdafen.boighor.view.BookshelfView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.OnDialogButtonClickListener;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.DialogOnAnyDeniedMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnDialogButtonClickListener so the button of Dexter's permission-denied dialog calls
 * back into this fragment's onClick.
 */
public class MyBooksFragment extends Fragment implements OnDialogButtonClickListener {

    public static final String FRAGMENT_TAG = "MyBooksFragment";
    private static final String TAG = "MyBookfragment";

    private static final int PERMISSION_REQUEST_CODE = 101;
    private static final int PERMISSION_CALLBACK_CONSTANT_CD = 102;
    private static final int REQUEST_PERMISSION_SETTING_CD = 110;

    /**
     * Action of the download-complete broadcast. mIntentFilter matches only this action, and
     * mReceiver checks it again before acting.
     */
    public static final String mBroadcastDownloadComplete = "com.obdafen.boighor.complete";

    final int[] repeateCount = {0};

    SkyApplication app;
    SkyDatabase sd;
    /**
     * down_bookid, down_author and down_title are filled by OpenBookViewer and read by OpenBook as
     * the reader's intent extras.
     */
    public String down_bookid, down_author;
    /**
     * Book code cut from the tapped cell's file name. The delete, download, download-log and
     * broadcast paths all build their file paths or requests from it.
     */
    private String idOfSelectedBook;
    private String titleOfSelectedBook, authorOfSelectedBook;
    public String down_title = "";
    /**
     * onServiceConnected replaces this with the instance from the local binder. Until then it
     * holds the object constructed in onCreate.
     */
    MyService ms = null;
    private BookDnLoader pd;
    private NetworkCallBack freeBookNetworkCallBack, loginNetworkCallBack, syncNetworkCall;
    /**
     * doBindService sets this to true as soon as the bind is requested, before any connection
     * arrives, so doUnbindService unbinds whenever a bind was requested.
     */
    boolean isBound;
    boolean mybooksdownloadcomplete = false;
    public static boolean downloadback;
    private Context context;
    private FragmentMyBooksBinding binding;
    private SessionManager sessionManager;

    /**
     * Static, so every instance shares it. It holds a blank DeviceItem until getDeviceInfo copies
     * the first stored device entry, and it supplies the device fields sent with every server
     * request here.
     */
    private static DeviceItem deviceItem = new DeviceItem();
    /**
     * When this is true at onResume, a sync starts and the flag is cleared, so each setting
     * triggers one sync.
     */
    public static boolean onSync = false;
    private Timer timer;
    int size;
    private IntentFilter mIntentFilter;
    /**
     * FilePathStrings and FileNameStrings are parallel arrays filled in the same loop over one
     * directory listing. Index i in both names the same file, which is what lets the click
     * listener turn a grid position into a file name. Every rescan overwrites both.
     */
    private String[] FilePathStrings;
    private String[] FileNameStrings;
    private File[] listFile;
    File file;
    private Handler mHandler = new Handler();
    private static final int ID_OPEN = 1;
    private static final int ID_DELETE = 2;
    private int mSelectedRow;
    QuickAction mQuickAction;
    /**
     * Number of covers queued by the current sync. Only the callers of syncBook reset it, so each
     * sync must start with count = 0 or totals accumulate.
     */
    private int count = 0;
    /**
     * OpenBook opens BookActivity for 0 and MagazineActivity for 1. A tap sets it from the
     * database, and each book in a syncBook loop also writes it, so OpenBook reads whichever of
     * these ran last.
     */
    private int isFixedLayout = 0;
    private MyBooksGridAdapter myBooksGridAdapter;
    /**
     * Set once a sync queues at least one cover. It sends initiateRefresh to the background
     * rescan, and onRefreshComplete dismisses pd, toasts and resets it.
     */
    boolean syncing;
    /**
     * Kept across onCreateView calls so the layout is inflated only once for this fragment
     * instance.
     */
    private View view = null;

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes MyService returns its LocalBinder; ms then points at the running
            // service for SyncBookCover and startDownload.
            MyService.LocalBinder binder = (MyService.LocalBinder) service;
            ms = binder.getService();
            isBound = true;

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBound = false;
        }

    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gives ms a non-null value before the asynchronous bind completes.
        ms = new MyService();

        app = (SkyApplication) getActivity().getApplication();

        sd = new SkyDatabase(getActivity());

        syncing = false;

        // Quick-action entries keyed by ID_OPEN and ID_DELETE; the click listener dispatches on
        // these ids.
        ActionItem openItem = new ActionItem(ID_OPEN, "বই পড়ুন", getResources().getDrawable(R.drawable.ic_open));
        ActionItem deleteItem = new ActionItem(ID_DELETE, "ডিলিট করুন", getResources().getDrawable(R.drawable.ic_delete));

        mQuickAction = new QuickAction(getActivity());
        mQuickAction.addActionItem(openItem);
        mQuickAction.addActionItem(deleteItem);

        mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction quickAction, int pos, int actionId) {
                quickAction.getActionItem(pos);

                // Any id other than ID_OPEN is handled as delete.
                if (actionId == ID_OPEN) {

                    OpenBookViewer(idOfSelectedBook, authorOfSelectedBook, titleOfSelectedBook);
                } else {

                    try {
                        File image = null;
                        File book = null;
                        // Delete removes the cover under mybooks/<msisdn>, which is the file that
                        // puts the book in the grid, and the epub under books. It then rescans, so
                        // the cell disappears.
                        String path = new String(SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn());

                        image = new File(path + "/" + idOfSelectedBook + ".jpg");

                        String path1 = new String(SkySetting.getStorageDirectory() + "/books");

                        book = new File(path1 + "/" + idOfSelectedBook + ".epub");


                        delete(image);

                        delete(book);

                        initiateRefresh();


                    } catch (Exception e) {
                        Log.d("TAG", "Error Occured OpenBookViewer");
                    }
                }
            }
        });

        // The bind is requested here and released in onDestroy, so the service stays bound for the
        // fragment's whole life.
        doBindService();

        // Used by onResume to register mReceiver for the download-complete action.
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(mBroadcastDownloadComplete);

    }

    /**
     * Deletes a file, or a directory tree depth first. listFiles returns null for a plain file or
     * a missing path, which stops the recursion there. Only the top-level delete result is
     * returned.
     */
    boolean delete(File dir) {
        File[] children = dir.listFiles();

        if (children != null) {
            for (File aChildren : children) {

                delete(aChildren);
            }
        }

        return dir.delete();
    }



    void doBindService() {
        Intent intent = new Intent(getActivity(), MyService.class);

        getActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        isBound = true;

    }

    void doUnbindService() {
        if (isBound) {
            getActivity().unbindService(mConnection);
            isBound = false;
        }
    }

    /**
     * Runs when the button of the permission-denied dialog built in requestWritePermission is
     * pressed. It tries to open the selected book, and OpenBookViewer shows a not-found toast if
     * its epub is absent.
     */
    @Override
    public void onClick() {
        OpenBookViewer(idOfSelectedBook, authorOfSelectedBook, titleOfSelectedBook);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding and root view are created once and reused if the view is recreated; all the
        // setup below runs on every call.
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_books, container, false);
            view = binding.getRoot();
        }

        // init must come before getDeviceInfo, because getDeviceInfo reads sessionManager, which
        // init creates.
        init();
        getDeviceInfo();

        setHasOptionsMenu(true);

        // The three callbacks act only when success is false. The first two also dismiss pd,
        // because the download path shows it before logging in. The sync callback leaves pd to
        // syncBook's own failure branches.
        freeBookNetworkCallBack = success -> {
            if (!success) {
                pd.dismiss();
                Toast.makeText(context, "Something went wrong. Please try again....", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onCreate : 2");
            }
        };

        loginNetworkCallBack = success -> {
            if (!success) {
                pd.dismiss();
                Toast.makeText(context, "Something went wrong. Please try again....", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onCreate : 3");
            }
        };

        syncNetworkCall = success -> {
            if (!success) {
                Toast.makeText(context, "Something went wrong. Please try again....", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onCreate : 3");
            }
        };

        timer = new Timer();

        // isTablet returns an int size. A size of 7 gives four columns, 8 or more gives five, and
        // anything up to 6 gives three.
        size = BookshelfView.isTablet(getActivity());

        if (size > 6 && size < 8) {
            binding.list.setNumColumns(4);
        } else if (size >= 8) {
            binding.list.setNumColumns(5);
        } else {
            binding.list.setNumColumns(3);
        }

        String name = getApplicationName();

        // When no storage directory is set yet, the app's internal files directory and its label
        // are used.
        if (SkySetting.getStorageDirectory() == null) {
            SkySetting.setStorageDirectory(getActivity().getFilesDir().getAbsolutePath(), name);
        }

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initiateRefresh();
            }
        });

        binding.syncNowBtn.setOnClickListener(view -> {

            // A logged-in user syncs at once with count reset. Otherwise the sign-in screen opens
            // with view = signIn.
            if (sessionManager.getIsLogedIn()) {

                count = 0;
                syncBook(syncNetworkCall);

            } else {
                Intent intent = new Intent(context, CredentialsActivity.class);
                intent.putExtra("view","signIn");
                startActivity(intent);
            }

        });

        return view;
    }

    /**
     * Copies the first stored device entry. With none stored, the static deviceItem keeps whatever
     * it held before.
     */
    private void getDeviceInfo() {

        ArrayList<DeviceItem> items = sessionManager.getDeviceItems();
        if (items.size() != 0) {
            deviceItem = items.get(0);
        }
    }

    private void init() {
        sessionManager = new SessionManager(context);
        pd = new BookDnLoader(getActivity(), 1);
    }

    /**
     * After a sync that queued covers, the listing runs off the main thread in
     * DummyBackgroundTask; otherwise it runs at once in storageCheckUp. Both end in
     * onRefreshComplete.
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

    private void storageCheckUp() {
        int i = 0;

        String path = new String(SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn());

        file = new File(path);

        // mkdirs creates the user's folder on first use, so listFiles lists an existing directory
        // instead of a missing path.
        file.mkdirs();
        if (file.isDirectory()) {

            listFile = file.listFiles();

            FilePathStrings = new String[listFile.length];

            FileNameStrings = new String[listFile.length];

            for (i = 0; i < listFile.length; i++) {

                FilePathStrings[i] = listFile[i].getAbsolutePath();

                FileNameStrings[i] = listFile[i].getName();
            }
            onRefreshComplete(FilePathStrings);
        }

    }

    /**
     * Sets a new adapter first, then picks one of three layouts: no stored number shows a Login
     * prompt, an empty folder shows the empty text with the sync button, and anything else shows
     * the grid. For example, a stored number with three covers takes the third branch.
     */
    private void onRefreshComplete(String[] mynames) {

        binding.list.setAdapter(new MyBooksGridAdapter(getActivity(), mynames, size, sessionManager.getMsisdn()));

        if (sessionManager.getMsisdn().isEmpty()) {
            binding.swipeRefresh.setVisibility(View.GONE);
            binding.list.setVisibility(View.GONE);
            binding.syncNowBtn.setVisibility(View.VISIBLE);
            binding.empty.setVisibility(View.VISIBLE);
            binding.syncNowBtn.setText("Login");
            binding.empty.setText("লগইন করে পুনরায় চেষ্টা করুন");
        } else if (mynames.length == 0) {
            binding.swipeRefresh.setVisibility(View.GONE);
            binding.list.setVisibility(View.GONE);
            binding.syncNowBtn.setVisibility(View.VISIBLE);
            binding.empty.setVisibility(View.VISIBLE);
        } else {
            binding.empty.setVisibility(View.GONE);
            binding.syncNowBtn.setVisibility(View.GONE);
            binding.list.setVisibility(View.VISIBLE);
            binding.swipeRefresh.setVisibility(View.VISIBLE);
        }

        // Stops the swipe spinner in every case, including refreshes started from the menu or a
        // sync.
        binding.swipeRefresh.setRefreshing(false);

        // Finishes a sync that queued covers: syncBook kept pd showing for this rescan, and it is
        // dismissed here.
        if (syncing) {
            pd.dismiss();
            Toast.makeText(getActivity(), "বই  লাইব্রেরিতে যোগ হয়েছে", Toast.LENGTH_LONG).show();
            syncing = false;
        }
        if (mybooksdownloadcomplete) {
            mybooksdownloadcomplete = false;
            Toast.makeText(getActivity(), "বই ডাউনলোড শেষ হয়েছে", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Repeats storageCheckUp's scan on a worker thread and hands the paths to onRefreshComplete on
     * the main thread.
     */
    private class DummyBackgroundTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... voids) {

            try {

                int i;
                String path = new String(SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn());

                file = new File(path);

                file.mkdirs();
                if (file.isDirectory()) {

                    listFile = file.listFiles();

                    FilePathStrings = new String[listFile.length];

                    FileNameStrings = new String[listFile.length];

                    for (i = 0; i < listFile.length; i++) {

                        FilePathStrings[i] = listFile[i].getAbsolutePath();

                        FileNameStrings[i] = listFile[i].getName();

                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
            // If the folder is not a directory or the scan throws, this returns whatever
            // FilePathStrings held from the previous scan.
            return FilePathStrings;
        }

        @Override
        protected void onPostExecute(String[] mynames) {
            super.onPostExecute(mynames);

            onRefreshComplete(mynames);
        }
    }


    public String getApplicationName() {

        int stringId = getActivity().getApplicationInfo().labelRes;

        return getString(stringId);
    }

    /**
     * Runs on every onResume. It rescans the user's directory on the main thread, rebuilds the grid
     * and replaces the item click listener.
     */
    public void Invoke() {
        try {

            // Compared with onRefreshComplete, this sets the Sync Now and LOGIN NOW texts, keeps
            // the adapter in myBooksGridAdapter and leaves syncing and pd alone.
            Runnable thread = () -> {
                try {

                    String path = new String(SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn());

                    file = new File(path);

                    file.mkdirs();
                    try {
                        if (file.isDirectory()) {

                            listFile = file.listFiles();

                            FilePathStrings = new String[listFile.length];

                            FileNameStrings = new String[listFile.length];

                            for (int i = 0; i < listFile.length; i++) {

                                FilePathStrings[i] = listFile[i].getAbsolutePath();

                                FileNameStrings[i] = listFile[i].getName();


                            }

                            // A stored number with covers shows the grid, and with no covers shows
                            // the empty text and a Sync Now button. No stored number shows LOGIN
                            // NOW.
                            if (!sessionManager.getMsisdn().isEmpty()) {
                                if (FileNameStrings.length <= 0) {
                                    binding.list.setVisibility(View.GONE);
                                    binding.swipeRefresh.setVisibility(View.GONE);
                                    binding.empty.setVisibility(View.VISIBLE);
                                    binding.syncNowBtn.setVisibility(View.VISIBLE);
                                    binding.syncNowBtn.setText("Sync Now");
                                    binding.empty.setText("আপনার লাইব্রেরিতে কোনো বই পাওয়া যায়নি");
                                } else {
                                    myBooksGridAdapter = new MyBooksGridAdapter(getActivity(), FilePathStrings, size, sessionManager.getMsisdn());
                                    binding.list.setAdapter(myBooksGridAdapter);
                                    binding.list.setVisibility(View.VISIBLE);
                                    binding.empty.setVisibility(View.GONE);
                                    binding.syncNowBtn.setVisibility(View.GONE);
                                    binding.swipeRefresh.setVisibility(View.VISIBLE);
                                }

                            } else {
                                binding.swipeRefresh.setVisibility(View.GONE);
                                binding.list.setVisibility(View.GONE);
                                binding.syncNowBtn.setVisibility(View.VISIBLE);
                                binding.empty.setVisibility(View.VISIBLE);
                                binding.syncNowBtn.setText("LOGIN NOW");
                                binding.empty.setText("লগইন করে পুনরায় চেষ্টা করুন");
                            }


                            Log.d(TAG, "run: "+FileNameStrings.length);

                        }
                        // A book whose epub is missing has to be downloaded first
                        binding.list.setOnItemClickListener((parent, view, position, id) -> {
                            try {

                                String fileName = FileNameStrings[position];
                                // Strips the extension at the last dot, for example 1234.jpg
                                // becomes 1234. The database lookups and the epub check below then
                                // use 1234.epub.
                                String bookName = fileName.substring(0, fileName.lastIndexOf("."));

                                idOfSelectedBook = bookName;

                                authorOfSelectedBook = sd.fetchBookWriterByBookName(idOfSelectedBook + ".epub");

                                titleOfSelectedBook = sd.fetchBookTitleByBookName(idOfSelectedBook + ".epub");

                                // Stored for OpenBook so it picks the reader matching the book's
                                // layout.
                                isFixedLayout = sd.fetchIsFixedLayoutByBookName(idOfSelectedBook + ".epub");

                                String path1 = new String(SkySetting.getStorageDirectory() + "/books");

                                File book = new File(path1 + "/" + idOfSelectedBook + ".epub");

                                boolean exists = book.exists();

                                if (exists) {

                                    // The quick action itself reads the idOfSelectedBook, title
                                    // and author fields set above, not this position.
                                    mSelectedRow = position;


                                    mQuickAction.show(view);

                                } else {
                                    requestWritePermission();
                                }
                            } catch (Exception e) {
                                Log.d("TAG", "Error in bookListView OnClickListener");
                            }
                        });
                    } catch (Exception e) {
                        Log.d("TAG", "Error in Book json");
                    }
                } catch (Exception e) {
                    Log.d("TAG", "Error in data thread");
                }
            };
            // mHandler was created with the fragment on the main thread, so the scan and view
            // updates run there after the current message.
            mHandler.post(thread);

        } catch (Exception e) {
            Log.d("TAG", "Error in Requested Thread");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the items already in the menu so that only my_book_menu's items are shown for
        // this fragment.
        menu.clear();
        inflater.inflate(R.menu.my_book_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_setting:
                startActivity(new Intent(context, SettingActivity.class));
                return true;

            case R.id.menu_sync:

                // Logged-out users get the bottom login dialog instead of a sync.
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

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Bottom-anchored confirm dialog whose confirm button opens the sign-in screen; clearing
     * FLAG_DIM_BEHIND leaves the screen behind it undimmed.
     */
    private void showDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_login_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        Button cancelBtn = view.findViewById(R.id.cancelBtn);
        Button confirmBtn = view.findViewById(R.id.confirmBtn);

        final AlertDialog dialog = builder.create();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        dialog.show();

        // The button listeners are set after show, but they still take effect because the views
        // belong to the dialog's inflated layout.
        cancelBtn.setOnClickListener(view1 -> dialog.dismiss());
        confirmBtn.setOnClickListener(view1 -> {
            dialog.dismiss();
            Intent intent = new Intent(context, CredentialsActivity.class);
            intent.putExtra("view","signIn");
            startActivity(intent);
        });

    }

    /**
     * Checks read and write storage through Dexter before a download. The composite listener both
     * shows a dialog on any denial and runs the checks below.
     */
    private void requestWritePermission() {

        MultiplePermissionsListener dialogMultiplePermissionsListener =
                DialogOnAnyDeniedMultiplePermissionsListener.Builder.withContext(context)
                        .withTitle("Storage permission")
                        .withMessage("Storage permission is needed to save books on storage")
                        .withButtonText(android.R.string.ok, this)
                        .build();

        MultiplePermissionsListener allPermissionsListener = new CompositeMultiplePermissionsListener(dialogMultiplePermissionsListener, new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                // All permissions granted leads to the download confirm dialog. A permanent
                // denial, which Dexter can no longer request, leads to the settings dialog
                // instead. The two checks are independent, so a partial grant runs neither.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    showConfirmDownloadDialog();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    showSettingsDialog();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continues the request without showing a rationale first.
                permissionToken.continuePermissionRequest();
            }
        });

        // onSameThread makes Dexter deliver the listener callbacks on the calling thread, here the
        // main thread from the click listener.
        Dexter.withContext(context).withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(allPermissionsListener)
                .onSameThread()
                .check();
    }

    private void showSettingsDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Storage permission");
        builder.setMessage("Storage permission is needed to save books on storage");
        builder.setPositiveButton("Goto Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.setIcon(R.drawable.ic_sd_storage_black_24dp);
        builder.setCancelable(true);
        builder.show();

    }

    /**
     * Opens this app's system details page so the user can grant storage access manually.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, PERMISSION_REQUEST_CODE);
    }


    /**
     * Password login ahead of a download. A success result refreshes the session fields and chains
     * into GetBookUrl; any other result sends the user to sign in.
     */
    public void CheckUserStatus(NetworkCallBack networkCallBack) {
        try {

            BoiGhorClient.getInstance().getRetrofitApi().login(sessionManager.getMsisdn(), "app", sessionManager.getPassword(),
                    deviceItem.deviceId, deviceItem.imsi, deviceItem.imei, deviceItem.softwareVersion, deviceItem.simSerialNumber,
                    deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release,
                    deviceItem.sdkVersion, deviceItem.versionCode)
                    .enqueue(new Callback<LoginResponse>() {
                        @Override
                        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                            try {
                                // A non-200 status, or a body that throws while being read,
                                // reports false; loginNetworkCallBack then dismisses pd and
                                // toasts.
                                if (response.code() == 200) {
                                    LoginResponse userResponse = response.body();

                                    if (userResponse.getResult().equals("success")) {
                                        sessionManager.setIsLogedIn(true);
                                        sessionManager.setConcurrentValue(userResponse.getConcurrent());
                                        sessionManager.setConcurrentText(userResponse.getConcurrenttext());
                                        sessionManager.setuName(userResponse.getFullname());
                                        GetBookUrl();
                                    } else {
                                        pd.dismiss();
                                        Toast.makeText(context, "Login session expired.", Toast.LENGTH_SHORT).show();

                                        Intent intent = new Intent(context, CredentialsActivity.class);
                                        intent.putExtra("view", "signIn");
                                        startActivity(intent);
                                    }

                                } else {
                                    pd.dismiss();
                                    Log.d(TAG, "onResponse: 1");
                                    networkCallBack.OnResult(false);
                                }
                            } catch (Exception e) {
                                Log.d(TAG, "onResponse: 2");
                                networkCallBack.OnResult(false);
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(Call<LoginResponse> call, Throwable t) {

                            Log.d(TAG, "onResponse: 3");
                            networkCallBack.OnResult(false);
                        }
                    });

        } catch (Exception e) {
            Log.d("TAG", "Error Occured CheckMsisdn");
        }
    }

    /**
     * The same flow as CheckUserStatus for facebook or google accounts, sending the stored email,
     * profile image and name. It does not update the user's name on success.
     */
    private void makeSocialLogin(NetworkCallBack networkCallBack) {
        BoiGhorClient.getInstance().getRetrofitApi().socialLogin(sessionManager.getMsisdn(), "app", sessionManager.getloginType(),
                sessionManager.getuEmail(), sessionManager.getuProfileImage(), sessionManager.getuName(), deviceItem.deviceId,
                deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName,
                deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode).enqueue(new Callback<SocialLoginResponse>() {
            @Override
            public void onResponse(Call<SocialLoginResponse> call, Response<SocialLoginResponse> response) {

                try {
                    if (response.code() == 200) {
                        Log.d(TAG, "onResponse: " + response.code());
                        SocialLoginResponse userResponse = response.body();

                        if (userResponse.getResult().equals("success")) {
                            sessionManager.setIsLogedIn(true);
                            sessionManager.setConcurrentValue(userResponse.getConcurrent());
                            sessionManager.setConcurrentText(userResponse.getConcurrenttext());
                            GetBookUrl();
                        } else {
                            pd.dismiss();
                            Toast.makeText(context, "Login session expired.", Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(context, CredentialsActivity.class);
                            intent.putExtra("view", "signIn");
                            startActivity(intent);
                        }
                    } else {
                        pd.dismiss();
                        networkCallBack.OnResult(false);
                    }
                } catch (Exception e) {
                    pd.dismiss();
                    networkCallBack.OnResult(false);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<SocialLoginResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                networkCallBack.OnResult(false);
            }
        });
    }

    private void syncBook(NetworkCallBack networkCallBack) {
        // pd stays up until count is checked below, the background rescan finishes, or a failure
        // branch dismisses it.
        pd.show();

        BoiGhorClient.getInstance().getRetrofitApi().syncBook(sessionManager.getMsisdn(), "app", deviceItem.deviceId,
                deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator, deviceItem.operatorName,
                deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode).enqueue(new Callback<SyncResponse>() {
            @Override
            public void onResponse(Call<SyncResponse> call, Response<SyncResponse> response) {

                try {
                    if (response.code() == 200) {
                        Log.d(TAG, "onResponse: " + response.code());
                        // syncNetworkCall reacts only to false, so this true call has no visible
                        // effect.
                        networkCallBack.OnResult(true);

                        SyncResponse syncResponse = response.body();

                        for (int i = 0; i < syncResponse.getData().size(); i++) {
                            SyncBook syncBook = syncResponse.getData().get(i);

                            // Book type 2 marks a fixed-layout book (1); every other type is
                            // reflowable (0). The value goes to the service with the cover.
                            if(syncBook.getBooktype().equals("2")) {
                                isFixedLayout=1;
                            }else {
                                isFixedLayout=0;
                            }
                            File image = null;
                            String path = new String(SkySetting.getStorageDirectory() + "/mybooks/" + sessionManager.getMsisdn());

                            image = new File(path + "/" + syncBook.getBookcode() + ".jpg");

                            // Only books without a cover image are queued. For example, 5 books
                            // with 2 covers already present queue 3, and count becomes 3.
                            if (!image.exists()) {

                                count++;
                                // Books whose language contains "en" use the English name and
                                // writer. The rest pass the Bengali name and writer.
                                if(syncBook.getLanguage().contains("en")) {
                                    ms.SyncBookCover(syncBook.getBookcode(), syncBook.getBookcover(), syncBook.getBookname(), syncBook.getWriter(), isFixedLayout, sessionManager.getMsisdn(), syncBook.getAdb());

                                }else {
                                    ms.SyncBookCover(syncBook.getBookcode(), syncBook.getBookcover(), syncBook.getBooknameBn(), syncBook.getWriterBn(), isFixedLayout, sessionManager.getMsisdn(), syncBook.getAdb());

                                }
                            }

                        }

                        // With nothing queued, pd closes here with a toast. Otherwise syncing is
                        // set so the rescan below runs in the background and closes pd when it
                        // finishes.
                        if(count==0) {

                            pd.dismiss();
                            Toast.makeText(getActivity(), "সিঙ্ক এর জন্য নতুন কিছু পাওয়া যায়নি", Toast.LENGTH_SHORT).show();
                        }else {

                            syncing = true;
                        }

                        initiateRefresh();

                    } else {
                        networkCallBack.OnResult(false);
                        pd.dismiss();
                    }
                } catch (Exception e) {
                    pd.dismiss();
                    networkCallBack.OnResult(false);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<SyncResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                pd.dismiss();
                networkCallBack.OnResult(false);
            }
        });
    }

    /**
     * Confirm dialog before a download. Confirming shows pd and logs in again by the stored login
     * type, which then leads to the URL request.
     */
    private void showConfirmDownloadDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_dialog_with_gif, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        Button cancelBtn = view.findViewById(R.id.cancelBtn);
        Button confirmBtn = view.findViewById(R.id.confirmBtn);

        final AlertDialog dialog = builder.create();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.show();

        cancelBtn.setOnClickListener(v -> dialog.dismiss());

        confirmBtn.setOnClickListener(v -> {
            dialog.dismiss();
            pd.show();
            if (sessionManager.getloginType().equals("facebook") || sessionManager.getloginType().equals("google")) {
                makeSocialLogin(loginNetworkCallBack);
            } else {
                CheckUserStatus(loginNetworkCallBack);
            }
        });
    }

    /**
     * getBookUrlNetworkCall builds its request synchronously inside this try. For example, an
     * empty device list makes get(0) throw, and the catch reports false so pd closes with a toast.
     */
    public void GetBookUrl() {
        try {
            getBookUrlNetworkCall(freeBookNetworkCallBack);
        } catch (Exception e) {
            Log.d("TAG", "Error Occured PostRating");
            freeBookNetworkCallBack.OnResult(false);
        }
    }

    private void getBookUrlNetworkCall(NetworkCallBack networkCallBack) {

        // The stored device list's first entry supplies one device id, and deviceItem supplies the
        // rest of the device fields.
        BoiGhorClient.getInstance().getRetrofitApi().getBookDownload(sessionManager.getMsisdn(), "app", idOfSelectedBook, sessionManager.getDeviceItems().get(0).deviceId,
                deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand, deviceItem.model, deviceItem.operator,
                deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion, deviceItem.versionCode)
                .enqueue(new Callback<BookDownloadResponse>() {
                    @Override
                    public void onResponse(Call<BookDownloadResponse> call, Response<BookDownloadResponse> response) {

                        try {
                            if (response.code() == 200) {
                                BookDownloadResponse downloadResponse = response.body();

                                // A download needs three checks to pass: HTTP 200, a status
                                // response code of 1, and a data status of success. Any other
                                // outcome reports false.
                                if (downloadResponse.getStatus().getResponseCode().equals("1")) {

                                    FreeBook freeBook = downloadResponse.getData();

                                    if (freeBook.getStatus().equals("success")) {
                                        String token = sessionManager.getToken();
                                        // The session token is appended as an extra query
                                        // parameter to the URL the server returned.
                                        String downloadUrl = freeBook.getUrl()+"&token="+token;

                                        Log.d(TAG, "onResponse: Download Url" + freeBook.getUrl());

                                        // Passes an empty cover, since the cover for a grid cell
                                        // already exists on disk.
                                        DownloadBook(idOfSelectedBook, downloadUrl, "", titleOfSelectedBook, authorOfSelectedBook);

                                    } else {
                                        networkCallBack.OnResult(false);
                                    }
                                } else {
                                    Log.d(TAG, "onResponse: 1");
                                    networkCallBack.OnResult(false);
                                }
                            } else {
                                Log.d(TAG, "onResponse: 1");
                                networkCallBack.OnResult(false);
                            }
                        } catch (Exception e) {
                            Log.d(TAG, "onResponse: 2");
                            networkCallBack.OnResult(false);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<BookDownloadResponse> call, Throwable t) {

                        Log.d(TAG, "onResponse: 3");
                        networkCallBack.OnResult(false);
                    }
                });
    }


    /**
     * Saves the book fields for OpenBook, then opens only if books/<bookid>.epub exists; otherwise
     * it shows a not-found toast.
     */
    public void OpenBookViewer(String bookid, String bookWriter, String bookTitle) {

        down_bookid = bookid;
        down_author = bookWriter;
        down_title = bookTitle;

        File book = null;

        String path1 = new String(SkySetting.getStorageDirectory() + "/books");

        book = new File(path1 + "/" + down_bookid + ".epub");

        boolean exists = book.exists();

        if (exists) {
            OpenBook();
        } else {

            Toast.makeText(getActivity(), "বইটি পাওয়া যায়নি", Toast.LENGTH_LONG).show();

        }
    }

    public void OpenBook() {
        Intent intent = null;

        try {
            // Any isFixedLayout value other than 0 or 1 leaves intent null. putExtra then throws,
            // and the catch logs it without opening anything.
            if (isFixedLayout == 0) {
                intent = new Intent(getActivity(), BookActivity.class);

            } else if (isFixedLayout == 1) {
                intent = new Intent(getActivity(), MagazineActivity.class);
            }
            intent.putExtra("BOOKNAME", this.down_bookid + ".epub");
            intent.putExtra("AUTHOR", this.down_author);
            intent.putExtra("TITLE", this.down_title);

            startActivity(intent);

        } catch (Exception e) {
            Log.d("TAG", "Error Occured OpenBookViewer");
        }

    }

    /**
     * From API 23, write-settings access is checked with Settings.System.canWrite, and the system
     * screen is opened when it is missing. Below 23 it is a runtime permission request, answered
     * in onRequestPermissionsResult.
     */
    public void WritePermissionCode(Activity activity) {

        if (((Build.VERSION.SDK_INT >= 23) ?
                Settings.System.canWrite(activity) :
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_SETTINGS) ==
                        PackageManager.PERMISSION_GRANTED)) {
            OpenBook();
        } else if (Build.VERSION.SDK_INT >= 23) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, REQUEST_PERMISSION_SETTING_CD);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_SETTINGS}, PERMISSION_CALLBACK_CONSTANT_CD);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the WRITE_SETTINGS request code is handled, and the book opens when the first
        // result is granted.
        if (requestCode == PERMISSION_CALLBACK_CONSTANT_CD) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                OpenBook();
            }
        }

    }

    /**
     * Opens the credentials screen without the view extra that the other sign-in paths set.
     */
    public void goToSubActivity() {
        try {
            Intent i = new Intent(getActivity(), CredentialsActivity.class);

            startActivity(i);

        } catch (Exception e) {
            Log.d("Login Error", e.toString());
        }

    }

    /**
     * Forwards the download with the user's number to the bound service. Completion comes back
     * through the broadcast that mReceiver handles.
     */
    public void DownloadBook(String bookCode, String url, String cover, String bookName, String writerName) {

        try {
            ms.startDownload(bookCode, url, cover, bookName, writerName, sessionManager.getMsisdn());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(mBroadcastDownloadComplete)) {

                try {

                    String path = new String(SkySetting.getStorageDirectory() + "/books");

                    // Success is judged by whether the selected book's epub exists, not by
                    // anything in the intent, so a download for another book cannot be told apart
                    // here.
                    File file = new File(path + "/" + idOfSelectedBook + ".epub");

                    // DOWNLOAD_SIZE defaults to 0 when the broadcast does not carry it; the value
                    // is only used for the failure log.
                    int downloadFileSize = intent.getIntExtra("DOWNLOAD_SIZE", 0);

                    // A missing epub closes pd, shows a retry toast and logs the failure with the
                    // size. A present epub closes pd and rescans the grid.
                    if (!file.exists()) {
                        pd.dismiss();
                        Toast.makeText(context, "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন", Toast.LENGTH_LONG).show();
                        postLogToServer(downloadFileSize);
                    } else {
                        pd.dismiss();
                        Toast.makeText(context, "বই ডাউনলোড করা শেষ হয়েছে", Toast.LENGTH_SHORT).show();
                        initiateRefresh();
                    }

                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * Reports a failed download with status notdownloaded and the byte size as a string. Both the
     * response and any failure are ignored.
     */
    private void postLogToServer(int downloadedFileSize) {

        BoiGhorClient.getInstance().getRetrofitApi().postDownloadLog(sessionManager.getMsisdn(), "app", idOfSelectedBook, "notdownloaded",
                String.valueOf(downloadedFileSize), deviceItem.deviceId, deviceItem.softwareVersion, deviceItem.brand,
                deviceItem.model, deviceItem.operator, deviceItem.operatorName, deviceItem.release, deviceItem.sdkVersion,
                deviceItem.versionCode).enqueue(new Callback<PostDownloadLog>() {
            @Override
            public void onResponse(Call<PostDownloadLog> call, Response<PostDownloadLog> response) {
                try {
                    response.code();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PostDownloadLog> call, Throwable t) {

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();

        // Registered on every resume and unregistered in onPause, so download broadcasts that
        // arrive while the fragment is paused are not handled.
        context.registerReceiver(mReceiver, mIntentFilter);

        if (onSync) {

            count = 0;
            syncBook(syncNetworkCall);
            onSync = false;
        }
        // The rescan and the new click listener are posted after any sync has started, so the grid
        // shows the current folder straight away.
        Invoke();
    }

    @Override
    public void onPause() {
        super.onPause();

        context.unregisterReceiver(mReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the timer created in onCreateView and nulls it so a second call does nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the service binding made in onCreate before the fragment is torn down.
        doUnbindService();
        super.onDestroy();
    }
}
