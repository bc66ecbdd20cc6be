package in.alderia.lasertelesystem.complaints.add;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Re-runs updateEmptyState on inserts and removals, so the submit button and empty layout follow the product
 * count.
 */
class ProductAdapterObserver
extends RecyclerView.AdapterDataObserver {
    final AddComplaintActivity activity;

    ProductAdapterObserver(AddComplaintActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        this.activity.updateEmptyState();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        this.activity.updateEmptyState();
    }
}
