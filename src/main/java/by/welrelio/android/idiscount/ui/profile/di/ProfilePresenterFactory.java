/*
 * Creates a ProfilePresenter on each get call. It reads the app component, the interactor and two
 * schedulers from their providers and hands them to ProfileModule.providePresenter. A fresh
 * presenter and fresh provider reads happen on every call, so keeping a single presenter alive
 * across calls is up to the caller.
 */
package by.welrelio.android.idiscount.ui.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.profile.presenter.ProfileInteractor;
import by.welrelio.android.idiscount.ui.profile.presenter.ProfilePresenter;

import rx.Scheduler;

import javax.inject.Provider;

/**
 * Factory that obtains a {@link ProfilePresenter} from {@link ProfileModule}.
 */
public final class ProfilePresenterFactory implements Factory {
  private final ProfileModule module;

  private final Provider<AppComponent> dependenciesProvider;

  private final Provider<ProfileInteractor> interactorProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Returns the same value as get.
   */
  public Object b() {
    return get();
  }

  public ProfilePresenterFactory(ProfileModule module,
      Provider<AppComponent> dependenciesProvider, Provider<ProfileInteractor> interactorProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {  
    // These null checks apply only when Java assertions are enabled.
    assert module != null;
    this.module = module;  
    assert dependenciesProvider != null;
    this.dependenciesProvider = dependenciesProvider;  
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;  
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;  
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;  
  }

  /**
   * ioSchedulerProvider feeds the third parameter and mainSchedulerProvider the fourth; both
   * provide Scheduler, so the type system would not catch a swap here. A null presenter from the
   * module raises a NullPointerException with the message below.
   */
  public ProfilePresenter get() {  
    return Preconditions.checkNotNull(
        module.providePresenter(dependenciesProvider.get(), interactorProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilePresenter> create(ProfileModule module, Provider<AppComponent> dependenciesProvider, Provider<ProfileInteractor> interactorProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {  
    return new ProfilePresenterFactory(module, dependenciesProvider, interactorProvider, ioSchedulerProvider, mainSchedulerProvider);
  }
}
