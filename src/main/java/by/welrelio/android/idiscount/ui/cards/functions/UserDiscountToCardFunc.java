package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;

import f.c.d_2;

final class UserDiscountToCardFunc implements d_2<UserDiscount, Object> {

  private final CardMapper converter;

  private UserDiscountToCardFunc(CardMapper converter) {
    this.converter = converter;
  }

  public static d_2<UserDiscount, Object> create(CardMapper converter) {
    return new UserDiscountToCardFunc(converter);
  }

  @Override
  public Object a(UserDiscount userDiscount) {
    return converter.mapUserDiscount(userDiscount);
  }
}
