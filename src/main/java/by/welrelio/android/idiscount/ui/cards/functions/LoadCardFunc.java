package by.welrelio.android.idiscount.ui.cards.functions;

import f.c.d_2;

final class LoadCardFunc implements d_2<Long, Object> {

  private final CardsInteractor interactor;

  private LoadCardFunc(CardsInteractor interactor) {
    this.interactor = interactor;
  }

  public static d_2<Long, Object> create(CardsInteractor interactor) {
    return new LoadCardFunc(interactor);
  }

  @Override
  public Object a(Long id) {
    return interactor.loadCardById(id);
  }
}
