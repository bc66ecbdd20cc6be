/*
 * Passes a tap on the login text to the held activity's input check, which sends a login request
 * only when both fields pass.
 */
package in.alderia.lasertelesystem.login;

import android.view.View;

/**
 * Listener for login button click.
 */
class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.validateInputs();
    }
}
