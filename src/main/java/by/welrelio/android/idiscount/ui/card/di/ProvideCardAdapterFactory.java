package by.welrelio.android.idiscount.ui.card.di;

import android.content.Context;

import by.welrelio.android.idiscount.ui.card.view.renderer.adapter.CardAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCardAdapterFactory implements Factory<CardAdapter> {
  private final CardModule module;
  private final Provider<Context> contextProvider;

  public ProvideCardAdapterFactory(CardModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CardAdapter get() {
    return Preconditions.checkNotNull(
        module.provideCardAdapter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardAdapter> create(CardModule module, Provider<Context> contextProvider) {
    return new ProvideCardAdapterFactory(module, contextProvider);
  }
}
