/*
 * Assembles a CardModel on each get() by pulling one CardDataSource, one VkDataSource and one
 * DiscountCardMapper from their providers and handing them to CardModule.provideCardInteractor.
 * Whether those inputs are fresh or shared depends on the Provider instances given at
 * construction, since this class caches nothing.
 */
package by.welrelio.android.idiscount.ui.card.di;

import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.vk.VkDataSource;
import by.welrelio.android.idiscount.ui.card.details.CardModel;
import by.welrelio.android.idiscount.ui.card.model.mapper.DiscountCardMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCardInteractorFactory implements Factory<CardModel> {
  private final CardModule module;
  private final Provider<CardDataSource> cardDataSourceProvider;
  private final Provider<VkDataSource> storeDataSourceProvider;
  private final Provider<DiscountCardMapper> rendererProvider;

  public ProvideCardInteractorFactory(
      CardModule module,
      Provider<CardDataSource> cardDataSourceProvider,
      Provider<VkDataSource> storeDataSourceProvider,
      Provider<DiscountCardMapper> rendererProvider) {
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
  public CardModel get() {
    // Providers are resolved left to right in argument order, so a renderer provider that builds a
    // whole DiscountCardMapper graph runs last. A null from the module throws a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideCardInteractor(
            cardDataSourceProvider.get(), storeDataSourceProvider.get(), rendererProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is a static counterpart to the constructor, typed as Factory so callers depend only on
   * the interface.
   */
  public static Factory<CardModel> create(
      CardModule module,
      Provider<CardDataSource> cardDataSourceProvider,
      Provider<VkDataSource> storeDataSourceProvider,
      Provider<DiscountCardMapper> rendererProvider) {
    return new ProvideCardInteractorFactory(
        module, cardDataSourceProvider, storeDataSourceProvider, rendererProvider);
  }
}
