/*
 * Builds a CompanyMapper on each get() from a ShopMapper taken from helperProvider, delegating
 * construction to CardModule.provideCardPreview. It throws a NullPointerException if that call
 * returns null.
 */
package by.welrelio.android.idiscount.ui.card.di;

import by.welrelio.android.idiscount.ui.card.mapper.company.CompanyMapper;
import by.welrelio.android.idiscount.ui.card.mapper.company.shop.ShopMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCardPreviewFactory implements Factory<CompanyMapper> {
  private final CardModule module;
  private final Provider<ShopMapper> helperProvider;

  public ProvideCardPreviewFactory(CardModule module, Provider<ShopMapper> helperProvider) {
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public CompanyMapper get() {
    // When helperProvider is a ProvideCardPreviewHelperFactory, every call here also creates a new
    // ShopMapper.
    return Preconditions.checkNotNull(
        module.provideCardPreview(helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompanyMapper> create(CardModule module, Provider<ShopMapper> helperProvider) {
    return new ProvideCardPreviewFactory(module, helperProvider);
  }
}
