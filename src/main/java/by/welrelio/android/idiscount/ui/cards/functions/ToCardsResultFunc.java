package by.welrelio.android.idiscount.ui.cards.functions;

import f.c.d_2;

final class ToCardsResultFunc implements d_2<CardsInteractor.CardsResult, Object> {

  private static final ToCardsResultFunc instance = new ToCardsResultFunc();

  private ToCardsResultFunc() {
  }

  public static d_2<CardsInteractor.CardsResult, Object> getInstance() {
    return instance;
  }

  @Override
  public Object a(CardsInteractor.CardsResult cards) {
    return CardsInteractor.toResultBase(cards);
  }
}
