/*
 * Shared stateless action that sorts refreshed user discounts in place through sortUserDiscounts,
 * which orders them with CardComparator before mergeCards appends them last.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import rx.functions.Action1;

import java.util.List;

final class SortUserDiscountsAction implements Action1<List> {

  private static final SortUserDiscountsAction instance = new SortUserDiscountsAction();

  private SortUserDiscountsAction() {
  }

  public static Action1<List> getInstance() {
    return instance;
  }

  @Override
  public void call(List userDiscounts) {
    CardsInteractor.sortUserDiscounts(userDiscounts);
  }
}
