/*
 * Forwards a click on the register text to RegisterActivity.submitForm, which validates the form
 * and may send it.
 */
package in.alderia.lasertelesystem.register;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSubmitClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitForm();
    }
}
