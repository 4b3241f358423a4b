package by.welrelio.android.idiscount.ui.registration.di;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.di.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.ui.registration.flow.RegistrationPresenter;
import by.welrelio.android.idiscount.ui.registration.flow.RegistrationUseCase;

import f.h_2;

public class RegistrationModule {
  public RegistrationPresenter providePresenter(AppComponent api,
      RegistrationUseCase interactor,
      h_2 handler,
      h_2 scheduler) {
    return new RegistrationPresenter(api, interactor, handler, scheduler);
  }

  public RegistrationUseCase provideInteractor(AppPreferences core,
      AuthRemoteSource dataSource) {
    return new RegistrationUseCase(core, dataSource);
  }
}
