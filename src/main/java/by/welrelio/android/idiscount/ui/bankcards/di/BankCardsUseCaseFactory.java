/*
 * Dagger factory that builds a LoadBankCardsUseCase on each get() by taking a card data source and
 * a mapper from their providers and handing them to BankCardsModule.provideUseCase. A null result
 * from the module is rejected with a NullPointerException.
 */
package by.welrelio.android.idiscount.ui.bankcards.di;

import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.ui.bankcards.presenter.LoadBankCardsUseCase;
import by.welrelio.android.idiscount.ui.bankcards.model.mapper.BankCardMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankCardsUseCaseFactory implements Factory<LoadBankCardsUseCase> {
  private final BankCardsModule module;

  private final Provider<CardDataSource> cardRepositoryProvider;

  private final Provider<BankCardMapper> mapperProvider;

  public BankCardsUseCaseFactory(
      BankCardsModule module,
      Provider<CardDataSource> cardRepositoryProvider,
      Provider<BankCardMapper> mapperProvider) {
    // These null checks run only when assertions are enabled; without them a null provider fails
    // later, inside get().
    assert module != null;
    this.module = module;
    assert cardRepositoryProvider != null;
    this.cardRepositoryProvider = cardRepositoryProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LoadBankCardsUseCase get() {
    // Both providers are queried on every call, so each use case gets whatever instances those
    // providers give, new or shared.
    return Preconditions.checkNotNull(
        module.provideUseCase(cardRepositoryProvider.get(), mapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoadBankCardsUseCase> create(
      BankCardsModule module,
      Provider<CardDataSource> cardRepositoryProvider,
      Provider<BankCardMapper> mapperProvider) {
    return new BankCardsUseCaseFactory(module, cardRepositoryProvider, mapperProvider);
  }
}
