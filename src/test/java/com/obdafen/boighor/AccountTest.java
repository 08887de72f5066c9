/*
 * Drives the account screens end to end against the local backend and checks both the screens and
 * the SessionManager state they leave behind. Helpers open the More tab, follow a click to the
 * activity it starts, and fill in the sign-up and login forms. PINs and one-time codes are read
 * from the last SMS the backend recorded for a number. Because server replies arrive on the main
 * looper, every check after a click goes through waitFor.
 */
package com.obdafen.boighor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.obdafen.boighor.model.homeDataModel.Settings;
import com.obdafen.boighor.ui.activity.CredentialsActivity;
import com.obdafen.boighor.ui.activity.MainActivity;
import com.obdafen.boighor.ui.activity.PasswordChangeActivity;
import com.obdafen.boighor.ui.activity.ProfileActivity;
import com.obdafen.boighor.ui.activity.VerifyOtpActivity;
import com.obdafen.boighor.utils.SessionManager;

/** The account: sign up, PIN login, forgot PIN, Google hand-off, profile, PIN change with OTP, logout. */
public class AccountTest extends AppTest {

    /**
     * Opens the main screen and switches to the More tab, where the sign-up link, profile entry
     * and logout button used by the tests live.
     */
    private static MainActivity startMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("settings", new Settings()).putExtra("type", "normal");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.findViewById(R.id.nav_more).performClick();
        return main;
    }

    /** Clicks a view and builds the activity the click started. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> open(Activity from, int viewId, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each click can be
        // followed only once. The controller is returned so a caller can also drive the activity's
        // lifecycle.
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /**
     * The "view" extra picks the form the screen opens on, such as "signIn" or "signUp".
     */
    private static CredentialsActivity credentials(String view) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CredentialsActivity.class).putExtra("view", view);
        return Robolectric.buildActivity(CredentialsActivity.class, intent).setup().get();
    }

    /** Fills the sign-up form and returns the PIN the server texted. */
    private static String signUp(CredentialsActivity screen, String phone) {
        ((TextView) screen.findViewById(R.id.inputPhone2)).setText(phone);
        screen.findViewById(R.id.startReadingBtn2).performClick();
        // The sign-in form appears only after the server accepts the sign-up, so this wait also
        // covers the network round trip.
        waitFor(() -> screen.findViewById(R.id.signInLayout).getVisibility() == View.VISIBLE);
        // The SMS is keyed by the number with "88" in front: "01811110001" becomes
        // "8801811110001". Stripping every non-digit leaves the PIN, provided the message holds no
        // other digits.
        return backend.lastSms("88" + phone).replaceAll("\\D", "");
    }

    /**
     * This only submits the form; each caller waits for the outcome it expects.
     */
    private static void logIn(CredentialsActivity screen, String phone, String pin) {
        ((TextView) screen.findViewById(R.id.input_phone)).setText(phone);
        ((TextView) screen.findViewById(R.id.inputPassword)).setText(pin);
        screen.findViewById(R.id.startReadingBtn).performClick();
    }

    private static void logOutFromMoreTab(MainActivity main) {
        main.findViewById(R.id.logoutBtn).performClick();
        // Logout asks for confirmation first, and the wait ends only once the session flag is
        // cleared.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirmBtn).performClick();
        waitFor(() -> !new SessionManager(main).getIsLogedIn());
    }

    private static void waitForToast(String text) {
        // Before any toast the latest text is null, which String.valueOf turns into "null", so the
        // wait keeps polling instead of throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text));
    }

    @Test
    public void signUpLoginAndLogoutFromMoreTab() {
        MainActivity main = startMain();
        CredentialsActivity screen = open(main, R.id.signUpTV, CredentialsActivity.class).get();
        String pin = signUp(screen, "01811110001");
        // The texted PIN has six digits, and after sign-up the login form comes prefilled with the
        // same phone number.
        assertEquals(6, pin.length());
        assertEquals("01811110001", text(screen, R.id.input_phone));
        logIn(screen, "01811110001", pin);
        waitFor(screen::isFinishing);
        SessionManager session = new SessionManager(main);
        // The session keeps the number with the "88" prefix, while the screen shows the 11-digit
        // form.
        assertEquals("8801811110001", session.getMsisdn());
        assertEquals("msisdn", session.getloginType());
        waitFor(() -> visibleTexts(main).contains("01811110001"));

        logOutFromMoreTab(main);
        // Logout opens the credentials screen on its sign-in form and brings back the logged-out
        // header on the More tab.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CredentialsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("signIn", next.getStringExtra("view"));
        waitFor(() -> main.findViewById(R.id.logoutHeaderCL).getVisibility() == View.VISIBLE);
    }

    @Test
    public void loginRefusesMalformedInputAndWrongPin() {
        CredentialsActivity screen = credentials("signIn");
        // A nine-digit number fails the length check locally, so no request is sent.
        logIn(screen, "017000001", "123456");
        assertEquals("11 digit mobile no. required", String.valueOf(((TextView) screen.findViewById(R.id.input_phone)).getError()));
        // A three-digit PIN is refused on the field with a toast, also without reaching the
        // server.
        logIn(screen, "01700000001", "123");
        assertEquals("Invalid PIN", String.valueOf(((TextView) screen.findViewById(R.id.inputPassword)).getError()));
        assertEquals("Please check mobile no. & pin", ShadowToast.getTextOfLatestToast());

        // A well-formed but wrong PIN does reach the server; the refusal leaves the session logged
        // out and the screen open.
        logIn(screen, "01700000001", "9999");
        waitForToast("Phone no & pin didn't matched");
        assertFalse(new SessionManager(screen).getIsLogedIn());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void signUpOfRegisteredNumberIsRefused() {
        CredentialsActivity screen = credentials("signUp");
        ((TextView) screen.findViewById(R.id.inputPhone2)).setText("01700000001");
        screen.findViewById(R.id.startReadingBtn2).performClick();
        waitForToast("already registered");
        // No new PIN was issued: the old one still logs in.
        login();
        assertEquals("8801700000001", new SessionManager(screen).getMsisdn());
    }

    @Test
    public void forgotPinTextsNewPinAndRetiresOldOne() {
        CredentialsActivity screen = credentials("signUp");
        String oldPin = signUp(screen, "01811110002");
        // The forgot-PIN form is prefilled with the number just signed up, and sending it returns
        // to the sign-in form.
        screen.findViewById(R.id.forgotPassTV).performClick();
        assertTrue(screen.findViewById(R.id.inputPhone3).isShown());
        assertEquals("01811110002", text(screen, R.id.inputPhone3));
        screen.findViewById(R.id.startReadingBtn3).performClick();
        waitForToast("A new PIN has been sent");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.signInLayout).getVisibility());
        // The new PIN is the digits of the latest SMS to the same number, so it must differ from
        // the sign-up PIN.
        String newPin = backend.lastSms("8801811110002").replaceAll("\\D", "");
        assertNotEquals(oldPin, newPin);

        // The old PIN must now fail and the new one must log in, which shows the server replaced
        // the PIN.
        logIn(screen, "01811110002", oldPin);
        waitForToast("Phone no & pin didn't matched");
        SessionManager session = new SessionManager(screen);
        assertFalse(session.getIsLogedIn());
        logIn(screen, "01811110002", newPin);
        waitFor(session::getIsLogedIn);
        assertEquals("8801811110002", session.getMsisdn());
    }

    @Test
    public void socialLoginHandsOffToFacebookAndGoogle() {
        MainActivity main = startMain();
        CredentialsActivity screen = open(main, R.id.startReadingBtn, CredentialsActivity.class).get();
        screen.findViewById(R.id.fbBtn).performClick();
        // The Facebook button only hands off to the SDK's activity; the test checks nothing beyond
        // that start.
        assertEquals("com.facebook.FacebookActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.googleBtn).performClick();
        // The sign-in intent is answered with a hand-built account under the "googleSignInAccount"
        // extra, standing in for the result the sign-in activity would return.
        Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1001", null, "nila@example.com", "Nila Sen",
                null, null, null, Long.MAX_VALUE / 2000, "g-1001", new HashSet<>());
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        waitFor(screen::isFinishing);
        SessionManager session = new SessionManager(main);
        // For this login the session stores type "google" and keeps the account id where the phone
        // number would go.
        assertEquals("google", session.getloginType());
        assertEquals("g-1001", session.getMsisdn());
        waitFor(() -> visibleTexts(main).contains("Nila Sen"));
        logOutFromMoreTab(main);
    }

    @Test
    public void profileShowsAndSavesUserDetails() {
        MainActivity main = startMain();
        // The default user logs in on its own screen, and the wait checks that the already open
        // main screen shows that user's name.
        login();
        waitFor(() -> visibleTexts(main).contains("Rahim Uddin"));
        ProfileActivity profile = open(main, R.id.userProfileTV, ProfileActivity.class).get();
        waitFor(() -> text(profile, R.id.userName).equals("Rahim Uddin"));
        assertEquals("Male", ((Spinner) profile.findViewById(R.id.filledExposedDropdown)).getSelectedItem());
        ((TextView) profile.findViewById(R.id.email)).setText("rahim.u@example.com");
        ((TextView) profile.findViewById(R.id.dobET)).setText("1995-4-11");
        // Saving sends the edited email and date of birth; reopening the profile must load them
        // back, which checks they round-trip through the server.
        profile.findViewById(R.id.submit).performClick();
        waitForToast("Successfully updated");

        ProfileActivity again = open(main, R.id.userProfileTV, ProfileActivity.class).get();
        waitFor(() -> text(again, R.id.email).equals("rahim.u@example.com"));
        assertEquals("1995-4-11", text(again, R.id.dobET));
    }

    @Test
    public void changePinNeedsTheTextedCode() {
        MainActivity main = startMain();
        // loginNewUser returns the msisdn with "88" in front; substring(2) gives the 11-digit
        // phone, so "8801990000001" becomes "01990000001".
        String msisdn = loginNewUser(), phone = msisdn.substring(2);
        // At this point the number's last SMS is its sign-up PIN, which serves as the old PIN.
        String pin = backend.lastSms(msisdn).replaceAll("\\D", "");
        ProfileActivity profile = open(main, R.id.userProfileTV, ProfileActivity.class).get();
        ActivityController<PasswordChangeActivity> change = open(profile, R.id.changePassword, PasswordChangeActivity.class);
        PasswordChangeActivity form = change.get();
        ((TextView) form.findViewById(R.id.inputOldPassword)).setText(pin);
        ((TextView) form.findViewById(R.id.inputNewPassword)).setText("246810");
        ((TextView) form.findViewById(R.id.inputConfirmPassword)).setText("246811");
        // A mismatched confirmation is refused on the field before any request.
        form.findViewById(R.id.submit).performClick();
        assertEquals("Password mot match", String.valueOf(((TextView) form.findViewById(R.id.inputConfirmPassword)).getError()));
        ((TextView) form.findViewById(R.id.inputConfirmPassword)).setText("246810");
        form.findViewById(R.id.submit).performClick();
        // peek leaves the intent queued so getNextStartedActivity can take it below. Pausing and
        // stopping the form mirrors the platform covering it with the code screen.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        change.pause().stop();
        VerifyOtpActivity verify = Robolectric.buildActivity(VerifyOtpActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        // Submitting the change texted a code, which is now the number's latest SMS.
        String otp = backend.lastSms(msisdn).replaceAll("\\D", "");

        ((TextView) verify.findViewById(R.id.otpPinView)).setText(otp.equals("0000") ? "1111" : "0000");
        verify.findViewById(R.id.btnVerifyCode).performClick();
        waitForToast("The verification code is not valid.");
        assertFalse(verify.isFinishing());
        ((TextView) verify.findViewById(R.id.otpPinView)).setText(otp);
        verify.findViewById(R.id.btnVerifyCode).performClick();
        waitFor(verify::isFinishing);
        // Bringing the form back must find it already finishing, which means a verified code
        // closes the form too.
        change.restart().start().resume();
        assertTrue(form.isFinishing());
        // Logout sends the session's PIN, so the session must hold the new one.
        logOutFromMoreTab(main);

        // After logout the old PIN must fail and "246810" must log in, which shows the server
        // holds the changed PIN.
        CredentialsActivity again = credentials("signIn");
        logIn(again, phone, pin);
        waitForToast("Phone no & pin didn't matched");
        logIn(again, phone, "246810");
        waitFor(again::isFinishing);
    }
}
