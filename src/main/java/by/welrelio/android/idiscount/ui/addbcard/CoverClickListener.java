/*
 * Click listener that passes the clicked view straight to the activity's onCoverClick; it captures
 * only the activity and is built through create.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.view.View;

final class CoverClickListener implements View.OnClickListener {

    private final ActivityAddBusinessCard activity;

    private CoverClickListener(ActivityAddBusinessCard activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ActivityAddBusinessCard activity) {
        return new CoverClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onCoverClick(v);
    }
}
