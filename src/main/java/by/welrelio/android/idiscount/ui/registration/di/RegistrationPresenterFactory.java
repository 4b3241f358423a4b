/*
 * Produces a RegistrationPresenter on every get call. It fetches the app component, a use case and
 * two schedulers from their providers and passes them to RegistrationModule.providePresenter.
 * Because RegistrationInteractorFactory is a Factory of RegistrationUseCase, it can serve as
 * interactorProvider, and each presenter then gets a newly built use case.
 */
package by.welrelio.android.idiscount.ui.registration.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.registration.flow.RegistrationPresenter;
import by.welrelio.android.idiscount.ui.registration.flow.RegistrationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

import javax.inject.Provider;

public final class RegistrationPresenterFactory
    implements Factory<RegistrationPresenter> {
  private final RegistrationModule module;

  private final Provider<AppComponent> apiProvider;

  private final Provider<RegistrationUseCase> interactorProvider;

  /**
   * handlerProvider and schedulerProvider share the Provider<Scheduler> type, so only their
   * position keeps them apart; the constructor, create and providePresenter all take them in the
   * same order.
   */
  private final Provider<Scheduler> handlerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public RegistrationPresenterFactory(
      RegistrationModule module,
      Provider<AppComponent> apiProvider,
      Provider<RegistrationUseCase> interactorProvider,
      Provider<Scheduler> handlerProvider,
      Provider<Scheduler> schedulerProvider) {
    // The asserts check anything only when assertions are enabled; otherwise a null provider first
    // fails inside createPresenter.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RegistrationPresenter get() {
    return createPresenter();
  }

  public RegistrationPresenter createPresenter() {
    // Java evaluates these arguments left to right, so the providers are read in parameter order;
    // a null return from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.providePresenter(
        apiProvider.get(),
        interactorProvider.get(),
        handlerProvider.get(),
        schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegistrationPresenter> create(
      RegistrationModule module,
      Provider<AppComponent> apiProvider,
      Provider<RegistrationUseCase> interactorProvider,
      Provider<Scheduler> handlerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new RegistrationPresenterFactory(
        module, apiProvider, interactorProvider, handlerProvider, schedulerProvider);
  }
}
