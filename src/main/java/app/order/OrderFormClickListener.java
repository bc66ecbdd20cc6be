package app.order;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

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
        MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.context);
        builder.customView(R.layout.add_order_form_dialog, true); //Set the add order form custom layout
        builder.title(R.string.order_products); //Set the dialog title
        builder.titleColor(fragment.getResources().getColor(R.color.colorAccent)); //Set the dialog title color
        builder.positiveText(R.string.send); //Set the positive button text
        builder.autoDismiss(false);
        builder.cancelable(false);
        builder.negativeText(R.string.cancel); //Set the cancel button text
        builder.onPositive(new ConfirmOrderListener(this)); //Set the click listener on the positive button
        builder.onNegative(new CancelDialogListener(this)); //Set the click listener on the cancel button
        MaterialDialog dialog = builder.build(); //Build the dialog
        dialog.show(); //Show the dialog
    }
}
