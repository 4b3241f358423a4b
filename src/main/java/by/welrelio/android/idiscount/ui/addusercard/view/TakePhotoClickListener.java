/*
 * Click listener for the dialog's take-photo action. It holds the activity, cover index and dialog
 * from setCardType, and passes them with the clicked view to onTakePhotoClick, which calls
 * onTertiaryOption and dismisses the dialog.
 */
package by.welrelio.android.idiscount.ui.addusercard.view;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class TakePhotoClickListener implements View.OnClickListener {

    private final AddUserCardActivity activity;

    private final int coverIndex;

    private final AlertDialog dialog;

    private TakePhotoClickListener(final AddUserCardActivity activity, int coverIndex, AlertDialog dialog) {
        this.activity = activity;
        this.coverIndex = coverIndex;
        this.dialog = dialog;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static View.OnClickListener create(
            final AddUserCardActivity activity, int coverIndex, AlertDialog dialog) {
        return new TakePhotoClickListener(activity, coverIndex, dialog);
    }

    @Override
    public void onClick(View view) {
        this.activity.onTakePhotoClick(coverIndex, dialog, view);
    }
}
