package by.welrelio.android.idiscount.ui.coupon.di;

import android.content.Context;

import a.a.b_2;
import a.a.c_2;
import by.welrelio.android.idiscount.ui.coupon.mapper.CouponMapper;
import javax.a.a_2;

public final class CouponApiFactory implements b_2<CouponMapper> {
  private final CouponModule module;

  private final a_2<Context> contextProvider;

  public CouponApiFactory(CouponModule module, a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponMapper b() {
    return provide();
  }

  public CouponMapper provide() {
    return c_2.a(
        module.provideCouponApi(contextProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<CouponMapper> create(CouponModule module, a_2<Context> contextProvider) {
    return new CouponApiFactory(module, contextProvider);
  }
}
