/*
 * Builds a LoginPresenter for Dagger-style injection from the module and four providers. Each
 * get() pulls the AppComponent, the interactor and two schedulers, and hands them to
 * LoginModule.provideLoginPresenter. The result is new on every call unless the module or
 * providers reuse objects.
 */
package by.welrelio.android.idiscount.ui.authorization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.authorization.presenter.LoginInteractor;
import by.welrelio.android.idiscount.ui.authorization.presenter.LoginPresenter;

import rx.Scheduler;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<AppComponent> analyticsProvider;

  private final Provider<LoginInteractor> interactorProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public LoginPresenterFactory(
      LoginModule module,
      Provider<AppComponent> analyticsProvider,
      Provider<LoginInteractor> interactorProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {  
    // Effective only with JVM assertions on. Without them, a null provider is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public LoginPresenter get() {  
    // The order matters because the io and main schedulers share a type. A provider swap would
    // compile but run work on the wrong threads. A null presenter is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(
            analyticsProvider.get(),
            interactorProvider.get(),
            ioSchedulerProvider.get(),
            mainSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor so callers can obtain the factory through the Factory interface.
   */
  public static Factory<LoginPresenter> create(
      LoginModule module,
      Provider<AppComponent> analyticsProvider,
      Provider<LoginInteractor> interactorProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {  
    return new LoginPresenterFactory(
        module,
        analyticsProvider,
        interactorProvider,
        ioSchedulerProvider,
        mainSchedulerProvider);
  }
}
