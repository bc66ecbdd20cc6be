/*
 * Tests the push-message and token services. deliver hands CloudMessagingService a messaging
 * intent carrying type, title, HTML content and complaint id; the assertions read the
 * notifications recorded by the NotificationManager shadow and the activities their tap intents
 * start. The token tests sign in, call TokenRegistrar.register, then poll the session flag or ask
 * the stub server which token it stored. setUp gives each test a fresh server.
 */
package in.alderia.lasertelesystem.cloud_messaging;

import static in.alderia.lasertelesystem.TestSupport.CUSTOMER;
import static in.alderia.lasertelesystem.TestSupport.pointApiAtNothing;
import static in.alderia.lasertelesystem.TestSupport.signIn;
import static in.alderia.lasertelesystem.TestSupport.startServer;
import static in.alderia.lasertelesystem.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.session.SessionManager;
import in.alderia.lasertelesystem.base.model.User;
import in.alderia.lasertelesystem.complaints.details.ComplaintDetailsActivity;
import in.alderia.lasertelesystem.main.MainActivity;
import trackerserver.TrackerServer;

@RunWith(RobolectricTestRunner.class)
public class CloudMessagingTest {

    private TrackerServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    /**
     * A null type leaves the extra out entirely, which is different from an empty string. The
     * service is created and started directly with the intent.
     */
    private void deliver(String type, String complaintId) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        if (type != null) {
            intent.putExtra("type", type);
        }
        intent.putExtra("title", "Complaint update");
        // The <b> markup is expected to be stripped, so the notification text reads without tags.
        intent.putExtra("content", "Your complaint is <b>completed</b>");
        intent.putExtra("complaint_id", complaintId);
        Robolectric.buildService(CloudMessagingService.class, intent).create().startCommand(0, 1);
    }

    private List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private Intent tapIntent(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void complaintStatusMessagesNotifyAndEachOpensItsOwnComplaint() throws Exception {
        deliver("complaint_status", "c-1001");
        deliver("complaint_status", "c-1002");
        // Two different complaint ids must give two notifications, so the second does not replace
        // the first.
        assertEquals(2, notifications().size());
        Set<String> opened = new HashSet<>();
        for (Notification notification : notifications()) {
            assertEquals("channel-01", notification.getChannelId());
            assertEquals("Complaint update", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("Your complaint is completed", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            // Sending each PendingIntent records the started activity on the application shadow.
            // Collecting the ids into a set checks that each notification opens its own complaint,
            // not that both open the same one.
            notification.contentIntent.send();
            Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ComplaintDetailsActivity.class.getName(), tap.getComponent().getClassName());
            opened.add(tap.getStringExtra("complaint_id"));
        }
        assertEquals(new HashSet<>(Arrays.asList("c-1001", "c-1002")), opened);
    }

    @Test
    public void otherTypesOpenMainEachGetsItsOwnAndNoTypeOrDataNotifiesNothing() {
        // A null type, an empty type and an intent with no extras at all must each post nothing.
        deliver(null, "c-1");
        deliver("", "c-1");
        Robolectric.buildService(CloudMessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT")).create().startCommand(0, 1);
        assertEquals(0, notifications().size());
        // Two offers with no complaint id still give two separate notifications; only the first
        // one's tap target is checked for MainActivity.
        deliver("offer", null);
        deliver("offer", null);
        assertEquals(2, notifications().size());
        assertEquals(MainActivity.class.getName(), tapIntent(notifications().get(0)).getComponent().getClassName());
    }

    @Test
    public void tokenIsSentForTheSignedInUserAndASuccessIsRecorded() throws Exception {
        signIn();
        TokenRegistrar.register();
        waitFor(SessionManager::isTokenUpdated);
        // The expected value is the token held in the firebase_iid preferences, and the stub must
        // have recorded that same value for the signed-in customer.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("firebase_iid", Context.MODE_PRIVATE).getString("token", null);
        assertEquals(token, server.cloudTokenOf(CUSTOMER));
    }

    @Test
    public void withoutUserNothingIsSentAndFailuresLeaveTheRecord() throws Exception {
        TokenRegistrar.register();
        // With no saved user nothing signals completion, so the test idles the looper for a fixed
        // 300 ms before checking that the server received nothing.
        long settled = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertNull(server.cloudTokenOf(CUSTOMER));

        // The first register sends an expired token, and the second goes to an address with no
        // listener; neither failure may set the token-updated flag.
        SessionManager.saveUser(new Gson().fromJson("{\"token\":\"expired\"}", User.class));
        TokenRegistrar.register();
        pointApiAtNothing();
        TokenRegistrar.register();
        long later = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > later);
        assertFalse(SessionManager.isTokenUpdated());
    }

    @Test
    public void newTokenIsLogged() {
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fresh-token");
        // The new-token service is expected to log the token under the NEW_TOKEN tag.
        Robolectric.buildService(CloudMessagingTokenService.class, intent).create().startCommand(0, 1);
        assertEquals("fresh-token", ShadowLog.getLogsForTag("NEW_TOKEN").get(0).msg);
    }
}
