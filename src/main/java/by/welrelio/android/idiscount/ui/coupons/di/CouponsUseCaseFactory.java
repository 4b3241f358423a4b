/*
 * A Factory that builds a CouponsUseCase from a CouponDataSource and a CouponMapper through
 * CouponsModule.provideUseCase. It holds only providers, so both dependencies are resolved on each
 * get() rather than at construction. Each call returns a new use case.
 */
package by.welrelio.android.idiscount.ui.coupons.di;

import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.ui.coupons.mapper.CouponMapper;
import by.welrelio.android.idiscount.ui.coupons.presentation.CouponsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponsUseCaseFactory implements Factory<CouponsUseCase> {
  private final CouponsModule module;

  private final Provider<CouponDataSource> dataSourceProvider;

  private final Provider<CouponMapper> storageProvider;

  public CouponsUseCaseFactory(
      CouponsModule module,
      Provider<CouponDataSource> dataSourceProvider,
      Provider<CouponMapper> storageProvider) {
    // The asserts check arguments only when assertions are enabled. Without them, a null module or
    // provider shows up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public CouponsUseCase get() {
    // Arguments are resolved left to right: the data source first, then the mapper. A null use
    // case from the module throws here.
    return Preconditions.checkNotNull(
        module.provideUseCase(dataSourceProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponsUseCase> create(
      CouponsModule module,
      Provider<CouponDataSource> dataSourceProvider,
      Provider<CouponMapper> storageProvider) {
    return new CouponsUseCaseFactory(module, dataSourceProvider, storageProvider);
  }
}
