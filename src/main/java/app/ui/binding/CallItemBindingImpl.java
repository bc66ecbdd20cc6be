/*
 * Binds a complaint status card. mapBindings fills four slots from the view tree. The constructor
 * casts slot 0 to the CardView root and slots 1 to 3 to the button and the two text views, in the
 * order the parent constructor takes them, then schedules one pass. There are no variables, so
 * each pass only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CallItemBindingImpl extends CallItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three ids take slots 1 to 3, and with the root at 0 the count is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.btn_call, 1);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_status_content, 2);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_status_description, 3);
    }

    // views
    @NonNull
    private final CardView rootLayout;

    /**
     * -1 marks a new binding as pending before invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1;

    public CallItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with id tv_status_content lands in bindings[2] and becomes
        // statusContentText. A view of another type in that slot would fail at the cast with
        // ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CallItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (CardView) bindings[0];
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
        // Flags are read and cleared together under the same lock that invalidateAll uses, so a
        // request made after this point stays pending.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
