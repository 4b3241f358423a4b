/*
 * Wraps an ActivityAddBusinessCard in a Runnable whose run calls the activity's showScanning;
 * create is the only way to build one, because the constructor is private.
 */
package by.welrelio.android.idiscount.ui.addbcard;

final class ActivityRefreshRunnable implements Runnable {
    private final ActivityAddBusinessCard activity;

    private ActivityRefreshRunnable(final ActivityAddBusinessCard activity) {
        this.activity = activity;
    }

    public static Runnable create(final ActivityAddBusinessCard activity) {
        return new ActivityRefreshRunnable(activity);
    }

    @Override public void run() {
        activity.showScanning();
    }
}
