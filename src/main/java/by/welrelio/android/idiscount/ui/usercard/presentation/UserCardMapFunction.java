/*
 * RxJava mapping function that holds one CardMapper and converts each UserDiscount emitted by the
 * data source into a UserCard by calling that mapper. loadCard creates a new instance on each call
 * and applies it with map.
 */
package by.welrelio.android.idiscount.ui.usercard.presentation;

import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.ui.usercard.model.UserCard;
import by.welrelio.android.idiscount.ui.usercard.mapper.CardMapper;

import rx.functions.Func1;

final class UserCardMapFunction implements Func1<UserDiscount, UserCard> {

    private final CardMapper cardMapper;

    private UserCardMapFunction(CardMapper cardMapper) {
        this.cardMapper = cardMapper;
    }

    public static Func1<UserDiscount, UserCard> create(CardMapper cardMapper) {
        return new UserCardMapFunction(cardMapper);
    }

    @Override
    public UserCard call(UserDiscount userDiscount) {
        return cardMapper.map(userDiscount);
    }
}
