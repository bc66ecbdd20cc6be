// Stand-in for the Play services Task API that the Firebase stand-in returns.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * A finished task: each success listener gets the result on the main thread.
 */
public class Task<TResult> {

    private final TResult result;

    /**
     * Public here; in Play services Task is abstract and comes from TaskCompletionSource.
     */
    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
