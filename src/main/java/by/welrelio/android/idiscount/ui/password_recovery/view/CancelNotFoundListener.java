/*
 * A single stateless listener for the user-not-found dialog's positive button. onClick forwards to
 * the activity's static onNotFoundCancel, which cancels the dialog, so one shared instance serves
 * every such dialog.
 */
package by.welrelio.android.idiscount.ui.password_recovery.view;

import android.content.DialogInterface;

final class CancelNotFoundListener implements DialogInterface.OnClickListener {

    private static final CancelNotFoundListener INSTANCE = new CancelNotFoundListener();

    private CancelNotFoundListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PasswordRecoveryActivity.onNotFoundCancel(dialog, which);
    }
}
