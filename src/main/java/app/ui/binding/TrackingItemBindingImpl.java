/*
 * Binds one complaint-tracking row whose root is a CardView. mapBindings collects the tracking id,
 * product count, date and status text views and the status icon, and the private constructor hands
 * them to TrackingItemBinding in slot order. A dirty-flag word guarded by the object's lock tracks
 * pending work: invalidateAll sets it and asks for a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TrackingItemBindingImpl extends TrackingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id's number is the index that the constructor's casts read. Adding a view means a new
     * slot here, a larger count passed to mapBindings, and a matching cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The five ids take slots 1 to 5, and with the root at 0 the count is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_tracking_id, 1);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_product_count, 2);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_date, 3);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_status_content, 4);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.im_status, 5);
    }

    // views
    @NonNull
    private final CardView rootLayout;

    /**
     * -1 sets all bits, so hasPendingBindings is true from construction. The constructor's
     * invalidateAll then narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;

    public TrackingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TrackingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 must be TextViews and slot 5 an AppCompatImageView, or a ClassCastException
        // is thrown. The 0 local fields mean nothing observable is tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[5]
            );
        this.rootLayout = (CardView) bindings[0];
        // Removes the root card's tag. setRootTag then records this binding on root for later
        // lookup from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings use.
        // requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only resets the flags, so a later hasPendingBindings returns false until the next
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
