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

import b.j.a.h_2;

import c.a.a.l;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.network.ApiClient;
import app.api.ApiService;
import app.order.adapter.OrderAdapter;
import app.order.model.OrderProduct;
import app.order.model.OrderRequest;
import app.session.UserSession;
import app.ui.binding.OrderProductsBinding;

import in.alderia.lasertelesystem.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The Orders Fragment that shows the list of all orders placed by the user
 *
 */
public class OrdersFragment extends h_2 implements SwipeRefreshLayout.OnRefreshListener {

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
    void validateOrderForm(l dialog) {
        // Nothing happens when the form view is null, so the dialog stays open with no error
        // shown.
        View view = dialog.d(); //Get the form view
        if (view != null) { //Check for non null view
            // The views are cast to TextInputEditText and held as AppCompatEditText, its
            // superclass.
            AppCompatEditText productNameEditText = (TextInputEditText) view.findViewById(R.id.productNameTextInputEditText); //Get the productNameEditText
            AppCompatEditText quantityEditText = (TextInputEditText) view.findViewById(R.id.quantityTextInputEditText); //Get the quantityEditText
            TextInputLayout productNameTextInputLayout = (TextInputLayout) view.findViewById(R.id.productNameTextInputLayout); //Get the productNameTextInputLayout
            TextInputLayout quantityTextInputLayout = (TextInputLayout) view.findViewById(R.id.quantityTextInputLayout); //Get the quantityTextInputLayout
            // Trimming makes input made only of spaces count as empty.
            String productName = productNameEditText.getText().toString().trim(); //Get the productName
            String quantity = quantityEditText.getText().toString().trim(); //Get the quantity
            // Only the first empty field gets an error per tap. This method never clears an error
            // once it is set.
            if (productName.isEmpty()) { //Empty productName
                productNameTextInputLayout.setError(w().getString(R.string.cannot_be_empty)); //Show inline error
            } else if (quantity.isEmpty()) { //Empty quantity
                quantityTextInputLayout.setError(w().getString(R.string.cannot_be_empty)); //Show inline error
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
    private void placeOrder(OrderRequest orderRequest, l formDialog) {
        // The token is read when the order is sent, so a logout before this point sends whatever
        // token is held then.
        i.b_2<String> call = ApiClient.getApiService().addOrder(UserSession.getInstance().getToken(), orderRequest); //Place order request
        l.a_2 builder = new l.a_2(context);
        builder.f(R.string.app_name); //Set the dialog title
        builder.a(R.string.please_wait_while_place_order); //Set the dialog content text
        builder.b(false);
        builder.a(false);
        builder.i(R.color.colorPrimary); //Set the progress bar color
        // Both dialogs go to the callback, which is responsible for closing them.
        l progressDialog = builder.c(); //Build and show the please wait dialog
        call.a(new PlaceOrderCallback(this, progressDialog, formDialog)); //Enqueue callback
    }

    /**
     * The Bundle passed to m() is empty. This fragment reads no values from it.
     */
    public static OrdersFragment newInstance() {
        OrdersFragment fragment = new OrdersFragment();
        Bundle bundle = new Bundle();
        fragment.m(bundle);
        return fragment;
    }

    /**
     * Loads the list of order products
     */
    final void loadOrders() {
        // Each call is sent on its own, with no guard against a refresh already running. When
        // calls overlap, the response that arrives last decides the list.
        ApiService apiService = ApiClient.getApiService(); //Get the api service
        i.b_2<List<OrderProduct>> call = apiService.getOrders(UserSession.getInstance().getToken()); //Get the orders call
        call.a(new OrderListCallback(this)); //Trigger the call
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding, context and adapter are all set in this method. loadOrders, the callbacks and
        // the add form read them, so none of those may run before it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false); //Get the binding for fragment_order
        context = e(); //Get the context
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
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }
}
