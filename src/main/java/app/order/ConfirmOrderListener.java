package app.order;

import c.a.a.l;

/**
 * Does not close the form. The dialog stays open while the form is checked and sent, so an input
 * error can be fixed in place.
 */
class ConfirmOrderListener implements l.j {

    final OrderFormClickListener host;

    ConfirmOrderListener(OrderFormClickListener host) {
        this.host = host;
    }

    @Override
    public void a(l dialog, c.a.a.c_2 which) {
        // Passes the dialog itself so that PlaceOrderCallback can close it later.
        host.fragment.validateOrderForm(dialog); //Validate the order form if the send button is clicked
    }
}
