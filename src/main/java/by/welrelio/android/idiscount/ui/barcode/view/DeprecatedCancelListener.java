/*
 * Dialog button handler bound to one BarcodeActivityDeprecated. A click calls that activity's
 * retryConnection with the dialog and button index. The private constructor means instances come
 * only from create.
 */
package by.welrelio.android.idiscount.ui.barcode.view;

import android.content.DialogInterface;

final class DeprecatedCancelListener implements DialogInterface.OnClickListener {

    private final BarcodeActivityDeprecated activity;

    private DeprecatedCancelListener(BarcodeActivityDeprecated activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(BarcodeActivityDeprecated view) {
        return new DeprecatedCancelListener(view);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retryConnection(dialog, which);
    }
}
