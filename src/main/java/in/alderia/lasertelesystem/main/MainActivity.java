/*
 * Hosts the signed-in screen: a navigation drawer with a user header, and a container whose
 * fragment is swapped by drawer choices. A choice is deferred: the item listener records the item
 * id and a pending flag and closes the drawer, and the drawer-closed callback consumes the flag
 * and performs the action. onCreate sends the user to login when no session exists; otherwise it
 * shows the complaints list and registers the messaging token if needed. Back closes an open
 * drawer first, and otherwise exits only on a second press within two seconds.
 */
package in.alderia.lasertelesystem.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import app.about.AboutUsFragment;
import app.ui.binding.NavDrawerBinding;
import app.complaints.list.ComplaintsFragment;
import app.order.OrdersFragment;
import app.ui.services.ServicesFragment;
import app.session.SessionManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.crashlytics.android.Crashlytics;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import io.fabric.sdk.android.Fabric;

import in.alderia.lasertelesystem.PrivacyPolicy.PrivacyPolicyActivity;
import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.base.model.User;
import in.alderia.lasertelesystem.cloud_messaging.TokenRegistrar;
import in.alderia.lasertelesystem.login.LoginActivity;

public class MainActivity extends AppCompatActivity {
    NavDrawerBinding binding;
    Context context;
    /**
     * True for two seconds after the first Back press that does not close the drawer.
     */
    boolean exitPending = false;
    /**
     * True only between an item tap and the drawer's closed callback, so closing the drawer by
     * swiping or Back does not repeat the last action.
     */
    boolean navItemPending = false;
    /**
     * Starts at 0 and is set in onCreate; replaceFragment also reads it to decide which drawer
     * item to mark as checked.
     */
    int selectedNavItemId = 0;

    /**
     * A null user leaves the header at its layout defaults.
     */
    private void showUserHeader(User user) {
        if (user != null) {
            View header = this.binding.navigationView.getHeaderView(0);
            TextView fullName = header.findViewById(R.id.tv_name);
            TextView emailAddress = header.findViewById(R.id.tv_email_address);
            fullName.setText(user.getFullName());
            emailAddress.setText(user.getEmailAddress());
        }
    }

    /**
     * Uses replace without a back stack entry, so Back never steps through earlier fragments. The
     * checked item comes from selectedNavItemId, so callers must set that id before calling.
     */
    final void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.replace(this.binding.appBarMain.fragmentContainer.getId(), fragment);
        transaction.commit();
        this.binding.navigationView.setCheckedItem(this.selectedNavItemId);
    }

    /**
     * Yes clears the stored session; No just closes the dialog.
     */
    final void showLogoutDialog() {
        new MaterialDialog.Builder(this.context)
                .title(R.string.logout_title)
                .content(R.string.logout_content)
                .negativeText(R.string.no)
                .positiveText(R.string.yes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        SessionManager.clearSession();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void setupDrawer() {
        // The toggle drives the toolbar's drawer icon, and syncState matches the icon to the
        // drawer's current state.
        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, this.binding.drawerLayout, this.binding.appBarMain.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Navigation is handled once the drawer has finished closing
        this.binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerSlide(View drawer, float slideOffset) {
            }

            // Clears the flag before dispatching so each tap acts once. For example, tapping
            // Services sets the flag and nav_services; when the drawer closes, ServicesFragment
            // replaces the current fragment.
            @Override
            public void onDrawerClosed(View drawerView) {
                Intent intent;
                if (MainActivity.this.navItemPending) {
                    MainActivity.this.navItemPending = false;
                    switch (MainActivity.this.selectedNavItemId) {
                        case R.id.nav_complaints:
                            MainActivity.this.replaceFragment(ComplaintsFragment.newInstance());
                            return;
                        case R.id.nav_developer:
                            MainActivity.this.replaceFragment(AboutUsFragment.newInstance());
                            return;
                        case R.id.nav_logout:
                            MainActivity.this.showLogoutDialog();
                            return;
                        case R.id.nav_privacy:
                            intent = new Intent(MainActivity.this.context, PrivacyPolicyActivity.class);
                            MainActivity.this.startActivity(intent);
                            return;
                        case R.id.nav_rate:
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.this.context.getResources().getString(R.string.play_link)));
                            MainActivity.this.startActivity(intent);
                            return;
                        case R.id.nav_services:
                            MainActivity.this.replaceFragment(ServicesFragment.newInstance());
                            return;
                        case R.id.nav_share:
                            MainActivity.this.shareApp();
                            return;
                        case R.id.order:
                            MainActivity.this.replaceFragment(OrdersFragment.newInstance());
                            return;
                        default:
                            return;
                    }
                }
            }
        });
    }

    private void setupNavigationListener() {
        this.binding.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                MainActivity.this.navItemPending = true;
                MainActivity.this.selectedNavItemId = item.getItemId();
                // The chosen action waits for the drawer-closed callback.
                MainActivity.this.binding.drawerLayout.closeDrawer(Gravity.START);
                // Returning false stops the view from checking the item itself; only fragment
                // destinations get checked, through replaceFragment.
                return false;
            }
        });
    }

    /**
     * The chooser opens only if some app can take plain-text ACTION_SEND; otherwise a snackbar on
     * the toolbar reports that no app was found.
     */
    final void shareApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, this.context.getResources().getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, this.context.getResources().getString(R.string.share_content));
        if (sendIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(sendIntent, this.context.getResources().getString(R.string.share_app)));
        } else {
            Snackbar.make(this.binding.appBarMain.toolbar, R.string.no_app_found, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 204 reloads the complaints list.
        if (requestCode == 204 && resultCode == RESULT_OK) {
            // The list is rebuilt as a new fragment instance rather than refreshed in place.
            replaceFragment(ComplaintsFragment.newInstance());
        }
    }

    /**
     * For example, a press at 0 s shows the toast and a press at 1.5 s finishes; a press at 2.5 s
     * instead finds the flag reset and shows the toast again.
     */
    @Override
    public void onBackPressed() {
        if (this.binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            this.binding.drawerLayout.closeDrawer(Gravity.START);
        } else if (this.exitPending) {
            finish();
        } else {
            this.exitPending = true;
            Toast.makeText(this.context, R.string.pleaseClickBackAgainToExit, Toast.LENGTH_SHORT).show();
            // Resets the flag after 2000 ms, so the exit window lasts two seconds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.exitPending = false;
                }
            }, 2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is started before the layout is inflated, so failures during setup are
        // captured.
        Fabric.with(this, new Crashlytics());
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        this.context = this;
        // Use the toolbar as the action bar
        setSupportActionBar(this.binding.appBarMain.toolbar);
        // Both listeners are attached before the session check, so they are set up even when the
        // activity is about to close.
        setupNavigationListener();
        setupDrawer();
        // Without a session, login is opened and this activity finishes, so Back from login cannot
        // return here; return skips the remaining setup.
        if (!SessionManager.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        showUserHeader(SessionManager.getUser());
        // Set before replaceFragment so the complaints item is the one marked as checked.
        this.selectedNavItemId = R.id.nav_complaints;
        replaceFragment(ComplaintsFragment.newInstance());
        // Registers the messaging token only while the session does not mark it as already
        // updated.
        if (!SessionManager.isTokenUpdated()) {
            TokenRegistrar.register();
        }
    }
}
