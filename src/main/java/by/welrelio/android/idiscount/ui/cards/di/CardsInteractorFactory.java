/*
 * Dagger factory that builds a CardsInteractor through the module from a CardDataSource and a
 * CardMapper, each fetched from its own provider. Every get fetches both again and calls the
 * module again. A null result is turned into a NullPointerException with the given message.
 */
package by.welrelio.android.idiscount.ui.cards.di;

import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;
import by.welrelio.android.idiscount.ui.cards.functions.CardsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardsInteractorFactory implements Factory<CardsInteractor> {
  private final CardsModule module;

  private final Provider<CardDataSource> repositoryProvider;

  private final Provider<CardMapper> cacheProvider;

  public CardsInteractorFactory(
      CardsModule module,
      Provider<CardDataSource> repositoryProvider,
      Provider<CardMapper> cacheProvider) {
    // These asserts check for null only when the runtime has assertions enabled; otherwise a null
    // provider is stored and fails later on get.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CardsInteractor get() {
    return provideCardsInteractor();
  }

  public CardsInteractor provideCardsInteractor() {
    return Preconditions.checkNotNull(
        module.provideCardsInteractor(repositoryProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardsInteractor> create(
      CardsModule module,
      Provider<CardDataSource> repositoryProvider,
      Provider<CardMapper> cacheProvider) {
    return new CardsInteractorFactory(module, repositoryProvider, cacheProvider);
  }
}
