/*
 * Drives the complaints list inside MainActivity under Robolectric against a tracker server that
 * serves four complaints for the signed-in user. MockWebServer stands in where a test needs exact
 * JSON, an empty list, a status code or a host that no longer answers. Each open builds a fresh
 * MainActivity and idles the main looper before the fragment is read, and waitFor polls until the
 * network answer reaches the adapter. The tests cover row content and order, opening the details
 * and add screens, paging, the empty and retry states, and logout on an expired token.
 */
package app.complaints.list;

import static in.alderia.lasertelesystem.TestSupport.pointApiAt;
import static in.alderia.lasertelesystem.TestSupport.signIn;
import static in.alderia.lasertelesystem.TestSupport.startServer;
import static in.alderia.lasertelesystem.TestSupport.text;
import static in.alderia.lasertelesystem.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import app.complaints.model.Complaint;
import app.network.ApiClient;
import app.network.callback.ResponseCallback;
import app.repository.ComplaintRepository;
import app.session.SessionManager;
import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.TestSupport;
import in.alderia.lasertelesystem.base.model.User;
import in.alderia.lasertelesystem.complaints.add.AddComplaintActivity;
import in.alderia.lasertelesystem.complaints.details.ComplaintDetailsActivity;
import in.alderia.lasertelesystem.complaints.details.model.ComplaintProduct;
import in.alderia.lasertelesystem.login.LoginActivity;
import in.alderia.lasertelesystem.main.MainActivity;
import in.alderia.lasertelesystem.register.model.RegisterRequest;
import in.alderia.lasertelesystem.set_password.model.SetPasswordRequest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Response;
import trackerserver.TrackerServer;

@RunWith(RobolectricTestRunner.class)
public class ComplaintsFragmentTest {

    /**
     * Kept so tests can point the API back at it after using a MockWebServer, and for its one-time
     * codes.
     */
    private TrackerServer server;
    private User user;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        user = signIn();
    }

    /**
     * Builds a new MainActivity on every call and overwrites main, so later intent and result
     * checks use the latest activity.
     */
    private ComplaintsFragment open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return shown();
    }

    private ComplaintsFragment shown() {
        // Idling the main looper lets the pending fragment transaction commit before the lookup.
        // The cast fails if a different fragment fills the container.
        shadowOf(Looper.getMainLooper()).idle();
        return (ComplaintsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private RecyclerView list(ComplaintsFragment fragment) {
        return fragment.getView().findViewById(R.id.rv_complaints);
    }

    private View row(ComplaintsFragment fragment, int position) {
        return TestSupport.row(list(fragment), position);
    }

    /**
     * Posts straight to the API with the user's token and blocks on the reply with execute(). It
     * does not go through ComplaintRepository.
     */
    private void addComplaint(String serialNumber) throws Exception {
        ComplaintProduct product = new ComplaintProduct();
        product.setType("EPABX");
        product.setSerialNumber(serialNumber);
        ApiClient.getApiService().addComplaint(user.getAuthToken(), Collections.singletonList(product)).execute();
    }

    /** Adds a complaint as AddComplaintActivity does, through the repository and its cache. */
    private void addThroughTheRepository() {
        AtomicBoolean added = new AtomicBoolean();
        ComplaintProduct product = new ComplaintProduct();
        product.setType("Intercom");
        product.setSerialNumber("IC-7777");
        ComplaintRepository.addComplaint(Collections.singletonList(product), new ResponseCallback<Complaint>() {
            public void onResponse(Response<Complaint> response) { }
            public void onSuccess(Complaint response) { added.set(true); }
            public void onError(Throwable throwable) { }
        });
        // Only onSuccess sets the flag, so a failed add leaves waitFor waiting instead of failing
        // at this point.
        waitFor(added::get);
    }

    @Test
    public void listShowsTheUsersComplaintsNewestFirstAndRowsOpenDetails() {
        ComplaintsFragment fragment = open();
        waitFor(() -> fragment.adapter.getItemCount() == 4);
        View first = row(fragment, 0);
        assertEquals("Tracking ID: TRK1003", text(first, R.id.tv_tracking_id));
        assertEquals("Products: 1", text(first, R.id.tv_product_count));
        // The expected text is built with SimpleDateFormat in the default time zone rather than
        // written out, so it follows whatever zone the test runs in.
        String date = new SimpleDateFormat("dd/MM/yy", Locale.ENGLISH).format(new Date(1765670400000L));
        assertEquals("Date: " + date, text(first, R.id.tv_date));
        assertEquals("Submitted", text(first, R.id.tv_status_content));
        assertEquals("Products: 2", text(row(fragment, 1), R.id.tv_product_count));
        assertEquals(View.VISIBLE, list(fragment).getVisibility());

        // Row 1 is the second-newest complaint. Its id reaches the details screen as the
        // complaint_id extra.
        row(fragment, 1).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ComplaintDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("c-1002", details.getStringExtra("complaint_id"));
    }

    @Test
    public void addButtonOpensAddComplaintAndItsResultReloadsWithTheNewOneFirst() throws Exception {
        ComplaintsFragment fragment = open();
        waitFor(() -> fragment.adapter.getItemCount() == 4);
        fragment.getView().findViewById(R.id.fab_add_complaint).performClick();
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddComplaintActivity.class.getName(), add.intent.getComponent().getClassName());
        // The result delivered below is matched against this request code of 204.
        assertEquals(204, add.requestCode);

        // Adding first and then delivering RESULT_OK follows the order in which the add screen
        // finishes.
        addThroughTheRepository();
        shadowOf(main).receiveResult(add.intent, Activity.RESULT_OK, null);
        ComplaintsFragment reloaded = shown();
        // A RESULT_OK result replaces the fragment with a new instance rather than refreshing the
        // old one. The new instance lists the added complaint, TRK1004, first.
        assertFalse(reloaded == fragment);
        waitFor(() -> reloaded.adapter.getItemCount() == 5);
        assertEquals("Tracking ID: TRK1004", text(row(reloaded, 0), R.id.tv_tracking_id));
    }

    @Test
    public void aComplaintAddedBeforeTheListEverLoadedLeavesTheWholeListToBeFetched() {
        // The repository add runs before any list has loaded. Waiting for more than one item keeps
        // a list holding only that complaint from ending the wait, and the count of five shows
        // that the four earlier complaints were fetched too.
        addThroughTheRepository();
        ComplaintsFragment fragment = open();
        waitFor(() -> fragment.adapter.getItemCount() > 1);
        assertEquals(5, fragment.adapter.getItemCount());
    }

    @Test
    public void statusesGetTheirColourAndIcon() throws Exception {
        // Builds a four-complaint array by hand, one complaint per status, each with product_count
        // 1 and created_at 0. The mock answers only the first request with it.
        MockWebServer mock = new MockWebServer();
        String[] statuses = {"submitted", "processing", "completed", "closed"};
        StringBuilder body = new StringBuilder("[");
        for (int i = 0; i < statuses.length; i++) {
            body.append(i > 0 ? "," : "").append("{\"complaint_id\":\"").append(i).append("\",\"tracking_id\":\"T").append(i)
                    .append("\",\"status\":\"").append(statuses[i]).append("\",\"product_count\":1,\"created_at\":0}");
        }
        mock.enqueue(new MockResponse().setBody(body + "]"));
        pointApiAt(mock.url("/").toString());
        ComplaintsFragment fragment = open();
        // Five adapter items are awaited for these four complaints. Only positions 0 to 3 are
        // checked as rows.
        waitFor(() -> fragment.adapter.getItemCount() == 5);
        // Colours and icons line up with statuses by index: submitted is grey, processing amber,
        // completed green, and closed takes the primary colour with the complaints icon.
        int[] colours = {R.color.colorGrey, R.color.colorAmber, R.color.colorGreen, R.color.colorPrimary};
        int[] icons = {R.drawable.ic_submitted, R.drawable.ic_processing, R.drawable.ic_completed, R.drawable.ic_complaints};
        for (int i = 0; i < statuses.length; i++) {
            View row = row(fragment, i);
            TextView status = row.findViewById(R.id.tv_status_content);
            assertEquals(ContextCompat.getColor(main, colours[i]), status.getCurrentTextColor());
            ImageView icon = row.findViewById(R.id.im_status);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // The raw status closed is shown capitalised as Closed.
        assertEquals("Closed", text(row(fragment, 3), R.id.tv_status_content));
        mock.shutdown();
    }

    @Test
    public void emptyAndRetryStates() throws Exception {
        MockWebServer mock = new MockWebServer();
        // An empty array gives the no-complaints state, which has no click listener and leaves the
        // list GONE.
        mock.enqueue(new MockResponse().setBody("[]"));
        pointApiAt(mock.url("/").toString());
        ComplaintsFragment empty = open();
        View state = empty.getView().findViewById(R.id.ll_empty_view);
        waitFor(() -> state.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.no_complaints), text(state, R.id.tv_empty));
        assertFalse(state.hasOnClickListeners());
        assertEquals(View.GONE, list(empty).getVisibility());

        // With the mock shut down, the next open cannot connect, which gives the retry text and
        // the error icon.
        mock.shutdown();
        ComplaintsFragment failed = open();
        View retry = failed.getView().findViewById(R.id.ll_empty_view);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.retry), text(retry, R.id.tv_empty));
        assertEquals(R.drawable.ic_error, shadowOf(((ImageView) retry.findViewById(R.id.im_empty)).getDrawable()).getCreatedFromResId());

        // After the API points back at the tracker server, clicking the retry state reloads the
        // same fragment instance, hides the state and shows the list.
        pointApiAt(server.baseUrl());
        retry.performClick();
        waitFor(() -> failed.adapter.getItemCount() == 4);
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, list(failed).getVisibility());
    }

    @Test
    public void scrollingNearTheEndLoadsTheNextPageWhilePagingIsOn() throws Exception {
        // Nine more complaints bring the total to thirteen. The first load shows at least eleven
        // items, and the rest arrive only after the scroll.
        for (int i = 0; i < 9; i++) {
            addComplaint("SN-" + i);
        }
        ComplaintsFragment fragment = open();
        waitFor(() -> fragment.adapter.getItemCount() >= 11);
        RecyclerView list = list(fragment);
        // Advances the main looper by 100 ms so that tasks posted for that window run before the
        // list is scrolled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A scroll this large reaches the end of the list, which starts the load of the next page.
        list.scrollBy(0, 100000);
        waitFor(() -> fragment.adapter.getItemCount() == 13);
        // Newest first, the nine new complaints fill rows 0 to 8, TRK1003 takes row 9 and TRK1002
        // row 10. That puts TRK1001 at row 11 and TRK1000 at row 12.
        assertEquals("Tracking ID: TRK1001", text(row(fragment, 11), R.id.tv_tracking_id));
    }

    @Test
    public void errorCodesToastAndUnauthorisedLogsOutSoTheNextUserSeesOnlyTheirData() throws Exception {
        MockWebServer mock = new MockWebServer();
        // A 500 answer toasts complaint_not_found, shows the retry state and keeps the session.
        mock.enqueue(new MockResponse().setResponseCode(500));
        pointApiAt(mock.url("/").toString());
        View retry = open().getView().findViewById(R.id.ll_empty_view);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.complaint_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(main.getString(R.string.retry), text(retry, R.id.tv_empty));
        assertTrue(SessionManager.isLoggedIn());
        mock.shutdown();

        pointApiAt(server.baseUrl());
        ComplaintsFragment fragment = open();
        waitFor(() -> fragment.adapter.getItemCount() == 4);
        // Clears the earlier toast, so the wait below sees only the one raised by the expired
        // token.
        ShadowToast.reset();
        // Replaces the saved user with one whose JSON sets only token. The direct loadPage(3) call
        // then sends that token.
        SessionManager.saveUser(new Gson().fromJson("{\"token\":\"expired\"}", User.class));
        fragment.loadPage(3);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.token_expired), ShadowToast.getTextOfLatestToast());
        assertFalse(SessionManager.isLoggedIn());
        assertNull(SessionManager.getUser());
        // The login screen is started from the application context, not from main.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // A second user is registered, given a password with the server's one-time code and put in
        // the session. Their list shows only the empty state and none of the first user's
        // complaints, while the adapter still holds one item.
        ApiClient.getApiService().register(new RegisterRequest("Ben", "ben@example.com", "24795890749276168", "9876543210", "Ben Co")).execute();
        User ben = ApiClient.getApiService().setPassword(new SetPasswordRequest("ben@example.com", server.otpFor("ben@example.com"), "pw")).execute().body();
        SessionManager.setLoggedIn(true);
        SessionManager.saveUser(ben);
        ComplaintsFragment bens = open();
        View state = bens.getView().findViewById(R.id.ll_empty_view);
        waitFor(() -> state.getVisibility() == View.VISIBLE);
        assertEquals(1, bens.adapter.getItemCount());
    }
}
