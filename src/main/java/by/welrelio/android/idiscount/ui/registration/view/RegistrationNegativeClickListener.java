/*
 * Turns a dialog button click into a call to onEmailAndPhoneExistsConfirmed on the activity given
 * to create, forwarding the dialog and the clicked button index as they arrive.
 */
package by.welrelio.android.idiscount.ui.registration.view;

import android.content.DialogInterface;

final class RegistrationNegativeClickListener implements DialogInterface.OnClickListener {

    private final RegistrationActivity activity;

    private RegistrationNegativeClickListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(RegistrationActivity activity) {
        return new RegistrationNegativeClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onEmailAndPhoneExistsConfirmed(dialog, which);
    }

}
