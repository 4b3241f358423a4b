/*
 * Listener for the delete confirmation. It forwards the click, with its dialog and button index,
 * to the activity's onDeleteConfirmed.
 */
package by.welrelio.android.idiscount.ui.usercard.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class DeleteClickListener implements OnClickListener {

    /**
     * Holds the activity, so create makes a new listener for each dialog instead of sharing one.
     */
    private final UserCardActivity activity;

    private DeleteClickListener(final UserCardActivity activity) {
        this.activity = activity;
    }

    public static OnClickListener create(final UserCardActivity activity) {
        return new DeleteClickListener(activity);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.onDeleteConfirmed(dialog, which);
    }

}
