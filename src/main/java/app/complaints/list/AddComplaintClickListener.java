/*
 * Opens the add-complaint screen when its view is tapped, launching it from the fragment's host
 * activity.
 */
package app.complaints.list;

import android.content.Intent;
import android.view.View;

import in.alderia.lasertelesystem.complaints.add.AddComplaintActivity;

class AddComplaintClickListener implements View.OnClickListener
{
    final ComplaintsFragment fragment;

    AddComplaintClickListener(ComplaintsFragment fragment)
    {
        this.fragment=fragment;
    }


    @Override public void onClick(View v)
    {
        // Because the activity starts it, the result for request code 204 arrives in the
        // activity's onActivityResult.
        fragment.getActivity().startActivityForResult(new Intent(fragment.context,AddComplaintActivity.class),204);
    }

}
