/*
 * Forwards a click on the resend OTP text to SetPasswordActivity.resendOtp, which asks the server
 * for a fresh OTP.
 */
package in.alderia.lasertelesystem.set_password;

import android.view.View;

class ResendOtpClickListener implements View.OnClickListener {

    final SetPasswordActivity activity;

    ResendOtpClickListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resendOtp();
    }
}
