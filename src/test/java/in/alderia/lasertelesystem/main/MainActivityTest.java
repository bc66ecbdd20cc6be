/*
 * Robolectric tests of the main screen, each run against a fresh TrackerServer from startServer. A
 * test usually calls signIn, opens MainActivity through openMain, and drives the drawer, share,
 * logout and back handling, reading the results from Robolectric shadows. Session state lives in
 * the static SessionManager, so signIn must come before openMain; without it the screen goes to
 * login instead. pointApiAt sends later API calls to a MockWebServer when a test needs an exact
 * request count.
 */
package in.alderia.lasertelesystem.main;

import static in.alderia.lasertelesystem.TestSupport.openMain;
import static in.alderia.lasertelesystem.TestSupport.pick;
import static in.alderia.lasertelesystem.TestSupport.pointApiAt;
import static in.alderia.lasertelesystem.TestSupport.shownFragment;
import static in.alderia.lasertelesystem.TestSupport.signIn;
import static in.alderia.lasertelesystem.TestSupport.startServer;
import static in.alderia.lasertelesystem.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import app.about.AboutUsFragment;
import app.complaints.list.ComplaintsFragment;
import app.repository.ComplaintRepository;
import app.order.OrdersFragment;
import app.session.SessionManager;
import app.ui.services.ServicesFragment;
import in.alderia.lasertelesystem.PrivacyPolicy.PrivacyPolicyActivity;
import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.TestSupport;
import in.alderia.lasertelesystem.login.LoginActivity;
import trackerserver.TrackerServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Started anew in setUp; the first session test reads back from it the cloud token that the
     * activity registered.
     */
    private TrackerServer server;
    /**
     * The application context: logout starts login from it rather than from the activity, and the
     * share test registers a receiving app in its package manager.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void withoutSessionStartOpensSignInAndFinishes() {
        MainActivity activity = openMain();
        // With no signIn the session is empty, so the activity starts LoginActivity and finishes
        // itself instead of showing content.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withSessionShowsHeaderComplaintsAndRegistersTokenOnce() throws Exception {
        signIn();
        MainActivity activity = openMain();
        TextView name = activity.binding.navigationView.getHeaderView(0).findViewById(R.id.tv_name);
        TextView email = activity.binding.navigationView.getHeaderView(0).findViewById(R.id.tv_email_address);
        assertEquals("Asha Rao", name.getText().toString());
        assertEquals("customer@example.com", email.getText().toString());
        assertTrue(activity.getSupportActionBar() != null);
        // Complaints is the starting content, and its drawer item is checked to match.
        assertTrue(shownFragment(activity) instanceof ComplaintsFragment);
        assertTrue(activity.binding.navigationView.getMenu().findItem(R.id.nav_complaints).isChecked());
        // The token upload does not finish within openMain, so the test waits until SessionManager
        // marks it done before asking the server for the stored token.
        waitFor(SessionManager::isTokenUpdated);
        String token = server.cloudTokenOf("customer@example.com");
        assertTrue(token != null && !token.isEmpty());

        // A mock API that answers every request with an empty list, so the requests of a second
        // openMain can be counted.
        MockWebServer mock = new MockWebServer();
        mock.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("[]");
            }
        });
        pointApiAt(mock.url("/").toString());
        // Clearing the repository makes the new activity load complaints again rather than reuse
        // what the first one fetched.
        ComplaintRepository.clear();
        openMain();
        // There is no event to wait on, so the test lets half a second of wall-clock time pass for
        // any late request to arrive before counting.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        // Exactly one request, the first page of ten complaints, means the token was not uploaded
        // again once SessionManager had marked it as updated; this is the "once" in the test name.
        assertEquals(1, mock.getRequestCount());
        assertEquals("/api/complaints?limit=10&offset=0", mock.takeRequest().getPath());
        mock.shutdown();
    }

    @Test
    public void drawerItemsReplaceTheContentOrOpenTheirScreens() throws Exception {
        signIn();
        MainActivity activity = openMain();
        activity.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_services, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking an item while the drawer is open does not switch content yet: the fragment stays
        // ComplaintsFragment until the drawer is closed and the main looper has run.
        assertTrue(shownFragment(activity) instanceof ComplaintsFragment);
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof ServicesFragment);
        // After pick the chosen fragment is shown at once, and its drawer item is checked.
        pick(activity, R.id.order);
        assertTrue(shownFragment(activity) instanceof OrdersFragment);
        assertTrue(activity.binding.navigationView.getMenu().findItem(R.id.order).isChecked());
        pick(activity, R.id.nav_developer);
        assertTrue(shownFragment(activity) instanceof AboutUsFragment);
        // The about screen renders the about_us_content string among its texts.
        assertTrue(TestSupport.shownTexts(shownFragment(activity).getView()).contains(activity.getString(R.string.about_us_content)));
        pick(activity, R.id.nav_complaints);
        assertTrue(shownFragment(activity) instanceof ComplaintsFragment);

        // Privacy is a separate activity rather than a fragment; building it from the captured
        // intent shows which page its WebView loads.
        pick(activity, R.id.nav_privacy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        WebView webView = policy.findViewById(R.id.webView);
        assertEquals("http://policy.example/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());

        // Rate leaves the app with a VIEW intent on the play_link string.
        pick(activity, R.id.nav_rate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(activity.getString(R.string.play_link), rate.getData().toString());
    }

    @Test
    public void shareOpensChooserOrSaysNoAppFound() throws Exception {
        signIn();
        MainActivity activity = openMain();
        pick(activity, R.id.nav_share);
        // No app is registered yet for a text/plain ACTION_SEND, so nothing starts and a snackbar
        // shows no_app_found instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_app_found), TestSupport.snackbarText(activity));

        // Registering one receiving activity for the same send intent makes the share take the
        // chooser path.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "mail.app";
        info.activityInfo.name = "mail.app.Send";
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, info);
        pick(activity, R.id.nav_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, which carries share_content as its text and app_name
        // as its subject.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_content), shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.app_name), shared.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void logoutAsksAndYesEndsTheSession() throws Exception {
        signIn();
        MainActivity activity = openMain();
        pick(activity, R.id.nav_logout);
        // Logout asks first with a MaterialDialog; the negative button only closes it and leaves
        // the session intact.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SessionManager.isLoggedIn());

        pick(activity, R.id.nav_logout);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button clears both the login flag and the stored user.
        assertFalse(SessionManager.isLoggedIn());
        assertNull(SessionManager.getUser());
        // Login is started from the application, not the activity, which is why the app shadow
        // holds the intent.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // assertEquals on the flags means exactly these two are set: a new task that clears the
        // old one, so back cannot return to the main screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void backClosesTheDrawerThenNeedsASecondPressWithinTwoSeconds() throws Exception {
        signIn();
        MainActivity activity = openMain();
        activity.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes the drawer: no toast appears and the activity
        // stays.
        activity.onBackPressed();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START, false);

        activity.onBackPressed();
        // The first back press with the drawer closed shows a toast and keeps the activity open.
        assertEquals(activity.getString(R.string.pleaseClickBackAgainToExit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Idling 2.1 seconds runs out the two-second window, so the next press counts as a first
        // press again and only toasts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // A second press inside the window finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
