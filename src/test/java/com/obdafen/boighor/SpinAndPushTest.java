/*
 * Drives two features through Robolectric: the lucky wheel, whose won coupon must then discount a
 * cart, and push messages, which the app's messaging service turns into a notification whose tap
 * goes through the splash screen to the screen the message names. launch and tap both start at
 * SplashActivity and use StoreTest.next to pass over unrelated starts until the expected screen
 * appears. receive clears every notification first, so the list it returns holds only what the one
 * message produced.
 */
package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.obdafen.boighor.Notification.MyFirebaseMessagingService;
import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.ui.activity.CartActivity;
import com.obdafen.boighor.ui.activity.InfoActivity;
import com.obdafen.boighor.ui.activity.MainActivity;
import com.obdafen.boighor.ui.activity.SeeAllActivity;
import com.obdafen.boighor.ui.activity.SplashActivity;

/** The lucky wheel's coupon, and push messages routed to their screens. */
public class SpinAndPushTest extends AppTest {

    /** Starts the app at its splash screen with the intent and follows it to the main screen. */
    private static MainActivity launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // StoreTest.next drops any started screen that is not MainActivity, so other starts from
        // the splash screen do not disturb the hand-off.
        return Robolectric.buildActivity(MainActivity.class, StoreTest.next(splash, MainActivity.class)).setup().get();
    }

    /** Opens the wheel from the main screen's spin button; waits for the server's answer. */
    private static Dialog openWheel(MainActivity main) {
        View button = main.findViewById(R.id.spinnerBtnIv);
        // The button is clicked only after it is shown, so the test does not depend on when the
        // main screen reveals it.
        waitFor(button::isShown);
        button.performClick();
        // The wheel is read as the most recently shown dialog, so nothing else may open a dialog
        // between the click and this line.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The progress bar going away marks that the server's answer has been applied to the
        // dialog.
        waitFor(() -> dialog.findViewById(R.id.spProgressBar).getVisibility() == View.GONE);
        return dialog;
    }

    @Test
    public void luckyWheelGivesCouponForTheCartOncePerCountdown() {
        String coupon = "";
        // A third of the slices say "Try again", so new players spin until one wins.
        for (int player = 1; coupon.isEmpty(); player++) {
            // Bounds the retries: if ten new players in a row land on losing slices the test fails
            // instead of looping forever.
            assertTrue(player <= 10);
            // Each try uses a fresh user, since a user who has spun sees the last result until the
            // countdown ends.
            loginNewUser();
            MainActivity main = launch(new Intent(Intent.ACTION_MAIN));
            Dialog wheel = openWheel(main);
            wheel.findViewById(R.id.play).performClick();
            // Waits until the result panel is shown and loading has ended, which holds for a win
            // and a loss alike.
            waitFor(() -> wheel.findViewById(R.id.winnerLayout).getVisibility() == View.VISIBLE
                    && wheel.findViewById(R.id.spProgressBar).getVisibility() == View.GONE);
            TextView couponTv = wheel.findViewById(R.id.couponTv);
            TextView message = wheel.findViewById(R.id.winnerMsgTv);
            if (couponTv.getVisibility() == View.VISIBLE) {
                // Tapping the coupon copies it to the clipboard; the clipboard's first item must
                // equal the shown code and also appear in the winner's message.
                couponTv.performClick();
                coupon = main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
                assertEquals(couponTv.getText().toString(), coupon);
                assertTrue(message.getText().toString().contains(coupon));
            } else {
                // A loss shows the sad image instead of a coupon and leaves coupon empty, so the
                // loop tries another player.
                assertEquals(View.VISIBLE, wheel.findViewById(R.id.sadIv).getVisibility());
            }
            // Until the countdown ends the wheel shows the last result and the time left.
            Dialog again = openWheel(main);
            assertEquals(View.GONE, again.findViewById(R.id.spinnerLayout).getVisibility());
            assertEquals(couponTv.getText(), ((TextView) again.findViewById(R.id.couponTv)).getText());
            // A non-empty timer text shows the countdown is running.
            assertTrue(((TextView) again.findViewById(R.id.timerTv)).getText().length() > 0);
        }
        // The cart belongs to the winning player, the one logged in last; B1006 alone totals ৳80
        // in StoreTest's invalid-promo test, so any other total shows the coupon took effect.
        CartActivity cart = StoreTest.cartWith("B1006");
        StoreTest.applyPromo(cart, coupon);
        assertNotEquals("৳80", ((TextView) cart.findViewById(R.id.totalAmountTv)).getText().toString());
        // The voucher row names the applied offer, ending with the coupon code.
        assertTrue(((TextView) cart.findViewById(R.id.voucherLayout).findViewById(R.id.offerNameTv)).getText().toString().endsWith(coupon));
    }

    /**
     * Builds an FCM message with a notification part (the gcm.n.e flag plus a title and body) and
     * adds the given data pairs. Arguments come as key, value, key, value; an odd count would
     * index past the end of the array. For example push("type", "single") adds the one pair
     * type=single.
     */
    private static RemoteMessage push(String... data) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Bookshelf");
        bundle.putString("gcm.n.body", "Something new to read");
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        return new RemoteMessage(bundle);
    }

    /** Hands the push to the app's messaging service and returns the notifications then shown. */
    private static List<Notification> receive(RemoteMessage message) {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Clears earlier notifications so the returned list holds only what this message produced.
        notifications.cancelAll();
        // Robolectric creates the service and the message is handed straight to onMessageReceived,
        // with no delivery step.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        return shadowOf(notifications).getAllNotifications();
    }

    /** Taps the push's notification and follows the app to the screen it opens. */
    private static Intent tap(RemoteMessage message, Class<?> opens) {
        List<Notification> shown = receive(message);
        // A routable push must produce exactly one notification.
        assertEquals(1, shown.size());
        // The notification's PendingIntent keeps the Intent it wraps; that Intent is what a tap
        // would launch.
        Intent intent = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        // The tap must land on the splash screen; launch then carries the same intent on to
        // MainActivity, where StoreTest.next waits for a screen of the given kind.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return StoreTest.next(launch(intent), opens);
    }

    @Test
    public void pushOpensTheBookItNames() {
        Intent details = tap(push("type", "single", "bookcode", "B1001", "bookname", "The River's Song"), BookDetailsActivity.class);
        // The data key bookcode reaches the details screen as the bookCode extra.
        assertEquals("B1001", details.getStringExtra("bookCode"));

        // a push with a data part only
        Bundle data = new Bundle();
        data.putString("type", "single");
        data.putString("bookcode", "B1002");
        data.putString("bookname", "Lanterns in the Fog");
        // Without the notification keys the service still posts a notification that routes by the
        // data alone.
        details = tap(new RemoteMessage(data), BookDetailsActivity.class);
        assertEquals("B1002", details.getStringExtra("bookCode"));
    }

    @Test
    public void pushRoutesByTypeAndNeedsItsCodes() {
        Intent category = tap(push("type", "category", "catcode", "cat02", "categorytitle", "Poetry"), SeeAllActivity.class);
        // A category push opens the see-all list with item type 14 and the catcode value as the
        // category extra.
        assertEquals(14, category.getIntExtra("itemType", 0));
        assertEquals("cat02", category.getStringExtra("category"));

        Intent promotion = tap(push("type", "promotion", "title", "Reading festival", "promodetails", "<p>20% off</p>"), InfoActivity.class);
        assertEquals("Reading festival", promotion.getStringExtra("toolbarTitle"));
        // The promotion's HTML details are passed through unchanged.
        assertEquals("<p>20% off</p>", promotion.getStringExtra("promodetails"));

        // A single-book push without a bookcode produces no notification at all.
        assertTrue(receive(push("type", "single")).isEmpty());
    }
}
