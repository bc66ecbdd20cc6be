/*
 * RecyclerView adapter showing services, each row inflated from service_item through data binding
 * and filled by ServiceViewHolder.bind. setServices swaps in a new list and redraws every row, and
 * until then no rows show. Images load with Glide using the application context, and rows without
 * an image URL hide the image view.
 */
package app.ui.services;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.ui.binding.ServiceItemBinding;
import app.ui.services.model.Service;

import in.alderia.lasertelesystem.R;
import in.alderia.lasertelesystem.base.App;

import java.util.ArrayList;
import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder> {

    /**
     * Starts empty rather than null, so getItemCount returns 0 before setServices is called.
     */
    private List<Service> services = new ArrayList<>();
    private Context context;

    ServicesAdapter(){
        // The application context ties Glide's requests to the application rather than to one
        // activity.
        context = App.getAppContext();
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ServiceItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.service_item, viewGroup, false);

        return new ServiceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int pos) {
        holder.bind(services.get(pos));
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public void setServices(List<Service> services){
        // Keeps the caller's list itself rather than a copy, so later changes to it appear after
        // the next notify.
        this.services = services;
        notifyDataSetChanged();
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder{

        ServiceItemBinding binding;
        ServiceViewHolder(ServiceItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Service service){
            binding.nameText.setText(service.getName());
            binding.descriptionText.setText(service.getDescription());

            // Null and empty URLs both count as missing.
            boolean validImageUrl = service.getImageUrl() != null && !service.getImageUrl().isEmpty();

            Log.d("check", "img url = " + service.getImageUrl());

            // Visibility is set on every bind because views are recycled, so a row reused from one
            // with an image must hide it again.
            binding.serviceImage.setVisibility(validImageUrl ? View.VISIBLE : View.GONE);
            if (validImageUrl){

                Glide
                        .with(context)
                        .load(service.getImageUrl())
                        .apply(new RequestOptions().error(R.drawable.ic_error))
                        .into(binding.serviceImage);
            }
        }
    }
}
