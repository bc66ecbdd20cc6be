package app.order;

import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import retrofit2.Response;

import in.alderia.lasertelesystem.R;

import java.net.HttpURLConnection;

import app.session.SessionManager;

/**
 * Handles the place-order response. It owns closing both the please-wait dialog and the order
 * form, which ConfirmOrderListener leaves open.
 */
class PlaceOrderCallback implements retrofit2.Callback<String> {
    
    final OrdersFragment fragment;
    
    final MaterialDialog progressDialog;
    
    final MaterialDialog formDialog;
    
    PlaceOrderCallback(OrdersFragment fragment, MaterialDialog progressDialog, MaterialDialog formDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.formDialog = formDialog;
    }
    
    @Override
    public void onResponse(retrofit2.Call<String> call, Response<String> response) {
        if (response.isSuccessful()) { //Request successful
            progressDialog.dismiss(); //Dismiss the plase wait dialog
            // A successful response with a null or empty body only closes the please-wait dialog.
            // The form stays open, no toast is shown and the list is not reloaded.
            if (response.body() != null && !response.body().equals("")) { //Check for non empty response message body
                formDialog.dismiss(); //Dismiss the order form dialog
                Toast.makeText(fragment.context, response.body(), Toast.LENGTH_SHORT).show(); //Show the message
                // The reload is what makes the new order appear in the list.
                fragment.loadOrders(); //Load orders
            }
        } else { //Token expired or something went wrong
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) { //Unauthorized user. Force user to logout.
                // Both dialogs are closed before logout, so neither is left over the session
                // change.
                formDialog.dismiss(); //Dismiss the order form dialog
                progressDialog.dismiss(); //Dismiss the please wait dialog
                Toast.makeText(fragment.context, fragment.getString(R.string.token_expired), Toast.LENGTH_SHORT).show(); //Show the token expired toast
                SessionManager.logout(); //Clear user session details
            } else {
                // The form is kept open with its inputs so the order can be sent again.
                progressDialog.dismiss(); //Dismiss the plase wait dialog
                Toast.makeText(fragment.context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show(); //Show something went wrong message
            }
        }
    }
    
    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        // Runs on every failure. The form is never closed here.
        progressDialog.dismiss(); //Dismiss the plase wait dialog
        if (!call.isCanceled()) {
            Toast.makeText(fragment.context, R.string.check_internet, Toast.LENGTH_SHORT).show(); //Show check internet toast
        }
    }
}
