package by.welrelio.android.idiscount.ui.addresses.di;

import by.welrelio.android.idiscount.ui.addresses.company.CompanyMapper;
import by.welrelio.android.idiscount.ui.addresses.company.shop.ShopMapper;

public final class AddressesInteractor_Factory implements a.a.b_2 {
  private final AddressesModule module;

  private final javax.a.a_2<ShopMapper> shopMapperProvider;

  public AddressesInteractor_Factory(AddressesModule module, javax.a.a_2<ShopMapper> shopMapperProvider) {
    assert module != null;
    this.module = module;
    assert shopMapperProvider != null;
    this.shopMapperProvider = shopMapperProvider;
  }

  public CompanyMapper get() {
    return a.a.c_2.a(
        module.provideCompanyMapper(shopMapperProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<CompanyMapper> create(
      AddressesModule module, javax.a.a_2<ShopMapper> shopMapperProvider) {
    return new AddressesInteractor_Factory(module, shopMapperProvider);
  }

  @Override
  public Object b() {
    return get();
  }
}
