package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;

import f.c.d_2;

import java.util.List;

final class DiscountMapFunc implements d_2<List, Object> {

  private final CardMapper converter;

  private DiscountMapFunc(CardMapper converter) {
    this.converter = converter;
  }

  public static d_2<List, Object> create(CardMapper converter) {
    return new DiscountMapFunc(converter);
  }

  @Override
  public Object a(List list) {
    return converter.mapDiscounts(list);
  }
}
