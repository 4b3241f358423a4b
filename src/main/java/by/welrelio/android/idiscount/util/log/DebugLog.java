/*
 * Sends debug messages to Timber's debug level through one static method.
 */
package by.welrelio.android.idiscount.util.log;

import timber.log.Timber;

public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String message) {
        Timber.d(message);
    }
}
