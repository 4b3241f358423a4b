/*
 * RxJava Action0 with no input that calls the presenter's onUpdateFinished on every invocation;
 * the presenter is fixed when create builds it.
 */
package by.welrelio.android.idiscount.ui.addbcard;

final class OnUpdateFinishedAction implements rx.functions.Action0 {

    private final AddCardPresenterImpl presenter;

    private OnUpdateFinishedAction(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(AddCardPresenterImpl presenter) {
        return new OnUpdateFinishedAction(presenter);
    }

    @Override
    public void call() {
        presenter.onUpdateFinished();
    }
}
