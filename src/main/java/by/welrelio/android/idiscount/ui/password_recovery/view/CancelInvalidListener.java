/*
 * A single stateless listener for the invalid-input dialog's button. onClick forwards to the
 * activity's static onInvalidCancel, which cancels the dialog, so one shared instance serves every
 * such dialog.
 */
package by.welrelio.android.idiscount.ui.password_recovery.view;

import android.content.DialogInterface;

final class CancelInvalidListener implements DialogInterface.OnClickListener {

    private static final CancelInvalidListener INSTANCE = new CancelInvalidListener();

    private CancelInvalidListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PasswordRecoveryActivity.onInvalidCancel(dialog, which);
    }
}
