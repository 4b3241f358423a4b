/*
 * Condition that holds while AppUtils reports a network connection for the stored context. Nothing
 * is cached here: AppUtils is asked on each call.
 */
package by.welrelio.android.idiscount.check.condition;

import android.content.Context;

import by.welrelio.android.idiscount.util.AppUtils;

/**
 * Network condition: satisfied while a connection is available.
 */
public class ContextLogger implements Condition {

    private final Context context;

    public ContextLogger(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSatisfied() {
        return AppUtils.isNetworkAvailable(context);
    }
}
