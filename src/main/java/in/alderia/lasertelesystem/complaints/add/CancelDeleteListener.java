package in.alderia.lasertelesystem.complaints.add;

import c.a.a.c_2;
import c.a.a.l;

/**
 * Dismisses the confirm dialog and keeps the product in the list.
 */
class CancelDeleteListener
implements l.j {
    final DeleteProductClickListener owner;

    CancelDeleteListener(DeleteProductClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(l dialog, c_2 which) {
        dialog.dismiss();
    }
}
