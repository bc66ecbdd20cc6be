/*
 * Binds a CardView-rooted item: mapBindings fills seven slots, with the card at 0 and six
 * id-bearing views at 1 to 6, then the constructor casts them into the base fields and marks one
 * full-rebind flag. Nothing is bound from variables, so each pass just clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OrderStatusItemBindingImpl extends OrderStatusItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts below; tv_status_title is slot 4 and statusTextView is
        // slot 5, and the constructor passes slot 5 as statusText before slot 4 as statusTitle.
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.im_status, 1);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.productNameTextView, 2);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.quantityTextView, 3);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_status_title, 4);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.statusTextView, 5);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.dateTextView, 6);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    private long mDirtyFlags = -1;

    public OrderStatusItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderStatusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order, so dateTextView from slot 6
        // comes first.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // The root is a CardView, so it is held as rootCard; the cast fails at construction if the
        // layout root is anything else.
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
