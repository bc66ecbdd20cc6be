// Stand-in for Firebase Instance ID, which needs Google Play services and Google's servers.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import in.alderia.lasertelesystem.base.App;

import java.util.UUID;

/**
 * The device's messaging token: a random id made on first use and kept in the app's
 * SharedPreferences.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences preferences = App.getAppContext().getSharedPreferences("firebase_iid", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        final String result = token;
        // Always succeeds, unlike Firebase, whose task can fail without Play services or a
        // connection.
        return new Task<InstanceIdResult>(() -> result);
    }
}
