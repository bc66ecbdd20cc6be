/*
 * Receives the instance id result requested by TokenRegistrar and, when a user is signed in and
 * the token is not empty, registers the token with the server under the user's auth token;
 * TokenUpdateCallback then records success in the session.
 */
package in.alderia.lasertelesystem.cloud_messaging;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.iid.InstanceIdResult;

import app.network.ApiClient;
import app.session.SessionManager;

import in.alderia.lasertelesystem.base.model.User;

final class TokenRefreshListener
implements OnSuccessListener<InstanceIdResult> {
    @Override
    public void onSuccess(InstanceIdResult result) {
        String token = result.getToken();
        User user = SessionManager.getUser();
        if (user == null) {
            return;
        }
        if (TextUtils.isEmpty(token)) return;

        // Sends the messaging token to the server for the signed-in user.
        ApiClient.getApiService().registerCloudToken(user.getAuthToken(), token).enqueue(new TokenUpdateCallback(this));
    }
}
