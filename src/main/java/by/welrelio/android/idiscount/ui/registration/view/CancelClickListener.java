/*
 * Stateless singleton dialog listener that cancels whatever dialog it is attached to, by
 * delegating to RegistrationActivity.cancelEmailAndPhoneExistsDialog; the activity attaches it to
 * the positive button of its email-or-phone-exists dialog.
 */
package by.welrelio.android.idiscount.ui.registration.view;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    private static final CancelClickListener INSTANCE = new CancelClickListener();

    private CancelClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegistrationActivity.cancelEmailAndPhoneExistsDialog(dialog, which);
    }
}
