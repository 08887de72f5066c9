/*
 * Exercises several form and content screens: purchase history and refunds, InfoActivity's html
 * pages, story submission, the contact form and quote sharing. type sets a field's text directly.
 * page starts InfoActivity with a type and title. html waits for the WebView's last
 * loadDataWithBaseURL and returns its data. sendStory fills both steps of the story form and
 * submits it. Results are checked through toasts, view visibility, field contents and started
 * intents. Tests that need a user sign in first with login or loginNewUser.
 */
package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.obdafen.boighor.ui.activity.ContactUsActivity;
import com.obdafen.boighor.ui.activity.HistoryActivity;
import com.obdafen.boighor.ui.activity.InfoActivity;
import com.obdafen.boighor.ui.activity.QuoteEditorActivity;
import com.obdafen.boighor.ui.activity.RefundActivity;
import com.obdafen.boighor.ui.activity.StorySubmitActivity;

/** Purchase history, refund request, the info pages, story submit, contact us and quote sharing. */
public class InfoTest extends AppTest {

    /**
     * setText fires any TextWatchers on the field, but it sends no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void historyListsPurchasesAndRefundNeedsAReason() throws Exception {
        login();
        // Signed in but with no backend, history shows its error layout. The backend is then
        // restored and retry loads the list.
        pointAppAtNothing(); // the backend is not reachable
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        View error = history.findViewById(R.id.errorViewLayout);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        pointAppBack();
        history.findViewById(R.id.retry).performClick();
        RecyclerView list = history.findViewById(R.id.historyRv);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, error.getVisibility());
        // Exactly two purchases are expected, so a reload that added duplicate rows would fail
        // here.
        assertEquals(2, list.getAdapter().getItemCount());
        // The list is laid out through StoreTest's helper so its rows exist before visibleTexts
        // reads them.
        StoreTest.layout(list);
        assertTrue(visibleTexts(history).contains("Lanterns in the Fog"));

        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class).setup().get();
        waitFor(() -> refund.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertTrue(text(refund, R.id.noteTV).length() > 0);
        // A short reason is refused with a toast and nothing is sent. The longer reason below is
        // accepted.
        type(refund, R.id.userInput, "Too short");
        refund.findViewById(R.id.refundBtn).performClick();
        assertEquals("Please input minimum 10 words", ShadowToast.getTextOfLatestToast());
        type(refund, R.id.userInput, "The book I bought does not open.");
        refund.findViewById(R.id.refundBtn).performClick();
        // The input is cleared when the request succeeds, so an empty field is the signal to read
        // the toast.
        waitFor(() -> text(refund, R.id.userInput).isEmpty());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your refund request has been received"));
    }

    private static InfoActivity page(String type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class)
                .putExtra("toolbarTitle", title).putExtra("type", type);
        // A null title is allowed, and the campaign test below passes one.
        return Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
    }

    private static String html(InfoActivity info) {
        WebView web = info.findViewById(R.id.mainTV);
        // Content loads asynchronously. getLastLoadDataWithBaseURL stays null until the activity
        // calls loadDataWithBaseURL, and its data field is the html string passed in.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void infoPagesShowTheirContent() {
        // Each type selects a different page, and each must start with an h3 heading. The type is
        // the failure message, so a failure names the broken page.
        for (String type : new String[]{"about", "help", "privacy", "terms", "license", "refund-policy", "sub-terms", "sub-privacy"}) {
            assertTrue(type, html(page(type, type)).startsWith("<h3>"));
        }
        // The version page fills a TextView with the version code followed by the name in
        // parentheses, not the WebView.
        assertEquals("78 (3.15.9)", text(page("version", "Version"), R.id.appVersionTV));
        Intent promotion = new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class)
                .putExtra("type", "promotion").putExtra("toolbarTitle", "Offer").putExtra("promodetails", "<p>Half price</p>");
        // For type promotion, the promodetails extra is shown exactly as given.
        assertEquals("<p>Half price</p>", html(Robolectric.buildActivity(InfoActivity.class, promotion).setup().get()));
    }

    /** Fills the story form's two steps and sends the story. */
    private static StorySubmitActivity sendStory(Intent intent, String story) {
        StorySubmitActivity form = Robolectric.buildActivity(StorySubmitActivity.class, intent).setup().get();
        // The counter reading 0/2000 shows the form is ready and empty, and that the story limit
        // is 2000 characters.
        waitFor(() -> text(form, R.id.textLimitTv).equals("0/2000"));
        type(form, R.id.input_Name, "Nadia Islam");
        type(form, R.id.input_email, "nadia@example.com");
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        form.findViewById(R.id.nextBtn).performClick();
        // The second step, cardView2, must be visible before the story fields can be filled.
        assertEquals(View.VISIBLE, form.findViewById(R.id.cardView2).getVisibility());
        type(form, R.id.input_Story_Name, "Rain on the river");
        type(form, R.id.input_Story, story);
        form.findViewById(R.id.submitBtn).performClick();
        return form;
    }

    @Test
    public void storyFromCampaignPageIsSentOnceWithinLengthLimits() {
        // A new user has not yet sent a story to this campaign, so the first valid submission is
        // accepted.
        loginNewUser();
        InfoActivity campaign = page("ugc", null);
        assertTrue(html(campaign).contains("Monsoon story contest"));
        campaign.findViewById(R.id.nextBtn).performClick();
        // The campaign's next button must start StorySubmitActivity, and that intent is reused for
        // both submissions.
        Intent intent = StoreTest.next(campaign, StorySubmitActivity.class);
        StorySubmitActivity form = sendStory(intent, "It rained.");
        // A 10-character story is refused with an error on the story's input layout, not a toast,
        // and the form stays open.
        assertEquals("The story must have 50 to 2000 characters", String.valueOf(((TextInputLayout) form.findViewById(R.id.til_story)).getError()));

        // This story has 73 characters, inside the 50 to 2000 range, so the submission goes
        // through and the form finishes.
        String story = "The river rose all night, and by morning the village had learned to sail.";
        type(form, R.id.input_Story, story);
        form.findViewById(R.id.submitBtn).performClick();
        waitFor(form::isFinishing);
        assertEquals("Your story has been submitted", ShadowToast.getTextOfLatestToast());
        StorySubmitActivity again = sendStory(intent, story);
        // The same user sending to the same campaign again gets the duplicate message, and the
        // form stays open.
        waitFor(() -> "You have already sent a story to this campaign.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void contactFormSendsFeedbackOfTenCharacters() {
        login();
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // The phone field is filled from the signed-in session.
        assertEquals("01700000001", text(contact, R.id.input_phone));
        ((Spinner) contact.findViewById(R.id.courseGpaSpinner)).setSelection(1);
        // Spinner selection callbacks are posted, so the looper is idled before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        type(contact, R.id.inputMessage, "Slow");
        contact.findViewById(R.id.submit).performClick();
        // A short message is refused with a toast. The longer one below is posted, and the field
        // is cleared.
        assertEquals("Please input minimum 10 words", ShadowToast.getTextOfLatestToast());
        type(contact, R.id.inputMessage, "My payment went through but no book.");
        contact.findViewById(R.id.submit).performClick();
        waitFor(() -> text(contact, R.id.inputMessage).isEmpty());
        assertEquals("Your feedback successfully posted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quoteIsSharedAsImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuoteEditorActivity.class)
                .putExtra("quote", "Books are a uniquely portable magic.").putExtra("writer", "Stephen King").putExtra("quoteId", "Q1");
        // visible() attaches the window, so the editor's views are laid out when the share renders
        // them.
        QuoteEditorActivity editor = Robolectric.buildActivity(QuoteEditorActivity.class, intent).setup().visible().get();
        editor.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as an EXTRA_STREAM content Uri under the app's own provider
        // authority, not as a file path.
        assertEquals("com.obdafen.boighor.provider", image.getAuthority());
    }
}
