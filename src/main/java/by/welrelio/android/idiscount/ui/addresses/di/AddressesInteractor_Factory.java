/*
 * Builds a CompanyMapper on every get call: it takes a ShopMapper from its provider and passes it
 * to AddressesModule.provideCompanyMapper. A null result makes checkNotNull throw with the message
 * given, and b returns the same value as get.
 */
package by.welrelio.android.idiscount.ui.addresses.di;

import by.welrelio.android.idiscount.ui.addresses.company.CompanyMapper;
import by.welrelio.android.idiscount.ui.addresses.company.shop.ShopMapper;

public final class AddressesInteractor_Factory implements dagger.internal.Factory {
  private final AddressesModule module;

  private final javax.inject.Provider<ShopMapper> shopMapperProvider;

  public AddressesInteractor_Factory(AddressesModule module, javax.inject.Provider<ShopMapper> shopMapperProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument goes
    // unnoticed until get uses it.
    assert module != null;
    this.module = module;
    assert shopMapperProvider != null;
    this.shopMapperProvider = shopMapperProvider;
  }

  public CompanyMapper get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideCompanyMapper(shopMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CompanyMapper> create(
      AddressesModule module, javax.inject.Provider<ShopMapper> shopMapperProvider) {
    return new AddressesInteractor_Factory(module, shopMapperProvider);
  }

  public Object b() {
    return get();
  }
}
