package by.welrelio.android.idiscount.ui.card.di;

import by.welrelio.android.idiscount.ui.card.view.renderer.title.CardTitleFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCardTitleFormatterFactory implements Factory<CardTitleFormatter> {
  private final CardModule module;

  public ProvideCardTitleFormatterFactory(CardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CardTitleFormatter get() {
    return Preconditions.checkNotNull(
        module.provideCardTitleFormatter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardTitleFormatter> create(CardModule module) {
    return new ProvideCardTitleFormatterFactory(module);
  }
}
