/*
 * Dialog button handler bound to one BarcodeActivityDeprecated. A click calls that activity's
 * retryBarcode with the dialog and button index. The private constructor means instances come only
 * from create.
 */
package by.welrelio.android.idiscount.ui.barcode.view;

import android.content.DialogInterface;

final class DeprecatedRetryListener implements DialogInterface.OnClickListener {

    private final BarcodeActivityDeprecated activity;

    private DeprecatedRetryListener(BarcodeActivityDeprecated activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(BarcodeActivityDeprecated view) {
        return new DeprecatedRetryListener(view);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retryBarcode(dialog, which);
    }

}
