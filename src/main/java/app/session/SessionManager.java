/*
 * Keeps session state in one private SharedPreferences file, opened afresh through the application
 * context on each call. Sign-in code sets the flag and stores the user, getUser reads the user
 * back with Gson, and the token flag records whether the push token was sent. clearSession wipes
 * every key, the token flag included, so isTokenUpdated reads false again afterwards.
 */
package app.session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.repository.ComplaintRepository;
import app.repository.ServiceRepository;

import in.alderia.lasertelesystem.base.App;
import in.alderia.lasertelesystem.base.model.User;
import in.alderia.lasertelesystem.login.LoginActivity;

/**
 * The stored session: the logged-in flag, the signed-in user (kept as JSON under the model's keys)
 * and whether the push token has been sent for that user. Ending the session clears it and the
 * repositories' caches, and shows the sign-in screen as a new task.
 */
public class SessionManager {

    private static final String PREFERENCES = "session";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN_UPDATED = "token_updated";

    /**
     * Called when the server answers 401.
     */
    public static void logout() {
        clearSession();
    }

    public static void clearSession() {
        // clear() drops every key in the file at once. apply() writes to disk in the background,
        // but reads made right after already see the emptied values.
        preferences().edit().clear().apply();
        ComplaintRepository.clear();
        ServiceRepository.clear();
        Context context = App.getAppContext();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK is required because the start comes from the application context, not an
        // activity. CLEAR_TASK removes the screens still open behind the sign-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private static SharedPreferences preferences() {
        return App.getAppContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn() {
        return preferences().getBoolean(KEY_LOGGED_IN, false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        preferences().edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    public static void saveUser(User user) {
        preferences().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    /**
     * Null when no user is stored.
     */
    public static User getUser() {
        String json = preferences().getString(KEY_USER, null);
        // Gson rebuilds the User from the JSON that saveUser wrote. A missing key gives null
        // rather than an empty user.
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    public static boolean isTokenUpdated() {
        return preferences().getBoolean(KEY_TOKEN_UPDATED, false);
    }

    public static void setTokenUpdated(boolean tokenUpdated) {
        preferences().edit().putBoolean(KEY_TOKEN_UPDATED, tokenUpdated).apply();
    }
}
