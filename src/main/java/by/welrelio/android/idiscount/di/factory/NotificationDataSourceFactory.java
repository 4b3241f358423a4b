/*
 * Supplies FacebookDataSource objects by calling DataSourceModule.provideNotificationDataSource,
 * which takes no arguments, so the module is the only state held.
 */
package by.welrelio.android.idiscount.di.factory;

import by.welrelio.android.idiscount.repository.datasource.facebook.FacebookDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationDataSourceFactory
    implements Factory<FacebookDataSource> {
  private final DataSourceModule module;

  public NotificationDataSourceFactory(DataSourceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FacebookDataSource get() {
    // Each call returns a new FacebookDataSource; a null would raise a NullPointerException with
    // the given message.
    return Preconditions.checkNotNull(
        module.provideNotificationDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacebookDataSource> create(DataSourceModule module) {
    return new NotificationDataSourceFactory(module);
  }
}
