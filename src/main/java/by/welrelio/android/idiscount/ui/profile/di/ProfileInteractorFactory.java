/*
 * Builds a ProfileInteractor on demand. It reads one value from each of four providers and passes
 * them to ProfileModule.provideInteractor. The providers are stored at construction and read only
 * inside get, so every get call asks each provider again rather than reusing earlier values. Any
 * caching depends on the providers themselves.
 */
package by.welrelio.android.idiscount.ui.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.image.ImageDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.ProfileDataSource;
import by.welrelio.android.idiscount.ui.profile.presenter.ProfileInteractor;
import by.welrelio.android.idiscount.ui.profile.model.mapper.ProfileMapper;

import javax.inject.Provider;

/**
 * Factory that obtains a {@link ProfileInteractor} from {@link ProfileModule}.
 */
public final class ProfileInteractorFactory implements Factory {
  private final ProfileModule module;

  private final Provider<ProfileDataSource> profileDataSourceProvider;

  private final Provider<ImageDataSource> fileDataSourceProvider;

  private final Provider<AppPreferences> sessionManagerProvider;

  private final Provider<ProfileMapper> mapperProvider;

  /**
   * Delegates to get, so both entry points produce their value the same way.
   */
  public Object b() {
    return get();
  }

  public ProfileInteractorFactory(ProfileModule module,
      Provider<ProfileDataSource> profileDataSourceProvider, Provider<ImageDataSource> fileDataSourceProvider, Provider<AppPreferences> sessionManagerProvider, Provider<ProfileMapper> mapperProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and fails later, when get dereferences it.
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

  /**
   * Provider order matches the module method's parameters: profile data source, image data source,
   * preferences, mapper. A null result from the module is rejected with a NullPointerException
   * carrying the message below.
   */
  public ProfileInteractor get() {  
    return Preconditions.checkNotNull(
        module.provideInteractor(profileDataSourceProvider.get(), fileDataSourceProvider.get(), sessionManagerProvider.get(), mapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that simply wraps the constructor, keeping the same argument order.
   */
  public static Factory<ProfileInteractor> create(ProfileModule module, Provider<ProfileDataSource> profileDataSourceProvider, Provider<ImageDataSource> fileDataSourceProvider, Provider<AppPreferences> sessionManagerProvider, Provider<ProfileMapper> mapperProvider) {  
    return new ProfileInteractorFactory(module, profileDataSourceProvider, fileDataSourceProvider, sessionManagerProvider, mapperProvider);
  }
}
