/*
 * Produces CardJob objects for injection by passing a GcmNetworkManager from its provider to
 * DataSourceModule.provideCardJobScheduler, which wraps it in a new CardGcmTask on every get()
 * call; a null from the module becomes a NullPointerException.
 */
package by.welrelio.android.idiscount.di.factory;

import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.CardJob;
import com.google.android.gms.gcm.GcmNetworkManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardJobSchedulerFactory implements Factory<CardJob> {
  private final DataSourceModule module;
  private final Provider<GcmNetworkManager> gcmNetworkManagerProvider;

  public CardJobSchedulerFactory(
      DataSourceModule module, Provider<GcmNetworkManager> gcmNetworkManagerProvider) {
    assert module != null;
    this.module = module;
    assert gcmNetworkManagerProvider != null;
    this.gcmNetworkManagerProvider = gcmNetworkManagerProvider;
  }

  @Override
  public CardJob get() {
    // The manager is looked up from the provider on each call, not cached at construction.
    return Preconditions.checkNotNull(
        module.provideCardJobScheduler(gcmNetworkManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardJob> create(
      DataSourceModule module, Provider<GcmNetworkManager> gcmNetworkManagerProvider) {
    return new CardJobSchedulerFactory(module, gcmNetworkManagerProvider);
  }
}
