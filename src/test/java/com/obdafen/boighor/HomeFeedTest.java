package com.obdafen.boighor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.obdafen.boighor.model.homeDataModel.Settings;
import com.obdafen.boighor.ui.activity.MainActivity;

public class HomeFeedTest extends AppTest {

    private MainActivity startMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("settings", new Settings());
        intent.putExtra("type", "normal");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void homeFeedShowsSections() {
        MainActivity main = startMain();
        RecyclerView rv = main.findViewById(R.id.discoverRV);
        waitFor(() -> rv.getAdapter() != null);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        System.out.println(visibleTexts(main));
    }
}
