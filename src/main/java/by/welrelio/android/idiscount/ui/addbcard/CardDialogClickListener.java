/*
 * Binds a click to ActivityAddBusinessCard.onPickImageOptionClick. The listener carries a fixed
 * position and the AlertDialog given at creation, so each option row can use its own instance of
 * the same handler type.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.view.View;

final class CardDialogClickListener implements View.OnClickListener {
    private final ActivityAddBusinessCard activity;
    private final int position;
    private final android.support.v7.app.AlertDialog dialog;

    private CardDialogClickListener(final ActivityAddBusinessCard activity,
                                           final int position,
                                           final android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final ActivityAddBusinessCard activity,
                                              final int position,
                                              final android.support.v7.app.AlertDialog dialog) {
            return new CardDialogClickListener(activity, position, dialog);
    }

    /**
     * Also forwards the clicked view, so the activity receives position, dialog and view together;
     * the listener keeps a reference to the activity for as long as the view holds the listener.
     */
    @Override public void onClick(final View view) {
        activity.onPickImageOptionClick(position, dialog, view);
    }
}
