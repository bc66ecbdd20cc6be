/*
 * Negative button of the delete confirmation: it closes the dialog and leaves the product list
 * unchanged.
 */
package in.alderia.lasertelesystem.complaints.add;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CancelDeleteListener
implements MaterialDialog.SingleButtonCallback {
    final DeleteProductClickListener owner;

    CancelDeleteListener(DeleteProductClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
