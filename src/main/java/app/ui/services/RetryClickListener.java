/*
 * Reruns the fragment's services load on click. showErrorState attaches it, so tapping the error
 * area retries.
 */
package app.ui.services;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final ServicesFragment fragment;

    RetryClickListener(ServicesFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadServices();
    }
}
