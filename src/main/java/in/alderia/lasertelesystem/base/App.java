/*
 * Stores the Application instance statically in onCreate so code lacking a Context can call
 * getAppContext.
 */
package in.alderia.lasertelesystem.base;

import android.app.Application;
import android.content.Context;

public class App
extends Application {
    private static Context context;

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
