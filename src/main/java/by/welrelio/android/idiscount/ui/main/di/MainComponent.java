/*
 * Dagger component contract for the main screen that exposes its MainPresenter through
 * presenter().
 */
package by.welrelio.android.idiscount.ui.main.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.main.presenter.MainPresenter;

public interface MainComponent extends PresenterProvider<MainPresenter> {

    MainPresenter presenter();
}
