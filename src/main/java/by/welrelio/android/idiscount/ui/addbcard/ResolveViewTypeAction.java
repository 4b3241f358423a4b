/*
 * RxJava Action0 that takes no input and calls the presenter's onScanFinished each time it is
 * invoked, holding only the presenter passed to create.
 */
package by.welrelio.android.idiscount.ui.addbcard;

final class ResolveViewTypeAction implements rx.functions.Action0 {

    private final AddCardPresenterImpl presenter;

    private ResolveViewTypeAction(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(AddCardPresenterImpl presenter) {
        return new ResolveViewTypeAction(presenter);
    }

    @Override
    public void call() {
        presenter.onScanFinished();
    }
}
