/*
 * Click listener that hands the clicked view to the activity's onAddEmailButtonClick on every
 * click; it stores only the activity passed to create.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {

    private final ActivityAddBusinessCard activity;

    private SaveClickListener(ActivityAddBusinessCard activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ActivityAddBusinessCard activity) {
        return new SaveClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onAddEmailButtonClick(v);
    }
}
