package com.obdafen.boighor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.obdafen.boighor.audioPlayerUtil.playback.MusicService;
import com.obdafen.boighor.service.MyService;
import com.obdafen.boighor.ui.activity.CredentialsActivity;
import com.obdafen.boighor.utils.SessionManager;

import backend.BackendServer;

/** Base of the app's tests: the backend stand-in on a loopback port, and the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("api.url", "http://127.0.0.1:" + backend.port() + "/");
        }
        // Retrofit and OkHttp pick their Android platform (callbacks on the main thread) by this name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** The host's part that Robolectric leaves out: bound services are created and handed their binder. */
    @Before
    public void hostServices() {
        host(MusicService.class);
        host(MyService.class);
    }

    /** Each test has a new application: the SDKs that keep the first one in statics start again. */
    @After
    public void resetSdks() throws Exception {
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        java.lang.reflect.Field initialized = com.facebook.FacebookSdk.class.getDeclaredField("sdkInitialized");
        initialized.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) initialized.get(null)).set(false);
    }

    /** The app's own singletons (Room database, ExoPlayer downloads, the player listener) start again too. */
    @After
    public void resetAppSingletons() throws Exception {
        clear(com.obdafen.boighor.audioPlayerUtil.database.DatabaseClass.class, "INSTANCE");
        clear(com.obdafen.boighor.audioBookDownload.DemoUtil.class, "dataSourceFactory", "databaseProvider", "downloadDirectory",
                "downloadCache", "downloadManager", "downloadTracker", "downloadNotificationHelper");
        clear(com.obdafen.boighor.ui.activity.MainActivity.class, "mPlaybackListener");
        java.lang.reflect.Field services = com.google.android.exoplayer2.offline.DownloadService.class.getDeclaredField("downloadManagerHelpers");
        services.setAccessible(true);
        ((java.util.Map<?, ?>) services.get(null)).clear();
    }

    private static void clear(Class<?> type, String... fields) throws Exception {
        for (String name : fields) {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Points the app's backend client at another base URL (a stopped or a second server) until the test ends. */
    protected static void pointAppAt(String url) throws Exception {
        System.setProperty("api.url", url);
        java.lang.reflect.Field client = com.obdafen.boighor.apicom.BoiGhorClient.class.getDeclaredField("mInstance");
        client.setAccessible(true);
        client.set(null, null);
    }

    /** Points the app at a port of this machine where nothing listens, so every backend call fails. */
    protected static void pointAppAtNothing() throws Exception {
        int port;
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            port = free.getLocalPort();
        }
        pointAppAt("http://127.0.0.1:" + port + "/");
    }

    /** Starts a second stand-in on a changed copy of the catalog and points the app at it; the caller stops it. */
    protected static BackendServer pointAppAtCatalog(java.util.function.Consumer<com.google.gson.JsonObject> change) throws Exception {
        java.nio.file.Path catalog = java.nio.file.Path.of("stubs/backend/catalog.json");
        com.google.gson.JsonObject json = com.google.gson.JsonParser.parseString(java.nio.file.Files.readString(catalog)).getAsJsonObject();
        change.accept(json);
        java.nio.file.Path file = java.nio.file.Files.createTempFile("catalog", ".json");
        java.nio.file.Files.writeString(file, json.toString());
        BackendServer other = BackendServer.start(0, file);
        pointAppAt("http://127.0.0.1:" + other.port() + "/");
        return other;
    }

    @After
    public void pointAppBack() throws Exception {
        String url = "http://127.0.0.1:" + backend.port() + "/";
        if (!url.equals(System.getProperty("api.url"))) pointAppAt(url);
    }

    private static void host(Class<? extends Service> type) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, type);
        Service service = Robolectric.buildService(type, intent).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(context, type), service.onBind(intent));
    }

    /** Logs in the stand-in's user 8801700000001 (PIN 123456) through the app's login screen and returns that screen. */
    protected static CredentialsActivity login() {
        return login("01700000001", "123456");
    }

    /** Logs in a phone number (11 digits) with its PIN through the app's login screen and returns that screen. */
    protected static CredentialsActivity login(String phone, String pin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CredentialsActivity.class).putExtra("view", "signIn");
        CredentialsActivity activity = Robolectric.buildActivity(CredentialsActivity.class, intent).setup().get();
        ((TextView) activity.findViewById(R.id.input_phone)).setText(phone);
        ((TextView) activity.findViewById(R.id.inputPassword)).setText(pin);
        activity.findViewById(R.id.startReadingBtn).performClick();
        SessionManager session = new SessionManager(activity);
        waitFor(session::getIsLogedIn);
        return activity;
    }

    private static int newUsers;

    /** Signs a new number up on the app's sign-up screen, logs in with the PIN the stand-in sent, returns the msisdn. */
    protected static String loginNewUser() {
        String phone = String.format("0199%07d", ++newUsers);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CredentialsActivity.class).putExtra("view", "signUp");
        CredentialsActivity activity = Robolectric.buildActivity(CredentialsActivity.class, intent).setup().get();
        ((TextView) activity.findViewById(R.id.inputPhone2)).setText(phone);
        activity.findViewById(R.id.startReadingBtn2).performClick();
        TextView loginPhone = activity.findViewById(R.id.input_phone);
        waitFor(() -> loginPhone.getText().toString().equals(phone));
        ((TextView) activity.findViewById(R.id.inputPassword)).setText(backend.lastSms("88" + phone).replaceAll("\\D", ""));
        activity.findViewById(R.id.startReadingBtn).performClick();
        waitFor(new SessionManager(activity)::getIsLogedIn);
        return "88" + phone;
    }

    /** Opens a book's details page as the app's lists do (code as name) and waits for its title. */
    protected static com.obdafen.boighor.reader.BookDetailsActivity details(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.obdafen.boighor.reader.BookDetailsActivity.class)
                .putExtra("bookCode", code).putExtra("bookName", code);
        com.obdafen.boighor.reader.BookDetailsActivity details =
                Robolectric.buildActivity(com.obdafen.boighor.reader.BookDetailsActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) details.findViewById(R.id.title)).length() > 0);
        return details;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper (and its clock) until the condition holds, as the device would while waiting. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a person sees on the activity's screen. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
