package app.session;

import android.content.Context;
import android.content.Intent;

import app.repository.ComplaintRepository;
import app.repository.ServiceRepository;

import in.alderia.lasertelesystem.base.App;
import in.alderia.lasertelesystem.login.LoginActivity;

/**
 * Ends the session: the stored user and flags and the repositories' caches are cleared, and the
 * sign-in screen is shown as a new task.
 */
public class SessionManager {

    /**
     * Called when the server answers 401.
     */
    public static void logout() {
        clearSession();
    }

    public static void clearSession() {
        SessionManager2.preferences().edit().clear().apply();
        ComplaintRepository.clear();
        ServiceRepository.clear();
        Context context = App.getAppContext();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
