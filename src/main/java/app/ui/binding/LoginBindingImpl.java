/*
 * Binds the form layout whose root is a LinearLayout: mapBindings walks the tree once into a
 * ten-slot array, the id table assigns each named view its slot, and the private constructor casts
 * slots 1 to 9 into the base fields in parameter order. The binding has no variables, so
 * invalidateAll sets one full-rebind flag and requests a pass, and executeBindings only clears
 * that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginBindingImpl extends LoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow this table and must match the casts below; for example, edt_password
        // is slot 6 and becomes passwordEdit, while til_password is slot 5 and becomes
        // passwordLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.im_logo, 1);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.ll_container, 2);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.til_email_address, 3);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.edt_email_address, 4);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.til_password, 5);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.edt_password, 6);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_forgot_password, 7);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_login, 8);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.fab_sign_up, 9);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at index 0 plus the nine ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameters, not slot order, so emailEdit takes
        // slot 4 before signUpButton takes slot 9.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[6]
            , (FloatingActionButton) bindings[9]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after rootLayout and the root tag are set, so the first requested pass sees a fully
        // built binding.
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
