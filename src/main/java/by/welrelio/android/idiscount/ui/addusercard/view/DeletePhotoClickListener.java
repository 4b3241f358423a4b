/*
 * Click listener for the dialog's delete action. It keeps the activity, cover index and dialog
 * given at creation, and passes them with the clicked view to onDeletePhotoClick, which clears
 * that cover slot and dismisses the dialog.
 */
package by.welrelio.android.idiscount.ui.addusercard.view;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class DeletePhotoClickListener implements View.OnClickListener {

    private final AddUserCardActivity activity;

    private final AlertDialog dialog;

    private final int coverIndex;

    private DeletePhotoClickListener(final AddUserCardActivity activity, int coverIndex, AlertDialog dialog) {
        this.activity = activity;
        this.coverIndex = coverIndex;
        this.dialog = dialog;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static View.OnClickListener create(
            final AddUserCardActivity activity, int coverIndex, AlertDialog dialog) {
        return new DeletePhotoClickListener(activity, coverIndex, dialog);
    }

    @Override
    public void onClick(View view) {
        this.activity.onDeletePhotoClick(coverIndex, dialog, view);
    }
}
