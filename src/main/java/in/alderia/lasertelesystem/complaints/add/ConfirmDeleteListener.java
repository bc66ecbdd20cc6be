/*
 * Positive button of the delete confirmation: removes the tapped row's product and notifies the
 * adapter, so the observer updates the empty state.
 */
package in.alderia.lasertelesystem.complaints.add;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmDeleteListener
implements MaterialDialog.SingleButtonCallback {
    final DeleteProductClickListener owner;

    ConfirmDeleteListener(DeleteProductClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The position is read at click time, so it matches the row's current place after earlier
        // removals.
        int itemPosition = this.owner.holder.getAdapterPosition();
        this.owner.adapter.products.remove(itemPosition);
        this.owner.adapter.notifyItemRemoved(itemPosition);
        dialog.dismiss();
    }
}
