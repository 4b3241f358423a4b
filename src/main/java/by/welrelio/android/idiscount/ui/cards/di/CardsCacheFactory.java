/*
 * Dagger factory that produces a CardMapper by calling the module's provideCardsCache with a
 * Context taken from the provider. Each get asks the context provider again and calls the module
 * again, so nothing is cached here.
 */
package by.welrelio.android.idiscount.ui.cards.di;

import android.content.Context;

import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardsCacheFactory implements Factory<CardMapper> {
  private final CardsModule module;

  private final Provider<Context> contextProvider;

  public CardsCacheFactory(CardsModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CardMapper get() {
    return provideCardsCache();
  }

  public CardMapper provideCardsCache() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideCardsCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardMapper> create(
      CardsModule module, Provider<Context> contextProvider) {
    return new CardsCacheFactory(module, contextProvider);
  }
}
