/*
 * One shared, stateless dialog button handler. A click passes the dialog and the button index to
 * the static BarcodeActivityDeprecated.cancelDialog, so no activity reference is kept.
 */
package by.welrelio.android.idiscount.ui.barcode.view;

import android.content.DialogInterface;

final class DeprecatedDismissListener implements DialogInterface.OnClickListener {

    /**
     * Only instance; getInstance always returns it.
     */
    private final static DeprecatedDismissListener INSTANCE = new DeprecatedDismissListener();

    private DeprecatedDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BarcodeActivityDeprecated.cancelDialog(dialog, which);
    }
}
