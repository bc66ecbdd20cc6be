package app.order;

import android.widget.Toast;

import c.a.a.l;

import i.E;

import in.alderia.lasertelesystem.R;

import java.net.HttpURLConnection;

import app.session.SessionManager;

/**
 * Handles the place-order response. It owns closing both the please-wait dialog and the order
 * form, which ConfirmOrderListener leaves open.
 */
class PlaceOrderCallback implements i.d_2<String> {
    
    final OrdersFragment fragment;
    
    final l progressDialog;
    
    final l formDialog;
    
    PlaceOrderCallback(OrdersFragment fragment, l progressDialog, l formDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.formDialog = formDialog;
    }
    
    @Override
    public void a(i.b_2<String> call, E<String> response) {
        if (response.c()) { //Request successful
            progressDialog.dismiss(); //Dismiss the plase wait dialog
            // A successful response with a null or empty body only closes the please-wait dialog.
            // The form stays open, no toast is shown and the list is not reloaded.
            if (response.a() != null && !response.a().equals("")) { //Check for non empty response message body
                formDialog.dismiss(); //Dismiss the order form dialog
                Toast.makeText(fragment.context, response.a(), Toast.LENGTH_SHORT).show(); //Show the message
                // The reload is what makes the new order appear in the list.
                fragment.loadOrders(); //Load orders
            }
        } else { //Token expired or something went wrong
            if (response.b() == HttpURLConnection.HTTP_UNAUTHORIZED) { //Unauthorized user. Force user to logout.
                // Both dialogs are closed before logout, so neither is left over the session
                // change.
                formDialog.dismiss(); //Dismiss the order form dialog
                progressDialog.dismiss(); //Dismiss the please wait dialog
                Toast.makeText(fragment.context, fragment.a(R.string.token_expired), Toast.LENGTH_SHORT).show(); //Show the token expired toast
                SessionManager.logout(); //Clear user session details
            } else {
                // The form is kept open with its inputs so the order can be sent again.
                progressDialog.dismiss(); //Dismiss the plase wait dialog
                Toast.makeText(fragment.context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show(); //Show something went wrong message
            }
        }
    }
    
    @Override
    public void a(i.b_2<String> call, Throwable t) {
        // Runs on every failure. The form is never closed here.
        progressDialog.dismiss(); //Dismiss the plase wait dialog
        if (!call.l()) {
            Toast.makeText(fragment.context, R.string.check_internet, Toast.LENGTH_SHORT).show(); //Show check internet toast
        }
    }
}
