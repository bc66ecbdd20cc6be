package app.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.order.model.OrderProduct;
import app.ui.binding.OrderStatusItemBinding;

import in.alderia.lasertelesystem.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The Orders Adapter. Provides views for all the orders in a recycler view
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    /**
     * The list of order items
     */
    private List<OrderProduct> items;

    /**
     * Objects used throughout the adapter
     */
    private Context context;

    /**
     * items starts as an empty list and is only ever cleared and refilled, never reassigned. So it
     * is never null, and the adapter never holds the caller's list.
     */
    public OrderAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Clears the items list
     */
    private void clearItems() {
        if (items != null) {
            items.clear(); //Clear all items from the items list
            notifyDataSetChanged(); //Notify the adapter
        }
    }

    @Override
    public int getItemCount() {
        // Safe from null because items is always set in the constructor.
        return items.size();
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        final OrderProduct order = items.get(position); //Get the current item
        // A null date or quantity shows as the text "null" after the label.
        holder.binding.dateText.setText("Date : " + order.getOrderDate()); //Set the order date
        holder.binding.productName.setText(order.getProductName()); //Set the product name
        holder.binding.quantityText.setText("Quantity : " + order.getQuantity()); //Set the quantity text
        // Status matching is exact and case-sensitive. Any value other than Confirmed, Pending or
        // Rejected, including null, clears the status image and text a reused row still shows.
        if (order.getStatus() != null && !order.getStatus().equals("") && order.getStatus().equals("Confirmed")) { //Confirmed
            holder.binding.statusImage.setImageResource(R.drawable.ic_completed); //Set the completed image
            holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.colorGreen)); //Set the text color
            holder.binding.statusText.setText(order.getStatus()); //Set the status text
        } else if (order.getStatus() != null && !order.getStatus().equals("") && order.getStatus().equals("Pending")) { //Pending
            holder.binding.statusImage.setImageResource(R.drawable.ic_submitted); //Set the submitted image
            holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.colorGrey)); //Set the text color
            holder.binding.statusText.setText(order.getStatus()); //Set the status text
        } else if (order.getStatus() != null && !order.getStatus().equals("") && order.getStatus().equals("Rejected")) { //Rejected
            holder.binding.statusImage.setImageResource(R.drawable.ic_cancel_red_24dp); //Set the rejected image
            holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.colorRed)); //Set the text color
            holder.binding.statusText.setText(order.getStatus()); //Set the status text
        } else {
            holder.binding.statusImage.setImageDrawable(null);
            holder.binding.statusText.setText(null);
        }
    }

    /**
     * Sets the items to the adapter
     *
     * @param items The list of items to set
     */
    public void setItems(List<OrderProduct> items) {
        // Clears and then copies the elements, so later changes to the caller's list do not reach
        // the adapter. A null list throws on addAll.
        if (this.items != null) {
            clearItems(); //Clear the items list
            this.items.addAll(items); //Add the provided items list
            notifyDataSetChanged(); //Notify the adapter
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        OrderStatusItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.order_row, parent, false); //Get the order row binding
        return new OrderViewHolder(binding); //Return the view holder
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        OrderStatusItemBinding binding;

        OrderViewHolder(OrderStatusItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
