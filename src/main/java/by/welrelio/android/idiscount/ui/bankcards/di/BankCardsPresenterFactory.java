/*
 * Dagger factory that assembles a BankCardsPresenter. Each get() pulls the app component, the io
 * scheduler, the main scheduler and the load use case from their providers, in that order, and
 * passes them to BankCardsModule.providePresenter. The providers are set once in the constructor
 * and not changed afterwards.
 */
package by.welrelio.android.idiscount.ui.bankcards.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.bankcards.presenter.BankCardsPresenter;
import by.welrelio.android.idiscount.ui.bankcards.presenter.LoadBankCardsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

import javax.inject.Provider;

public final class BankCardsPresenterFactory implements Factory<BankCardsPresenter> {
  private final BankCardsModule module;

  private final Provider<AppComponent> apiProvider;

  /**
   * Supplies the scheduler passed as subscribeOn, the first Scheduler parameter of
   * providePresenter.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Supplies the scheduler passed as observeOn, the second Scheduler parameter.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<LoadBankCardsUseCase> useCaseProvider;

  public BankCardsPresenterFactory(
      BankCardsModule module,
      Provider<AppComponent> apiProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<LoadBankCardsUseCase> useCaseProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException when get() first uses it.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BankCardsPresenter get() {
    // The argument order must match providePresenter's parameters: both schedulers share one type,
    // so a swap would still compile but would move work onto the wrong threads.
    return Preconditions.checkNotNull(
        module.providePresenter(
            apiProvider.get(),
            ioSchedulerProvider.get(),
            mainSchedulerProvider.get(),
            useCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BankCardsPresenter> create(
      BankCardsModule module,
      Provider<AppComponent> apiProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<LoadBankCardsUseCase> useCaseProvider) {
    return new BankCardsPresenterFactory(
        module, apiProvider, ioSchedulerProvider, mainSchedulerProvider, useCaseProvider);
  }
}
