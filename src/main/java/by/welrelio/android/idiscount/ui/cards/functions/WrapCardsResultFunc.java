/*
 * Refresh-stream step that wraps the merged card list in a new CardsResult, which stores that same
 * list instance rather than a copy.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import rx.functions.Func1;

import java.util.List;

final class WrapCardsResultFunc implements Func1<List, Object> {

  private static final WrapCardsResultFunc instance = new WrapCardsResultFunc();

  private WrapCardsResultFunc() {
  }

  public static Func1<List, Object> getInstance() {
    return instance;
  }

  @Override
  public Object call(List cards) {
    return new CardsInteractor.CardsResult(cards);
  }
}
