/*
 * Supplies LocalStorage in the Dagger factory style. Each get() fetches a Context from its
 * provider and passes it to LocalStorageModule.provideLocalStorage, with no caching here.
 */
package by.welrelio.android.idiscount.core.storage;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalStorageFactory implements Factory<LocalStorage> {
    private final LocalStorageModule module;

    private final Provider<Context> contextProvider;

    public LocalStorageFactory(LocalStorageModule module, Provider<Context> contextProvider) {
        // The asserts check arguments only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalStorage get() {
        // checkNotNull rejects a null result from the module with a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideLocalStorage(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocalStorage> create(LocalStorageModule module, Provider<Context> contextProvider) {
        return new LocalStorageFactory(module, contextProvider);
    }
}
