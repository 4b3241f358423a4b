/*
 * Refresh-stream step that widens a CardsResult to CardsResultBase through toResultBase and
 * returns the same object, so success and the error fallback share one result type.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import rx.functions.Func1;

final class ToCardsResultFunc implements Func1<CardsInteractor.CardsResult, Object> {

  private static final ToCardsResultFunc instance = new ToCardsResultFunc();

  private ToCardsResultFunc() {
  }

  public static Func1<CardsInteractor.CardsResult, Object> getInstance() {
    return instance;
  }

  @Override
  public Object call(CardsInteractor.CardsResult cards) {
    return CardsInteractor.toResultBase(cards);
  }
}
