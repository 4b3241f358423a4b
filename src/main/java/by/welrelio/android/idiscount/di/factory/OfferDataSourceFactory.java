/*
 * Yields CouponDataSource instances that DataSourceModule.provideOfferDataSource assembles from
 * five provider-supplied dependencies. The constructor only stores the module and providers. Every
 * get() resolves context, api, DataStore, CouponMapper and CouponPushSource in that order, then
 * calls the module and checks the result for null. The static create method forwards its arguments
 * unchanged to the constructor.
 */
package by.welrelio.android.idiscount.di.factory;

import android.content.Context;
import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.repository.datasource.coupon.push.CouponPushSource;
import by.welrelio.android.idiscount.repository.mapper.CouponMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OfferDataSourceFactory implements Factory<CouponDataSource> {
  private final DataSourceModule module;
  private final Provider<Context> contextProvider;
  private final Provider<IdiscountApi> apiProvider;
  private final Provider<DataStore> dbProvider;
  /**
   * An OfferRepositoryFactory matches this Provider<CouponMapper> type.
   */
  private final Provider<CouponMapper> offerRepositoryProvider;
  /**
   * Holds whatever CouponPushSource provider the wiring passes;
   * DataSourceModule.provideOfferPreferences builds a ReceiverCouponPushSource of that type.
   */
  private final Provider<CouponPushSource> offerPreferencesProvider;

  public OfferDataSourceFactory(
      DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<IdiscountApi> apiProvider,
      Provider<DataStore> dbProvider,
      Provider<CouponMapper> offerRepositoryProvider,
      Provider<CouponPushSource> offerPreferencesProvider) {
    // These are assertion checks only; with assertions disabled a null provider is stored and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert offerRepositoryProvider != null;
    this.offerRepositoryProvider = offerRepositoryProvider;
    assert offerPreferencesProvider != null;
    this.offerPreferencesProvider = offerPreferencesProvider;
  }

  @Override
  public CouponDataSource get() {
    // Each call produces a separate CouponDataSource, since the module uses new; a provider that
    // throws stops the call before the module is reached.
    return Preconditions.checkNotNull(
        module.provideOfferDataSource(
            contextProvider.get(),
            apiProvider.get(),
            dbProvider.get(),
            offerRepositoryProvider.get(),
            offerPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponDataSource> create(
      DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<IdiscountApi> apiProvider,
      Provider<DataStore> dbProvider,
      Provider<CouponMapper> offerRepositoryProvider,
      Provider<CouponPushSource> offerPreferencesProvider) {
    return new OfferDataSourceFactory(
        module,
        contextProvider,
        apiProvider,
        dbProvider,
        offerRepositoryProvider,
        offerPreferencesProvider);
  }
}
