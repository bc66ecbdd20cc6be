/*
 * Shared helpers for the Robolectric tests. startServer replaces any running stub tracker server
 * with one on a free port, points the app's API at it through a system property, and resets
 * ApiClient's cached fields and both repositories, so each test starts from the same data. The
 * other helpers sign in through that API, drive MainActivity and its drawer, and read back what
 * the views show. App callbacks land on the main looper, which Robolectric runs only when told, so
 * waitFor and the other helpers idle it explicitly; startServer must run before signIn or any
 * screen that calls the API.
 */
package in.alderia.lasertelesystem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.network.ApiClient;
import app.repository.ComplaintRepository;
import app.repository.ServiceRepository;
import app.session.SessionManager;
import in.alderia.lasertelesystem.base.model.User;
import in.alderia.lasertelesystem.login.model.LoginRequest;
import in.alderia.lasertelesystem.main.MainActivity;
import okhttp3.mockwebserver.MockWebServer;
import trackerserver.TrackerServer;

/**
 * Runs a fresh stub tracker server on 127.0.0.1 for each test and points the app's API setting
 * at it; waits for the app's callbacks on the main looper.
 */
public final class TestSupport {

    public static final String CUSTOMER = "customer@example.com";
    public static final String PASSWORD = "secret123";

    /**
     * Kept across tests so the next startServer can stop the previous instance before starting
     * another.
     */
    private static TrackerServer server;

    public static TrackerServer startServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        // Port 0 lets the stub pick a free port, so baseUrl is read only after start returns.
        server = TrackerServer.start(0);
        pointApiAt(server.baseUrl());
        ComplaintRepository.clear();
        ServiceRepository.clear();
        return server;
    }

    /** Sets the api.base_url setting and drops the ApiClient built for the previous address. */
    public static void pointApiAt(String baseUrl) throws Exception {
        System.setProperty("api.base_url", baseUrl);
        // Both static fields of ApiClient are nulled by reflection, dropping the client built for
        // the old base URL along with its service.
        for (String name : new String[] {"apiService", "retrofit"}) {
            Field field = ApiClient.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Signs the stub's customer in, as a successful sign-in stores it. */
    public static User signIn() throws Exception {
        // Calls the login endpoint synchronously on the test thread, then stores the logged-in
        // flag and the returned user in SessionManager.
        User user = ApiClient.getApiService().login(new LoginRequest(CUSTOMER, PASSWORD)).execute().body();
        SessionManager.setLoggedIn(true);
        SessionManager.saveUser(user);
        return user;
    }

    public static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The 100 ms idle runs the main-looper work posted while the activity was being set up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    /** Picks a drawer item the way a user does: open the drawer, tap the item, let it close. */
    public static void pick(MainActivity main, int itemId) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opening and closing without animation (false) makes each drawer state change at once, so
        // the single idle afterwards only has to run the work posted by the selection.
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        drawer.closeDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Fragment shownFragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Points the API at an address where nothing listens, so calls fail. */
    public static void pointApiAtNothing() throws Exception {
        // Starting and then shutting down a MockWebServer gives a local URL whose port was just
        // free and now has no listener, so requests fail with a connection error rather than an
        // HTTP status.
        MockWebServer closed = new MockWebServer();
        closed.start();
        pointApiAt(closed.url("/").toString());
        closed.shutdown();
    }

    public static void waitFor(BooleanSupplier condition) {
        // Polls for up to 10 seconds, running the main looper between checks because callbacks
        // posted there never run otherwise. A final idle then runs anything the satisfying
        // callback itself posted.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown views under root, in layout order. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /**
     * A hidden view cuts off its whole subtree. A TextView adds its text, or its hint in brackets
     * when the text is empty (an empty field with hint Email gives [Email]). ViewGroups then
     * recurse in child order.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Lays the list out tall enough for every row and returns the row at position. */
    public static View row(RecyclerView list, int position) {
        // The exact 480 by 6000 pixel bounds make the RecyclerView lay out enough rows for the
        // requested position to have a view holder; a position that is not laid out has none.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String snackbarText(Activity activity) {
        // Searches the whole window for the Material snackbar's text view; null means no snackbar
        // is attached.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
