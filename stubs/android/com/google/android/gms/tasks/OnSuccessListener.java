// Stand-in for the Play services Task API that the Firebase stand-in returns.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
