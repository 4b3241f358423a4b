/*
 * Turns a dialog button click into a call to onEmailExistsConfirmed on the activity given to
 * create, passing the dialog and the clicked button index through unchanged.
 */
package by.welrelio.android.idiscount.ui.registration.view;

import android.content.DialogInterface;

final class RegistrationActivityClickForwarder implements DialogInterface.OnClickListener {

    private final RegistrationActivity activity;

    private RegistrationActivityClickForwarder(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(RegistrationActivity activity) {
        return new RegistrationActivityClickForwarder(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onEmailExistsConfirmed(dialog, which);
    }
}
