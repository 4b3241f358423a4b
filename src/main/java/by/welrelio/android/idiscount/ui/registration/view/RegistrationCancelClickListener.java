/*
 * Routes a dialog button click to the static cancelPhoneExistsDialog on RegistrationActivity. It
 * holds no state, so one shared instance from getInstance serves every dialog.
 */
package by.welrelio.android.idiscount.ui.registration.view;

import android.content.DialogInterface;

final class RegistrationCancelClickListener implements DialogInterface.OnClickListener {

    private static final RegistrationCancelClickListener INSTANCE
            = new RegistrationCancelClickListener();

    private RegistrationCancelClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegistrationActivity.cancelPhoneExistsDialog(dialog, which);
    }
}
