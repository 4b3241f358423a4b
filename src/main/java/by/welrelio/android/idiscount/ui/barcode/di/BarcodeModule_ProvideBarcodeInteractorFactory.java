package by.welrelio.android.idiscount.ui.barcode.di;

import by.welrelio.android.idiscount.app.AppManager;
import by.welrelio.android.idiscount.ui.barcode.mvp.BarcodeInteractor;
import by.welrelio.android.idiscount.ui.barcode.mvp.BarcodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import f.h_2;

import javax.inject.Provider;

public final class BarcodeModule_ProvideBarcodeInteractorFactory implements Factory<BarcodeInteractor> {
  private final BarcodeModule module;
  private final Provider<AppManager> appProvider;
  private final Provider<BarcodePresenter> presenterProvider;
  private final Provider<h_2> firstHandlerProvider;
  private final Provider<h_2> secondHandlerProvider;

  public BarcodeModule_ProvideBarcodeInteractorFactory(
      BarcodeModule module,
      Provider<AppManager> appProvider,
      Provider<BarcodePresenter> presenterProvider,
      Provider<h_2> firstHandlerProvider,
      Provider<h_2> secondHandlerProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert firstHandlerProvider != null;
    this.firstHandlerProvider = firstHandlerProvider;
    assert secondHandlerProvider != null;
    this.secondHandlerProvider = secondHandlerProvider;
  }

  @Override
  public BarcodeInteractor get() {
    return Preconditions.checkNotNull(
        module.provideBarcodeInteractor(
            appProvider.get(),
            presenterProvider.get(),
            firstHandlerProvider.get(),
            secondHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BarcodeInteractor> create(
      BarcodeModule module,
      Provider<AppManager> appProvider,
      Provider<BarcodePresenter> presenterProvider,
      Provider<h_2> firstHandlerProvider,
      Provider<h_2> secondHandlerProvider) {
    return new BarcodeModule_ProvideBarcodeInteractorFactory(
        module,
        appProvider,
        presenterProvider,
        firstHandlerProvider,
        secondHandlerProvider);
  }
}
