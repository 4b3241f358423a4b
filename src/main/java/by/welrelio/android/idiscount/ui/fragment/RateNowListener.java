/*
 * Turns the Rate button click into a call to RatePrompter.onRateClicked, passing the AppComponent,
 * preferences and activity captured by create. That handler logs the event and turns the stored
 * prompt flag off, so the dialog is not scheduled again. It then opens the store page from the
 * activity.
 */
package by.welrelio.android.idiscount.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;

final class RateNowListener implements DialogInterface.OnClickListener {

    private final AppComponent callback;
    private final AppPreferences prefs;
    private final Activity activity;

    private RateNowListener(AppComponent callback, AppPreferences prefs, Activity activity) {
        this.callback = callback;
        this.prefs = prefs;
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(AppComponent callback, AppPreferences prefs, Activity activity) {
        return new RateNowListener(callback, prefs, activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RatePrompter.onRateClicked(callback, prefs, activity, dialog, which);
    }
}
