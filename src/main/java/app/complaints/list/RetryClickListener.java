/*
 * Restarts loading from offset 0 when the retry view is tapped, as retry only appears while no
 * complaint is shown.
 */
package app.complaints.list;

import android.view.View;

class RetryClickListener implements View.OnClickListener
{
    final ComplaintsFragment fragment;

    RetryClickListener(ComplaintsFragment fragment)
    {
        this.fragment=fragment;
    }


    @Override public void onClick(View v)
    {
        fragment.loadPage(0);
    }
}
