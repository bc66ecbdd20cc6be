/*
 * Binds a RelativeLayout-rooted list screen: mapBindings fills a seven-slot array, with the root
 * at 0 and six id-bearing views at 1 to 6, which the private constructor casts into the base
 * fields in parameter order. There is no include, so every view, the empty-state ones too, comes
 * from the id table. No variables are bound, so invalidateAll sets one flag and requests a pass
 * that only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class OrderProductsBindingImpl extends OrderProductsBinding {

    /**
     * Null because this layout includes no other layout, so no slot holds a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow table order: swipeRefreshLayout 1, orderProductsRecyclerView 2,
        // ll_empty_view 3, im_empty 4, tv_empty 5, addFab 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.orderProductsRecyclerView, 2);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.ll_empty_view, 3);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.im_empty, 4);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_empty, 5);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.addFab, 6);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1;

    public OrderProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // addFab comes first in the base constructor, so slot 6 is passed before slots 4, 3, 2, 1
        // and 5.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            , (TextView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Cleared under the lock, so hasPendingBindings sees no work once the pass begins.
            mDirtyFlags = 0;
        }
    }
}
