/*
 * Starts a fresh stub server, then drives the app from its launcher entry the way a device would:
 * it builds each activity the previous one started until a screen starts nothing more, and prints
 * the visible texts of that last screen.
 */
package in.alderia.lasertelesystem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: launches the manifest's LAUNCHER activity against the stub tracker server,
 * follows the screens it opens, and prints what the last one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        TestSupport.startServer();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // Each pass builds the activity named by the pending intent. getNextStartedActivity
        // removes the intent it returns, so the loop ends once a screen opens no further activity.
        while (intent != null) {
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            System.out.println("Opened " + activity.getClass().getSimpleName());
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("The screen shows: " + TestSupport.shownTexts(activity.getWindow().getDecorView()));
    }
}
