/*
 * Supplies DiscountPercentMapper instances by calling CardModule.provideCardTitleFormatter on each
 * get(), with no dependencies. get() throws a NullPointerException rather than return null.
 */
package by.welrelio.android.idiscount.ui.card.di;

import by.welrelio.android.idiscount.ui.card.mapper.discountpercent.DiscountPercentMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCardTitleFormatterFactory implements Factory<DiscountPercentMapper> {
  private final CardModule module;

  public ProvideCardTitleFormatterFactory(CardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DiscountPercentMapper get() {
    return Preconditions.checkNotNull(
        module.provideCardTitleFormatter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the Factory interface type, so callers do not depend on this class.
   */
  public static Factory<DiscountPercentMapper> create(CardModule module) {
    return new ProvideCardTitleFormatterFactory(module);
  }
}
