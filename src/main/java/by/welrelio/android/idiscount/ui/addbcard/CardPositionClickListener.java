/*
 * Same shape as CardDialogClickListener, except that clicks go to
 * ActivityAddBusinessCard.onTakePhotoOptionClick with the stored position and AlertDialog.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.view.View;

final class CardPositionClickListener implements View.OnClickListener {
    private final ActivityAddBusinessCard activity;
    private final int position;
    private final android.support.v7.app.AlertDialog dialog;

    private CardPositionClickListener(final ActivityAddBusinessCard activity,
            final int position,
            final android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final ActivityAddBusinessCard activity,
            final int position,
            final android.support.v7.app.AlertDialog dialog) {
        return new CardPositionClickListener(activity, position, dialog);
    }

    /**
     * The view passed to onClick is forwarded as it is; position and dialog were fixed when create
     * was called.
     */
    @Override public void onClick(final View view) {
        activity.onTakePhotoOptionClick(position, dialog, view);
    }
}
