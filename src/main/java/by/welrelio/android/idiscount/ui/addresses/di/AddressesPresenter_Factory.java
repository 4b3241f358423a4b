package by.welrelio.android.idiscount.ui.addresses.di;

import by.welrelio.android.idiscount.repository.datasource.company.CompanyDataSource;
import by.welrelio.android.idiscount.ui.addresses.company.CompanyMapper;
import by.welrelio.android.idiscount.ui.addresses.presenter.CompanyAddressesLoader;

public final class AddressesPresenter_Factory implements a.a.b_2 {
  private final AddressesModule module;

  private final javax.a.a_2<CompanyDataSource> companyDataSourceProvider;

  private final javax.a.a_2<CompanyMapper> companyMapperProvider;

  public AddressesPresenter_Factory(
      AddressesModule module,
      javax.a.a_2<CompanyDataSource> companyDataSourceProvider,
      javax.a.a_2<CompanyMapper> companyMapperProvider) {
    assert module != null;
    this.module = module;
    assert companyDataSourceProvider != null;
    this.companyDataSourceProvider = companyDataSourceProvider;
    assert companyMapperProvider != null;
    this.companyMapperProvider = companyMapperProvider;
  }

  public CompanyAddressesLoader get() {
    return a.a.c_2.a(
        module.provideAddressesInteractor(
            companyDataSourceProvider.b(), companyMapperProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<CompanyAddressesLoader> create(
      AddressesModule module,
      javax.a.a_2<CompanyDataSource> companyDataSourceProvider,
      javax.a.a_2<CompanyMapper> companyMapperProvider) {
    return new AddressesPresenter_Factory(module, companyDataSourceProvider, companyMapperProvider);
  }

  @Override
  public Object b() {
    return get();
  }
}
