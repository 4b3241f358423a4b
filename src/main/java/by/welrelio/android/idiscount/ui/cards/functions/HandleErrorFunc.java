package by.welrelio.android.idiscount.ui.cards.functions;

import f.c.d_2;
import f.i_2;

final class HandleErrorFunc implements d_2<Throwable, i_2> {

  private final CardsInteractor interactor;

  private HandleErrorFunc(CardsInteractor interactor) {
    this.interactor = interactor;
  }

  public static d_2<Throwable, i_2> create(CardsInteractor interactor) {
    return new HandleErrorFunc(interactor);
  }

  @Override
  public i_2 a(Throwable throwable) {
    return interactor.handleError(throwable);
  }
}
