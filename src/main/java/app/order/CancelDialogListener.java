/*
 * Closes the add-order form when its cancel button is pressed.
 */
package app.order;

import com.afollestad.materialdialogs.MaterialDialog;

class CancelDialogListener implements MaterialDialog.SingleButtonCallback {

    final OrderFormClickListener host;

    CancelDialogListener(OrderFormClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        // Required because the form is built with autoDismiss(false) and would otherwise stay
        // open.
        dialog.dismiss(); //Dismiss the dialog on cancel button
    }
}
