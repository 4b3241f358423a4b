/*
 * Converts one user discount entity into the mapper's card form via mapUserDiscount; loadCard
 * applies it to the single user discount fetched by id, which the presenter loads after a user
 * card is added or updated.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;

import rx.functions.Func1;

final class UserDiscountToCardFunc implements Func1<UserDiscount, Object> {

  private final CardMapper converter;

  private UserDiscountToCardFunc(CardMapper converter) {
    this.converter = converter;
  }

  public static Func1<UserDiscount, Object> create(CardMapper converter) {
    return new UserDiscountToCardFunc(converter);
  }

  @Override
  public Object call(UserDiscount userDiscount) {
    return converter.mapUserDiscount(userDiscount);
  }
}
