package by.welrelio.android.idiscount.ui.card.di;

import by.welrelio.android.idiscount.ui.card.view.renderer.CardRenderer;
import by.welrelio.android.idiscount.ui.card.view.renderer.adapter.CardAdapter;
import by.welrelio.android.idiscount.ui.card.view.renderer.barcode.CardBarcodeRenderer;
import by.welrelio.android.idiscount.ui.card.view.renderer.preview.CardPreview;
import by.welrelio.android.idiscount.ui.card.view.renderer.title.CardTitleFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCardRendererFactory implements Factory<CardRenderer> {
  private final CardModule module;
  private final Provider<CardAdapter> adapterProvider;
  private final Provider<CardTitleFormatter> titleFormatterProvider;
  private final Provider<CardBarcodeRenderer> barcodeRendererProvider;
  private final Provider<CardPreview> previewProvider;

  public ProvideCardRendererFactory(
      CardModule module,
      Provider<CardAdapter> adapterProvider,
      Provider<CardTitleFormatter> titleFormatterProvider,
      Provider<CardBarcodeRenderer> barcodeRendererProvider,
      Provider<CardPreview> previewProvider) {
    assert module != null;
    this.module = module;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert titleFormatterProvider != null;
    this.titleFormatterProvider = titleFormatterProvider;
    assert barcodeRendererProvider != null;
    this.barcodeRendererProvider = barcodeRendererProvider;
    assert previewProvider != null;
    this.previewProvider = previewProvider;
  }

  @Override
  public CardRenderer get() {
    return Preconditions.checkNotNull(
        module.provideCardRenderer(
            adapterProvider.get(),
            titleFormatterProvider.get(),
            barcodeRendererProvider.get(),
            previewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardRenderer> create(
      CardModule module,
      Provider<CardAdapter> adapterProvider,
      Provider<CardTitleFormatter> titleFormatterProvider,
      Provider<CardBarcodeRenderer> barcodeRendererProvider,
      Provider<CardPreview> previewProvider) {
    return new ProvideCardRendererFactory(
        module, adapterProvider, titleFormatterProvider, barcodeRendererProvider, previewProvider);
  }
}
