/*
 * Negative button of the add-product dialog; because that dialog has autoDismiss off, this
 * listener has to dismiss it itself.
 */
package in.alderia.lasertelesystem.complaints.add;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CancelDialogListener
implements MaterialDialog.SingleButtonCallback {
    final AddComplaintActivity activity;

    CancelDialogListener(AddComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
