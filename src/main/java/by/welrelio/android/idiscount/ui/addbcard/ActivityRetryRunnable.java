/*
 * Wraps an ActivityAddBusinessCard in a Runnable that switches the activity back to its scanning
 * state through showScanning; instances come only from the static create.
 */
package by.welrelio.android.idiscount.ui.addbcard;

final class ActivityRetryRunnable implements Runnable {
    private final ActivityAddBusinessCard activity;

    private ActivityRetryRunnable(final ActivityAddBusinessCard activity) {
        this.activity = activity;
    }

    public static Runnable create(final ActivityAddBusinessCard activity) {
        return new ActivityRetryRunnable(activity);
    }

    @Override public void run() {
        activity.showScanning();
    }
}
