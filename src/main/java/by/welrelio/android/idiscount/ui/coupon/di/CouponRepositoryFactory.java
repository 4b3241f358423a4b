/*
 * Dagger factory that builds a CouponUseCase on every get() from a CouponDataSource and a
 * CouponMapper taken from its providers, via CouponModule.provideCouponUseCase, and rejects a null
 * result. Nothing is kept between calls, so the mapper provider is asked again each time. When
 * that provider is a CouponApiFactory, each use case therefore gets its own new mapper.
 */
package by.welrelio.android.idiscount.ui.coupon.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.ui.coupon.mapper.CouponMapper;
import by.welrelio.android.idiscount.ui.coupon.presenter.CouponUseCase;
import javax.inject.Provider;

public final class CouponRepositoryFactory implements Factory<CouponUseCase> {
  private final CouponModule module;

  private final Provider<CouponDataSource> dataSourceProvider;

  /**
   * Supplies the mapper passed as the use case's second argument.
   */
  private final Provider<CouponMapper> apiProvider;

  public CouponRepositoryFactory(
      CouponModule module,
      Provider<CouponDataSource> dataSourceProvider,
      Provider<CouponMapper> apiProvider) {
    // These checks run only with assertions enabled, so in normal runs a null provider shows up at
    // the first provide().
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CouponUseCase get() {
    return provide();
  }

  public CouponUseCase provide() {
    return Preconditions.checkNotNull(
        module.provideCouponUseCase(dataSourceProvider.get(), apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponUseCase> create(
      CouponModule module,
      Provider<CouponDataSource> dataSourceProvider,
      Provider<CouponMapper> apiProvider) {
    return new CouponRepositoryFactory(module, dataSourceProvider, apiProvider);
  }
}
