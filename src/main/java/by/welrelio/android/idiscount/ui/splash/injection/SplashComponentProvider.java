/*
 * Declares no members of its own; it only binds PresenterProvider's type parameter to
 * SplashViewPresenter.
 */
package by.welrelio.android.idiscount.ui.splash.injection;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.splash.presenter.SplashViewPresenter;

public interface SplashComponentProvider
        extends PresenterProvider<SplashViewPresenter> { }
