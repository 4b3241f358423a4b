/*
 * Supplies AppPreferences by passing the Context from its provider to StorageModule.provideStorage
 * on each get(). Since StorageModule builds a new SharedPreferencesStorage per call, every get()
 * here returns a distinct object.
 */
package by.welrelio.android.idiscount.di.storage;

import android.content.Context;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageFactory implements Factory<AppPreferences> {
    private final StorageModule module;

    private final Provider<Context> contextProvider;

    public StorageFactory(StorageModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppPreferences get() {
        // The Context is fetched at call time and passed straight through; the module's result is
        // returned unchanged unless it is null.
        return Preconditions.checkNotNull(
                module.provideStorage(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppPreferences> create(StorageModule module, Provider<Context> contextProvider) {
        return new StorageFactory(module, contextProvider);
    }
}
