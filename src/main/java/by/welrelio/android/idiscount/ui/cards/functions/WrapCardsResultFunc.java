package by.welrelio.android.idiscount.ui.cards.functions;

import f.c.d_2;

import java.util.List;

final class WrapCardsResultFunc implements d_2<List, Object> {

  private static final WrapCardsResultFunc instance = new WrapCardsResultFunc();

  private WrapCardsResultFunc() {
  }

  public static d_2<List, Object> getInstance() {
    return instance;
  }

  @Override
  public Object a(List cards) {
    return new CardsInteractor.CardsResult(cards);
  }
}
