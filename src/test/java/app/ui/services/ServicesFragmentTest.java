/*
 * Tests the services screen, opened from MainActivity's navigation, against the tracker server's
 * three services, with a MockWebServer for exact answers and failures. It covers the row text and
 * when a service image is shown or hidden. It also checks the error image for a missing image,
 * reuse of a loaded list when the API is unreachable, the empty and retry states, and the toast or
 * logout that each status code leads to.
 */
package app.ui.services;

import static in.alderia.lasertelesystem.TestSupport.openMain;
import static in.alderia.lasertelesystem.TestSupport.pick;
import static in.alderia.lasertelesystem.TestSupport.pointApiAt;
import static in.alderia.lasertelesystem.TestSupport.pointApiAtNothing;
import static in.alderia.lasertelesystem.TestSupport.row;
import static in.alderia.lasertelesystem.TestSupport.shownFragment;
import static in.alderia.lasertelesystem.TestSupport.signIn;
import static in.alderia.lasertelesystem.TestSupport.startServer;
import static in.alderia.lasertelesystem.TestSupport.text;
import static in.alderia.lasertelesystem.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.session.SessionManager;
import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.base.model.User;
import in.alderia.lasertelesystem.main.MainActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import trackerserver.TrackerServer;

@RunWith(RobolectricTestRunner.class)
public class ServicesFragmentTest {

    /**
     * Kept for baseUrl, which the retry steps point back at and which also hosts image addresses.
     */
    private TrackerServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        signIn();
        main = openMain();
    }

    private ServicesFragment openServices() {
        pick(main, R.id.nav_services);
        // There is no wait here, because each test waits on the state or item count it needs.
        return (ServicesFragment) shownFragment(main);
    }

    private View state(ServicesFragment fragment) {
        return fragment.getView().findViewById(R.id.ll_empty_view);
    }

    @Test
    public void servicesShowWithTheirImageOnlyWhenTheyHaveAnAddressAndComeFromTheCacheNextTime() throws Exception {
        ServicesFragment fragment = openServices();
        waitFor(() -> fragment.adapter.getItemCount() == 3);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_services);
        View first = row(list, 0);
        assertEquals("EPABX installation", text(first, R.id.tv_name));
        assertEquals("Telephone exchanges set up and wired for your office.", text(first, R.id.tv_description));
        ImageView image = first.findViewById(R.id.im_service);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image loads asynchronously, so the test waits until a bitmap that is not the error
        // drawable is in place.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable && shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.ic_error);
        // The third service has no image address, so its image view is GONE.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.im_service).getVisibility());

        // With the API pointing nowhere, the second open still shows all three services at once,
        // with no wait and no empty or retry state. The list therefore comes from the earlier
        // load.
        pointApiAtNothing();
        ServicesFragment again = openServices();
        assertEquals(3, again.adapter.getItemCount());
        assertEquals(View.GONE, state(again).getVisibility());
    }

    @Test
    public void anImageAddressThatIsNotThereShowsTheErrorImage() throws Exception {
        MockWebServer mock = new MockWebServer();
        // The list comes from the mock, but the image address points at a path on the tracker
        // server that has nothing there. Loading fails and the error drawable is set.
        mock.enqueue(new MockResponse().setBody("[{\"name\":\"Intercom\",\"image_url\":\"" + server.baseUrl() + "images/intercom.png\"}]"));
        pointApiAt(mock.url("/").toString());
        ServicesFragment fragment = openServices();
        waitFor(() -> fragment.adapter.getItemCount() == 1);
        ImageView image = row(fragment.getView().findViewById(R.id.rv_services), 0).findViewById(R.id.im_service);
        waitFor(() -> image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.ic_error);
        mock.shutdown();
    }

    @Test
    public void emptyAndErrorStatesAndRetry() throws Exception {
        MockWebServer mock = new MockWebServer();
        mock.enqueue(new MockResponse().setBody("[]"));
        pointApiAt(mock.url("/").toString());
        ServicesFragment empty = openServices();
        // An empty array gives the no-services text, with no click listener on the state.
        waitFor(() -> state(empty).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.no_services), text(state(empty), R.id.tv_empty));
        assertFalse(state(empty).hasOnClickListeners());
        mock.shutdown();

        // The empty answer is not reused. With the mock shut down, this open goes to the network,
        // fails and shows retry.
        ServicesFragment failed = openServices();
        waitFor(() -> state(failed).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.retry), text(state(failed), R.id.tv_empty));
        pointApiAt(server.baseUrl());
        // Clicking the state retries in the same fragment, now against the tracker server.
        state(failed).performClick();
        waitFor(() -> failed.adapter.getItemCount() == 3);
        assertEquals(View.GONE, state(failed).getVisibility());
    }

    @Test
    public void otherCodesToastAndUnauthorisedLogsOut() throws Exception {
        MockWebServer mock = new MockWebServer();
        mock.enqueue(new MockResponse().setResponseCode(500));
        pointApiAt(mock.url("/").toString());
        ServicesFragment failed = openServices();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // For services, a 500 toasts the generic something_went_wrong text rather than a not-found
        // message, and the session stays.
        assertEquals(main.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, state(failed).getVisibility());
        assertEquals(main.getString(R.string.retry), text(state(failed), R.id.tv_empty));
        assertTrue(SessionManager.isLoggedIn());
        mock.shutdown();

        pointApiAt(server.baseUrl());
        // An expired token on the next load ends the session.
        SessionManager.saveUser(new Gson().fromJson("{\"token\":\"expired\"}", User.class));
        openServices();
        waitFor(() -> !SessionManager.isLoggedIn());
    }
}
