/*
 * Tests the complaint details screen. open starts ComplaintDetailsActivity with an optional
 * complaint_id extra, after setUp has started a fresh stub server and signed in. The list mixes
 * header rows and cards, so the tests wait for the expected item count before reading rows; the
 * expected content comes from the stub's seeded complaints. Later tests swap the API address or
 * the stored token to exercise the error, not-found and logout paths.
 */
package in.alderia.lasertelesystem.complaints.details;

import static in.alderia.lasertelesystem.TestSupport.pointApiAt;
import static in.alderia.lasertelesystem.TestSupport.pointApiAtNothing;
import static in.alderia.lasertelesystem.TestSupport.row;
import static in.alderia.lasertelesystem.TestSupport.signIn;
import static in.alderia.lasertelesystem.TestSupport.startServer;
import static in.alderia.lasertelesystem.TestSupport.text;
import static in.alderia.lasertelesystem.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.session.SessionManager;
import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.base.model.User;
import in.alderia.lasertelesystem.login.LoginActivity;
import trackerserver.TrackerServer;

@RunWith(RobolectricTestRunner.class)
public class ComplaintDetailsActivityTest {

    private TrackerServer server;
    private ComplaintDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        signIn();
    }

    private RecyclerView open(String complaintId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintDetailsActivity.class);
        if (complaintId != null) {
            intent.putExtra("complaint_id", complaintId);
        }
        activity = Robolectric.buildActivity(ComplaintDetailsActivity.class, intent).setup().get();
        return activity.findViewById(R.id.rv_complaint_details);
    }

    @Test
    public void detailsShowTheStatusSectionThenTheProductsAndCallDialsTheEmployee() {
        RecyclerView list = open("c-1002");
        // Five rows for this complaint: status header, status card, products header, then two
        // product rows.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("Complaint Status", ((TextView) row(list, 0)).getText().toString());
        View status = row(list, 1);
        TextView statusText = status.findViewById(R.id.tv_status_content);
        assertEquals("Processing", statusText.getText().toString());
        // The Processing status is shown in amber, with the processing icon as the left compound
        // drawable.
        assertEquals(ContextCompat.getColor(activity, R.color.colorAmber), statusText.getCurrentTextColor());
        assertEquals(R.drawable.ic_processing, shadowOf(statusText.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals("An engineer will visit tomorrow.", text(status, R.id.tv_status_description));
        assertEquals("Products", ((TextView) row(list, 2)).getText().toString());
        View product = row(list, 3);
        assertEquals("CCTV camera", text(product, R.id.tv_type_content));
        assertEquals("CC-8812", text(product, R.id.tv_serial_number_content));
        assertEquals("Night vision fails", text(product, R.id.tv_description_content));
        // On this screen the product rows have their delete button hidden.
        assertEquals(View.GONE, product.findViewById(R.id.im_delete).getVisibility());
        // The second product has no description, so the placeholder text is shown.
        assertEquals(activity.getString(R.string.no_description), text(row(list, 4), R.id.tv_description_content));

        // The call button opens the dialer with the employee's number instead of placing the call.
        status.findViewById(R.id.btn_call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9988776655", dial.getData().toString());
    }

    @Test
    public void withoutAPhoneNumberTheCallButtonIsHidden() {
        RecyclerView list = open("c-1003");
        // Four rows means a single product; for this Submitted complaint there is no phone number,
        // so the call button is gone.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        View status = row(list, 1);
        assertEquals("Submitted", text(status, R.id.tv_status_content));
        assertEquals(View.GONE, status.findViewById(R.id.btn_call).getVisibility());
    }

    @Test
    public void failedCallShowsTheErrorStateAndItsRetryLoadsAgain() throws Exception {
        pointApiAtNothing();
        RecyclerView list = open("c-1001");
        View error = activity.findViewById(R.id.ll_empty_view);
        // With no listener the load fails into the empty view, which offers a retry and hides the
        // list.
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.retry), text(error, R.id.tv_empty));
        assertEquals(View.GONE, list.getVisibility());

        // Pointing back at the live server and tapping the empty view reloads the details, and the
        // screen stays open.
        pointApiAt(server.baseUrl());
        error.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unknownComplaintToastsAndCloses() {
        open("c-9999");
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.complaint_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unauthorisedLogsOut() {
        // A saved user holding only an expired token makes the load unauthorised; login starts
        // while this screen stays open.
        SessionManager.saveUser(new Gson().fromJson("{\"token\":\"expired\"}", User.class));
        open("c-1001");
        waitFor(() -> !SessionManager.isLoggedIn());
        assertEquals(activity.getString(R.string.token_expired), ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutAnIdTheScreenCloses() {
        // With no id the activity finishes during setup, so no waiting is needed.
        open(null);
        assertTrue(activity.isFinishing());
    }
}
