// Stand-in for Fabric, a crash-reporting service that can't be reached here.
package io.fabric.sdk.android;

/**
 * Empty here, while Fabric's Kit declares abstract getIdentifier, getVersion and doInBackground.
 */
public abstract class Kit {
}
