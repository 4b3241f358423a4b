package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;

import f.c.d_2;

final class DiscountToCardFunc implements d_2<Discount, Object> {

  private final CardMapper converter;

  private DiscountToCardFunc(CardMapper converter) {
    this.converter = converter;
  }

  public static d_2<Discount, Object> create(CardMapper converter) {
    return new DiscountToCardFunc(converter);
  }

  @Override
  public Object a(Discount discount) {
    return converter.mapDiscount(discount);
  }
}
