/*
 * One shared, stateless listener instance delegates every dialog button press to the static
 * ActivityBusinessCard.cancelDialog, passing the dialog and the pressed button code.
 */
package by.welrelio.android.idiscount.ui.businesscard;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {

    private static final DialogConfirmListener INSTANCE = new DialogConfirmListener();

    private DialogConfirmListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityBusinessCard.cancelDialog(dialog, which);
    }
}
