/*
 * Turns a dialog button click into a call to RateAppDialogs.onLaterClicked, which logs the event
 * and dismisses the dialog; the only way to get an instance is the static create factory.
 */
package by.welrelio.android.idiscount.ui.fragment;

import android.content.DialogInterface;

import by.welrelio.android.idiscount.app.AppComponent;

final class RateLaterListener implements DialogInterface.OnClickListener {

    private final AppComponent callback;

    private RateLaterListener(AppComponent callback) {
        this.callback = callback;
    }

    public static DialogInterface.OnClickListener create(AppComponent callback) {
        return new RateLaterListener(callback);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RateAppDialogs.onLaterClicked(callback, dialog, which);
    }
}
