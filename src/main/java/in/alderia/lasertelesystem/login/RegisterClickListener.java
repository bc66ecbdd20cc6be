/*
 * Opens the registration screen when sign-up is tapped. The intent is built with the application
 * context but started through the held login activity.
 */
package in.alderia.lasertelesystem.login;

import android.content.Intent;
import android.view.View;

import in.alderia.lasertelesystem.base.App;
import in.alderia.lasertelesystem.register.RegisterActivity;

/**
 * Listener for registration click.
 */
class RegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    RegisterClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(App.getAppContext(), RegisterActivity.class));
    }
}
