/*
 * Supplies LocationProvider instances by calling the module's provideBarcodeDataSource with a
 * Context from the provider. Each get call builds a new provider object.
 */
package by.welrelio.android.idiscount.ui.barcode.di;

import android.content.Context;

import by.welrelio.android.idiscount.ui.barcode.presenter.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarcodeModule_ProvideBarcodeDataSourceFactory implements Factory<LocationProvider> {
  private final BarcodeModule module;

  private final Provider<Context> contextProvider;

  public BarcodeModule_ProvideBarcodeDataSourceFactory(
      BarcodeModule module, Provider<Context> contextProvider) {
    // Asserts run only when assertions are enabled; otherwise a null argument surfaces as a
    // NullPointerException in get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationProvider get() {
    // A null return from the module method is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideBarcodeDataSource(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationProvider> create(
      BarcodeModule module, Provider<Context> contextProvider) {
    return new BarcodeModule_ProvideBarcodeDataSourceFactory(module, contextProvider);
  }
}
