/*
 * Supplies a CompanyAddressesLoader on every get call: it asks its providers for a
 * CompanyDataSource and a CompanyMapper and passes both to
 * AddressesModule.provideAddressesInteractor. The providers are asked again on each call, so
 * whether instances are shared depends on them. A null result makes checkNotNull throw with the
 * message given.
 */
package by.welrelio.android.idiscount.ui.addresses.di;

import by.welrelio.android.idiscount.repository.datasource.company.CompanyDataSource;
import by.welrelio.android.idiscount.ui.addresses.company.CompanyMapper;
import by.welrelio.android.idiscount.ui.addresses.presenter.CompanyAddressesLoader;

public final class AddressesPresenter_Factory implements dagger.internal.Factory {
  private final AddressesModule module;

  private final javax.inject.Provider<CompanyDataSource> companyDataSourceProvider;

  private final javax.inject.Provider<CompanyMapper> companyMapperProvider;

  public AddressesPresenter_Factory(
      AddressesModule module,
      javax.inject.Provider<CompanyDataSource> companyDataSourceProvider,
      javax.inject.Provider<CompanyMapper> companyMapperProvider) {
    // These asserts only run when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert companyDataSourceProvider != null;
    this.companyDataSourceProvider = companyDataSourceProvider;
    assert companyMapperProvider != null;
    this.companyMapperProvider = companyMapperProvider;
  }

  public CompanyAddressesLoader get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAddressesInteractor(
            companyDataSourceProvider.get(), companyMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static shortcut for the constructor, returning the factory typed as a Factory of
   * CompanyAddressesLoader.
   */
  public static dagger.internal.Factory<CompanyAddressesLoader> create(
      AddressesModule module,
      javax.inject.Provider<CompanyDataSource> companyDataSourceProvider,
      javax.inject.Provider<CompanyMapper> companyMapperProvider) {
    return new AddressesPresenter_Factory(module, companyDataSourceProvider, companyMapperProvider);
  }

  /**
   * Returns the same value as get, typed as Object.
   */
  public Object b() {
    return get();
  }
}
