/*
 * Dagger factory for MainPresenter. Each get() pulls the application component, the interactor and
 * both schedulers from their providers and passes them to MainModule.providePresenter, failing
 * with NullPointerException if that returns null. The asserts only reject null arguments when
 * assertions are enabled.
 */
package by.welrelio.android.idiscount.ui.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.main.presenter.MainInteractor;
import by.welrelio.android.idiscount.ui.main.presenter.MainPresenter;

import rx.Scheduler;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<MainPresenter> {

  private final MainModule module;

  private final Provider<AppComponent> appProvider;

  private final Provider<MainInteractor> interactorProvider;

  /**
   * Both scheduler providers have the same type, so the constructor and create rely purely on
   * argument order, and passing them swapped is not caught by the compiler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public PresenterFactory(
      MainModule module,
      Provider<AppComponent> appProvider,
      Provider<MainInteractor> interactorProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public MainPresenter get() {
    // interactorProvider.get() runs once per call here, so whether presenters share one interactor
    // depends on that provider.
    return Preconditions.checkNotNull(
        module.providePresenter(
            appProvider.get(),
            interactorProvider.get(),
            ioSchedulerProvider.get(),
            uiSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPresenter> create(
      MainModule module,
      Provider<AppComponent> appProvider,
      Provider<MainInteractor> interactorProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new PresenterFactory(
        module, appProvider, interactorProvider, ioSchedulerProvider, uiSchedulerProvider);
  }
}
