/*
 * Turns a dialog button click into a call to RatePrompter.onLaterClicked with the AppComponent
 * given to the static factory; the constructor is private, so instances come only from create.
 */
package by.welrelio.android.idiscount.ui.fragment;

import android.content.DialogInterface;

import by.welrelio.android.idiscount.app.AppComponent;

final class PromptLaterListener implements DialogInterface.OnClickListener {

    private final AppComponent callback;

    private PromptLaterListener(AppComponent callback) {
        this.callback = callback;
    }

    public static DialogInterface.OnClickListener create(AppComponent callback) {
        return new PromptLaterListener(callback);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RatePrompter.onLaterClicked(callback, dialog, which);
    }
}
