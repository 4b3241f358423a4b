package by.welrelio.android.idiscount.injection.database;

import android.database.sqlite.SQLiteOpenHelper;

import com.d.a.c.c_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorIOFactory implements Factory<c_2> {
  private final DatabaseModule module;

  private final Provider<SQLiteOpenHelper> helperProvider;

  public StorIOFactory(DatabaseModule module, Provider<SQLiteOpenHelper> helperProvider) {
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public c_2 get() {
    return Preconditions.checkNotNull(
        module.provideStorIO(helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<c_2> create(
      DatabaseModule module, Provider<SQLiteOpenHelper> helperProvider) {
    return new StorIOFactory(module, helperProvider);
  }
}
