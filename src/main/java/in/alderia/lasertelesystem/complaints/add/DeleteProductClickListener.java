/*
 * Attached once per row view holder; a tap on the delete icon opens a yes/no dialog whose buttons
 * go to ConfirmDeleteListener and CancelDeleteListener, which read the holder and adapter kept
 * here.
 */
package in.alderia.lasertelesystem.complaints.add;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import in.alderia.lasertelesystem.R;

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
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.adapter.context);
        builder.title(R.string.delete_product_title);
        builder.content(R.string.delete_product_content);
        builder.positiveText(R.string.yes);
        builder.negativeText(R.string.no);
        // Non-cancelable, so the dialog closes only through one of its two buttons.
        builder.cancelable(false);
        builder.onPositive(new ConfirmDeleteListener(this));
        builder.onNegative(new CancelDeleteListener(this));
        builder.show();
    }
}
