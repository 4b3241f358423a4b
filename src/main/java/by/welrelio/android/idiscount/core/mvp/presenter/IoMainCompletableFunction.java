/*
 * Stateless Completable transformer, shared as one instance through get, that moves completion and
 * errors onto the Android main thread through BasePresenter.
 */
package by.welrelio.android.idiscount.core.mvp.presenter;

final class IoMainCompletableFunction implements rx.Completable.Transformer {

    private static final IoMainCompletableFunction INSTANCE = new IoMainCompletableFunction();

    private IoMainCompletableFunction() {
        /* no-instance */
    }

    @Override
    public rx.Completable call(rx.Completable completable) {
        return BasePresenter.applyCompletableIoMainSchedulers(
                completable);
    }

    public static rx.Completable.Transformer get() {
        return INSTANCE;
    }
}
