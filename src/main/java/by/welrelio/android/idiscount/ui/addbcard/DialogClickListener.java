/*
 * Click listener tied to one AlertDialog at creation; each click calls the activity's
 * onDeletePhotoClick with that dialog and the clicked view, and this class itself neither
 * dismisses nor otherwise touches the dialog.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.view.View;

final class DialogClickListener implements View.OnClickListener {

    private final ActivityAddBusinessCard activity;
    private final android.support.v7.app.AlertDialog dialog;

    private DialogClickListener(ActivityAddBusinessCard activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ActivityAddBusinessCard activity, android.support.v7.app.AlertDialog dialog) {
        return new DialogClickListener(activity, dialog);
    }

    @Override
    public void onClick(View v) {
        activity.onDeletePhotoClick(dialog, v);
    }
}
