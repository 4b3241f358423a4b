package by.welrelio.android.idiscount.ui.view;

final class PointsViewRunnable implements Runnable {
    private final PointsView$2$1 listener;

    private PointsViewRunnable(PointsView$2$1 listener) {
        this.listener = listener;
    }

    public static Runnable create(PointsView$2$1 listener) {
        return new PointsViewRunnable(listener);
    }

    @Override
    public void run() {
        this.listener.onDelayedRun();
    }
}
