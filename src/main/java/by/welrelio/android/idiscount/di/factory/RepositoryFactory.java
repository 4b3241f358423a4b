/*
 * Supplies a SyncStore from DataSourceModule.provideSyncRepository, which takes no arguments, so
 * the factory holds only the module.
 */
package by.welrelio.android.idiscount.di.factory;

import by.welrelio.android.idiscount.repository.sync.SyncStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<SyncStore> {
    private final DataSourceModule module;

    public RepositoryFactory(DataSourceModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SyncStore get() {
        // The module is asked again on every get(); a null return throws NullPointerException with
        // the message given.
        return Preconditions.checkNotNull(
                module.provideSyncRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SyncStore> create(DataSourceModule module) {
        return new RepositoryFactory(module);
    }
}
