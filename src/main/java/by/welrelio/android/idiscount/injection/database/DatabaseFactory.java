/*
 * Supplies a DataStore by asking the StorIOSQLite provider for a store and handing it to
 * DatabaseModule.provideDatabase, which wraps it in a new SqlDataStore.
 */
package by.welrelio.android.idiscount.injection.database;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import by.welrelio.android.idiscount.core.db.DataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseFactory implements Factory<DataStore> {
  private final DatabaseModule module;

  private final Provider<StorIOSQLite> storIOProvider;

  public DatabaseFactory(DatabaseModule module, Provider<StorIOSQLite> storIOProvider) {
    assert module != null;
    this.module = module;
    assert storIOProvider != null;
    this.storIOProvider = storIOProvider;
  }

  @Override
  public DataStore get() {
    return Preconditions.checkNotNull(
        module.provideDatabase(storIOProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataStore> create(
      DatabaseModule module, Provider<StorIOSQLite> storIOProvider) {
    return new by.welrelio.android.idiscount.injection.database.DatabaseFactory(
        module, storIOProvider);
  }
}
