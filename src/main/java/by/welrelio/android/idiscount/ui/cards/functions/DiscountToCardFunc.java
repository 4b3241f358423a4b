/*
 * Converts one discount entity into the mapper's card form via mapDiscount; loadCurrentCard
 * applies it to each discount fetched for a pushed card id, feeding the presenter's scroll-to-card
 * handling.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;

import rx.functions.Func1;

final class DiscountToCardFunc implements Func1<Discount, Object> {

  private final CardMapper converter;

  private DiscountToCardFunc(CardMapper converter) {
    this.converter = converter;
  }

  public static Func1<Discount, Object> create(CardMapper converter) {
    return new DiscountToCardFunc(converter);
  }

  @Override
  public Object call(Discount discount) {
    return converter.mapDiscount(discount);
  }
}
