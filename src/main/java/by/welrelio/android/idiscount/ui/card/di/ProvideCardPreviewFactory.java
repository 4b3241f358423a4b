package by.welrelio.android.idiscount.ui.card.di;

import by.welrelio.android.idiscount.ui.card.view.renderer.preview.CardPreview;
import by.welrelio.android.idiscount.ui.card.view.renderer.preview.helper.CardPreviewHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCardPreviewFactory implements Factory<CardPreview> {
  private final CardModule module;
  private final Provider<CardPreviewHelper> helperProvider;

  public ProvideCardPreviewFactory(CardModule module, Provider<CardPreviewHelper> helperProvider) {
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public CardPreview get() {
    return Preconditions.checkNotNull(
        module.provideCardPreview(helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardPreview> create(CardModule module, Provider<CardPreviewHelper> helperProvider) {
    return new ProvideCardPreviewFactory(module, helperProvider);
  }
}
