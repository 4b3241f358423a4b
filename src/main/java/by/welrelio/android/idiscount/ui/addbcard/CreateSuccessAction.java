/*
 * Adapts the presenter's onCreateStarted to an RxJava Action0; createCard passes it to
 * observableTransformer as the first of its two actions.
 */
package by.welrelio.android.idiscount.ui.addbcard;

final class CreateSuccessAction implements rx.functions.Action0 {
    private final AddCardPresenterImpl presenter;

    private CreateSuccessAction(final AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(final AddCardPresenterImpl presenter) {
        return new CreateSuccessAction(presenter);
    }

    @Override public void call() {
        presenter.onCreateStarted();
    }
}
