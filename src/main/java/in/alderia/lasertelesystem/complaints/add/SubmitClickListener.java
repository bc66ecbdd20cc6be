/*
 * Submit button handler that passes the adapter's current product list to saveComplaints;
 * updateEmptyState hides the button while the list is empty.
 */
package in.alderia.lasertelesystem.complaints.add;

import android.view.View;

class SubmitClickListener
implements View.OnClickListener {
    final AddComplaintActivity activity;

    SubmitClickListener(AddComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.saveComplaints(this.activity.productAdapter.getProducts());
    }
}
