/*
 * Orders card models by handing each comparison to the first card's compareById, through one
 * shared stateless instance; CardsInteractor uses it to sort user discounts during a refresh.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.ui.cards.model.CardModel;

import java.util.Comparator;

final class CardComparator implements Comparator<CardModel> {

  private static final CardComparator instance = new CardComparator();

  private CardComparator() {
  }

  public static Comparator<CardModel> getInstance() {
    return instance;
  }

  @Override
  public int compare(CardModel o1, CardModel o2) {
    return o1.compareById(o2);
  }

}
