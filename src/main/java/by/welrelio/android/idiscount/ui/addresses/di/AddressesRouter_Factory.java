package by.welrelio.android.idiscount.ui.addresses.di;

import by.welrelio.android.idiscount.ui.addresses.company.shop.ShopMapper;
import by.welrelio.android.idiscount.ui.addresses.company.shop.timework.TimeworkMapper;

public final class AddressesRouter_Factory implements a.a.b_2 {
  private final AddressesModule module;

  private final javax.a.a_2<TimeworkMapper> timeworkMapperProvider;

  public AddressesRouter_Factory(
      AddressesModule module, javax.a.a_2<TimeworkMapper> timeworkMapperProvider) {
    assert module != null;
    this.module = module;
    assert timeworkMapperProvider != null;
    this.timeworkMapperProvider = timeworkMapperProvider;
  }

  public ShopMapper get() {
    return a.a.c_2.a(
        module.provideShopMapper(timeworkMapperProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<ShopMapper> create(
      AddressesModule module, javax.a.a_2<TimeworkMapper> timeworkMapperProvider) {
    return new AddressesRouter_Factory(module, timeworkMapperProvider);
  }

  @Override
  public Object b() {
    return get();
  }
}
