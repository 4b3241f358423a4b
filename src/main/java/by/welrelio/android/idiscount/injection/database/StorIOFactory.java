/*
 * Supplies a StorIOSQLite by fetching an open helper from its provider and passing it to
 * DatabaseModule.provideStorIO, which registers the entity mappings on the new store.
 */
package by.welrelio.android.idiscount.injection.database;

import android.database.sqlite.SQLiteOpenHelper;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorIOFactory implements Factory<StorIOSQLite> {
  private final DatabaseModule module;

  private final Provider<SQLiteOpenHelper> helperProvider;

  public StorIOFactory(DatabaseModule module, Provider<SQLiteOpenHelper> helperProvider) {
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public StorIOSQLite get() {
    return Preconditions.checkNotNull(
        module.provideStorIO(helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorIOSQLite> create(
      DatabaseModule module, Provider<SQLiteOpenHelper> helperProvider) {
    return new StorIOFactory(module, helperProvider);
  }
}
