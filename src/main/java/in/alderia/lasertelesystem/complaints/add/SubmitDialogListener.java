package in.alderia.lasertelesystem.complaints.add;

import c.a.a.c_2;
import c.a.a.l;

/**
 * Closing is left to submitComplaint, which keeps the dialog open on invalid input.
 */
class SubmitDialogListener
implements l.j {
    final AddComplaintActivity activity;

    SubmitDialogListener(AddComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(l dialog, c_2 which) {
        this.activity.submitComplaint(dialog);
    }
}
