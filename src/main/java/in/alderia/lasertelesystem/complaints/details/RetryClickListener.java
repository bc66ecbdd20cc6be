/*
 * Reloads the complaint when the error view is tapped, reading the id again from the activity's
 * starting intent.
 */
package in.alderia.lasertelesystem.complaints.details;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final ComplaintDetailsActivity activity;

    RetryClickListener(ComplaintDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadComplaint(activity.getIntent().getStringExtra("complaint_id"));
    }
}
