package by.welrelio.android.idiscount.ui.coupon.di;

import a.a.b_2;
import a.a.c_2;
import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.ui.coupon.mapper.CouponMapper;
import by.welrelio.android.idiscount.ui.coupon.presenter.CouponUseCase;
import javax.a.a_2;

public final class CouponRepositoryFactory implements b_2<CouponUseCase> {
  private final CouponModule module;

  private final a_2<CouponDataSource> dataSourceProvider;

  private final a_2<CouponMapper> apiProvider;

  public CouponRepositoryFactory(
      CouponModule module,
      a_2<CouponDataSource> dataSourceProvider,
      a_2<CouponMapper> apiProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CouponUseCase b() {
    return provide();
  }

  public CouponUseCase provide() {
    return c_2.a(
        module.provideCouponUseCase(dataSourceProvider.b(), apiProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<CouponUseCase> create(
      CouponModule module,
      a_2<CouponDataSource> dataSourceProvider,
      a_2<CouponMapper> apiProvider) {
    return new CouponRepositoryFactory(module, dataSourceProvider, apiProvider);
  }
}
