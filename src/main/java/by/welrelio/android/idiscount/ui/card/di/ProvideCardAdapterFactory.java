/*
 * Supplies DiscountMapper instances by resolving a Context from its Provider on each get() and
 * passing it to CardModule.provideCardAdapter. Nothing is cached, and a null from the module makes
 * get() throw a NullPointerException.
 */
package by.welrelio.android.idiscount.ui.card.di;

import android.content.Context;

import by.welrelio.android.idiscount.ui.card.mapper.discount.DiscountMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCardAdapterFactory implements Factory<DiscountMapper> {
  private final CardModule module;
  private final Provider<Context> contextProvider;

  public ProvideCardAdapterFactory(CardModule module, Provider<Context> contextProvider) {
    // These asserts check only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiscountMapper get() {
    return Preconditions.checkNotNull(
        module.provideCardAdapter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscountMapper> create(CardModule module, Provider<Context> contextProvider) {
    return new ProvideCardAdapterFactory(module, contextProvider);
  }
}
