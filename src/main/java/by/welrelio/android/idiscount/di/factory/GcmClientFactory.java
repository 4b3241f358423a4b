/*
 * Supplies a GcmNetworkManager from DataSourceModule.provideGcmNetworkManager, fed with the
 * Context its provider returns at the moment get() is called.
 */
package by.welrelio.android.idiscount.di.factory;

import android.content.Context;

import com.google.android.gms.gcm.GcmNetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GcmClientFactory implements Factory<GcmNetworkManager> {
    private final DataSourceModule module;

    private final Provider<Context> contextProvider;

    public GcmClientFactory(DataSourceModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public GcmNetworkManager get() {
        // Preconditions.checkNotNull returns the module's value unchanged when it is non-null and
        // throws NullPointerException carrying this message otherwise, so callers never receive
        // null from this factory.
        return Preconditions.checkNotNull(
                module.provideGcmNetworkManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GcmNetworkManager> create(DataSourceModule module, Provider<Context> contextProvider) {
        return new GcmClientFactory(module, contextProvider);
    }
}
