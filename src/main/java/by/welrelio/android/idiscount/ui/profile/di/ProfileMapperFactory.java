/*
 * Supplies a ProfileMapper by calling ProfileModule.provideMapper on each get call, which yields a
 * new mapper every time. A null result is rejected through Preconditions.checkNotNull.
 */
package by.welrelio.android.idiscount.ui.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import by.welrelio.android.idiscount.ui.profile.model.mapper.ProfileMapper;

/**
 * Factory that obtains a {@link ProfileMapper} from {@link ProfileModule}.
 */
public final class ProfileMapperFactory implements Factory {
  private final ProfileModule module;

  public Object b() {
    return get();
  }

  public ProfileMapperFactory(ProfileModule module) {  
    // Enforced only when Java assertions are enabled at runtime.
    assert module != null;
    this.module = module;  
  }

  public ProfileMapper get() {  
    return Preconditions.checkNotNull(
        module.provideMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileMapper> create(ProfileModule module) {  
    return new ProfileMapperFactory(module);
  }
}
