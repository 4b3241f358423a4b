package by.welrelio.android.idiscount.ui.authorization.di;

import a.a.b_2;
import a.a.c_2;

import by.welrelio.android.idiscount.analytics.AppComponent;
import by.welrelio.android.idiscount.ui.authorization.presenter.LoginInteractor;
import by.welrelio.android.idiscount.ui.authorization.presenter.LoginPresenter;

import f.h_2;

import javax.a.a_2;

public final class LoginPresenterFactory implements b_2<LoginPresenter> {
  private final LoginModule module;

  private final a_2<AppComponent> analyticsProvider;

  private final a_2<LoginInteractor> interactorProvider;

  private final a_2<h_2> ioSchedulerProvider;

  private final a_2<h_2> mainSchedulerProvider;

  public LoginPresenterFactory(
      LoginModule module,
      a_2<AppComponent> analyticsProvider,
      a_2<LoginInteractor> interactorProvider,
      a_2<h_2> ioSchedulerProvider,
      a_2<h_2> mainSchedulerProvider) {  
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public LoginPresenter b() {  
    return c_2.a(
        module.provideLoginPresenter(
            analyticsProvider.b(),
            interactorProvider.b(),
            ioSchedulerProvider.b(),
            mainSchedulerProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<LoginPresenter> create(
      LoginModule module,
      a_2<AppComponent> analyticsProvider,
      a_2<LoginInteractor> interactorProvider,
      a_2<h_2> ioSchedulerProvider,
      a_2<h_2> mainSchedulerProvider) {  
    return new LoginPresenterFactory(
        module,
        analyticsProvider,
        interactorProvider,
        ioSchedulerProvider,
        mainSchedulerProvider);
  }
}
