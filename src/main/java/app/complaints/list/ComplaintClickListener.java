/*
 * Opens the details screen for the tapped complaint, passing its id under the "complaint_id"
 * extra.
 */
package app.complaints.list;

import android.content.Intent;
import android.view.View;

import app.complaints.model.Complaint;

import in.alderia.lasertelesystem.complaints.details.ComplaintDetailsActivity;

class ComplaintClickListener implements View.OnClickListener
{
    final ComplaintAdapter.ComplaintViewHolder viewHolder;
    final ComplaintAdapter adapter;

    ComplaintClickListener(ComplaintAdapter.ComplaintViewHolder viewHolder,ComplaintAdapter adapter)
    {
        this.viewHolder=viewHolder;
        this.adapter=adapter;
    }


    @Override public void onClick(View v)
    {
        try
        {
            // The position is read at tap time; if that row is the LoadingItem the cast throws,
            // the catch below only logs it, and nothing opens.
            Complaint complaint=(Complaint)adapter.items.get(viewHolder.getAdapterPosition());
            Intent intent=new Intent(adapter.context,ComplaintDetailsActivity.class);
            intent.putExtra("complaint_id",complaint.getComplaintId());
            // The adapter's context is the fragment's activity, set in onViewCreated.
            adapter.context.startActivity(intent);
        }
        catch (ClassCastException e)
        {
            e.printStackTrace();
        }
    }
}
