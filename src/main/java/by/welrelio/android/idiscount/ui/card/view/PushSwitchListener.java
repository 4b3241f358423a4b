/*
 * Passes each change of the push switch, together with the switch itself, to the activity's
 * setPushEnabled; CompoundButton also reports changes made by setChecked in code, not only user
 * taps.
 */
package by.welrelio.android.idiscount.ui.card.view;

import android.widget.CompoundButton;

// Forwards push switch changes to the activity
final class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final BaseCardActivity activity;

    private PushSwitchListener(BaseCardActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(BaseCardActivity activity) {
        return new PushSwitchListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.setPushEnabled(buttonView, isChecked);
    }
}
