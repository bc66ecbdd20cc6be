/*
 * Binds the set-password screen from an inflated LinearLayout. The static table gives each view id
 * a slot, and mapBindings fills a ten-slot array from the tree. The private constructor keeps slot
 * 0 as the root and casts slots 1 to 9 into the nine fields, in the parent constructor's order.
 * invalidateAll then schedules one pass, which only clears the dirty flag because nothing is bound
 * to variables.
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

public class OtpPasswordBindingImpl extends OtpPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The nine ids take slots 1 to 9, and with the root at 0 the count is 10.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes used in the constructor casts. Swapping two
        // ids would put, for example, a TextInputLayout where a TextInputEditText is cast, and
        // creating the binding would fail.
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.im_cancel, 1);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.edt_confirm_password, 2);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.til_confirm_password, 3);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.edt_otp, 4);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.til_otp, 5);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.edt_password, 6);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.til_password, 7);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_resend_otp, 8);
        sViewsWithIds.put(in.alderia.lasertelesystem.R.id.tv_set_password, 9);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true from creation until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public OtpPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: edt_otp is in slot 4, so bindings[4] becomes otpEditText, and til_otp in slot 5
        // becomes otpLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OtpPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[3]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[5]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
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
