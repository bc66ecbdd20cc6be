/*
 * Tests LoginActivity against the stub server. submit fills the bound email and password fields
 * and taps the login text; submitAndWaitForSnackbar polls until a snackbar appears and returns its
 * text. setUp builds a new activity for each test, and the status test also rebuilds it for each
 * case, so an earlier snackbar cannot satisfy the next wait.
 */
package in.alderia.lasertelesystem.login;

import static in.alderia.lasertelesystem.TestSupport.CUSTOMER;
import static in.alderia.lasertelesystem.TestSupport.PASSWORD;
import static in.alderia.lasertelesystem.TestSupport.pointApiAt;
import static in.alderia.lasertelesystem.TestSupport.snackbarText;
import static in.alderia.lasertelesystem.TestSupport.startServer;
import static in.alderia.lasertelesystem.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.network.ApiClient;
import app.session.SessionManager;
import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.main.MainActivity;
import in.alderia.lasertelesystem.register.model.RegisterRequest;
import in.alderia.lasertelesystem.set_password.SetPasswordActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        startServer();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void submit(String email, String password) {
        activity.binding.emailEdit.setText(email);
        activity.binding.passwordEdit.setText(password);
        activity.binding.loginText.performClick();
    }

    private String submitAndWaitForSnackbar(String email, String password) {
        submit(email, password);
        waitFor(() -> snackbarText(activity) != null);
        return snackbarText(activity);
    }

    @Test
    public void signInSavesTheSessionAndOpensMainAsNewTask() {
        // The spaces around the address are expected to be trimmed before sign-in, and the
        // progress dialog shows while the request is in flight.
        submit(" " + CUSTOMER + " ", PASSWORD);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Main opens as a new task with the old task cleared, so back does not return to login.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(SessionManager.isLoggedIn());
        assertEquals("Asha Rao", SessionManager.getUser().getFullName());
        // The progress dialog must be dismissed once the result arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fieldChecksSetTheFirstErrorAndSendNothing() {
        // Validation stops at the first failing field: a blank email, then a malformed one. With a
        // valid email, the email error is cleared and the blank password is flagged instead.
        submit("  ", PASSWORD);
        assertEquals(activity.getString(R.string.cannot_be_empty), activity.binding.emailLayout.getError());
        submit("not-an-address", PASSWORD);
        assertEquals(activity.getString(R.string.invalid_email_address), activity.binding.emailLayout.getError());
        submit(CUSTOMER, "   ");
        assertNull(activity.binding.emailLayout.getError());
        assertEquals(activity.getString(R.string.cannot_be_empty), activity.binding.passwordLayout.getError());
        // No progress dialog ever appeared, so no request was sent.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachStatusRoutesToItsScreenOrMessage() throws Exception {
        // An account created through the register call has no password yet, so signing in with any
        // password routes to SetPasswordActivity without the send_otp extra.
        ApiClient.getApiService().register(new RegisterRequest("New Person", "new@example.com", "24795890749276168", "9876501234", "New Co")).execute();
        submit("new@example.com", "anything");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent setPassword = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), setPassword.getComponent().getClassName());
        assertEquals("new@example.com", setPassword.getStringExtra("email_address"));
        assertFalse(setPassword.hasExtra("send_otp"));

        // A wrong password and an unknown address each produce their own snackbar.
        assertEquals(activity.getString(R.string.invalid_password), submitAndWaitForSnackbar(CUSTOMER, "wrong"));
        // A fresh activity ensures the wait sees the new snackbar, not the previous one.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(activity.getString(R.string.email_address_not_found), submitAndWaitForSnackbar("nobody@example.com", "x"));

        // The mock answers 400 and then 500, which map to invalid_credentials and the generic
        // error. After shutdown nothing listens, which maps to the connectivity message.
        MockWebServer mock = new MockWebServer();
        mock.enqueue(new MockResponse().setResponseCode(400));
        mock.enqueue(new MockResponse().setResponseCode(500));
        pointApiAt(mock.url("/").toString());
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(activity.getString(R.string.invalid_credentials), submitAndWaitForSnackbar(CUSTOMER, PASSWORD));
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(activity.getString(R.string.something_went_wrong), submitAndWaitForSnackbar(CUSTOMER, PASSWORD));
        mock.shutdown();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(activity.getString(R.string.check_internet), submitAndWaitForSnackbar(CUSTOMER, PASSWORD));
        // None of these outcomes logs the user in.
        assertFalse(SessionManager.isLoggedIn());
    }

    @Test
    public void forgotPasswordAsksForTheAddressThenSendsAnOtp() {
        // The forgot-password dialog is prefilled from the email field; an invalid address shows a
        // toast and keeps the dialog open.
        activity.binding.emailEdit.setText("typo@");
        activity.binding.forgotPasswordText.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("typo@", dialog.getInputEditText().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(activity.getString(R.string.invalid_email_address), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A valid address closes the dialog and opens SetPasswordActivity with send_otp set to
        // true.
        dialog.getInputEditText().setText(CUSTOMER);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        Intent setPassword = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), setPassword.getComponent().getClassName());
        assertEquals(CUSTOMER, setPassword.getStringExtra("email_address"));
        assertTrue(setPassword.getBooleanExtra("send_otp", false));
    }
}
