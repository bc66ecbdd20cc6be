package in.alderia.lasertelesystem.register;

import c.a.a.l;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import i.E;
import i.b_2;

import in.alderia.lasertelesystem.R;

/**
 * Dismisses the registration dialog on either outcome. Responses go to
 * RegisterActivity.handleResponse, and failures never do.
 */
class RegisterCallback implements i.d_2<String> {

    final RegisterActivity activity;
    final l dialog;

    RegisterCallback(RegisterActivity activity, l dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(b_2<String> call, E<String> response) {
        dialog.dismiss();
        activity.handleResponse(response);
    }

    @Override
    public void a(b_2<String> call, Throwable t) {
        // The dialog is dismissed even when no snackbar is shown.
        t.printStackTrace();
        if (!call.l()) {
            Snackbar.make(activity.binding.registerText, R.string.check_internet, BaseTransientBottomBar.LENGTH_SHORT)
                    .show();
        }
        dialog.dismiss();
    }
}
