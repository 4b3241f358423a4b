/*
 * Raw-typed Observable transformer kept as one shared instance; call casts its input to Observable
 * and only switches emissions to the Android main thread.
 */
package by.welrelio.android.idiscount.core.mvp.presenter;

final class IoMainObservableFunction implements rx.Observable.Transformer {

    private static final IoMainObservableFunction INSTANCE = new IoMainObservableFunction();

    private IoMainObservableFunction() {
        /* no-instance */
    }

    @Override
    public Object call(Object single) {
        return BasePresenter.applyIoMainSchedulers(
                (rx.Observable) single);
    }

    public static rx.Observable.Transformer get() {
        return INSTANCE;
    }
}
