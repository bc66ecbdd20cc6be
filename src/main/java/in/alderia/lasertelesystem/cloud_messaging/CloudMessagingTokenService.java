package in.alderia.lasertelesystem.cloud_messaging;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.c_2;

public class CloudMessagingTokenService
extends FirebaseMessagingService {
    @Override
    public void a(c_2 remoteMessage) {
        super.a(remoteMessage);
    }

    /**
     * Only logs the new token. The token is sent to the server through TokenRegistrar.
     */
    @Override
    public void b(String s) {
        super.b(s);
        Log.e("NEW_TOKEN", s);
    }
}
