/*
 * Stateless shared listener for the delete dialog's cancel choice. It calls the static
 * UserCardActivity.onDeleteCancelled, so one instance serves every dialog without holding an
 * activity.
 */
package by.welrelio.android.idiscount.ui.usercard.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class CancelClickListener implements OnClickListener {

    private static final CancelClickListener INSTANCE = new CancelClickListener();

    private CancelClickListener() {
    }

    public static OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        UserCardActivity.onDeleteCancelled(dialog, which);
    }
}
