/*
 * Produces a CardPresenter on each get() by resolving AppComponent, CardModel and two Schedulers
 * from their providers and passing them to CardModule.provideCardPresenter. When the CardModel
 * provider is a ProvideCardInteractorFactory, one call here builds the whole card graph beneath
 * the presenter.
 */
package by.welrelio.android.idiscount.ui.card.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.card.details.CardModel;
import by.welrelio.android.idiscount.ui.card.details.CardPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Scheduler;
import javax.inject.Provider;

public final class ProvideCardPresenterFactory implements Factory<CardPresenter> {
  private final CardModule module;
  private final Provider<AppComponent> sessionProvider;
  private final Provider<CardModel> interactorProvider;
  /**
   * ioSchedulerProvider and uiSchedulerProvider have the same type, so only their argument
   * position in create or the constructor keeps them apart.
   */
  private final Provider<Scheduler> ioSchedulerProvider;
  private final Provider<Scheduler> uiSchedulerProvider;

  public ProvideCardPresenterFactory(
      CardModule module,
      Provider<AppComponent> sessionProvider,
      Provider<CardModel> interactorProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public CardPresenter get() {
    // Each get() asks every provider again. Unless the providers cache, two calls build two
    // presenters, each with its own CardModel.
    return Preconditions.checkNotNull(
        module.provideCardPresenter(
            sessionProvider.get(),
            interactorProvider.get(),
            ioSchedulerProvider.get(),
            uiSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardPresenter> create(
      CardModule module,
      Provider<AppComponent> sessionProvider,
      Provider<CardModel> interactorProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ProvideCardPresenterFactory(
        module, sessionProvider, interactorProvider, ioSchedulerProvider, uiSchedulerProvider);
  }
}
