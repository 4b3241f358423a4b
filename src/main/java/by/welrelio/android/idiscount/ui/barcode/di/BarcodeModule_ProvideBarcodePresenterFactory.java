/*
 * Produces BarcodeInteractor instances by passing a barcode data source, a location provider, a
 * permission checker and a condition to the module's provideBarcodePresenter. Each get call asks
 * every provider again, so a new LocationProvider and new interactor can result per request. A
 * null result from the module is rejected with a NullPointerException carrying the non-nullable
 * message. create is a static shortcut for the constructor.
 */
package by.welrelio.android.idiscount.ui.barcode.di;

import by.welrelio.android.idiscount.repository.datasource.barcode.BarCodeDataSource;
import by.welrelio.android.idiscount.ui.barcode.presenter.BarcodeInteractor;
import by.welrelio.android.idiscount.ui.barcode.presenter.location.LocationProvider;
import by.welrelio.android.idiscount.check.condition.Condition;
import by.welrelio.android.idiscount.check.permission.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarcodeModule_ProvideBarcodePresenterFactory implements Factory<BarcodeInteractor> {
  private final BarcodeModule module;

  /**
   * Supplies the BarCodeDataSource, the interactor's first argument.
   */
  private final Provider<BarCodeDataSource> dataSourceProvider;

  /**
   * Despite its name, this provider supplies the LocationProvider, the second argument.
   */
  private final Provider<LocationProvider> dataSourceProviderPresenter;

  /**
   * Supplies the PermissionChecker, the third argument.
   */
  private final Provider<PermissionChecker> scannerProvider;

  /**
   * Supplies the Condition, the fourth argument.
   */
  private final Provider<Condition> resultProvider;

  public BarcodeModule_ProvideBarcodePresenterFactory(
      BarcodeModule module,
      Provider<BarCodeDataSource> dataSourceProvider,
      Provider<LocationProvider> dataSourceProviderPresenter,
      Provider<PermissionChecker> scannerProvider,
      Provider<Condition> resultProvider) {
    // These assertions take effect only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert dataSourceProviderPresenter != null;
    this.dataSourceProviderPresenter = dataSourceProviderPresenter;
    assert scannerProvider != null;
    this.scannerProvider = scannerProvider;
    assert resultProvider != null;
    this.resultProvider = resultProvider;
  }

  @Override
  public BarcodeInteractor get() {
    // Argument order must match the module method's parameter order, since the types differ and
    // each position expects its own type.
    return Preconditions.checkNotNull(
        module.provideBarcodePresenter(
            dataSourceProvider.get(),
            dataSourceProviderPresenter.get(),
            scannerProvider.get(),
            resultProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BarcodeInteractor> create(
      BarcodeModule module,
      Provider<BarCodeDataSource> dataSourceProvider,
      Provider<LocationProvider> dataSourceProviderPresenter,
      Provider<PermissionChecker> scannerProvider,
      Provider<Condition> resultProvider) {
    // Static entry point that just calls the constructor with the same arguments.
    return new BarcodeModule_ProvideBarcodePresenterFactory(
      module,
        dataSourceProvider,
        dataSourceProviderPresenter,
        scannerProvider,
        resultProvider);
  }


  }
