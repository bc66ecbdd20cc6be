/*
 * Turns a mixed list of model objects into the rows of a RecyclerView for one complaint. Each
 * item's class picks a view type, onCreateViewHolder inflates the data-binding layout for that
 * type, and onBindViewHolder casts the item back and fills the matching holder. The items list and
 * the context are package-visible, and DialClickListener reads them directly, so a click looks up
 * the same list that is being displayed. setItems replaces the whole list and redraws every row.
 */
package in.alderia.lasertelesystem.complaints.details;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CallItemBinding;
import app.ui.binding.SerialItemBinding;
import app.ui.binding.TitleTextBinding;

import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.complaints.details.model.ComplaintProduct;
import in.alderia.lasertelesystem.complaints.details.model.ComplaintStatus;
import in.alderia.lasertelesystem.complaints.details.model.TitleItem;

import java.util.ArrayList;
import java.util.List;

public class ComplaintAdapter extends RecyclerView.Adapter {

    /**
     * Holds title, status and product models in display order. It starts empty, so getItemCount is
     * zero until setItems runs.
     */
    List<Object> items = new ArrayList<>();
    /**
     * Used to inflate layouts and resolve colours and drawables, and by DialClickListener to start
     * the dialer.
     */
    Context context;

    public ComplaintAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy, then rebinds every row because no
     * per-item change is worked out.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The class picks the type: TitleItem is 0, ComplaintStatus is 1, ComplaintProduct is 2
        // and anything else is -1. These numbers must match the cases in onCreateViewHolder and
        // onBindViewHolder.
        Object item = items.get(position);

        if (item instanceof TitleItem) {
            return 0;
        } else if (item instanceof ComplaintStatus) {
            return 1;
        } else if (item instanceof ComplaintProduct) {
            return 2;
        } else {
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each layout is inflated with attachToRoot false, so the RecyclerView adds the row
        // itself.
        switch (viewType) {
            case 0:
                TitleTextBinding titleTextBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_item, parent, false);
                return new TitleViewHolder(titleTextBinding);
            case 1:
                CallItemBinding statusBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.complaint_status_item, parent, false);
                return new StatusViewHolder(statusBinding);
            case 2:
                SerialItemBinding productBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.complaint_product_item, parent, false);
                return new ProductViewHolder(productBinding);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view type comes from getItemViewType, so the item at this position must be
        // of the class that type stands for, or the cast fails.
        switch (holder.getItemViewType()) {
            case 0:
                ((TitleViewHolder) holder).bind((TitleItem) items.get(position));
                break;
            case 1:
                ((StatusViewHolder) holder).bind((ComplaintStatus) items.get(position));
                break;
            case 2:
                ((ProductViewHolder) holder).bind((ComplaintProduct) items.get(position));
                break;
            default:
        }
    }

    /**
     * Package-visible so that DialClickListener can hold it.
     */
    class StatusViewHolder extends RecyclerView.ViewHolder {

        CallItemBinding binding;


        StatusViewHolder(CallItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once per holder and finds its item by position when
            // clicked, so a recycled holder dials the number of the status it currently shows.
            this.binding.callButton.setOnClickListener(new DialClickListener(this, ComplaintAdapter.this));
        }

        void bind(ComplaintStatus status) {
            // Upper-cases only the first character, so "processing" becomes "Processing". A null
            // or empty status is passed through unchanged.
            String capitalStatus = status.getStatus() != null && !status.getStatus().isEmpty()
                    ? status.getStatus().substring(0, 1).toUpperCase() + status.getStatus().substring(1)
                    : status.getStatus();

            binding.statusContentText.setText(capitalStatus);
            binding.statusDescriptionText.setText(status.getContent());

            // A view set to GONE takes no space. The call button shows only when a phone number is
            // present.
            binding.statusContentText.setVisibility(status.getStatus() != null && !status.getStatus().isEmpty() ? View.VISIBLE : View.GONE);
            binding.statusDescriptionText.setVisibility(status.getContent() != null && !status.getContent().isEmpty() ? View.VISIBLE : View.GONE);
            binding.callButton.setVisibility(status.getEmployeePhoneNumber() != null && !status.getEmployeePhoneNumber().isEmpty() ? View.VISIBLE : View.GONE);

            int color, drawable;
            // Matches the raw lower-case status. Null is mapped to "" and, like any unlisted
            // value, falls to the default: primary colour and the generic complaint icon.
            switch (status.getStatus() != null ? status.getStatus() : "") {
                case "submitted":
                    color = R.color.colorGrey;
                    drawable = R.drawable.ic_submitted;
                    break;
                case "processing":
                    color = R.color.colorAmber;
                    drawable = R.drawable.ic_processing;
                    break;
                case "completed":
                    color = R.color.colorGreen;
                    drawable = R.drawable.ic_completed;
                    break;
                default:
                    color = R.color.colorPrimary;
                    drawable = R.drawable.ic_complaints;
            }

            binding.statusContentText.setTextColor(ContextCompat.getColor(context, color));

            Drawable vectorDrawable = ContextCompat.getDrawable(context, drawable);
            if (vectorDrawable != null) {
                // setCompoundDrawables draws a drawable inside its own bounds, so the icon needs
                // this 35 by 35 pixel box to appear.
                vectorDrawable.setBounds(0, 0, 35, 35);
            }

            binding.statusContentText.setCompoundDrawables(vectorDrawable, null, null, null);
        }
    }

    private class ProductViewHolder extends RecyclerView.ViewHolder {

        SerialItemBinding binding;

        ProductViewHolder(SerialItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ComplaintProduct product) {
            // Product rows are read-only here, so the delete icon from the shared layout is always
            // hidden.
            binding.deleteImage.setVisibility(View.GONE);

            binding.typeContentText.setText(product.getType());
            binding.serialNumberContentText.setText(product.getSerialNumber());
            // Shows the no_description string when the description is null or empty.
            binding.descriptionContentText.setText(
                    product.getDescription() != null && !product.getDescription().isEmpty() ?
                            product.getDescription() : context.getResources().getString(R.string.no_description)
            );
        }
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {

        TitleTextBinding binding;

        TitleViewHolder(TitleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TitleItem titleItem) {
            binding.titleText.setText(titleItem.getText());
            // The colour arrives as a resource id and is resolved against the adapter's context.
            binding.titleText.setTextColor(ContextCompat.getColor(context, titleItem.getColorResource()));
        }
    }
}
