/*
 * Supplies ImageDataSource objects through DataSourceModule.provideSessionDataSource, which takes
 * no inputs and constructs a new one on each call.
 */
package by.welrelio.android.idiscount.di.factory;

import by.welrelio.android.idiscount.repository.datasource.image.ImageDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionDataSourceFactory implements Factory<ImageDataSource> {
  private final DataSourceModule module;

  public SessionDataSourceFactory(DataSourceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ImageDataSource get() {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideSessionDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageDataSource> create(DataSourceModule module) {
    return new SessionDataSourceFactory(module);
  }
}
