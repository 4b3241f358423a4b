/*
 * Provides ProfileMapper objects by calling RepositoryModule.provideProfileRepository on each
 * get(), which constructs a new mapper every time; a null result raises a NullPointerException.
 */
package by.welrelio.android.idiscount.di.factory;

import by.welrelio.android.idiscount.repository.mapper.ProfileMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileRepositoryFactory implements Factory<ProfileMapper> {
  private final RepositoryModule module;

  public ProfileRepositoryFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProfileMapper get() {
    // The result type fits the ProfileMapper parameter of
    // DataSourceModule.provideProfileDataSource.
    return Preconditions.checkNotNull(
        module.provideProfileRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileMapper> create(RepositoryModule module) {
    return new ProfileRepositoryFactory(module);
  }
}
