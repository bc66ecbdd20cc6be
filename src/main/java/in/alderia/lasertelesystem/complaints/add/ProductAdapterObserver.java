package in.alderia.lasertelesystem.complaints.add;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Re-runs updateEmptyState from b and c, so the submit button and empty layout follow the product
 * count.
 */
class ProductAdapterObserver
extends RecyclerView.c_2 {
    final AddComplaintActivity activity;

    ProductAdapterObserver(AddComplaintActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void b(int positionStart, int itemCount) {
        super.b(positionStart, itemCount);
        this.activity.updateEmptyState();
    }

    @Override
    public void c(int n, int n2) {
        super.c(n, n2);
        this.activity.updateEmptyState();
    }
}
