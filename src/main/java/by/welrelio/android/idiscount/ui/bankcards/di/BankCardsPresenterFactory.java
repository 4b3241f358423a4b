package by.welrelio.android.idiscount.ui.bankcards.di;

import by.welrelio.android.idiscount.di.AppComponent;
import by.welrelio.android.idiscount.ui.bankcards.presenter.BankCardsPresenter;
import by.welrelio.android.idiscount.ui.bankcards.presenter.LoadBankCardsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import f.h_2;

import javax.inject.Provider;

public final class BankCardsPresenterFactory implements Factory<BankCardsPresenter> {
  private final BankCardsModule module;

  private final Provider<AppComponent> apiProvider;

  private final Provider<h_2> ioSchedulerProvider;

  private final Provider<h_2> mainSchedulerProvider;

  private final Provider<LoadBankCardsUseCase> useCaseProvider;

  public BankCardsPresenterFactory(
      BankCardsModule module,
      Provider<AppComponent> apiProvider,
      Provider<h_2> ioSchedulerProvider,
      Provider<h_2> mainSchedulerProvider,
      Provider<LoadBankCardsUseCase> useCaseProvider) {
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
      Provider<h_2> ioSchedulerProvider,
      Provider<h_2> mainSchedulerProvider,
      Provider<LoadBankCardsUseCase> useCaseProvider) {
    return new BankCardsPresenterFactory(
        module, apiProvider, ioSchedulerProvider, mainSchedulerProvider, useCaseProvider);
  }
}
