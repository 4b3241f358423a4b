/*
 * Routes a dialog button click to the static cancelEmailExistsDialog on RegistrationActivity.
 * Because it keeps no state, getInstance hands out one shared instance for every use.
 */
package by.welrelio.android.idiscount.ui.registration.view;

import android.content.DialogInterface;

final class RegistrationDismissClickListener implements DialogInterface.OnClickListener {

    private static final RegistrationDismissClickListener INSTANCE
            = new RegistrationDismissClickListener();

    private RegistrationDismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegistrationActivity.cancelEmailExistsDialog(dialog, which);
    }
}
