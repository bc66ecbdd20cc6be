package app.order;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Does not close the form. The dialog stays open while the form is checked and sent, so an input
 * error can be fixed in place.
 */
class ConfirmOrderListener implements MaterialDialog.SingleButtonCallback {

    final OrderFormClickListener host;

    ConfirmOrderListener(OrderFormClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        // Passes the dialog itself so that PlaceOrderCallback can close it later.
        host.fragment.validateOrderForm(dialog); //Validate the order form if the send button is clicked
    }
}
