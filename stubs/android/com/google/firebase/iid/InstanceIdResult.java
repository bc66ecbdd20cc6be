// Stand-in for Firebase Instance ID, which needs Google Play services and Google's servers.
package com.google.firebase.iid;

public interface InstanceIdResult {
    /**
     * Firebase's version also has getId.
     */
    String getToken();
}
