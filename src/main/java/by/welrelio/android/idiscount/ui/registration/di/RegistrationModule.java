/*
 * Builds the registration objects. provideInteractor makes a RegistrationUseCase from preferences
 * and the auth remote source, and providePresenter combines that use case with the app component
 * and two schedulers into a RegistrationPresenter.
 */
package by.welrelio.android.idiscount.ui.registration.di;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.ui.registration.flow.RegistrationPresenter;
import by.welrelio.android.idiscount.ui.registration.flow.RegistrationUseCase;

import rx.Scheduler;

public class RegistrationModule {
  /**
   * Both schedulers have the same type, so only argument order decides which one is handler and
   * which is scheduler.
   */
  public RegistrationPresenter providePresenter(AppComponent api,
      RegistrationUseCase interactor,
      Scheduler handler,
      Scheduler scheduler) {
    return new RegistrationPresenter(api, interactor, handler, scheduler);
  }

  public RegistrationUseCase provideInteractor(AppPreferences core,
      AuthRemoteSource dataSource) {
    return new RegistrationUseCase(core, dataSource);
  }
}
