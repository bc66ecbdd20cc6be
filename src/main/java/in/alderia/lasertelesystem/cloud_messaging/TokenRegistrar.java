/*
 * Starts an asynchronous fetch of the Firebase instance id; on success TokenRefreshListener sends
 * the token to the server.
 */
package in.alderia.lasertelesystem.cloud_messaging;

import com.google.firebase.iid.FirebaseInstanceId;

public class TokenRegistrar {
    public static void register() {
        FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
        firebaseInstanceId.getInstanceId().addOnSuccessListener(new TokenRefreshListener());
    }
}
