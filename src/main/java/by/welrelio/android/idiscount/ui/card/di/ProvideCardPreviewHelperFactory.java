/*
 * Supplies ShopMapper instances by calling CardModule.provideCardPreviewHelper on each get(),
 * which needs no inputs. A null return is turned into a NullPointerException.
 */
package by.welrelio.android.idiscount.ui.card.di;

import by.welrelio.android.idiscount.ui.card.mapper.company.shop.ShopMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCardPreviewHelperFactory implements Factory<ShopMapper> {
  private final CardModule module;

  /**
   * The assert guards against a null module only when assertions are enabled.
   */
  public ProvideCardPreviewHelperFactory(CardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ShopMapper get() {
    return Preconditions.checkNotNull(
        module.provideCardPreviewHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopMapper> create(CardModule module) {
    return new ProvideCardPreviewHelperFactory(module);
  }
}
