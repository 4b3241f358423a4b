/*
 * Provides a RegistrationPresenter through PresenterProvider, so a screen can get its presenter
 * from this component.
 */
package by.welrelio.android.idiscount.ui.registration.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.registration.flow.RegistrationPresenter;

public interface RegistrationComponent extends PresenterProvider<RegistrationPresenter> {
}
