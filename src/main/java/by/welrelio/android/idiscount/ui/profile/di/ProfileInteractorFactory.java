package by.welrelio.android.idiscount.ui.profile.di;

import a.a.b_2;
import a.a.c_2;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.image.ImageDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.ProfileDataSource;
import by.welrelio.android.idiscount.ui.profile.presenter.ProfileInteractor;
import by.welrelio.android.idiscount.ui.profile.model.mapper.ProfileMapper;

import javax.a.a_2;

/**
 * Factory that obtains a {@link ProfileInteractor} from {@link ProfileModule}.
 */
public final class ProfileInteractorFactory implements b_2 {
  private final ProfileModule module;

  private final a_2<ProfileDataSource> profileDataSourceProvider;

  private final a_2<ImageDataSource> fileDataSourceProvider;

  private final a_2<AppPreferences> sessionManagerProvider;

  private final a_2<ProfileMapper> mapperProvider;

  @Override
  public Object b() {
    return get();
  }

  public ProfileInteractorFactory(ProfileModule module,
      a_2<ProfileDataSource> profileDataSourceProvider, a_2<ImageDataSource> fileDataSourceProvider, a_2<AppPreferences> sessionManagerProvider, a_2<ProfileMapper> mapperProvider) {  
    assert module != null;
    this.module = module;  
    assert profileDataSourceProvider != null;
    this.profileDataSourceProvider = profileDataSourceProvider;  
    assert fileDataSourceProvider != null;
    this.fileDataSourceProvider = fileDataSourceProvider;  
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;  
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;  
  }

  public ProfileInteractor get() {  
    return c_2.a(
        module.provideInteractor(profileDataSourceProvider.b(), fileDataSourceProvider.b(), sessionManagerProvider.b(), mapperProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ProfileInteractor> create(ProfileModule module, a_2<ProfileDataSource> profileDataSourceProvider, a_2<ImageDataSource> fileDataSourceProvider, a_2<AppPreferences> sessionManagerProvider, a_2<ProfileMapper> mapperProvider) {  
    return new ProfileInteractorFactory(module, profileDataSourceProvider, fileDataSourceProvider, sessionManagerProvider, mapperProvider);
  }
}
