/*
 * Fills AddComplaintActivity's productTypes and productTypeNames from the product-types request,
 * falling back to the types stored with the session user. Each outcome dismisses the wait dialog
 * first. The two lists are rebuilt together so names and types share indexes.
 */
package in.alderia.lasertelesystem.complaints.add;

import com.afollestad.materialdialogs.MaterialDialog;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import in.alderia.lasertelesystem.base.model.ProductType;

import app.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

class ProductTypesCallback
implements Callback<List<ProductType>> {
    final AddComplaintActivity activity;
    final MaterialDialog dialog;

    ProductTypesCallback(AddComplaintActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<List<ProductType>> call, Response<List<ProductType>> response) {
        if (response.isSuccessful()) {
            this.dialog.dismiss();
            this.activity.productTypes = response.body();
            // A successful response with no body leaves productTypes null and productTypeNames as
            // before, with no fallback.
            if (this.activity.productTypes == null) return;
            this.activity.productTypeNames = new ArrayList<>();

            for (ProductType productType : this.activity.productTypes) {
                this.activity.productTypeNames.add(productType.getName());
            }
            return;
        }
        // Falls back to the product types stored with the signed-in user.
        this.dialog.dismiss();
        // A non-success status, such as 401 or 500, takes the stored list instead.
        this.activity.productTypes = SessionManager.getUser().getProductTypes();
        this.activity.productTypeNames = new ArrayList<>();

        for (ProductType productType : this.activity.productTypes) {
            this.activity.productTypeNames.add(productType.getName());
        }
    }

    @Override
    public void onFailure(Call<List<ProductType>> call, Throwable t) {
        this.dialog.dismiss();
        // When call.isCanceled() is true, the current lists are kept and the fallback is skipped.
        if (call.isCanceled()) return;
        // A network or conversion failure that was not a cancel uses the same stored fallback as a
        // non-success response.
        this.activity.productTypes = SessionManager.getUser().getProductTypes();
        this.activity.productTypeNames = new ArrayList<>();

        for (ProductType productType : this.activity.productTypes) {
            this.activity.productTypeNames.add(productType.getName());
        }
    }
}
