/*
 * Builds the complaint-details binding from an inflated root: mapBindings walks the tree once into
 * a three-slot array (root, the included layout's binding, the list), and the constructor casts
 * the slots into the base fields. No variables are bound, so a pass only clears this binding's
 * flag and forwards the work to the nested binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ComplaintDetailsBindingImpl extends ComplaintDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, holds one include whose binding fills slot 1; the 3 is the total slot
        // count and must match the count given to mapBindings.
        sIncludes.setIncludes(0, new String[] {"loading_and_empty_view"}, new int[] {1}, new int[] {in.alderia.lasertelesystem.R.layout.loading_and_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.rv_complaint_details, 2);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1;

    public ComplaintDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComplaintDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves flag bit 0x1, which is why invalidateAll uses 0x2 as
        // the full-rebind bit.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (LoadingAndEmptyViewBinding) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The plain layout tag only served mapBindings in recognising the root, so it is cleared
        // once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, because its views belong to this screen.
        loadingAndEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested check runs outside this binding's lock, so only one monitor is held at a
        // time.
        if (loadingAndEmpty.hasPendingBindings()) {
            return true;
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
        // Runs the nested binding's pass inside this one rather than waiting for a separate pass.
        ViewDataBinding.executeBindingsOn(loadingAndEmpty);
    }
}
