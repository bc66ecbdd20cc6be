package app.order;

import c.a.a.l;

/**
 * Closes the order form without sending anything. Only the dialog is touched, and the order list
 * is left as it is.
 */
class CancelDialogListener implements l.j {

    final OrderFormClickListener host;

    CancelDialogListener(OrderFormClickListener host) {
        this.host = host;
    }

    @Override
    public void a(l dialog, c.a.a.c_2 which) {
        dialog.dismiss(); //Dismiss the dialog on cancel button
    }
}
