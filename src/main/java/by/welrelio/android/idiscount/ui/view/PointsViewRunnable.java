/*
 * Wraps a PointsView as a Runnable whose run calls onDelayedRun, so that call can be handed to
 * anything that accepts a Runnable.
 */
package by.welrelio.android.idiscount.ui.view;

final class PointsViewRunnable implements Runnable {
    private final PointsView listener;

    private PointsViewRunnable(PointsView listener) {
        this.listener = listener;
    }

    public static Runnable create(PointsView listener) {
        return new PointsViewRunnable(listener);
    }

    @Override
    public void run() {
        this.listener.onDelayedRun();
    }
}
