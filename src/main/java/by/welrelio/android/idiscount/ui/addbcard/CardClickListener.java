/*
 * Forwards every click to the activity's onAddPhoneButtonClick, passing the clicked view; it keeps
 * no state besides the activity given to create.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.view.View;

final class CardClickListener implements View.OnClickListener {

    private final ActivityAddBusinessCard activity;

    private CardClickListener(ActivityAddBusinessCard activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ActivityAddBusinessCard activity) {
        return new CardClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onAddPhoneButtonClick(v);
    }
}
