package in.alderia.lasertelesystem.complaints.add;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.o;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;

import c.a.a.l;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.ProductsBinding;
import app.network.ApiClient;
import app.repository.ComplaintRepository;
import app.complaints.model.Complaint;

import app.common.core.session.SessionManager;
import app.common.core.session.SessionManager2;

import i.E;
import i.b_2;

import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.base.model.ProductType;
import in.alderia.lasertelesystem.complaints.details.model.ComplaintProduct;

import java.util.List;

/**
 * Collects one or more products for a complaint and submits them together. Product types are
 * fetched when the screen opens and feed the add-product dialog.
 */
public class AddComplaintActivity
        extends o {
    private ProductsBinding binding;
    ProductAdapter productAdapter;
    private Context context;
    List<String> productTypeNames;
    List<ProductType> productTypes;

    /**
     * Adds a product only when the serial number is non-empty. Otherwise it shows an error on the
     * field and leaves the dialog open. An empty description is allowed.
     */
    void submitComplaint(l dialog) {
        View dialogView = dialog.d();
        if (dialogView == null) {
            return;
        }
        Spinner productTypeSpinner = dialogView.findViewById(R.id.sp_product_types);
        TextInputLayout serialNumberLayout = dialogView.findViewById(R.id.til_serial_number);
        androidx.appcompat.widget.o serialNumberText = (TextInputEditText) dialogView.findViewById(R.id.edt_serial_number);
        androidx.appcompat.widget.o descriptionText = (TextInputEditText) dialogView.findViewById(R.id.edt_description);
        // Spinner positions line up with productTypes because productTypeNames is built from that
        // list in the same order.
        ProductType productType = this.productTypes.get(productTypeSpinner.getSelectedItemPosition());
        String serialNumber = serialNumberText.getText().toString().trim();
        String description = descriptionText.getText().toString().trim();
        if (serialNumber.isEmpty()) {
            serialNumberLayout.setError(this.context.getResources().getString(R.string.cannot_be_empty));
            return;
        }
        serialNumberLayout.setError(null);
        ComplaintProduct complaintProduct = new ComplaintProduct();
        complaintProduct.setId(productType.getId());
        complaintProduct.setType(productType.getName());
        complaintProduct.setSerialNumber(serialNumber);
        complaintProduct.setDescription(description);
        this.productAdapter.addProduct(complaintProduct);
        dialog.dismiss();
    }

    /**
     * A 401 status means the token has expired, so the user is logged out. Any other status shows
     * a message and closes the screen.
     */
    void handleSubmitError(E<Complaint> response) {
        if (response.b() != 401) {
            Snackbar.a(this.binding.submitButton, this.getString(R.string.something_went_wrong), -1).k();
            this.finish();
            return;
        }
        Toast.makeText(this.context, this.getString(R.string.token_expired), 0).show();
        SessionManager.logout();
    }

    /**
     * The submit button is hidden while the list is empty, so products normally holds at least one
     * entry. AddComplaintCallback dismisses this wait dialog on every outcome.
     */
    void saveComplaints(List<ComplaintProduct> products) {
        l.a_2 builder = new l.a_2(this.context);
        builder.f(R.string.add_complaint_title);
        builder.a(R.string.add_complaint_content);
        builder.b(false);
        builder.a(true, 0);
        l dialog = builder.c();
        ComplaintRepository.addComplaint(products, new AddComplaintCallback(this, dialog));
    }

    /**
     * The spinner is filled from productTypeNames, which stays null until ProductTypesCallback has
     * filled it.
     */
    private void showAddProductDialog() {
        l.a_2 builder = new l.a_2(this.context);
        builder.b(R.layout.add_product_custom_view, true);
        builder.f(R.string.add_product);
        builder.e(R.string.add);
        builder.a(false);
        builder.b(false);
        builder.c(R.string.cancel);
        builder.b(new SubmitDialogListener(this));
        builder.a(new CancelDialogListener(this));
        l dialog = builder.a();
        View dialogView = dialog.d();
        if (dialogView != null) {
            AppCompatSpinner productTypeSpinner = dialogView.findViewById(R.id.sp_product_types);
            ArrayAdapter<String> productTypeAdapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_dropdown_item, this.productTypeNames);
            productTypeSpinner.setAdapter(productTypeAdapter);
        }
        dialog.show();
    }

    /**
     * Needs a signed-in user for the auth token. ProductTypesCallback closes the wait dialog
     * whether the fetch succeeds or fails.
     */
    private void loadProductTypes() {
        b_2<List<ProductType>> call = ApiClient.getApiService().getProductTypes(SessionManager2.getUser().getAuthToken());
        l.a_2 builder = new l.a_2(this.context);
        builder.f(R.string.app_name);
        builder.a(R.string.plsWaitWhileWeGetProductTypes);
        builder.b(false);
        builder.a(true, 0);
        builder.i(R.color.colorAccent);
        l dialog = builder.c();
        call.a(new ProductTypesCallback(this, dialog));
    }

    /**
     * 8 is View.GONE and 0 is View.VISIBLE. The list and the submit button show only when there is
     * at least one product, and the empty layout shows otherwise.
     */
    final void updateEmptyState() {
        boolean isEmpty = this.productAdapter.a() == 0;
        this.binding.submitButton.setVisibility(isEmpty ? 8 : 0);
        this.binding.productsList.setVisibility(isEmpty ? 8 : 0);
        this.binding.loadingAndEmpty.emptyLayout.setVisibility(isEmpty ? 0 : 8);
    }

    /**
     * The list starts in the empty state. ProductAdapterObserver keeps that state in step as
     * products are added or removed.
     */
    private void setupProductList() {
        this.productAdapter = new ProductAdapter(this.context);
        this.productAdapter.a(new ProductAdapterObserver(this));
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
        this.binding = (ProductsBinding) androidx.databinding.f_2.a(this, R.layout.activity_add_complaint);
        if (this.j() != null) {
            this.j().d(true);
        }
        // context must be set before setupProductList and loadProductTypes, because both use it.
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
        // Every branch, including home after finish(), falls through to the superclass call.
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
