/*
 * Single transformer tied to one presenter; call subscribes on that presenter's subscribe
 * scheduler and observes on its observe scheduler.
 */
package by.welrelio.android.idiscount.core.mvp.presenter;

import rx.Single;

final class SingleViewFunction implements Single.Transformer {

    private final BasePresenter presenter;

    private SingleViewFunction(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object single) {
        return presenter.applySingleViewSchedulers((Single) single);
    }

    public static Single.Transformer create(BasePresenter presenter) {
        return new SingleViewFunction(presenter);
    }
}
