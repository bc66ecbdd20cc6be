/*
 * Positive button of the add-product dialog; it hands the dialog to submitComplaint, which
 * validates the fields and dismisses the dialog only once a product is added.
 */
package in.alderia.lasertelesystem.complaints.add;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SubmitDialogListener
implements MaterialDialog.SingleButtonCallback {
    final AddComplaintActivity activity;

    SubmitDialogListener(AddComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        this.activity.submitComplaint(dialog);
    }
}
