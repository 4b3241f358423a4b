/*
 * Dagger factory that builds a ClubCardPresenter through ClubCardModule.providePresenter, feeding
 * it an AppComponent, a ClubCardLoader and two Schedulers, each pulled from its own provider. Each
 * get() calls all four providers, and the module then creates a new presenter, so no instance is
 * shared between calls. The io and ui scheduler providers are separate fields, and create() and
 * the constructor take them in that order.
 */
package by.welrelio.android.idiscount.ui.clubcard.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.clubcard.presenter.ClubCardLoader;
import by.welrelio.android.idiscount.ui.clubcard.presenter.ClubCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class ClubCardPresenterFactory implements Factory<ClubCardPresenter> {
  private final ClubCardModule module;

  private final Provider<AppComponent> appSessionProvider;

  private final Provider<ClubCardLoader> interactorProvider;

  /**
   * Passed as the third constructor and module argument; swapping it with uiSchedulerProvider at a
   * call site would compile but hand the presenter the wrong scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public ClubCardPresenterFactory(
      ClubCardModule module,
      Provider<AppComponent> appSessionProvider,
      Provider<ClubCardLoader> interactorProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert appSessionProvider != null;
    this.appSessionProvider = appSessionProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ClubCardPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            appSessionProvider.get(),
            interactorProvider.get(),
            ioSchedulerProvider.get(),
            uiSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClubCardPresenter> create(
      ClubCardModule module,
      Provider<AppComponent> appSessionProvider,
      Provider<ClubCardLoader> interactorProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ClubCardPresenterFactory(
        module, appSessionProvider, interactorProvider, ioSchedulerProvider, uiSchedulerProvider);
  }
}
