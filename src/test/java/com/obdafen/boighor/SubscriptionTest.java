/*
 * Tests the Pro plan and the Pro bundle collection against BackendServer. subscribeAndPay opens
 * the plans screen, confirms the payment sheet with its preselected gateway and completes the
 * gateway page through StoreTest.payOnGatewayPage; whether the plan becomes active depends on
 * BackendServer.paidGateways, which is cleared after each test. The collection test compares a new
 * user, who gets no add button, with a logged-in account that can add books to its library, then
 * checks the section's full list.
 */
package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.obdafen.boighor.ui.activity.BundleBookActivity;
import com.obdafen.boighor.ui.activity.BundleSeeAllActivity;
import com.obdafen.boighor.ui.activity.PaymentActivity;
import com.obdafen.boighor.ui.activity.SubscribeActivity;

import backend.BackendServer;

/** The Pro plan (subscribe through a gateway, cancel) and the Pro collection of bundle books. */
public class SubscriptionTest extends AppTest {

    @After
    public void unpaid() {
        // paidGateways is static, so a paid bKash must not carry into the next test.
        BackendServer.paidGateways.clear();
    }

    private static SubscribeActivity plans() {
        SubscribeActivity plans = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        // Waiting for the continue button means its label reflects the loaded plan state.
        waitFor(() -> plans.findViewById(R.id.continueBtn).getVisibility() == View.VISIBLE);
        return plans;
    }

    private static String button(SubscribeActivity plans) {
        // The label tells the plan state: Subscribe Now when no plan is active, Cancel Now when
        // one is.
        return ((TextView) plans.findViewById(R.id.continueBtn)).getText().toString();
    }

    /** Subscribes to the preselected plan with bKash, the sheet's choice for plans, and pays on the gateway page. */
    private static PaymentActivity subscribeAndPay() throws IOException {
        SubscribeActivity plans = plans();
        assertEquals("Subscribe Now", button(plans));
        plans.findViewById(R.id.continueBtn).performClick();
        // Lets the sheet's fragment transaction finish so its tag can be found.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ((DialogFragment) plans.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog")).getDialog();
        // No gateway is tapped: the sheet's preselected choice is confirmed as is.
        sheet.findViewById(R.id.confirmPaymentBtn).performClick();
        Intent next = StoreTest.next(plans, PaymentActivity.class);
        // The payment screen is told this is a subscription, not a book purchase.
        assertEquals("subscription", next.getStringExtra("type"));
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
        StoreTest.payOnGatewayPage(payment);
        return payment;
    }

    @Test
    public void planIsActiveOnlyAfterPaidGatewayAndCanBeCancelled() throws IOException {
        loginNewUser();
        PaymentActivity payment = subscribeAndPay();
        // Unpaid, the payment screen closes with the not-received toast and the plan stays
        // inactive.
        assertTrue(payment.isFinishing());
        assertEquals("Payment not received.", ShadowToast.getTextOfLatestToast());
        assertEquals("Subscribe Now", button(plans()));

        BackendServer.paidGateways.add("bkash");
        PaymentActivity paid = subscribeAndPay();
        // A received payment goes back to the plans screen.
        StoreTest.next(paid, SubscribeActivity.class);
        assertTrue(paid.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Welcome to Pro!"));
        SubscribeActivity plans = plans();
        assertEquals("Cancel Now", button(plans));

        // With an active plan the same button cancels after a confirm dialog; the label flips back
        // once the server answers.
        plans.findViewById(R.id.continueBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        waitFor(() -> "Subscribe Now".equals(button(plans)));
        assertEquals("Your Pro plan has been cancelled.", ShadowToast.getTextOfLatestToast());
    }

    /** The Pro collection's first book row, laid out. */
    private static View firstBook(RecyclerView sections) {
        // Waits for the sections to arrive before laying out; an empty adapter gives no child
        // views.
        waitFor(() -> sections.getAdapter().getItemCount() > 0);
        StoreTest.layout(sections);
        // Each section row holds its own list, which needs its own layout pass before its first
        // book view exists.
        RecyclerView books = sections.getChildAt(0).findViewById(R.id.recycler_view_list);
        StoreTest.layout(books);
        return books.getChildAt(0);
    }

    @Test
    public void proCollectionAddsBooksForMembersOnly() {
        loginNewUser();
        BundleBookActivity collection = Robolectric.buildActivity(BundleBookActivity.class).setup().get();
        RecyclerView sections = collection.findViewById(R.id.discoverRV);
        // A new user sees no add button on Pro books.
        assertEquals(View.GONE, firstBook(sections).findViewById(R.id.bookAddBtn).getVisibility());

        // Logs in as a fixed account for which the add button works.
        login("01700000002", "567890");
        collection = Robolectric.buildActivity(BundleBookActivity.class).setup().get();
        sections = collection.findViewById(R.id.discoverRV);
        View book = firstBook(sections);
        book.findViewById(R.id.bookAddBtn).performClick();
        // Adding asks for confirmation before the book is added.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        waitFor(() -> "Added to your library.".equals(ShadowToast.getTextOfLatestToast()));

        sections.getChildAt(0).findViewById(R.id.btnMore).performClick();
        Intent seeAll = StoreTest.next(collection, BundleSeeAllActivity.class);
        // The More button opens the section's full list, keyed by its category code bnd01.
        assertEquals("bnd01", seeAll.getStringExtra("catCode"));
        BundleSeeAllActivity section = Robolectric.buildActivity(BundleSeeAllActivity.class, seeAll).setup().get();
        RecyclerView grid = section.findViewById(R.id.seeAllRV);
        // The section holds three books.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        StoreTest.layout(grid);
        grid.getChildAt(0).findViewById(R.id.bookAddBtn).performClick();
        // The first book of the full list is reported as already added.
        assertEquals("This book already added.", ShadowToast.getTextOfLatestToast());
    }
}
