package app.order;

import android.view.View;

import retrofit2.Response;

import in.alderia.lasertelesystem.R;

import java.net.HttpURLConnection;
import java.util.List;

import app.order.model.OrderProduct;
import app.session.SessionManager;

/**
 * Updates the order list screen from the orders response. It only touches the views held in
 * binding, so it must not arrive before the fragment's view is created.
 */
class OrderListCallback implements retrofit2.Callback<List<OrderProduct>> {

    final OrdersFragment fragment;

    OrderListCallback(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<List<OrderProduct>> call, Response<List<OrderProduct>> response) {
        if (response.isSuccessful()) { //Request successful
            fragment.binding.swipeRefresh.setRefreshing(false); //Hide the pull to refresh indicator
            // fragment.orders is replaced even when the body is null. The old list is kept only
            // when the request fails.
            fragment.orders = response.body(); //Get the order list from response body
            // A null body and an empty list are handled alike and show the no-orders message.
            if (fragment.orders != null && fragment.orders.size() > 0) { //Non empty order list
                fragment.binding.orderProductsList.setVisibility(View.VISIBLE); //Show the order list reycler view
                fragment.binding.emptyLayout.setVisibility(View.GONE); //Hide the order list empty layout
                // setItems copies the elements into the adapter's own list, so fragment.orders and
                // the adapter never share one list instance.
                fragment.adapter.setItems(fragment.orders); //Add items to the recycler view
                fragment.binding.orderProductsList.setAdapter(fragment.adapter); //Add adapter to the recycler view
            } else { //Empty order list
                // The adapter keeps its previous items here. Only the list view is hidden.
                fragment.binding.orderProductsList.setVisibility(View.GONE); //Hide the order list reycler view
                fragment.binding.emptyLayout.setVisibility(View.VISIBLE); //Show the order list empty layout
                fragment.binding.emptyImage.setImageResource(R.drawable.ic_complaints); //Set the empty image
                fragment.binding.emptyText.setText(fragment.context.getResources().getString(R.string.no_order_details_found)); //Set the empty text
            }
        } else { //Token expired or something went wrong
            // On 401 the session is cleared and nothing else changes. The list or empty layout
            // from the last load stays on screen.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) { //Unauthorized user. Force user to logout.
                SessionManager.logout(); //Clear user session details
                fragment.binding.swipeRefresh.setRefreshing(false); //Hide the pull to refresh indicator
            } else { //Show something went wrong message
                fragment.binding.swipeRefresh.setRefreshing(false); //Hide the pull to refresh indicator
                fragment.binding.orderProductsList.setVisibility(View.GONE); //Hide the order list reycler view
                fragment.binding.emptyLayout.setVisibility(View.VISIBLE); //Show the order list empty layout
                fragment.binding.emptyImage.setImageResource(R.drawable.ic_error); //Set the empty image
                fragment.binding.emptyText.setText(fragment.context.getResources().getString(R.string.something_went_wrong)); //Set the empty text
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<OrderProduct>> call, Throwable t) {
        // When call.isCanceled() is true, no message is shown and the current views are kept. In both cases
        // the indicator is still cleared below.
        if (!call.isCanceled()) { //Show the check internet message
            fragment.binding.orderProductsList.setVisibility(View.GONE); //Hide the order list reycler view
            fragment.binding.emptyLayout.setVisibility(View.VISIBLE); //Show the order list empty layout
            fragment.binding.emptyImage.setImageResource(R.drawable.ic_error); //Set the empty image
            fragment.binding.emptyText.setText(fragment.context.getResources().getString(R.string.check_internet)); //Set the empty text
        }
        fragment.binding.swipeRefresh.setRefreshing(false); //Hide the pull to refresh indicator
    }
}
