/*
 * Supplies DiscountDetailMapper instances by calling CardModule.provideCardBarcodeRenderer on
 * every get(), with no inputs of its own. A null result makes get() throw instead of returning.
 */
package by.welrelio.android.idiscount.ui.card.di;

import by.welrelio.android.idiscount.ui.card.mapper.discountdetail.DiscountDetailMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCardBarcodeRendererFactory implements Factory<DiscountDetailMapper> {
  private final CardModule module;

  public ProvideCardBarcodeRendererFactory(CardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DiscountDetailMapper get() {
    return Preconditions.checkNotNull(
        module.provideCardBarcodeRenderer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the Factory interface type, so callers do not depend on this class.
   */
  public static Factory<DiscountDetailMapper> create(CardModule module) {
    return new ProvideCardBarcodeRendererFactory(module);
  }
}
