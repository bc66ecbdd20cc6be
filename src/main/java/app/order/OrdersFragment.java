package app.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.android.material.textfield.TextInputLayout;

import app.network.ApiClient;
import app.network.ApiService;
import app.order.adapter.OrderAdapter;
import app.order.model.OrderProduct;
import app.order.model.OrderRequest;
import app.session.SessionManager;
import app.ui.binding.OrderProductsBinding;

import in.alderia.lasertelesystem.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The Orders Fragment that shows the list of all orders placed by the user
 *
 */
public class OrdersFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The context
     */
    Context context;

    /**
     * The data binding
     */
    OrderProductsBinding binding;

    /**
     * The orders adapter
     */
    OrderAdapter adapter;

    /**
     * The orders list
     */
    List<OrderProduct> orders = new ArrayList<>();

    /**
     * Validates the add order form for blank inputs
     *
     * @param dialog The form to validate
     */
    void validateOrderForm(MaterialDialog dialog) {
        // Nothing happens when the form view is null, so the dialog stays open with no error
        // shown.
        View view = dialog.getCustomView(); //Get the form view
        if (view != null) { //Check for non null view
            AppCompatEditText productNameEditText = view.findViewById(R.id.productNameTextInputEditText); //Get the productNameEditText
            AppCompatEditText quantityEditText = view.findViewById(R.id.quantityTextInputEditText); //Get the quantityEditText
            TextInputLayout productNameTextInputLayout = view.findViewById(R.id.productNameTextInputLayout); //Get the productNameTextInputLayout
            TextInputLayout quantityTextInputLayout = view.findViewById(R.id.quantityTextInputLayout); //Get the quantityTextInputLayout
            // Trimming makes input made only of spaces count as empty.
            String productName = productNameEditText.getText().toString().trim(); //Get the productName
            String quantity = quantityEditText.getText().toString().trim(); //Get the quantity
            // Only the first empty field gets an error per tap. This method never clears an error
            // once it is set.
            if (productName.isEmpty()) { //Empty productName
                productNameTextInputLayout.setError(getResources().getString(R.string.cannot_be_empty)); //Show inline error
            } else if (quantity.isEmpty()) { //Empty quantity
                quantityTextInputLayout.setError(getResources().getString(R.string.cannot_be_empty)); //Show inline error
            } else { //Non empty productName, quantity
                // The quantity is sent as trimmed text and is not checked to be a number.
                placeOrder(new OrderRequest(productName, quantity), dialog); //Place the order
            }
        }
    }

    /**
     * Places the order that is provided
     *
     * @param orderRequest The order request model
     */
    private void placeOrder(OrderRequest orderRequest, MaterialDialog formDialog) {
        // The token is read when the order is sent, so a logout before this point sends whatever
        // token is held then.
        retrofit2.Call<String> call = ApiClient.getApiService().addOrder(SessionManager.getUser().getAuthToken(), orderRequest); //Place order request
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(R.string.app_name); //Set the dialog title
        builder.content(R.string.please_wait_while_place_order); //Set the dialog content text
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.widgetColorRes(R.color.colorPrimary); //Set the progress bar color
        // Both dialogs go to the callback, which is responsible for closing them.
        MaterialDialog progressDialog = builder.show(); //Build and show the please wait dialog
        call.enqueue(new PlaceOrderCallback(this, progressDialog, formDialog)); //Enqueue callback
    }

    /**
     * The Bundle passed to setArguments() is empty. This fragment reads no values from it.
     */
    public static OrdersFragment newInstance() {
        OrdersFragment fragment = new OrdersFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Loads the list of order products
     */
    final void loadOrders() {
        // Each call is sent on its own, with no guard against a refresh already running. When
        // calls overlap, the response that arrives last decides the list.
        ApiService apiService = ApiClient.getApiService(); //Get the api service
        retrofit2.Call<List<OrderProduct>> call = apiService.getOrders(SessionManager.getUser().getAuthToken()); //Get the orders call
        call.enqueue(new OrderListCallback(this)); //Trigger the call
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding, context and adapter are all set in this method. loadOrders, the callbacks and
        // the add form read them, so none of those may run before it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false); //Get the binding for fragment_order
        context = getActivity(); //Get the context
        adapter = new OrderAdapter(context); //Get the adapter
        binding.orderProductsList.setLayoutManager(new LinearLayoutManager(context)); //Set the recycler view layout manager
        binding.orderProductsList.setHasFixedSize(true); //Fixed size recycler view to avoid measurement size
        binding.swipeRefresh.setOnRefreshListener(this); //Refresh listener for load more orders on refresh
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_red_dark); //Set the refresh icon colors
        // Posted rather than run directly, so the indicator is set once the view is attached. By
        // then binding and adapter are already set.
        binding.swipeRefresh.post(new RefreshOrdersRunnable(this)); //Show loader on pull to refresh and load orders
        binding.addFab.setOnClickListener(new OrderFormClickListener(this)); //Set the click listener on add fab
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        // The swipe gesture shows the indicator itself, so only the load is needed here.
        loadOrders(); //Load orders on pull to refresh
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
