/*
 * Holds the activity and a ViewGroup given to create, and on click calls the activity's
 * onSavedPhoneRemoveClick with that group and the clicked view; nothing else is stored or changed
 * here.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.view.View;
import android.view.ViewGroup;

final class CollapseFieldClickListener implements View.OnClickListener {

    private final ActivityAddBusinessCard activity;
    private final ViewGroup group;

    private CollapseFieldClickListener(ActivityAddBusinessCard activity, ViewGroup group) {
        this.activity = activity;
        this.group = group;
    }

    public static View.OnClickListener create(ActivityAddBusinessCard activity, ViewGroup group) {
        return new CollapseFieldClickListener(activity, group);
    }

    @Override
    public void onClick(View v) {
        activity.onSavedPhoneRemoveClick(group, v);
    }
}
