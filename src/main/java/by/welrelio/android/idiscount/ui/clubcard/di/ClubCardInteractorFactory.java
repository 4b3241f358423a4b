/*
 * Dagger factory that builds a ClubCardLoader by calling ClubCardModule.provideInteractor with a
 * CardDataSource and a ClubCardMapper taken from their providers. Each get() asks both providers
 * again, and the module constructs a new ClubCardLoader every time.
 */
package by.welrelio.android.idiscount.ui.clubcard.di;

import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.ui.clubcard.mapper.ClubCardMapper;
import by.welrelio.android.idiscount.ui.clubcard.presenter.ClubCardLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubCardInteractorFactory implements Factory<ClubCardLoader> {
  private final ClubCardModule module;

  private final Provider<CardDataSource> dataSourceProvider;

  private final Provider<ClubCardMapper> storageProvider;

  public ClubCardInteractorFactory(
      ClubCardModule module,
      Provider<CardDataSource> dataSourceProvider,
      Provider<ClubCardMapper> storageProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument fails
    // later, in get().
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public ClubCardLoader get() {
    // Throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(
        module.provideInteractor(dataSourceProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClubCardLoader> create(
      ClubCardModule module,
      Provider<CardDataSource> dataSourceProvider,
      Provider<ClubCardMapper> storageProvider) {
    return new ClubCardInteractorFactory(module, dataSourceProvider, storageProvider);
  }
}
