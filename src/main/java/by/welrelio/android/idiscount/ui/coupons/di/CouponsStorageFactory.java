/*
 * A Factory that makes a CouponMapper by passing the Context from its provider to
 * CouponsModule.provideStorage. Each get() reads the provider again and returns a new mapper.
 */
package by.welrelio.android.idiscount.ui.coupons.di;

import android.content.Context;

import by.welrelio.android.idiscount.ui.coupons.mapper.CouponMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponsStorageFactory implements Factory<CouponMapper> {
  private final CouponsModule module;

  private final Provider<Context> contextProvider;

  public CouponsStorageFactory(CouponsModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponMapper get() {
    // checkNotNull turns a null mapper into a NullPointerException at injection time, before it
    // can fail later inside the use case.
    return Preconditions.checkNotNull(
        module.provideStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponMapper> create(
      CouponsModule module, Provider<Context> contextProvider) {
    return new CouponsStorageFactory(module, contextProvider);
  }
}
