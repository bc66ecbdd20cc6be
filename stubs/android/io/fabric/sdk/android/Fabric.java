// Stand-in for Fabric, a crash-reporting service that can't be reached here: starts no kit.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        // Returns a new instance on every call, unlike Fabric, which hands back one shared
        // singleton.
        return new Fabric();
    }
}
