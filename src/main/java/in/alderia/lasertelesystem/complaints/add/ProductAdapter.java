/*
 * Holds the products added to a complaint and shows each as a row. AddComplaintActivity appends
 * through addProduct and submits the list from getProducts; each row's delete icon leads to
 * ConfirmDeleteListener, which removes from products directly. Every change goes through a notify
 * call so the registered observer can update the empty state.
 */
package in.alderia.lasertelesystem.complaints.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SerialItemBinding;

import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.complaints.details.model.ComplaintProduct;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter
extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
    /**
     * Package-visible so ConfirmDeleteListener can remove entries; it starts empty.
     */
    List<ComplaintProduct> products = new ArrayList<>();
    Context context;

    public ProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void onBindViewHolder(ProductAdapter.ProductViewHolder holder, int position) {
        holder.bind(this.products.get(position));
    }

    /**
     * Appends at the end and reports that index: with two products the new one goes to index 2 and
     * notifyItemInserted(2) is sent.
     */
    public void addProduct(ComplaintProduct product) {
        this.products.add(this.products.size(), product);
        this.notifyItemInserted(this.products.size() - 1);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SerialItemBinding serialItemBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.complaint_product_item, parent, false);
        return new ProductViewHolder(serialItemBinding);
    }

    /**
     * Returns the adapter's own list rather than a copy, so later adds or deletes change what a
     * caller holds.
     */
    public List<ComplaintProduct> getProducts() {
        return this.products;
    }

    class ProductViewHolder
            extends RecyclerView.ViewHolder {
        SerialItemBinding binding;

        ProductViewHolder(SerialItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder, not on each bind, and finds its row through the
            // holder's current position.
            this.binding.deleteImage.setOnClickListener(new DeleteProductClickListener(this, ProductAdapter.this));
        }

        void bind(ComplaintProduct product) {
            this.binding.deleteImage.setVisibility(View.VISIBLE);
            this.binding.typeContentText.setText(product.getType());
            this.binding.serialNumberContentText.setText(product.getSerialNumber());
            // A null or empty description shows the no-description text instead of a blank field.
            this.binding.descriptionContentText.setText(product.getDescription() != null && !product.getDescription().isEmpty() ? product.getDescription() : ProductAdapter.this.context.getString(R.string.no_description));
        }
    }

}
