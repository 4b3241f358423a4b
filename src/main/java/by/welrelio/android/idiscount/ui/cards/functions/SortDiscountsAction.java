/*
 * Shared stateless action that sorts the refreshed discount list in place through sortDiscounts,
 * so that order carries into the merged list mergeCards builds.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import rx.functions.Action1;

import java.util.List;

final class SortDiscountsAction implements Action1<List> {

  private static final SortDiscountsAction instance = new SortDiscountsAction();

  private SortDiscountsAction() {
  }

  public static Action1<List> getInstance() {
    return instance;
  }

  @Override
  public void call(List discounts) {
    CardsInteractor.sortDiscounts(discounts);
  }
}
