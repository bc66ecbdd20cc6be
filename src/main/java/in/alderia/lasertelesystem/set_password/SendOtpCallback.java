package in.alderia.lasertelesystem.set_password;

import c.a.a.l;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import i.E;
import i.b_2;

import in.alderia.lasertelesystem.R;

/**
 * Reports the result of an OTP send as a snackbar on the set-password button. The body is Void, so
 * only the code chooses the message.
 */
class SendOtpCallback implements i.d_2<Void> {

    final SetPasswordActivity activity;
    final l dialog;

    SendOtpCallback(SetPasswordActivity activity, l dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(b_2<Void> call, E<Void> response) {
        // The dialog closes before any message, whatever the code.
        dialog.dismiss();
        Snackbar snackbar;

        switch (response.b()) {
            case 200:
                snackbar = Snackbar.make(activity.binding.setPasswordText, R.string.otp_sent, BaseTransientBottomBar.LENGTH_SHORT);
                break;

            case 400:
                snackbar = Snackbar.make(activity.binding.setPasswordText, R.string.invalid_data, BaseTransientBottomBar.LENGTH_SHORT);
                break;

            case 404:
                snackbar = Snackbar.make(activity.binding.setPasswordText, R.string.user_not_found, BaseTransientBottomBar.LENGTH_SHORT);
                break;

            default:
                snackbar = Snackbar.make(activity.binding.setPasswordText, R.string.something_went_wrong, BaseTransientBottomBar.LENGTH_SHORT);
        }

        snackbar.show();
    }

    @Override
    public void a(b_2<Void> call, Throwable t) {
        // On failure the dialog is also dismissed, after the optional snackbar.
        t.printStackTrace();
        if (!call.l()) {
            Snackbar.make(activity.binding.setPasswordText, R.string.check_internet, BaseTransientBottomBar.LENGTH_SHORT)
                    .show();
        }
        dialog.dismiss();
    }
}
