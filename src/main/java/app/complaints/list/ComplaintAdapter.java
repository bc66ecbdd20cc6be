/*
 * Feeds a RecyclerView from one mixed list in which complaints come first and a single LoadingItem
 * always sits last. The fragment appends pages through addItems, which inserts before that row,
 * and toggles its progress bar through setLoading, which swaps the last element. getItemViewType
 * sorts rows into complaint (0) and loading (1) types, and onCreateViewHolder and onBindViewHolder
 * dispatch on that number to the matching holder. Complaint rows open their details through
 * ComplaintClickListener, which reads items and context directly.
 */
package app.complaints.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.complaints.model.Complaint;
import app.complaints.model.LoadingItem;
import app.ui.binding.LoadingProgressBinding;
import app.ui.binding.TrackingItemBinding;

import in.alderia.lasertelesystem.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ComplaintAdapter extends RecyclerView.Adapter
{
    /**
     * Package-visible so ComplaintClickListener can look up the tapped complaint; it starts with
     * the loading row added in the constructor.
     */
    List<Object> items=new ArrayList<>();
    Context context;
    /**
     * One formatter is reused across binds and writes a two-digit day, month and year.
     */
    private SimpleDateFormat dateFormat;

    ComplaintAdapter(Context context)
    {
        this.context=context;
        items.add(new LoadingItem(true));
        dateFormat=new SimpleDateFormat("dd/MM/yy",Locale.ENGLISH);
    }


    @Override public int getItemCount()
    {
        return items.size();
    }


    public void addItems(List<Complaint> complaints)
    {
        // new items go in front of the trailing loading item
        int position=getItemCount()-1;
        // Example: with only the loading row present, position is 0, so ten complaints fill
        // indexes 0 to 9 and the loading row moves to 10.
        items.addAll(position,complaints);
        notifyItemRangeInserted(position,complaints.size());
    }

    public void setLoading(boolean loading)
    {
        // A fresh LoadingItem replaces the last element, and that row is then rebound so its
        // progress bar shows or hides.
        items.set(getItemCount()-1,new LoadingItem(loading));
        notifyItemChanged(getItemCount()-1);
    }


    @Override public int getItemViewType(int position)
    {
        // Anything that is not a Complaint, which here is the LoadingItem, gets type 1.
        return (items.get(position) instanceof Complaint)?0:1;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType)
    {
        switch(viewType)
        {
            case 0:
                TrackingItemBinding binding=DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.complaint_item,parent,false);
                return new ComplaintViewHolder(binding);
            case 1:
                LoadingProgressBinding loadingBinding=DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.loading_item,parent,false);
                return new LoadingViewHolder(loadingBinding);
            default:
                return null;
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder,int position)
    {
        // Dispatches on the holder's type, which matches the item at this position because both
        // come from getItemViewType.
        switch(holder.getItemViewType())
        {
            case 0:
                ((ComplaintViewHolder)holder).bind((Complaint)items.get(position));break;
            case 1:
                ((LoadingViewHolder)holder).bind((LoadingItem)items.get(position));break;
        }
    }



    private class LoadingViewHolder extends RecyclerView.ViewHolder
    {
        LoadingProgressBinding binding;

        LoadingViewHolder(LoadingProgressBinding binding)
        {
            super(binding.getRoot());
            this.binding=binding;
        }

        void bind(LoadingItem item)
        {
            binding.progressBar.setVisibility(item.getShowLoading()?View.VISIBLE:View.GONE);
        }

    }

    class ComplaintViewHolder extends RecyclerView.ViewHolder
    {
        TrackingItemBinding binding;

        ComplaintViewHolder(TrackingItemBinding binding)
        {
            super(binding.getRoot());
            this.binding=binding;
            // The listener keeps the holder rather than a complaint, so it reads the holder's
            // current position when tapped.
            itemView.setOnClickListener(new ComplaintClickListener(this,ComplaintAdapter.this));
        }

        void bind(Complaint complaint)
        {
            binding.trackingIdText.setText(String.format(Locale.ENGLISH,context.getResources().getString(R.string.complaint_tracking_id),complaint.getTrackingId()));
            binding.productCountText.setText(String.format(Locale.ENGLISH,context.getResources().getString(R.string.complaint_product_count),complaint.getProductCount()));
            // createdAt is passed to Date as milliseconds since the epoch.
            binding.dateText.setText(String.format(Locale.ENGLISH,context.getResources().getString(R.string.complaint_date),dateFormat.format(new Date(complaint.getCreatedAt()))));
            // Only the first letter is upper-cased, so "processing" is shown as "Processing".
            String status=complaint.getStatus().substring(0,1).toUpperCase()+complaint.getStatus().substring(1);
            binding.statusContentText.setText(status);
            int imageId;
            int color;

            // Matches the raw lowercase status; any other value gets the primary color and the
            // general complaints icon.
            switch(complaint.getStatus())
            {
                case "submitted":
                    imageId=R.drawable.ic_submitted;
                    color=R.color.colorGrey;
                    break;
                case "processing":
                    imageId=R.drawable.ic_processing;
                    color=R.color.colorAmber;
                    break;
                case "completed":
                    imageId=R.drawable.ic_completed;
                    color=R.color.colorGreen;
                    break;
                default:
                    color=R.color.colorPrimary;
                    imageId=R.drawable.ic_complaints;
            }
            binding.statusImage.setImageResource(imageId);
            binding.statusContentText.setTextColor(ContextCompat.getColor(context,color));
        }
    }
}
