package by.welrelio.android.idiscount.ui.card.di;

import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.store.StoreDataSource;
import by.welrelio.android.idiscount.ui.card.presentation.CardInteractor;
import by.welrelio.android.idiscount.ui.card.view.renderer.CardRenderer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCardInteractorFactory implements Factory<CardInteractor> {
  private final CardModule module;
  private final Provider<CardDataSource> cardDataSourceProvider;
  private final Provider<StoreDataSource> storeDataSourceProvider;
  private final Provider<CardRenderer> rendererProvider;

  public ProvideCardInteractorFactory(
      CardModule module,
      Provider<CardDataSource> cardDataSourceProvider,
      Provider<StoreDataSource> storeDataSourceProvider,
      Provider<CardRenderer> rendererProvider) {
    assert module != null;
    this.module = module;
    assert cardDataSourceProvider != null;
    this.cardDataSourceProvider = cardDataSourceProvider;
    assert storeDataSourceProvider != null;
    this.storeDataSourceProvider = storeDataSourceProvider;
    assert rendererProvider != null;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public CardInteractor get() {
    return Preconditions.checkNotNull(
        module.provideCardInteractor(
            cardDataSourceProvider.get(), storeDataSourceProvider.get(), rendererProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardInteractor> create(
      CardModule module,
      Provider<CardDataSource> cardDataSourceProvider,
      Provider<StoreDataSource> storeDataSourceProvider,
      Provider<CardRenderer> rendererProvider) {
    return new ProvideCardInteractorFactory(
        module, cardDataSourceProvider, storeDataSourceProvider, rendererProvider);
  }
}
