/*
 * Robolectric tests of the registration form against a fresh TrackerServer per test. They cover
 * the checks that run before anything is sent, the success path to SetPasswordActivity, and how
 * each failing reply becomes a snackbar message. The checks stop at the first bad field, so the
 * tests fill one more field per tap to reach the next check. Statuses the TrackerServer does not
 * produce come from a MockWebServer set through pointApiAt, and shutting that server down gives a
 * failed connection.
 */
package in.alderia.lasertelesystem.register;

import static in.alderia.lasertelesystem.TestSupport.CUSTOMER;
import static in.alderia.lasertelesystem.TestSupport.pointApiAt;
import static in.alderia.lasertelesystem.TestSupport.snackbarText;
import static in.alderia.lasertelesystem.TestSupport.startServer;
import static in.alderia.lasertelesystem.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.set_password.SetPasswordActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import trackerserver.TrackerServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private TrackerServer server;
    /**
     * Replaced by registerAndWaitForSnackbar and by the failure test; the lambdas passed to
     * waitFor read this field, so they always see the newest activity.
     */
    private RegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /**
     * Leaves the company reference code alone, so it keeps the value the screen filled in unless a
     * test sets it.
     */
    private void fill(String name, String email, String company, String mobile) {
        activity.binding.fullNameEditText.setText(name);
        activity.binding.emailAddressEditText.setText(email);
        activity.binding.companyNameEditText.setText(company);
        activity.binding.mobileNumberEditText.setText(mobile);
    }

    /**
     * Each call builds a fresh activity, so the snackbar read afterwards belongs to this submit
     * and the reference code is back at its filled-in value. The form data is valid, so only the
     * server's reply decides the message.
     */
    private String registerAndWaitForSnackbar() {
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill("Ann", "ann@example.com", "Ann Co", "9876543210");
        activity.binding.registerText.performClick();
        waitFor(() -> snackbarText(activity) != null);
        return snackbarText(activity);
    }

    @Test
    public void registerSendsTheFormAndOpensSetPassword() {
        // The screen opens with a company reference code already filled in, and this success path
        // keeps it.
        assertEquals("24795890749276168", activity.binding.companyReferenceCodeEditText.getText().toString());
        // The address is sent trimmed: the extra handed to SetPasswordActivity and the OTP the
        // server made both use it without the spaces.
        fill("Ann Lee", " ann@example.com ", "Ann Co", "9876543210");
        activity.binding.registerText.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ann@example.com", next.getStringExtra("email_address"));
        // A successful registration makes the server create an OTP for the new address.
        assertNotNull(server.otpFor("ann@example.com"));
    }

    @Test
    public void checksRunInOrderOneErrorPerTap() {
        String empty = activity.getString(R.string.cannot_be_empty);
        // Clearing the reference code lets the last step reach its check. Each tap stops at the
        // first failing field, in the order name, email, company, mobile, reference code.
        activity.binding.companyReferenceCodeEditText.setText("");
        fill("", "", "", "");
        activity.binding.registerText.performClick();
        assertEquals(empty, activity.binding.fullNameLayout.getError());
        fill("Ann", "", "", "");
        activity.binding.registerText.performClick();
        // Passing a check clears the error that it set on an earlier tap.
        assertNull(activity.binding.fullNameLayout.getError());
        assertEquals(empty, activity.binding.emailAddressLayout.getError());
        fill("Ann", "ann@", "", "");
        activity.binding.registerText.performClick();
        assertEquals(activity.getString(R.string.invalid_email_address), activity.binding.emailAddressLayout.getError());
        fill("Ann", "ann@example.com", "", "");
        activity.binding.registerText.performClick();
        assertEquals(empty, activity.binding.companyNameLayout.getError());
        fill("Ann", "ann@example.com", "Ann Co", "");
        activity.binding.registerText.performClick();
        // The mobile errors are set on the EditText itself, not on its layout as for the other
        // fields.
        assertEquals(empty, activity.binding.mobileNumberEditText.getError());
        // Worked examples: "98765" is too short and gets validMobileNumber; "5876543210" has ten
        // digits but starts with 5 and gets valid_mobile_number; "6876543210" passes, so the tap
        // reaches the empty reference code.
        fill("Ann", "ann@example.com", "Ann Co", "98765");
        activity.binding.registerText.performClick();
        assertEquals(activity.getString(R.string.validMobileNumber), activity.binding.mobileNumberEditText.getError());
        fill("Ann", "ann@example.com", "Ann Co", "5876543210");
        activity.binding.registerText.performClick();
        assertEquals(activity.getString(R.string.valid_mobile_number), activity.binding.mobileNumberEditText.getError());
        fill("Ann", "ann@example.com", "Ann Co", "6876543210");
        activity.binding.registerText.performClick();
        assertEquals(empty, activity.binding.companyReferenceCodeLayout.getError());
        // No dialog has opened, since every tap stopped at a check.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachFailureStatusShowsItsMessage() throws Exception {
        // A reference code the server does not know gives company_not_found.
        activity.binding.companyReferenceCodeEditText.setText("000");
        fill("Ann", "ann@example.com", "Ann Co", "9876543210");
        activity.binding.registerText.performClick();
        waitFor(() -> snackbarText(activity) != null);
        assertEquals(activity.getString(R.string.company_not_found), snackbarText(activity));

        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // CUSTOMER is already registered on the server, so the same address gives
        // email_address_exists.
        fill("Ann", CUSTOMER, "Ann Co", "9876543210");
        activity.binding.registerText.performClick();
        waitFor(() -> snackbarText(activity) != null);
        assertEquals(activity.getString(R.string.email_address_exists), snackbarText(activity));

        // The mock answers requests in queue order, one response each: the first submit gets 400
        // and invalid_data, the second gets 503 and something_went_wrong.
        MockWebServer mock = new MockWebServer();
        mock.enqueue(new MockResponse().setResponseCode(400));
        mock.enqueue(new MockResponse().setResponseCode(503));
        pointApiAt(mock.url("/").toString());
        assertEquals(activity.getString(R.string.invalid_data), registerAndWaitForSnackbar());
        assertEquals(activity.getString(R.string.something_went_wrong), registerAndWaitForSnackbar());
        mock.shutdown();
        // The API still points at the shut-down mock, so the third submit cannot connect and shows
        // check_internet.
        assertEquals(activity.getString(R.string.check_internet), registerAndWaitForSnackbar());
    }

    @Test
    public void cancelImageCloses() {
        activity.binding.cancelImage.performClick();
        assertTrue(activity.isFinishing());
    }
}
