package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import in.alderia.lasertelesystem.base.App;
import in.alderia.lasertelesystem.base.model.User;

/**
 * The stored session: the logged-in flag, the signed-in user (kept as JSON under the model's keys)
 * and whether the push token has been sent for that user.
 */
public class SessionManager2 {

    private static final String PREFERENCES = "session";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN_UPDATED = "token_updated";

    static SharedPreferences preferences() {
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
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    public static boolean isTokenUpdated() {
        return preferences().getBoolean(KEY_TOKEN_UPDATED, false);
    }

    public static void setTokenUpdated(boolean tokenUpdated) {
        preferences().edit().putBoolean(KEY_TOKEN_UPDATED, tokenUpdated).apply();
    }
}
