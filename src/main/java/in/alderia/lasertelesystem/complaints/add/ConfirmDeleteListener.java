package in.alderia.lasertelesystem.complaints.add;

import c.a.a.c_2;
import c.a.a.l;

class ConfirmDeleteListener
implements l.j {
    final DeleteProductClickListener owner;

    ConfirmDeleteListener(DeleteProductClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(l dialog, c_2 which) {
        int itemPosition = this.owner.holder.f();
        // The product is removed from the backing list before the adapter is notified, using the
        // same index.
        this.owner.adapter.products.remove(itemPosition);
        this.owner.adapter.e(itemPosition);
        dialog.dismiss();
    }
}
