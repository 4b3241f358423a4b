/*
 * Casts the received value to Throwable and forwards it to the presenter's onScanError; the
 * presenter reference is the only state and is fixed by create.
 */
package by.welrelio.android.idiscount.ui.addbcard;

final class OnScanErrorConsumer implements rx.functions.Action1 {

    private final AddCardPresenterImpl presenter;

    private OnScanErrorConsumer(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(AddCardPresenterImpl presenter) {
        return new OnScanErrorConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onScanError((Throwable) throwable);
    }
}
