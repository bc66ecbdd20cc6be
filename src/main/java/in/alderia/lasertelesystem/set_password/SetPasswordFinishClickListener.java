/*
 * Finishes SetPasswordActivity when the cancel image it is attached to is clicked; no request is
 * sent.
 */
package in.alderia.lasertelesystem.set_password;

import android.view.View;

class SetPasswordFinishClickListener implements View.OnClickListener {

    final SetPasswordActivity activity;

    SetPasswordFinishClickListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
