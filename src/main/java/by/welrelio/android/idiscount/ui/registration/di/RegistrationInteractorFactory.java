/*
 * Builds a RegistrationUseCase on every get call. It takes AppPreferences and AuthRemoteSource
 * from their providers and passes them to RegistrationModule.provideInteractor. create is a static
 * shortcut for the constructor.
 */
package by.welrelio.android.idiscount.ui.registration.di;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.ui.registration.flow.RegistrationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationInteractorFactory implements Factory<RegistrationUseCase> {
  private final RegistrationModule module;

  private final Provider<AppPreferences> coreProvider;

  private final Provider<AuthRemoteSource> dataSourceProvider;

  public RegistrationInteractorFactory(RegistrationModule module,
      Provider<AppPreferences> coreProvider,
      Provider<AuthRemoteSource> dataSourceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument shows
    // up only when get uses it.
    assert module != null;
    this.module = module;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RegistrationUseCase get() {
    return createInteractor();
  }

  public RegistrationUseCase createInteractor() {
    // Both providers are asked again on every call, and each call builds a new use case; a null
    // from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideInteractor(
        coreProvider.get(),
        dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegistrationUseCase> create(RegistrationModule module,
      Provider<AppPreferences> coreProvider,
      Provider<AuthRemoteSource> dataSourceProvider) {
    return new RegistrationInteractorFactory(module, coreProvider, dataSourceProvider);
  }
}
