/*
 * Binds the registration screen from an inflated LinearLayout. The static table gives each of
 * eleven view ids a slot, and mapBindings fills a twelve-slot array. The constructor keeps slot 0
 * as the root and casts slots 1 to 11 to the parent's fields in its alphabetical order. Each pass
 * only clears the dirty flag, since the layout binds no variables.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RegistrationBindingImpl extends RegistrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The eleven ids take slots 1 to 11, and with the root at 0 the count is 12.
        sViewsWithIds = new SparseIntArray();
        // The id order here follows the parent's argument order, so slot n holds the nth
        // constructor argument. Add or move a view in both places together.
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.im_cancel, 1);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.edt_company_name, 2);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.til_company_name, 3);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.edt_company_reference_code, 4);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.til_company_reference_code, 5);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.edt_email_address, 6);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.til_email_address, 7);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.edt_full_name, 8);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.til_full_name, 9);
        // edt_mobile_number is followed directly by tv_register because that input has no layout
        // id in this table.
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.edt_mobile_number, 10);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_register, 11);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 keeps the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public RegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: edt_email_address maps to slot 6, so bindings[6] is cast to TextInputEditText
        // and stored as emailAddressEditText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[3]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[5]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[7]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[9]
            , (TextInputEditText) bindings[10]
            , (TextView) bindings[11]
            );
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Reading and zeroing the flags under the lock keeps an invalidateAll made after this
        // point from being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
