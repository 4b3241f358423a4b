/*
 * Dagger factory that builds a CouponMapper on every get() by passing the Context from its
 * provider to CouponModule.provideCouponApi, and throws a NullPointerException if the module
 * returns null. Nothing is cached, so each call yields a new mapper.
 */
package by.welrelio.android.idiscount.ui.coupon.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import by.welrelio.android.idiscount.ui.coupon.mapper.CouponMapper;
import javax.inject.Provider;

public final class CouponApiFactory implements Factory<CouponMapper> {
  private final CouponModule module;

  private final Provider<Context> contextProvider;

  public CouponApiFactory(CouponModule module, Provider<Context> contextProvider) {
    // The assert checks run only when assertions are enabled. Otherwise a null argument is stored
    // and fails at the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponMapper get() {
    return provide();
  }

  public CouponMapper provide() {
    return Preconditions.checkNotNull(
        module.provideCouponApi(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponMapper> create(CouponModule module, Provider<Context> contextProvider) {
    return new CouponApiFactory(module, contextProvider);
  }
}
