// Stand-in for Crashlytics, a crash-reporting service that can't be reached here: reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Empty, unlike the real kit, which has static log and logException methods.
 */
public class Crashlytics extends Kit {
}
