/*
 * Single transformer whose call hands the two stored actions to BasePresenter.applySingleHandling;
 * first runs on subscribe, second on unsubscribe and after success or error.
 */
package by.welrelio.android.idiscount.core.mvp.presenter;

import rx.Single;

final class SingleHandlingFunction implements Single.Transformer {

    private final rx.functions.Action0 first;

    private final rx.functions.Action0 second;

    private SingleHandlingFunction(rx.functions.Action0 first, rx.functions.Action0 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call(Object single) {
        return BasePresenter.applySingleHandling(
                first,
                second,
                (Single) single);
    }

    public static Single.Transformer create(rx.functions.Action0 first, rx.functions.Action0 second) {
        return new SingleHandlingFunction(first, second);
    }
}
