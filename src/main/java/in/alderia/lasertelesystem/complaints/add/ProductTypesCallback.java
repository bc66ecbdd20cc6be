package in.alderia.lasertelesystem.complaints.add;

import c.a.a.l;

import i.E;
import i.b_2;
import i.d_2;

import in.alderia.lasertelesystem.base.model.ProductType;

import app.common.core.session.SessionManager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills productTypes and productTypeNames in matching order. On an unsuccessful response or a
 * failure, it falls back to the types stored with the signed-in user.
 */
class ProductTypesCallback
implements d_2<List<ProductType>> {
    final AddComplaintActivity activity;
    final l dialog;

    ProductTypesCallback(AddComplaintActivity activity, l dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(b_2<List<ProductType>> call, E<List<ProductType>> response) {
        if (response.c()) {
            this.dialog.dismiss();
            this.activity.productTypes = response.a();
            // A null body leaves productTypeNames unchanged, which is still null on first load.
            if (this.activity.productTypes == null) return;
            this.activity.productTypeNames = new ArrayList<>();

            for (ProductType productType : this.activity.productTypes) {
                this.activity.productTypeNames.add(productType.getName());
            }
            return;
        }
        // Falls back to the product types stored with the signed-in user.
        this.dialog.dismiss();
        this.activity.productTypes = SessionManager2.getUser().getProductTypes();
        this.activity.productTypeNames = new ArrayList<>();

        for (ProductType productType : this.activity.productTypes) {
            this.activity.productTypeNames.add(productType.getName());
        }
    }

    @Override
    public void a(b_2<List<ProductType>> call, Throwable t) {
        this.dialog.dismiss();
        // When call.l() is true, the current lists are kept and the fallback is skipped.
        if (call.l()) return;
        this.activity.productTypes = SessionManager2.getUser().getProductTypes();
        this.activity.productTypeNames = new ArrayList<>();

        for (ProductType productType : this.activity.productTypes) {
            this.activity.productTypeNames.add(productType.getName());
        }
    }
}
