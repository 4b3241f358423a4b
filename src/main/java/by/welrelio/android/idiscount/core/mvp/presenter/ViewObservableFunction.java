/*
 * Observable transformer tied to one presenter; call applies that presenter's subscribe and
 * observe schedulers through applyViewSchedulers.
 */
package by.welrelio.android.idiscount.core.mvp.presenter;

final class ViewObservableFunction implements rx.Observable.Transformer {

    private final BasePresenter presenter;

    private ViewObservableFunction(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object single) {
        return presenter.applyViewSchedulers((rx.Observable) single);
    }

    public static rx.Observable.Transformer create(BasePresenter presenter) {
        return new ViewObservableFunction(presenter);
    }
}
