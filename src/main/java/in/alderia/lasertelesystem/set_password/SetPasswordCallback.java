package in.alderia.lasertelesystem.set_password;

import c.a.a.l;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import i.E;
import i.b_2;

import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.base.model.User;

/**
 * Dismisses the set-password dialog on either outcome and passes responses to the activity, which
 * picks the message.
 */
class SetPasswordCallback implements i.d_2<User> {

    final SetPasswordActivity activity;
    final l dialog;

    SetPasswordCallback(SetPasswordActivity activity, l dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(b_2<User> call, E<User> response) {
        dialog.dismiss();
        activity.handleResponse(response);
    }

    @Override
    public void a(b_2<User> call, Throwable t) {
        t.printStackTrace();
        if (!call.l()) {
            Snackbar.make(activity.binding.setPasswordText, R.string.check_internet, BaseTransientBottomBar.LENGTH_SHORT)
                    .show();
        }
        dialog.dismiss();
    }
}
