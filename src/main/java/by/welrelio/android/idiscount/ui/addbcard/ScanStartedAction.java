/*
 * Adapts the presenter's onScanStarted, which shows the view's scanning state, to an RxJava
 * Action0; scanImage passes it to observableTransformer as the first action.
 */
package by.welrelio.android.idiscount.ui.addbcard;

final class ScanStartedAction implements rx.functions.Action0 {
    private final AddCardPresenterImpl presenter;

    private ScanStartedAction(final AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(final AddCardPresenterImpl presenter) {
        return new ScanStartedAction(presenter);
    }

    @Override public void call() {
        presenter.onScanStarted();
    }
}
