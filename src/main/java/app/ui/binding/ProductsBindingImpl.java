/*
 * Binds a RelativeLayout-rooted screen with one include: mapBindings fills four slots, with the
 * root at 0, the included layout's binding at 1, the list at 2 and the button at 3. Invalidating,
 * checking for pending work and running a pass each handle this binding's flag and then the nested
 * binding, so callers deal only with the outer object.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ProductsBindingImpl extends ProductsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 4 is the total slot count; the include of loading_and_empty_view is declared on the
        // root, slot 0, and fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"loading_and_empty_view"}, new int[] {1}, new int[] {in.alderia.lasertelesystem.R.layout.loading_and_empty_view});
        sViewsWithIds = new SparseIntArray();
        // Ids fill the slots after the include: rv_products at 2, btn_submit at 3.
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.rv_products, 2);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.btn_submit, 3);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1;

    public ProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[3]
            , (RecyclerView) bindings[2]
            , (LoadingAndEmptyViewBinding) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 rather than 0x1, because the local field count of 1 passed to the base
                // constructor reserves bit 0x1.
                mDirtyFlags = 0x2L;
        }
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
        // Runs the nested binding's pass inside this one, so both layouts refresh together.
        ViewDataBinding.executeBindingsOn(loadingAndEmpty);
    }
}
