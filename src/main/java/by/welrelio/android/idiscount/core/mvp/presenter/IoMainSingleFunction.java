/*
 * Shared, stateless Single transformer whose call casts its argument to Single and observes it on
 * the Android main thread; a non-Single argument fails with ClassCastException.
 */
package by.welrelio.android.idiscount.core.mvp.presenter;

import rx.Single;

final class IoMainSingleFunction implements Single.Transformer {

    private static final IoMainSingleFunction INSTANCE = new IoMainSingleFunction();

    private IoMainSingleFunction() {
        /* no-instance */
    }

    @Override
    public Object call(Object single) {
        return BasePresenter.applySingleIoMainSchedulers(
                (Single) single);
    }

    public static Single.Transformer get() {
        return INSTANCE;
    }
}
