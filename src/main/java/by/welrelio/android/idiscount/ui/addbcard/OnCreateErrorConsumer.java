/*
 * RxJava Action1 that casts the value it receives to Throwable and hands it to the presenter's
 * onCreateError; a non-Throwable value throws ClassCastException.
 */
package by.welrelio.android.idiscount.ui.addbcard;

final class OnCreateErrorConsumer implements rx.functions.Action1 {

    private final AddCardPresenterImpl presenter;

    private OnCreateErrorConsumer(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(AddCardPresenterImpl presenter) {
        return new OnCreateErrorConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onCreateError((Throwable) throwable);
    }
}
