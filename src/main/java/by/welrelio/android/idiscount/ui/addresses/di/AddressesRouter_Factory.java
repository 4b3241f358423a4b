/*
 * Supplies a ShopMapper on every get call: it takes a TimeworkMapper from its provider and passes
 * it to AddressesModule.provideShopMapper. A null result makes checkNotNull throw, and b returns
 * the same value as get.
 */
package by.welrelio.android.idiscount.ui.addresses.di;

import by.welrelio.android.idiscount.ui.addresses.company.shop.ShopMapper;
import by.welrelio.android.idiscount.ui.addresses.company.shop.timework.TimeworkMapper;

public final class AddressesRouter_Factory implements dagger.internal.Factory {
  private final AddressesModule module;

  private final javax.inject.Provider<TimeworkMapper> timeworkMapperProvider;

  public AddressesRouter_Factory(
      AddressesModule module, javax.inject.Provider<TimeworkMapper> timeworkMapperProvider) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert timeworkMapperProvider != null;
    this.timeworkMapperProvider = timeworkMapperProvider;
  }

  public ShopMapper get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideShopMapper(timeworkMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ShopMapper> create(
      AddressesModule module, javax.inject.Provider<TimeworkMapper> timeworkMapperProvider) {
    return new AddressesRouter_Factory(module, timeworkMapperProvider);
  }

  public Object b() {
    return get();
  }
}
