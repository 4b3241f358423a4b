/*
 * Click listener holding only the activity; each click calls the activity's
 * onAddAddressButtonClick with the clicked view, and create is the sole way to build one.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    private final ActivityAddBusinessCard activity;

    private CancelClickListener(ActivityAddBusinessCard activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ActivityAddBusinessCard activity) {
        return new CancelClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onAddAddressButtonClick(v);
    }
}
