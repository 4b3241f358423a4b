/*
 * Dagger factory that produces a BankCardMapper by delegating to BankCardsModule.provideMapper and
 * rejecting a null result; it keeps no cached instance.
 */
package by.welrelio.android.idiscount.ui.bankcards.di;

import by.welrelio.android.idiscount.ui.bankcards.model.mapper.BankCardMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankCardMapperFactory implements Factory<BankCardMapper> {
  private final BankCardsModule module;

  public BankCardMapperFactory(BankCardsModule module) {
    // Checked only when Java assertions are enabled, so a null module otherwise fails later, on
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BankCardMapper get() {
    // Each call asks the module again, and provideMapper builds a new mapper every time, so
    // callers do not share one.
    return Preconditions.checkNotNull(
        module.provideMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BankCardMapper> create(BankCardsModule module) {
    return new BankCardMapperFactory(module);
  }
}
