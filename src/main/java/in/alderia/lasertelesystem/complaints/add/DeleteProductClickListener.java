package in.alderia.lasertelesystem.complaints.add;

import android.view.View;

import c.a.a.l;

import in.alderia.lasertelesystem.R;

/**
 * Asks for confirmation before deleting the holder's product. The product's position is taken from
 * the holder only once deletion is confirmed, not when the dialog opens.
 */
class DeleteProductClickListener
implements View.OnClickListener {
    final ProductAdapter.ProductViewHolder holder;
    final ProductAdapter adapter;

    DeleteProductClickListener(ProductAdapter.ProductViewHolder holder, ProductAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        l.a_2 builder = new l.a_2(this.adapter.context);
        builder.f(R.string.delete_product_title);
        builder.a(R.string.delete_product_content);
        builder.e(R.string.yes);
        builder.c(R.string.no);
        builder.b(false);
        builder.b(new ConfirmDeleteListener(this));
        builder.a(new CancelDeleteListener(this));
        builder.c();
    }
}
