package in.alderia.lasertelesystem.cloud_messaging;

import android.text.TextUtils;

import c.c.a.a.e.e_2;

import com.google.firebase.iid.a_2;

import app.network.ApiClient;
import app.common.core.session.SessionManager2;

import in.alderia.lasertelesystem.base.model.User;

/**
 * Sends the current messaging token to the server. Nothing is sent when no user is signed in or
 * the token is empty.
 */
final class TokenRefreshListener
implements e_2<a_2> {
    @Override
    public void a(a_2 result) {
        String token = result.a();
        User user = SessionManager2.getUser();
        // Without a signed-in user there is no auth token to send the token with.
        if (user == null) {
            return;
        }
        if (TextUtils.isEmpty(token)) return;

        // Sends the messaging token to the server for the signed-in user.
        ApiClient.getApiService().updateFcmToken(user.getAuthToken(), token).a(new TokenUpdateCallback(this));
    }
}
