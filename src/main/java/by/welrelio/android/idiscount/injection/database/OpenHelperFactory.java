/*
 * Supplies an SQLiteOpenHelper by passing the Context from its provider to
 * DatabaseModule.provideOpenHelper; its output type matches what StorIOFactory takes in, so the
 * two can be chained.
 */
package by.welrelio.android.idiscount.injection.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OpenHelperFactory implements Factory<SQLiteOpenHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public OpenHelperFactory(DatabaseModule module, Provider<Context> contextProvider) {
    // A Java assert runs only when assertions are enabled; otherwise a null is stored and shows up
    // at the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    return Preconditions.checkNotNull(
        module.provideOpenHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteOpenHelper> create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new OpenHelperFactory(module, contextProvider);
  }
}
