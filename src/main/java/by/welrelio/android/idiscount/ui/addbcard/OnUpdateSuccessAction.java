/*
 * RxJava Action0 that, each time it is invoked, calls the presenter's onUpdateStarted; it takes no
 * input and holds only the presenter given to create.
 */
package by.welrelio.android.idiscount.ui.addbcard;

final class OnUpdateSuccessAction implements rx.functions.Action0 {

    private final AddCardPresenterImpl presenter;

    private OnUpdateSuccessAction(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(AddCardPresenterImpl presenter) {
        return new OnUpdateSuccessAction(presenter);
    }

    @Override
    public void call() {
        presenter.onUpdateStarted();
    }
}
