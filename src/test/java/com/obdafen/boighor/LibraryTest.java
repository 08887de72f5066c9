package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.obdafen.boighor.ui.activity.CredentialsActivity;
import com.obdafen.boighor.ui.activity.MyBookActivity;
import com.obdafen.boighor.ui.activity.MainActivity;
import com.obdafen.boighor.model.homeDataModel.Settings;
import com.obdafen.boighor.utils.SessionManager;

/** My library: sync, download, sort/filter, delete and open, for e-books, comics and audiobooks. */
public class LibraryTest extends AppTest {

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("settings", new Settings()).putExtra("type", "normal")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static void logIn(String phone, String pin) {
        CredentialsActivity login = Robolectric.buildActivity(CredentialsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CredentialsActivity.class).putExtra("view", "signIn")).setup().get();
        ((EditText) login.findViewById(R.id.input_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.inputPassword)).setText(pin);
        login.findViewById(R.id.startReadingBtn).performClick();
        waitFor(login::isFinishing);
    }

    @Test
    public void ebookSyncDownloadOpen() {
        main();
        logIn("01700000001", "1234");
        MyBookActivity a = Robolectric.buildActivity(MyBookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBookActivity.class).putExtra("isSync", false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment ebook = a.getSupportFragmentManager().getFragments().get(0);
        System.out.println("FRAGMENTS " + a.getSupportFragmentManager().getFragments());
        System.out.println("TEXTS " + visibleTexts(a));
        ebook.requireView().findViewById(R.id.syncNowBtn).performClick();
        RecyclerView rv = ebook.requireView().findViewById(R.id.bookRv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        System.out.println("TEXTS " + visibleTexts(a) + " toast " + ShadowToast.getTextOfLatestToast());
    }
}
