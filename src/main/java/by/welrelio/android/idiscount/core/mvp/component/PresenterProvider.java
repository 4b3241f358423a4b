package by.welrelio.android.idiscount.core.mvp.component;

import by.welrelio.android.idiscount.core.mvp.presenter.Presenter;

/**
 * <p>Provides access to Presenter inside Android components (Activity, Fragment).</p>
 *
 * @param <P> Presenter, should extend {@link Presenter}
 */
public interface PresenterProvider<P extends Presenter> {

    P getPresenter();

}
