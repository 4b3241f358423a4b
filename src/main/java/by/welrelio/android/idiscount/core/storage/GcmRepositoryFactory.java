/*
 * Supplies GcmRepository instances in the Dagger factory style. Each get() pulls an OkHttpClient
 * and a LocalStorage from their providers and passes them to
 * LocalStorageModule.provideGcmRepository. Nothing here caches, so every get() runs the module
 * method again.
 */
package by.welrelio.android.idiscount.core.storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GcmRepositoryFactory implements Factory<GcmRepository> {
    private final LocalStorageModule module;

    private final Provider<OkHttpClient> clientProvider;

    private final Provider<LocalStorage> storageProvider;

    public GcmRepositoryFactory(LocalStorageModule module, Provider<OkHttpClient> clientProvider,
                                Provider<LocalStorage> storageProvider) {
        // These asserts run only when assertions are enabled; otherwise null arguments are stored
        // unchecked.
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public GcmRepository get() {
        // A null from the module becomes a NullPointerException carrying this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(
                module.provideGcmRepository(clientProvider.get(), storageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creation hook, equivalent to calling the constructor.
     */
    public static Factory<GcmRepository> create(LocalStorageModule module,
                                                Provider<OkHttpClient> clientProvider,
                                                Provider<LocalStorage> storageProvider) {
        return new GcmRepositoryFactory(module, clientProvider, storageProvider);
    }
}
