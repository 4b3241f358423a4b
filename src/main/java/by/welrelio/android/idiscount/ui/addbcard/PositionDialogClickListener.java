/*
 * Click listener that captures the activity, an int position and an AlertDialog, and on each click
 * calls the activity's onEditPickImageOptionClick with those two values and the clicked view.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.view.View;

final class PositionDialogClickListener implements View.OnClickListener {

    private final ActivityAddBusinessCard activity;
    /**
     * Fixed at creation, so a listener reports the same position on every click; each position
     * needs its own instance.
     */
    private final int position;
    private final android.support.v7.app.AlertDialog dialog;

    private PositionDialogClickListener(ActivityAddBusinessCard activity, int position, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(
            ActivityAddBusinessCard activity, int position, android.support.v7.app.AlertDialog dialog) {
        return new PositionDialogClickListener(activity, position, dialog);
    }

    @Override
    public void onClick(View v) {
        activity.onEditPickImageOptionClick(position, dialog, v);
    }
}
