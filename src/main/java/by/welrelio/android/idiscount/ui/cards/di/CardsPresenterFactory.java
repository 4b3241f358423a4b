/*
 * Dagger factory for CardsPresenter. On each get it fetches an AppComponent, a CardsInteractor and
 * two Schedulers from their providers and passes them to the module, rejecting a null result with
 * a NullPointerException. Whether presenters share an interactor depends on the interactor
 * provider passed in.
 */
package by.welrelio.android.idiscount.ui.cards.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.cards.functions.CardsInteractor;
import by.welrelio.android.idiscount.ui.cards.functions.CardsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class CardsPresenterFactory implements Factory<CardsPresenter> {
  private final CardsModule module;

  private final Provider<AppComponent> sourceProvider;

  private final Provider<CardsInteractor> interactorProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Both scheduler providers have the same type; only argument position tells the main-thread one
   * from the io one, so create and the constructor must receive them in that order.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public CardsPresenterFactory(
      CardsModule module,
      Provider<AppComponent> sourceProvider,
      Provider<CardsInteractor> interactorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public CardsPresenter get() {
    return provideCardsPresenter();
  }

  public CardsPresenter provideCardsPresenter() {
    // Arguments are fetched left to right: component, interactor, main scheduler, then io
    // scheduler.
    return Preconditions.checkNotNull(
        module.provideCardsPresenter(
            sourceProvider.get(),
            interactorProvider.get(),
            mainSchedulerProvider.get(),
            ioSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardsPresenter> create(
      CardsModule module,
      Provider<AppComponent> sourceProvider,
      Provider<CardsInteractor> interactorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new CardsPresenterFactory(
        module, sourceProvider, interactorProvider, mainSchedulerProvider, ioSchedulerProvider);
  }
}
