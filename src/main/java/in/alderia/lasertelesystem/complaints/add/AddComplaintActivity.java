/*
 * Lets a user build a list of products for a complaint and submit them as one request. On creation
 * it sets up the product list, then fetches product types behind a wait dialog;
 * ProductTypesCallback fills productTypes and productTypeNames, which the add-product dialog needs
 * for its spinner and for submitComplaint. Each product entered in that dialog is appended to
 * ProductAdapter, whose observer keeps the empty state in step. The submit button sends the
 * adapter's list through ComplaintRepository, and AddComplaintCallback closes the screen or calls
 * handleSubmitError.
 */
package in.alderia.lasertelesystem.complaints.add;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.ProductsBinding;
import app.network.ApiClient;
import app.repository.ComplaintRepository;
import app.complaints.model.Complaint;

import app.session.SessionManager;

import retrofit2.Response;
import retrofit2.Call;

import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.base.model.ProductType;
import in.alderia.lasertelesystem.complaints.details.model.ComplaintProduct;

import java.util.List;

public class AddComplaintActivity
        extends AppCompatActivity {
    private ProductsBinding binding;
    /**
     * Owns the products entered so far; the submit button sends its live list.
     */
    ProductAdapter productAdapter;
    /**
     * Set to this activity in onCreate before any adapter or dialog is built.
     */
    private Context context;
    /**
     * Parallel lists filled by ProductTypesCallback: entry i of productTypeNames is the name of
     * entry i of productTypes, so one spinner position indexes both.
     */
    List<String> productTypeNames;
    List<ProductType> productTypes;

    /**
     * Called by the dialog's positive button; the dialog is built with autoDismiss off, so it
     * stays open on a validation error and closes only here once a product is added.
     */
    void submitComplaint(MaterialDialog dialog) {
        View dialogView = dialog.getCustomView();
        if (dialogView == null) {
            return;
        }
        Spinner productTypeSpinner = dialogView.findViewById(R.id.sp_product_types);
        TextInputLayout serialNumberLayout = dialogView.findViewById(R.id.til_serial_number);
        AppCompatEditText serialNumberText = dialogView.findViewById(R.id.edt_serial_number);
        AppCompatEditText descriptionText = dialogView.findViewById(R.id.edt_description);
        // The spinner lists productTypeNames in the same order, so its position picks the matching
        // ProductType; position 2, for example, selects productTypes.get(2).
        ProductType productType = this.productTypes.get(productTypeSpinner.getSelectedItemPosition());
        String serialNumber = serialNumberText.getText().toString().trim();
        String description = descriptionText.getText().toString().trim();
        // Only the serial number is required; an empty description is allowed and later shown as
        // the no-description text.
        if (serialNumber.isEmpty()) {
            serialNumberLayout.setError(this.context.getResources().getString(R.string.cannot_be_empty));
            return;
        }
        // Clears the error left by an earlier empty attempt in the same dialog.
        serialNumberLayout.setError(null);
        ComplaintProduct complaintProduct = new ComplaintProduct();
        complaintProduct.setId(productType.getId());
        complaintProduct.setType(productType.getName());
        complaintProduct.setSerialNumber(serialNumber);
        complaintProduct.setDescription(description);
        // Adding notifies the adapter's observer, which refreshes the empty state and shows the
        // submit button.
        this.productAdapter.addProduct(complaintProduct);
        dialog.dismiss();
    }

    /**
     * A 401 means the stored token was rejected: the user is told and logged out while the screen
     * stays open. Any other code shows a generic snackbar and closes the screen.
     */
    void handleSubmitError(Response<Complaint> response) {
        if (response.code() != 401) {
            Snackbar.make(this.binding.submitButton, this.getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        Toast.makeText(this.context, this.getString(R.string.token_expired), Toast.LENGTH_SHORT).show();
        SessionManager.logout();
    }

    /**
     * Shows a non-cancelable indeterminate progress dialog while the request runs;
     * AddComplaintCallback dismisses it on every outcome.
     */
    void saveComplaints(List<ComplaintProduct> products) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.context);
        builder.title(R.string.add_complaint_title);
        builder.content(R.string.add_complaint_content);
        builder.cancelable(false);
        builder.progress(true, 0);
        MaterialDialog dialog = builder.show();
        ComplaintRepository.addComplaint(products, new AddComplaintCallback(this, dialog));
    }

    /**
     * The spinner adapter is built from productTypeNames when the dialog opens, so types loaded
     * later appear only in dialogs opened afterwards.
     */
    private void showAddProductDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.context);
        builder.customView(R.layout.add_product_custom_view, true);
        builder.title(R.string.add_product);
        builder.positiveText(R.string.add);
        builder.autoDismiss(false);
        builder.cancelable(false);
        builder.negativeText(R.string.cancel);
        builder.onPositive(new SubmitDialogListener(this));
        builder.onNegative(new CancelDialogListener(this));
        MaterialDialog dialog = builder.build();
        View dialogView = dialog.getCustomView();
        if (dialogView != null) {
            AppCompatSpinner productTypeSpinner = dialogView.findViewById(R.id.sp_product_types);
            ArrayAdapter<String> productTypeAdapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_dropdown_item, this.productTypeNames);
            productTypeSpinner.setAdapter(productTypeAdapter);
        }
        dialog.show();
    }

    /**
     * Reads the auth token from the stored session user, then blocks the screen with a wait dialog
     * until ProductTypesCallback dismisses it.
     */
    private void loadProductTypes() {
        Call<List<ProductType>> call = ApiClient.getApiService().getProductTypes(SessionManager.getUser().getAuthToken());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.context);
        builder.title(R.string.app_name);
        builder.content(R.string.plsWaitWhileWeGetProductTypes);
        builder.cancelable(false);
        builder.progress(true, 0);
        builder.widgetColorRes(R.color.colorAccent);
        MaterialDialog dialog = builder.show();
        call.enqueue(new ProductTypesCallback(this, dialog));
    }

    /**
     * The list and the submit button show only when there is at least one product, and the empty
     * layout shows otherwise.
     */
    final void updateEmptyState() {
        boolean isEmpty = this.productAdapter.getItemCount() == 0;
        this.binding.submitButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        this.binding.productsList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        this.binding.loadingAndEmpty.emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * The empty layout is shown up front because the adapter starts with no products and the
     * observer reacts only to later changes.
     */
    private void setupProductList() {
        this.productAdapter = new ProductAdapter(this.context);
        this.productAdapter.registerAdapterDataObserver(new ProductAdapterObserver(this));
        this.binding.productsList.setLayoutManager(new LinearLayoutManager(this.context));
        this.binding.productsList.setHasFixedSize(true);
        this.binding.productsList.setAdapter(this.productAdapter);
        this.binding.loadingAndEmpty.emptyLayout.setVisibility(View.VISIBLE);
        this.binding.loadingAndEmpty.emptyImage.setImageResource(R.drawable.ic_add_product);
        this.binding.loadingAndEmpty.emptyText.setText(this.getString(R.string.no_products));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_add_complaint);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // context must be set before setupProductList and loadProductTypes, which both read it.
        this.context = this;
        this.setupProductList();
        this.loadProductTypes();
        this.binding.submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_add_complaint, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item goes straight to the superclass; home finishes the screen and then falls
        // through the switch to the same super call.
        switch (item.getItemId()) {
            default: {
                break;
            }
            case R.id.add_product: {
                this.showAddProductDialog();
                break;
            }
            case android.R.id.home: {
                this.finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
