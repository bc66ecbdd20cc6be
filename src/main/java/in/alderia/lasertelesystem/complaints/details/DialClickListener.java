/*
 * Opens the phone dialer for a status row's employee number when its call button is tapped. It
 * takes the item at the holder's current adapter position from the adapter's list and builds a
 * "tel:" URI from it. The number dialled therefore follows whatever the holder is bound to at the
 * moment of the click.
 */
package in.alderia.lasertelesystem.complaints.details;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.alderia.lasertelesystem.complaints.details.model.ComplaintStatus;

class DialClickListener implements View.OnClickListener {

    final ComplaintAdapter.StatusViewHolder holder;
    final ComplaintAdapter adapter;

    DialClickListener(ComplaintAdapter.StatusViewHolder holder, ComplaintAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ComplaintStatus status = (ComplaintStatus) adapter.items.get(holder.getAdapterPosition());
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + status.getEmployeePhoneNumber()));

        adapter.context.startActivity(intent);
    }
}
