/*
 * Passes a tap on the forgot-password text to the held login activity, which asks for an email
 * address and then opens the set-password screen.
 */
package in.alderia.lasertelesystem.login;

import android.view.View;

/**
 * Listener for forgot password click.
 */
class ForgotPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ForgotPasswordClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showForgotPasswordDialog();
    }
}
