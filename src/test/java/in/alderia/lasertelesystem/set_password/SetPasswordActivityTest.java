/*
 * Robolectric tests of the set-password screen, which takes an address in its extras, sends or
 * resends an OTP, and trades that OTP plus a new password for a signed-in session. setUp registers
 * NEW_USER through the API before every test, so the TrackerServer already holds an OTP for it,
 * while CUSTOMER has none until the screen sends one. Field checks stop at the first bad one. A
 * MockWebServer supplies the statuses the TrackerServer does not give, in the order the calls
 * consume them.
 */
package in.alderia.lasertelesystem.set_password;

import static in.alderia.lasertelesystem.TestSupport.CUSTOMER;
import static in.alderia.lasertelesystem.TestSupport.pointApiAt;
import static in.alderia.lasertelesystem.TestSupport.snackbarText;
import static in.alderia.lasertelesystem.TestSupport.startServer;
import static in.alderia.lasertelesystem.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.network.ApiClient;
import app.session.SessionManager;
import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.main.MainActivity;
import in.alderia.lasertelesystem.register.model.RegisterRequest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import trackerserver.TrackerServer;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {

    /**
     * An address that setUp registers anew on each test's server.
     */
    private static final String NEW_USER = "ann@example.com";
    private TrackerServer server;
    private SetPasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // execute() runs the call on this thread, so the registration and its OTP exist before the
        // test body starts; the reference code is the one the registration form fills in.
        ApiClient.getApiService().register(new RegisterRequest("Ann Lee", NEW_USER, "24795890749276168", "9876543210", "Ann Co")).execute();
    }

    /**
     * The address extra is left out when email is null; send_otp asks the screen to mail an OTP as
     * soon as it opens.
     */
    private SetPasswordActivity open(String email, boolean sendOtp) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class);
        if (email != null) {
            intent.putExtra("email_address", email);
        }
        if (sendOtp) {
            intent.putExtra("send_otp", true);
        }
        activity = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        return activity;
    }

    private void fill(String otp, String password, String confirm) {
        activity.binding.otpEditText.setText(otp);
        activity.binding.passwordEditText.setText(password);
        activity.binding.confirmPasswordEditText.setText(confirm);
    }

    /**
     * Builds a fresh activity each time, so the snackbar read belongs to this submit; the two
     * passwords match, so only the OTP, the address and the server's reply decide the message.
     */
    private String submitAndWaitForSnackbar(String email, String otp) {
        open(email, false);
        fill(otp, "pass1", "pass1");
        activity.binding.setPasswordText.performClick();
        waitFor(() -> snackbarText(activity) != null);
        return snackbarText(activity);
    }

    /**
     * Same fresh-activity pattern for the resend link, so each call reads its own snackbar.
     */
    private String resendAndWaitForSnackbar(String email) {
        open(email, false);
        activity.binding.resendOtpText.performClick();
        waitFor(() -> snackbarText(activity) != null);
        return snackbarText(activity);
    }

    @Test
    public void setPasswordWithTheMailedOtpSignsInAndOpensMain() {
        open(NEW_USER, false);
        // The password has spaces around it and still matches the confirmation, so it is trimmed
        // before the comparison.
        fill(server.otpFor(NEW_USER), " newpass ", "newpass");
        activity.binding.setPasswordText.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Main opens as a new task that clears this one, and the session now holds NEW_USER.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(SessionManager.isLoggedIn());
        assertEquals(NEW_USER, SessionManager.getUser().getEmailAddress());
    }

    @Test
    public void sendOtpExtraAndResendMailANewOtp() {
        // CUSTOMER starts with no OTP; opening with send_otp makes the server create one of six
        // characters and shows otp_sent.
        assertNull(server.otpFor(CUSTOMER));
        open(CUSTOMER, true);
        waitFor(() -> snackbarText(activity) != null);
        assertEquals(activity.getString(R.string.otp_sent), snackbarText(activity));
        String first = server.otpFor(CUSTOMER);
        assertEquals(6, first.length());

        // Resend works for NEW_USER too, and an unknown address gets user_not_found.
        assertEquals(activity.getString(R.string.otp_sent), resendAndWaitForSnackbar(NEW_USER));
        assertEquals(activity.getString(R.string.user_not_found), resendAndWaitForSnackbar("nobody@example.com"));
    }

    @Test
    public void checksSetTheirErrorsInOrder() {
        open(NEW_USER, false);
        String empty = activity.getString(R.string.cannot_be_empty);
        // Checks run in the order OTP, password, confirmation, match; each tap sets only the first
        // error it meets.
        fill("", "a", "a");
        activity.binding.setPasswordText.performClick();
        assertEquals(empty, activity.binding.otpLayout.getError());
        // A lone space counts as empty, so the password is trimmed before this check as well.
        fill("1", " ", "a");
        activity.binding.setPasswordText.performClick();
        assertNull(activity.binding.otpLayout.getError());
        assertEquals(empty, activity.binding.passwordLayout.getError());
        fill("1", "a", "");
        activity.binding.setPasswordText.performClick();
        assertEquals(empty, activity.binding.confirmPasswordLayout.getError());
        fill("1", "a", "b");
        activity.binding.setPasswordText.performClick();
        // A mismatch marks both password fields.
        assertEquals(activity.getString(R.string.password_dont_match), activity.binding.passwordLayout.getError());
        assertEquals(activity.getString(R.string.password_dont_match), activity.binding.confirmPasswordLayout.getError());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachFailureStatusShowsItsMessage() throws Exception {
        String otp = server.otpFor(NEW_USER);
        // The wrong OTP is chosen to differ from the real one: "000000", or "111111" when the real
        // one happens to be "000000".
        assertEquals(text(R.string.invalid_otp), submitAndWaitForSnackbar(NEW_USER, otp.equals("000000") ? "111111" : "000000"));
        // With the real OTP but an unknown address the reply is user_not_found.
        assertEquals(text(R.string.user_not_found), submitAndWaitForSnackbar("nobody@example.com", otp));

        MockWebServer mock = new MockWebServer();
        // Responses are used in this order: three submits get 406, 400 and 500, then two resends
        // get 400 and 500.
        for (int code : new int[] {406, 400, 500, 400, 500}) {
            mock.enqueue(new MockResponse().setResponseCode(code));
        }
        pointApiAt(mock.url("/").toString());
        // 406 maps to otp_expired, 400 to invalid_data and 500 to something_went_wrong; resend
        // maps 400 and 500 the same way.
        assertEquals(text(R.string.otp_expired), submitAndWaitForSnackbar(NEW_USER, otp));
        assertEquals(text(R.string.invalid_data), submitAndWaitForSnackbar(NEW_USER, otp));
        assertEquals(text(R.string.something_went_wrong), submitAndWaitForSnackbar(NEW_USER, otp));
        assertEquals(text(R.string.invalid_data), resendAndWaitForSnackbar(NEW_USER));
        assertEquals(text(R.string.something_went_wrong), resendAndWaitForSnackbar(NEW_USER));
        mock.shutdown();
        // The shut-down mock is still the API target, so both submit and resend fail to connect
        // and show check_internet.
        assertEquals(text(R.string.check_internet), submitAndWaitForSnackbar(NEW_USER, otp));
        assertEquals(text(R.string.check_internet), resendAndWaitForSnackbar(NEW_USER));
    }

    private String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    @Test
    public void withoutAnAddressTheScreenCloses() {
        // Without an address extra the screen finishes as soon as it is set up.
        assertTrue(open(null, false).isFinishing());
    }
}
