/*
 * Zip combiner for the refresh flow: it takes the three sorted lists and delegates to mergeCards,
 * which returns the club card list with the discounts and user discounts appended.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import rx.functions.Func3;

import java.util.List;

final class MergeListsFunc implements Func3<List, List, List, Object> {

  private static final MergeListsFunc instance = new MergeListsFunc();

  private MergeListsFunc() {
  }

  public static Func3<List, List, List, Object> getInstance() {
    return instance;
  }

  @Override
  public Object call(List clubCards, List discounts, List userDiscounts) {
    return CardsInteractor.mergeCards(clubCards, discounts, userDiscounts);
  }
}
