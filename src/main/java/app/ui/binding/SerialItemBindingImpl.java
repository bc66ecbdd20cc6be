/*
 * Binds one serial-number row whose root is a CardView. mapBindings finds the delete icon and
 * three text views by id, and the private constructor passes them to SerialItemBinding in slot
 * order. A single dirty-flag word, read and written under the object's lock, records whether a
 * rebind is due: invalidateAll sets it and executeBindings clears it.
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

public class SerialItemBindingImpl extends SerialItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. The casts in the
     * private constructor read those same slots, so the numbers here and there must change
     * together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four ids take slots 1 to 4, and with the root at 0 the count is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.im_delete, 1);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_type_content, 2);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_serial_number_content, 3);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_description_content, 4);
    }

    // views
    @NonNull
    private final CardView rootLayout;

    /**
     * Starts with every bit set (-1), so the binding counts as pending even before the
     * constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1;

    public SerialItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SerialItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold an AppCompatImageView and slots 2 to 4 TextViews, or these casts throw
        // ClassCastException. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (CardView) bindings[0];
        // Clears the root card's tag. setRootTag then stores this binding on root so it can be
        // looked up from the view.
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

    /**
     * Takes and clears the flags under the lock, which is all this update step does. Afterwards
     * hasPendingBindings reports false until the next invalidateAll.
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
