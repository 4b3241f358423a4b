/*
 * Supplies a GcmTokenSource by passing the provided Context to
 * DataSourceModule.provideAccountPreferences, calling the module again on every get().
 */
package by.welrelio.android.idiscount.di.factory;

import android.content.Context;

import by.welrelio.android.idiscount.repository.datasource.auth.GcmTokenSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextDataSourceFactory implements Factory<GcmTokenSource> {
    private final DataSourceModule module;

    private final Provider<Context> contextProvider;

    /**
     * create() forwards here unchanged; the asserts check the arguments only when assertions are
     * enabled, so without them a null module or provider fails later, on the first get().
     */
    public ContextDataSourceFactory(DataSourceModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public GcmTokenSource get() {
        return Preconditions.checkNotNull(
                module.provideAccountPreferences(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GcmTokenSource> create(DataSourceModule module, Provider<Context> contextProvider) {
        return new ContextDataSourceFactory(module, contextProvider);
    }
}
