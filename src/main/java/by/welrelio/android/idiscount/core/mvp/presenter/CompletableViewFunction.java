/*
 * Completable transformer that applies a given presenter's subscribe and observe schedulers;
 * defaultCompletableTransformer creates a new one on each call.
 */
package by.welrelio.android.idiscount.core.mvp.presenter;

final class CompletableViewFunction implements rx.Completable.Transformer {


    private final BasePresenter presenter;

    private CompletableViewFunction(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public rx.Completable call(rx.Completable completable) {
        return presenter.applyCompletableViewSchedulers(completable);
    }

    public static rx.Completable.Transformer create(BasePresenter presenter) {
        return new CompletableViewFunction(presenter);
    }
}
