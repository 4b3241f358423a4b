package by.welrelio.android.idiscount.ui.profile.di;

import a.a.b_2;
import a.a.c_2;
import by.welrelio.android.idiscount.ui.profile.model.mapper.ProfileMapper;

/**
 * Factory that obtains a {@link ProfileMapper} from {@link ProfileModule}.
 */
public final class ProfileMapperFactory implements b_2 {
  private final ProfileModule module;

  @Override
  public Object b() {
    return get();
  }

  public ProfileMapperFactory(ProfileModule module) {  
    assert module != null;
    this.module = module;  
  }

  public ProfileMapper get() {  
    return c_2.a(
        module.provideMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ProfileMapper> create(ProfileModule module) {  
    return new ProfileMapperFactory(module);
  }
}
