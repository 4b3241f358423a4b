/*
 * Builds a LoginInteractor for Dagger-style injection. The factory keeps the module and four
 * providers. Each get() pulls a fresh value from every provider and passes them to
 * LoginModule.provideLoginInteractor. Nothing is cached here, so any reuse of instances is up to
 * the providers.
 */
package by.welrelio.android.idiscount.ui.authorization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.repository.datasource.facebook.FacebookDataSource;
import by.welrelio.android.idiscount.repository.datasource.vk.VkDataSource;
import by.welrelio.android.idiscount.ui.authorization.presenter.LoginInteractor;

import javax.inject.Provider;

public final class LoginInteractorFactory implements Factory<LoginInteractor> {
  private final LoginModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AuthRemoteSource> authDataSourceProvider;

  private final Provider<VkDataSource> vkDataSourceProvider;

  private final Provider<FacebookDataSource> socialDataSourceProvider;

  public LoginInteractorFactory(
      LoginModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRemoteSource> authDataSourceProvider,
      Provider<VkDataSource> vkDataSourceProvider,
      Provider<FacebookDataSource> socialDataSourceProvider) {  
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored silently and fails only later, when get() calls it.
    assert module != null;
    this.module = module;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert authDataSourceProvider != null;
    this.authDataSourceProvider = authDataSourceProvider;
    assert vkDataSourceProvider != null;
    this.vkDataSourceProvider = vkDataSourceProvider;
    assert socialDataSourceProvider != null;
    this.socialDataSourceProvider = socialDataSourceProvider;
  }

  @Override
  public LoginInteractor get() {  
    // Arguments go in the module method's order: preferences, auth, VK, Facebook. The module then
    // reorders them for the LoginInteractor constructor. A null result throws NullPointerException
    // with the message below instead of being injected.
    return Preconditions.checkNotNull(
        module.provideLoginInteractor(
            appPreferencesProvider.get(),
            authDataSourceProvider.get(),
            vkDataSourceProvider.get(),
            socialDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the constructor and returns it as the Factory interface.
   */
  public static Factory<LoginInteractor> create(
      LoginModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRemoteSource> authDataSourceProvider,
      Provider<VkDataSource> vkDataSourceProvider,
      Provider<FacebookDataSource> socialDataSourceProvider) {  
    return new LoginInteractorFactory(
        module,
        appPreferencesProvider,
        authDataSourceProvider,
        vkDataSourceProvider,
        socialDataSourceProvider);
  }
}
