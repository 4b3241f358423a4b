/*
 * Builds a ProfileJobScheduler by passing a GcmNetworkManager to
 * DataSourceModule.provideProfileJobScheduler; since a Factory is also a Provider, a Factory of
 * GcmNetworkManager such as GcmClientFactory can serve as that input.
 */
package by.welrelio.android.idiscount.di.factory;

import com.google.android.gms.gcm.GcmNetworkManager;

import by.welrelio.android.idiscount.repository.datasource.profile.jobscheduler.ProfileJobScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JobSchedulerDataSourceFactory implements Factory<ProfileJobScheduler> {
    private final DataSourceModule module;

    private final Provider<GcmNetworkManager> gcmClientProvider;

    public JobSchedulerDataSourceFactory(DataSourceModule module, Provider<GcmNetworkManager> gcmClientProvider) {
        assert module != null;
        this.module = module;
        assert gcmClientProvider != null;
        this.gcmClientProvider = gcmClientProvider;
    }

    @Override
    public ProfileJobScheduler get() {
        // gcmClientProvider.get() runs on every call, so each ProfileJobScheduler is built from
        // whatever manager that provider returns at that time; a null scheduler from the module
        // throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideProfileJobScheduler(gcmClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfileJobScheduler> create(DataSourceModule module, Provider<GcmNetworkManager> gcmClientProvider) {
        return new JobSchedulerDataSourceFactory(module, gcmClientProvider);
    }
}
