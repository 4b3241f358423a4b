/*
 * Action1 that forwards the value it gets, cast to Throwable, to the presenter's onUpdateError; it
 * keeps no state beyond the presenter supplied to create.
 */
package by.welrelio.android.idiscount.ui.addbcard;

final class OnUpdateErrorConsumer implements rx.functions.Action1 {

    private final AddCardPresenterImpl presenter;

    private OnUpdateErrorConsumer(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(AddCardPresenterImpl presenter) {
        return new OnUpdateErrorConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onUpdateError((Throwable) throwable);
    }
}
