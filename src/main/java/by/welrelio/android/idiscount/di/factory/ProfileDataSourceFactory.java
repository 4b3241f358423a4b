/*
 * Assembles a ProfileDataSource from five dependencies, a Context, an IdiscountApi, a DataStore, a
 * ProfileMapper and a ProfileJobScheduler, each drawn from its own provider and handed to
 * DataSourceModule.provideProfileDataSource. Every get() reads all five providers again and calls
 * the module anew, so nothing is cached here. The ProfileJobScheduler provider can be a
 * JobSchedulerDataSourceFactory, which in turn draws on a GcmNetworkManager provider, so one get()
 * here can set off that whole chain.
 */
package by.welrelio.android.idiscount.di.factory;

import android.content.Context;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.repository.datasource.profile.ProfileDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.jobscheduler.ProfileJobScheduler;
import by.welrelio.android.idiscount.repository.mapper.ProfileMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileDataSourceFactory implements Factory<ProfileDataSource> {
    private final DataSourceModule module;

    private final Provider<Context> contextProvider;

    private final Provider<IdiscountApi> apiProvider;

    private final Provider<DataStore> dbProvider;

    /**
     * Supplies the ProfileMapper, passed fourth to provideProfileDataSource.
     */
    private final Provider<ProfileMapper> repositoryProvider;

    private final Provider<ProfileJobScheduler> jobSchedulerProvider;

    /**
     * Parameter order here, in create() and in the module call must stay aligned; the five
     * dependency types all differ, so a swap fails to compile rather than silently misrouting a
     * value.
     */
    public ProfileDataSourceFactory(
            DataSourceModule module,
            Provider<Context> contextProvider,
            Provider<IdiscountApi> apiProvider,
            Provider<DataStore> dbProvider,
            Provider<ProfileMapper> repositoryProvider,
            Provider<ProfileJobScheduler> jobSchedulerProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert dbProvider != null;
        this.dbProvider = dbProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert jobSchedulerProvider != null;
        this.jobSchedulerProvider = jobSchedulerProvider;
    }

    @Override
    public ProfileDataSource get() {
        // The providers are read left to right in argument order, Context first and job scheduler
        // last, before the module method runs; a null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideProfileDataSource(
                        contextProvider.get(),
                        apiProvider.get(),
                        dbProvider.get(),
                        repositoryProvider.get(),
                        jobSchedulerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfileDataSource> create(
            DataSourceModule module,
            Provider<Context> contextProvider,
            Provider<IdiscountApi> apiProvider,
            Provider<DataStore> dbProvider,
            Provider<ProfileMapper> repositoryProvider,
            Provider<ProfileJobScheduler> jobSchedulerProvider) {
        return new ProfileDataSourceFactory(
                module,
                contextProvider,
                apiProvider,
                dbProvider,
                repositoryProvider,
                jobSchedulerProvider);
    }
}
