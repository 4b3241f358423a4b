/*
 * Rx mapping step that converts a discount list through the mapper's mapDiscounts; loadCardsResult
 * uses it before sorting the discounts and merging them after the club cards.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;

import rx.functions.Func1;

import java.util.List;

final class DiscountMapFunc implements Func1<List, Object> {

  private final CardMapper converter;

  private DiscountMapFunc(CardMapper converter) {
    this.converter = converter;
  }

  public static Func1<List, Object> create(CardMapper converter) {
    return new DiscountMapFunc(converter);
  }

  @Override
  public Object call(List list) {
    return converter.mapDiscounts(list);
  }
}
