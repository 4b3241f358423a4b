/*
 * RxJava Action0 that takes no input and calls the presenter's onCreateFinished each time it runs;
 * it holds only the presenter given to create.
 */
package by.welrelio.android.idiscount.ui.addbcard;

final class OnCreateFinishedAction implements rx.functions.Action0 {

    private final AddCardPresenterImpl presenter;

    private OnCreateFinishedAction(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(AddCardPresenterImpl presenter) {
        return new OnCreateFinishedAction(presenter);
    }

    @Override
    public void call() {
        presenter.onCreateFinished();
    }
}
