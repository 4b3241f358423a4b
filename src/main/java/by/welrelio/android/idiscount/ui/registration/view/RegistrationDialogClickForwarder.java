/*
 * Turns a dialog button click into a call to onPhoneExistsConfirmed on the activity supplied to
 * create, forwarding both the dialog and the clicked button index unchanged.
 */
package by.welrelio.android.idiscount.ui.registration.view;

import android.content.DialogInterface;

final class RegistrationDialogClickForwarder implements DialogInterface.OnClickListener {

    private final RegistrationActivity activity;

    private RegistrationDialogClickForwarder(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(RegistrationActivity activity) {
        return new RegistrationDialogClickForwarder(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onPhoneExistsConfirmed(dialog, which);
    }

}
