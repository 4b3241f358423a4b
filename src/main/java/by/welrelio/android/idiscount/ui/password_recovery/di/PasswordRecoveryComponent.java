/*
 * Types the password recovery component as a PresenterProvider of PasswordRecoveryPresenter; the
 * recovery activity casts its component to this type to reach the presenter.
 */
package by.welrelio.android.idiscount.ui.password_recovery.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.password_recovery.presentation.PasswordRecoveryPresenter;

public interface PasswordRecoveryComponent extends PresenterProvider<PasswordRecoveryPresenter> {
}
