/*
 * Dagger factory for UserProfileMapper. Every get() calls MainModule.provideUserConverter, which
 * builds a new mapper each time, and rejects a null result with NullPointerException.
 */
package by.welrelio.android.idiscount.ui.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import by.welrelio.android.idiscount.ui.main.model.mapper.UserProfileMapper;

public final class UserConverterFactory implements Factory<UserProfileMapper> {

  private final MainModule module;

  public UserConverterFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserProfileMapper get() {
    return Preconditions.checkNotNull(
        module.provideUserConverter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileMapper> create(MainModule module) {
    return new UserConverterFactory(module);
  }
}
