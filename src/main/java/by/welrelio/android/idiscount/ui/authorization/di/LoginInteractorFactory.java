package by.welrelio.android.idiscount.ui.authorization.di;

import a.a.b_2;
import a.a.c_2;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.repository.datasource.facebook.FacebookDataSource;
import by.welrelio.android.idiscount.repository.datasource.vk.VkDataSource;
import by.welrelio.android.idiscount.ui.authorization.presenter.LoginInteractor;

import javax.a.a_2;

public final class LoginInteractorFactory implements b_2<LoginInteractor> {
  private final LoginModule module;

  private final a_2<AppPreferences> appPreferencesProvider;

  private final a_2<AuthRemoteSource> authDataSourceProvider;

  private final a_2<VkDataSource> vkDataSourceProvider;

  private final a_2<FacebookDataSource> socialDataSourceProvider;

  public LoginInteractorFactory(
      LoginModule module,
      a_2<AppPreferences> appPreferencesProvider,
      a_2<AuthRemoteSource> authDataSourceProvider,
      a_2<VkDataSource> vkDataSourceProvider,
      a_2<FacebookDataSource> socialDataSourceProvider) {  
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
  public LoginInteractor b() {  
    return c_2.a(
        module.provideLoginInteractor(
            appPreferencesProvider.b(),
            authDataSourceProvider.b(),
            vkDataSourceProvider.b(),
            socialDataSourceProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<LoginInteractor> create(
      LoginModule module,
      a_2<AppPreferences> appPreferencesProvider,
      a_2<AuthRemoteSource> authDataSourceProvider,
      a_2<VkDataSource> vkDataSourceProvider,
      a_2<FacebookDataSource> socialDataSourceProvider) {  
    return new LoginInteractorFactory(
        module,
        appPreferencesProvider,
        authDataSourceProvider,
        vkDataSourceProvider,
        socialDataSourceProvider);
  }
}
