/*
 * Supplies a CouponPushSource by calling DataSourceModule.provideOfferPreferences with the Context
 * from its provider, once per get() call.
 */
package by.welrelio.android.idiscount.di.factory;

import android.content.Context;

import by.welrelio.android.idiscount.repository.datasource.coupon.push.CouponPushSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalDataSourceFactory implements Factory<CouponPushSource> {
    private final DataSourceModule module;

    private final Provider<Context> contextProvider;

    /**
     * The asserts reject a null module or provider only when assertions are enabled; otherwise the
     * null is kept and get() fails with NullPointerException when it dereferences it.
     */
    public LocalDataSourceFactory(DataSourceModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public CouponPushSource get() {
        return Preconditions.checkNotNull(
                module.provideOfferPreferences(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponPushSource> create(DataSourceModule module, Provider<Context> contextProvider) {
        return new LocalDataSourceFactory(module, contextProvider);
    }
}
