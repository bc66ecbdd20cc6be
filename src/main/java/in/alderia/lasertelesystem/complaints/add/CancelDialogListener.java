package in.alderia.lasertelesystem.complaints.add;

import c.a.a.c_2;
import c.a.a.l;

/**
 * Closes the add-product dialog without adding anything.
 */
class CancelDialogListener
implements l.j {
    final AddComplaintActivity activity;

    CancelDialogListener(AddComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(l dialog, c_2 which) {
        dialog.dismiss();
    }
}
