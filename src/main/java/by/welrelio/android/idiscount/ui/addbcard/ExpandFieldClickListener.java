/*
 * Passes the ViewGroup given to create and the clicked view to the activity's
 * onSavedEmailRemoveClick on every click; both references stay fixed for the listener's lifetime
 * since the fields are final.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.view.View;
import android.view.ViewGroup;

final class ExpandFieldClickListener implements View.OnClickListener {

    private final ActivityAddBusinessCard activity;
    private final ViewGroup group;

    private ExpandFieldClickListener(ActivityAddBusinessCard activity, ViewGroup group) {
        this.activity = activity;
        this.group = group;
    }

    public static View.OnClickListener create(ActivityAddBusinessCard activity, ViewGroup group) {
        return new ExpandFieldClickListener(activity, group);
    }

    @Override
    public void onClick(View v) {
        activity.onSavedEmailRemoveClick(group, v);
    }
}
