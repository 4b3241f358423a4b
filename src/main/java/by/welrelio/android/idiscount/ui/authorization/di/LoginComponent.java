/*
 * Gives the login screen its LoginPresenter through the shared PresenterProvider contract.
 */
package by.welrelio.android.idiscount.ui.authorization.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.authorization.presenter.LoginPresenter;

public interface LoginComponent extends
        PresenterProvider<LoginPresenter> {
}
