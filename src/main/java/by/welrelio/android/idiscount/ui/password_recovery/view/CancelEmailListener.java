/*
 * A single stateless listener for the email-sent dialog's button. onClick forwards to the
 * activity's static onEmailSentCancel, which cancels the dialog, so one shared instance serves
 * every such dialog.
 */
package by.welrelio.android.idiscount.ui.password_recovery.view;

import android.content.DialogInterface;

final class CancelEmailListener implements DialogInterface.OnClickListener {

    private static final CancelEmailListener INSTANCE = new CancelEmailListener();

    private CancelEmailListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PasswordRecoveryActivity.onEmailSentCancel(dialog, which);
    }
}
