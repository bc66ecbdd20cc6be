/*
 * Binds a FrameLayout-rooted screen: mapBindings fills three slots, with the root at 0, the
 * included layout's binding at 1 and the list at 2. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's flag first and then forward to the nested binding, so
 * one call on the outer binding covers both.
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

public class ServicesBindingImpl extends ServicesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots in all; the include sits under the root and fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"loading_and_empty_view"}, new int[] {1}, new int[] {in.alderia.lasertelesystem.R.layout.loading_and_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.rv_services, 2);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1;

    public ServicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because servicesList comes before the nested binding in the base
        // constructor.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (LoadingAndEmptyViewBinding) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        loadingAndEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as this binding has a flag set; otherwise the answer comes from
            // the nested binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        ViewDataBinding.executeBindingsOn(loadingAndEmpty);
    }
}
