package by.welrelio.android.idiscount.ui.profile.di;

import a.a.b_2;
import a.a.c_2;
import by.welrelio.android.idiscount.di.AppComponent;
import by.welrelio.android.idiscount.ui.profile.presenter.ProfileInteractor;
import by.welrelio.android.idiscount.ui.profile.presenter.ProfilePresenter;

import f.h_2;

import javax.a.a_2;

/**
 * Factory that obtains a {@link ProfilePresenter} from {@link ProfileModule}.
 */
public final class ProfilePresenterFactory implements b_2 {
  private final ProfileModule module;

  private final a_2<AppComponent> dependenciesProvider;

  private final a_2<ProfileInteractor> interactorProvider;

  private final a_2<h_2> ioSchedulerProvider;

  private final a_2<h_2> mainSchedulerProvider;

  @Override
  public Object b() {
    return get();
  }

  public ProfilePresenterFactory(ProfileModule module,
      a_2<AppComponent> dependenciesProvider, a_2<ProfileInteractor> interactorProvider, a_2<h_2> ioSchedulerProvider, a_2<h_2> mainSchedulerProvider) {  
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

  public ProfilePresenter get() {  
    return c_2.a(
        module.providePresenter(dependenciesProvider.b(), interactorProvider.b(), ioSchedulerProvider.b(), mainSchedulerProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ProfilePresenter> create(ProfileModule module, a_2<AppComponent> dependenciesProvider, a_2<ProfileInteractor> interactorProvider, a_2<h_2> ioSchedulerProvider, a_2<h_2> mainSchedulerProvider) {  
    return new ProfilePresenterFactory(module, dependenciesProvider, interactorProvider, ioSchedulerProvider, mainSchedulerProvider);
  }
}
