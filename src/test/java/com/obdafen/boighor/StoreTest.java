/*
 * Exercises the cart, promo codes and paid checkout against BackendServer, whose static
 * paidGateways set decides whether a gateway payment counts as received. A checkout runs from the
 * cart's payment sheet to PaymentActivity, whose WebView page is fetched over HTTP and whose
 * confirm redirect is handed back to the app's WebViewClient. Its static helpers are shared with
 * the other test classes, so their waits and layout rules hold there too. Static state in
 * BackendServer and MainActivity is reset after each test so one test's payment does not carry
 * into the next.
 */
package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.obdafen.boighor.reader.BookDetailsActivity;
import com.obdafen.boighor.ui.activity.CartActivity;
import com.obdafen.boighor.ui.activity.MainActivity;
import com.obdafen.boighor.ui.activity.PaymentActivity;
import com.obdafen.boighor.ui.activity.SplashActivity;
import com.obdafen.boighor.utils.SessionManager;

import backend.BackendServer;

/** Cart, promo code and checkout, against the stand-in's unpaid gateways. */
public class StoreTest extends AppTest {

    @After
    public void unpaid() {
        // Runs after every test: paidGateways and MainActivity.onPayment are static, so a paid
        // gateway or a set payment flag would otherwise leak into later tests.
        BackendServer.paidGateways.clear();
        MainActivity.onPayment = false;
    }

    /** Lets the splash screen load the server's settings (payment gateway flags) into the session. */
    static void loadSettings() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Waiting for the MainActivity start shows the splash screen has finished loading
        // settings; the intent itself is not used.
        next(splash, MainActivity.class);
    }

    /** The next screen of the given kind that the app starts (other starts are passed over). */
    static Intent next(Activity activity, Class<?> type) {
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call removes the intent it returns, so starts of other
        // screens are consumed and dropped while waiting. For example, if the activity starts X
        // and then MainActivity, next(activity, MainActivity.class) discards X and returns the
        // MainActivity intent.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && new ComponentName(activity, type).equals(next[0].getComponent()));
        return next[0];
    }

    private static String buyButton(String bookCode) {
        // Reads the buy button's label on a newly opened details screen; the tests use it to see
        // whether a purchase went through.
        return ((TextView) details(bookCode).findViewById(R.id.buyNow)).getText().toString();
    }

    /** Opens a book's details screen as the lists do and waits for its data. */
    /** Adds each book to the cart with its details screen's bag button, then opens the cart as the main screen's cart icon does. */
    static CartActivity cartWith(String... bookCodes) {
        for (String code : bookCodes) {
            // Each add must raise the success toast.
            details(code).findViewById(R.id.bagCV).performClick();
            assertEquals("Successfully added to cart", ShadowToast.getTextOfLatestToast());
        }
        // The view extra cart opens the full cart; the buy-now path sends single instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartActivity.class).putExtra("view", "cart");
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, intent).setup().get();
        // Lays the list out so its rows exist for tests that tap them.
        layout(cart.findViewById(R.id.bookRV));
        return cart;
    }

    static void layout(RecyclerView list) {
        // Measures exactly 1080 pixels wide and at most 4000 high, then lays out in that box;
        // without a layout pass the RecyclerView has no child views and getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    private static String total(Activity cart) {
        return ((TextView) cart.findViewById(R.id.totalAmountTv)).getText().toString();
    }

    static void applyPromo(CartActivity cart, String code) {
        // Opens the promo entry before typing into it.
        cart.findViewById(R.id.addPromoTv).performClick();
        View promo = cart.findViewById(R.id.includePromoLayout);
        ((TextView) promo.findViewById(R.id.promoEt)).setText(code);
        promo.findViewById(R.id.promoApplyBtn).performClick();
        // The validation progress bar hiding marks the server's answer, valid or not, as applied.
        waitFor(() -> promo.findViewById(R.id.promoValidationProgressBar).getVisibility() == View.GONE);
    }

    @Test
    public void cartWithFullDiscountChecksOutAtOnce() {
        loginNewUser();
        CartActivity cart = cartWith("B1006", "B1007");
        // Two books total ৳170; removing the first row leaves ৳90, so the first row held the ৳80
        // book B1006 and B1007 costs ৳90.
        assertEquals("৳170", total(cart));
        RecyclerView list = cart.findViewById(R.id.bookRV);
        list.getChildAt(0).findViewById(R.id.deleteIV).performClick();
        assertEquals("৳90", total(cart));
        // The removal is saved in the session too, not only on screen.
        assertEquals(1, new SessionManager(cart).getSavedBookArrayList().size());

        applyPromo(cart, "FREEREAD");
        // FREEREAD cuts the ৳90 total to ৳0, and a zero total turns the pay button into CHECK OUT
        // with no gateway step.
        assertEquals("৳0", total(cart));
        TextView pay = cart.findViewById(R.id.paymentBtn);
        assertEquals("CHECK OUT", pay.getText().toString());
        pay.performClick();
        next(cart, MainActivity.class);
        // Checkout at zero goes straight to MainActivity with the payment flag set, and the saved
        // cart becomes null rather than an empty list.
        assertTrue(MainActivity.onPayment);
        assertNull(new SessionManager(cart).getSavedBookArrayList());
        // B1007 is now owned, so its details screen shows a different buy-button label.
        assertEquals("ডাউনলোড", buyButton("B1007"));
    }

    @Test
    public void invalidPromoKeepsPriceAndClearEmptiesCart() {
        loginNewUser();
        CartActivity cart = cartWith("B1006");
        applyPromo(cart, "NOSUCHCODE");
        // The invalid code is reported in a dialog, and the total stays at B1006's ৳80.
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("This promo code is not valid.", ((TextView) error.findViewById(R.id.errorMessageTv)).getText().toString());
        assertEquals("৳80", total(cart));

        cart.findViewById(R.id.clearAllTv).performClick();
        // Clearing asks for confirmation; the cart is emptied only after the confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.emptyView).getVisibility());
        assertNull(new SessionManager(cart).getSavedBookArrayList());
    }

    /** Pays on the gateway page in the WebView: follows its Pay link and hands the redirect to the app as the WebView would. */
    static void payOnGatewayPage(PaymentActivity payment) throws IOException {
        WebView web = payment.findViewById(R.id.banner_webview);
        // Fetches over HTTP the page the WebView was last told to load.
        String page = get(shadowOf(web).getLastLoadedUrl(), null);
        // Finds the first link whose URL contains /confirm; the assertion fails if the page has
        // none.
        Matcher link = Pattern.compile("href=\"([^\"]*/confirm[^\"]*)\"").matcher(page);
        assertTrue(link.find());
        String[] redirect = new String[1];
        get(link.group(1).replace("&amp;", "&"), redirect);
        // Gives the redirect URL to the page's WebViewClient as the WebView would, which is where
        // the app reads the payment result.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect[0]);
    }

    private static String get(String url, String[] location) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so a 3xx answer's Location header can be read.
        connection.setInstanceFollowRedirects(false);
        // Callers pass null when they need only the body.
        if (location != null) location[0] = connection.getHeaderField("Location");
        // The body is decoded as UTF-8 and the stream is closed by try-with-resources.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps the pay button and chooses a gateway in the payment sheet. */
    private static void choose(CartActivity cart, int gateway) {
        cart.findViewById(R.id.paymentBtn).performClick();
        // Runs the main looper so the payment sheet's fragment transaction completes and its tag
        // can be found.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ((DialogFragment) cart.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog")).getDialog();
        // The gateway is a radio button id inside the sheet, picked before confirming.
        sheet.findViewById(gateway).performClick();
        sheet.findViewById(R.id.confirmPaymentBtn).performClick();
    }

    /** Pays with bKash: the checkout's answer opens the gateway page. */
    private static PaymentActivity checkOutWithBkash(CartActivity cart) {
        choose(cart, R.id.radioBtnbKash);
        Intent intent = next(cart, PaymentActivity.class);
        assertEquals("bkash", intent.getStringExtra("viewType"));
        // The amount is B1006's price, ৳80, compared with zero tolerance.
        assertEquals(80.0, intent.getDoubleExtra("sum", 0), 0);
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    @Test
    public void paidCheckoutAnswersUnpaidUnlessGatewayPays() throws IOException {
        // Payment gateway flags come from the settings the splash screen loads, so they are loaded
        // before checkout.
        loadSettings();
        loginNewUser();
        PaymentActivity payment = checkOutWithBkash(cartWith("B1006"));
        payOnGatewayPage(payment);
        assertTrue(payment.isFinishing());
        // With bkash not in paidGateways the page closes with the not-received toast, the payment
        // flag stays false, the book stays in the saved cart and its buy-button label is
        // unchanged.
        assertEquals("Payment not received.", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.onPayment);
        assertEquals(1, new SessionManager(payment).getSavedBookArrayList().size());
        assertEquals("বইটি কিনুন", buyButton("B1006"));

        // From here on BackendServer treats bKash payments as received.
        BackendServer.paidGateways.add("bkash");
        // No books are added: the cart still holds B1006 from the unpaid attempt, so the amount is
        // again ৳80.
        payment = checkOutWithBkash(cartWith());
        payOnGatewayPage(payment);
        // A received payment returns to MainActivity, empties the saved cart and gives the book
        // the owned label.
        next(payment, MainActivity.class);
        assertTrue(MainActivity.onPayment);
        assertNull(new SessionManager(payment).getSavedBookArrayList());
        assertEquals("ডাউনলোড", buyButton("B1006"));
    }

    @Test
    public void playPurchaseIsRefused() throws JSONException {
        loadSettings();
        loginNewUser();
        BookDetailsActivity details = details("B1006");
        // Buy now opens CartActivity in single view instead of adding to the cart.
        details.findViewById(R.id.buyNow).performClick();
        Intent single = next(details, CartActivity.class);
        assertEquals("single", single.getStringExtra("view"));
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, single).setup().get();
        choose(cart, R.id.radioBtnGpay);
        // Choosing the Google Pay option ends in the invalid-purchase toast.
        waitFor(() -> "Invalid Purchase! try again later".equals(ShadowToast.getTextOfLatestToast()));

        // Resets the recorded toasts so the assertion below sees a toast raised by
        // onPurchasesUpdated and not the earlier one.
        ShadowToast.reset();
        // A hand-built Purchase from purchase JSON and a signature, in the form a Play Billing
        // result arrives.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"book_b1006\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":false}", "c2lnbmF0dXJl");
        // Delivers it through the billing listener with an OK response code; the app still refuses
        // it and hides its progress indicator.
        cart.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), List.of(purchase));
        assertEquals("Invalid Purchase! try again later", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, cart.findViewById(R.id.progress_circular).getVisibility());
    }
}
