/*
 * Click listener bound to one ViewGroup at creation; each click passes that group and the clicked
 * view to the activity's onEmailRemoveClick, so a separate instance is needed per group.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.view.View;
import android.view.ViewGroup;

final class ClearFieldClickListener implements View.OnClickListener {

    private final ActivityAddBusinessCard activity;
    private final ViewGroup group;

    private ClearFieldClickListener(ActivityAddBusinessCard activity, ViewGroup group) {
        this.activity = activity;
        this.group = group;
    }

    public static View.OnClickListener create(ActivityAddBusinessCard activity, ViewGroup group) {
        return new ClearFieldClickListener(activity, group);
    }

    @Override
    public void onClick(View v) {
        activity.onEmailRemoveClick(group, v);
    }
}
