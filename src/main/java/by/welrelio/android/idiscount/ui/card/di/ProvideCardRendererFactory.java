/*
 * Composes a DiscountCardMapper on each get() from four sub-mappers, each resolved from its own
 * provider, and passes them to CardModule.provideCardRenderer. It sits in the middle of the card
 * graph. Its result is what ProvideCardInteractorFactory takes as rendererProvider, and its
 * previewProvider can in turn be a ProvideCardPreviewFactory. No instance is cached, so each call
 * rebuilds whatever the providers rebuild.
 */
package by.welrelio.android.idiscount.ui.card.di;

import by.welrelio.android.idiscount.ui.card.model.mapper.DiscountCardMapper;
import by.welrelio.android.idiscount.ui.card.mapper.discount.DiscountMapper;
import by.welrelio.android.idiscount.ui.card.mapper.discountdetail.DiscountDetailMapper;
import by.welrelio.android.idiscount.ui.card.mapper.company.CompanyMapper;
import by.welrelio.android.idiscount.ui.card.mapper.discountpercent.DiscountPercentMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCardRendererFactory implements Factory<DiscountCardMapper> {
  private final CardModule module;
  /**
   * The provider names follow the module's parameter names rather than the mapper types: adapter
   * is DiscountMapper, titleFormatter is DiscountPercentMapper, barcodeRenderer is
   * DiscountDetailMapper, and preview is CompanyMapper.
   */
  private final Provider<DiscountMapper> adapterProvider;
  private final Provider<DiscountPercentMapper> titleFormatterProvider;
  private final Provider<DiscountDetailMapper> barcodeRendererProvider;
  private final Provider<CompanyMapper> previewProvider;

  public ProvideCardRendererFactory(
      CardModule module,
      Provider<DiscountMapper> adapterProvider,
      Provider<DiscountPercentMapper> titleFormatterProvider,
      Provider<DiscountDetailMapper> barcodeRendererProvider,
      Provider<CompanyMapper> previewProvider) {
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
  public DiscountCardMapper get() {
    // All four providers are resolved in the module's parameter order before the module runs. An
    // exception from any of them propagates, and no mapper is built.
    return Preconditions.checkNotNull(
        module.provideCardRenderer(
            adapterProvider.get(),
            titleFormatterProvider.get(),
            barcodeRendererProvider.get(),
            previewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameter order mirrors provideCardRenderer's, and since every type differs, a misordered
   * call fails to compile.
   */
  public static Factory<DiscountCardMapper> create(
      CardModule module,
      Provider<DiscountMapper> adapterProvider,
      Provider<DiscountPercentMapper> titleFormatterProvider,
      Provider<DiscountDetailMapper> barcodeRendererProvider,
      Provider<CompanyMapper> previewProvider) {
    return new ProvideCardRendererFactory(
        module, adapterProvider, titleFormatterProvider, barcodeRendererProvider, previewProvider);
  }
}
