/*
 * Data-binding class for the complaints fragment layout. Its static tables tell mapBindings which
 * views to collect, and the constructor passes them on to ListFabBinding. It has no variables of
 * its own, so its dirty flags track only the invalidate-all bit, and its binding work is forwarded
 * to the included loading-and-empty binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.alderia.lasertelesystem.R;

public class FragmentComplaintsBinding extends ListFabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root FrameLayout, 1 the included loading_and_empty_view, 2 the
        // RecyclerView and 3 the FAB. These indices must match the casts in the private
        // constructor.
        sIncludedViews = new ViewDataBinding.IncludedLayouts(4);
        sIncludedViews.setIncludes(0, new String[] {"loading_and_empty_view"},
                new int[] {1}, new int[] {R.layout.loading_and_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_complaints, 2);
        sViewsWithIds.put(R.id.fab_add_complaint, 3);
    }

    // views
    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    public FragmentComplaintsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and returns the views in that slot order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludedViews, sViewsWithIds));
    }

    private FragmentComplaintsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (FloatingActionButton) bindings[3]
                , (RecyclerView) bindings[2]
                , (LoadingAndEmptyViewBinding) bindings[1]
        );
        // All bits are set here, and the invalidateAll call below narrows them to 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the single invalidate-all flag, and any non-zero value makes
            // hasPendingBindings report true.
            mDirtyFlags = 2;
        }
        loadingAndEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding counts too, so a rebind pending there keeps this binding pending.
        if (loadingAndEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so an invalidateAll on another thread
            // sets them again afterwards instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(loadingAndEmpty);
    }
}
