/*
 * A single stateless listener for the phone-sent dialog's button. onClick forwards to the
 * activity's static onPhoneSentCancel, which cancels the dialog, so one shared instance serves
 * every such dialog.
 */
package by.welrelio.android.idiscount.ui.password_recovery.view;

import android.content.DialogInterface;

final class CancelPhoneListener implements DialogInterface.OnClickListener {

    private static final CancelPhoneListener INSTANCE = new CancelPhoneListener();

    private CancelPhoneListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PasswordRecoveryActivity.onPhoneSentCancel(dialog, which);
    }
}
