/*
 * Turns a dialog button click into a call to RateAppDialogs.onRateClicked with the AppComponent
 * and Context captured at creation, which logs the event and opens the store page. Unlike
 * RateNowListener, it leaves preferences unchanged.
 */
package by.welrelio.android.idiscount.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;

import by.welrelio.android.idiscount.app.AppComponent;

final class RateOpenMarketListener implements DialogInterface.OnClickListener {

    private final AppComponent callback;
    private final Context context;

    private RateOpenMarketListener(AppComponent callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    public static DialogInterface.OnClickListener create(AppComponent callback, Context context) {
        return new RateOpenMarketListener(callback, context);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RateAppDialogs.onRateClicked(callback, context, dialog, which);
    }
}
