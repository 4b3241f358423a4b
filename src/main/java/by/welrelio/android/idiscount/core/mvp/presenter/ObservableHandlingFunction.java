/*
 * Observable transformer that holds two actions and passes them to
 * BasePresenter.composeObservable, where first runs at subscription and second runs on unsubscribe
 * and after completion or error.
 */
package by.welrelio.android.idiscount.core.mvp.presenter;

final class ObservableHandlingFunction implements rx.Observable.Transformer {

    private final rx.functions.Action0 first;

    private final rx.functions.Action0 second;

    private ObservableHandlingFunction(rx.functions.Action0 first, rx.functions.Action0 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call(Object single) {
        // With raw types the compiler accepts any argument here; a non-Observable fails this cast
        // at runtime.
        return BasePresenter.composeObservable(
                first,
                second,
                (rx.Observable) single);
    }

    public static rx.Observable.Transformer create(rx.functions.Action0 first, rx.functions.Action0 second) {
        return new ObservableHandlingFunction(first, second);
    }
}
