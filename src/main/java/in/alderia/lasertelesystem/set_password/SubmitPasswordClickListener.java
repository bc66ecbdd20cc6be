/*
 * Forwards a click on the set-password text to validateForm, which sends the request only when
 * every check passes.
 */
package in.alderia.lasertelesystem.set_password;

import android.view.View;

class SubmitPasswordClickListener implements View.OnClickListener {

    final SetPasswordActivity activity;

    SubmitPasswordClickListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validateForm();
    }
}
