/*
 * Builds a VkDataSource on each get() by handing a fresh IdiscountApi and VkApi from its providers
 * to DataSourceModule.provideConfigDataSource. The module and both providers are fixed at
 * construction. Each call asks the module again, so whether callers share one instance is up to
 * the module.
 */
package by.welrelio.android.idiscount.di.factory;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.api.VkApi;
import by.welrelio.android.idiscount.repository.datasource.vk.VkDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiDataSourceFactory implements Factory<VkDataSource> {
    private final DataSourceModule module;

    private final Provider<IdiscountApi> apiProvider;

    private final Provider<VkApi> networkProvider;

    public ApiDataSourceFactory(
            DataSourceModule module, Provider<IdiscountApi> apiProvider, Provider<VkApi> networkProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument is stored
        // and surfaces as a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert networkProvider != null;
        this.networkProvider = networkProvider;
    }

    @Override
    public VkDataSource get() {
        return Preconditions.checkNotNull(
                module.provideConfigDataSource(apiProvider.get(), networkProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VkDataSource> create(
            DataSourceModule module, Provider<IdiscountApi> apiProvider, Provider<VkApi> networkProvider) {
        return new ApiDataSourceFactory(module, apiProvider, networkProvider);
    }
}
