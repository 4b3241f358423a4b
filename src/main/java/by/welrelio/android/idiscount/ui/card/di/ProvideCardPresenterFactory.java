package by.welrelio.android.idiscount.ui.card.di;

import by.welrelio.android.idiscount.session.Session;
import by.welrelio.android.idiscount.ui.card.presentation.CardInteractor;
import by.welrelio.android.idiscount.ui.card.details.CardPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import f.h_2;
import javax.inject.Provider;

public final class ProvideCardPresenterFactory implements Factory<CardPresenter> {
  private final CardModule module;
  private final Provider<Session> sessionProvider;
  private final Provider<CardInteractor> interactorProvider;
  private final Provider<h_2> ioSchedulerProvider;
  private final Provider<h_2> uiSchedulerProvider;

  public ProvideCardPresenterFactory(
      CardModule module,
      Provider<Session> sessionProvider,
      Provider<CardInteractor> interactorProvider,
      Provider<h_2> ioSchedulerProvider,
      Provider<h_2> uiSchedulerProvider) {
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
      Provider<Session> sessionProvider,
      Provider<CardInteractor> interactorProvider,
      Provider<h_2> ioSchedulerProvider,
      Provider<h_2> uiSchedulerProvider) {
    return new ProvideCardPresenterFactory(
        module, sessionProvider, interactorProvider, ioSchedulerProvider, uiSchedulerProvider);
  }
}
