package app.order;

import android.view.View;

import c.a.a.l;

import in.alderia.lasertelesystem.R;

/**
 * Builds a new form dialog on every tap, so one form never carries over to the next. Both button
 * listeners reach the fragment through this object.
 */
class OrderFormClickListener implements View.OnClickListener {

    final OrdersFragment fragment;

    OrderFormClickListener(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        l.a_2 builder = new l.a_2(fragment.context);
        builder.b(R.layout.add_order_form_dialog, true); //Set the add order form custom layout
        builder.f(R.string.order_products); //Set the dialog title
        builder.g(fragment.w().getColor(R.color.colorAccent)); //Set the dialog title color
        builder.e(R.string.send); //Set the positive button text
        builder.a(false);
        builder.b(false);
        builder.c(R.string.cancel); //Set the cancel button text
        builder.b(new ConfirmOrderListener(this)); //Set the click listener on the positive button
        builder.a(new CancelDialogListener(this)); //Set the click listener on the cancel button
        l dialog = builder.a(); //Build the dialog
        dialog.show(); //Show the dialog
    }
}
