/*
 * Finishes RegisterActivity when the cancel image it is attached to is clicked; nothing is sent.
 */
package in.alderia.lasertelesystem.register;

import android.view.View;

class RegisterFinishClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterFinishClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
