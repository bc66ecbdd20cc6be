/*
 * Binds the loading-and-empty layout: mapBindings fills a five-slot array with the root at slot 0
 * and the four id-bearing views at slots 1 to 4, and the constructor casts them into the base
 * fields. The binding has no variables, so invalidateAll sets one full-rebind bit and each pass
 * only clears it, whether the pass runs on its own or from a parent binding that includes this
 * layout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class LoadingAndEmptyViewBindingImpl extends LoadingAndEmptyViewBinding {

    /**
     * No nested includes, so every slot after the root comes from the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must line up with the casts in the private constructor; for example,
        // im_empty goes to slot 3, which is cast to AppCompatImageView for emptyImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.pb_loader, 1);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.ll_empty_view, 2);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.im_empty, 3);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_empty, 4);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1;

    public LoadingAndEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoadingAndEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 leaves bit 0x1 free to act as the full-rebind flag.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (MaterialProgressBar) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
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
            // Clearing under the lock makes hasPendingBindings return false once a pass has
            // started, until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
