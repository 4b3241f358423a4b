/*
 * Handles the user-not-found dialog's negative button by forwarding the click to its activity's
 * onRegistrationClick. Unlike the cancel listeners, it holds an activity reference, so create
 * makes a new one for each dialog.
 */
package by.welrelio.android.idiscount.ui.password_recovery.view;

import android.content.DialogInterface;

final class OpenRegistrationListener implements DialogInterface.OnClickListener {

    private final PasswordRecoveryActivity activity;

    private OpenRegistrationListener(PasswordRecoveryActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(PasswordRecoveryActivity activity) {
        return new OpenRegistrationListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onRegistrationClick(dialog, which);
    }
}
