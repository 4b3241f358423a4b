package by.welrelio.android.idiscount.ui.card.di;

import by.welrelio.android.idiscount.ui.card.view.renderer.barcode.CardBarcodeRenderer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCardBarcodeRendererFactory implements Factory<CardBarcodeRenderer> {
  private final CardModule module;

  public ProvideCardBarcodeRendererFactory(CardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CardBarcodeRenderer get() {
    return Preconditions.checkNotNull(
        module.provideCardBarcodeRenderer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardBarcodeRenderer> create(CardModule module) {
    return new ProvideCardBarcodeRendererFactory(module);
  }
}
