package by.welrelio.android.idiscount.ui.usercard.presentation;

import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.ui.usercard.model.UserCard;
import by.welrelio.android.idiscount.ui.usercard.model.mapper.CardMapper;

import f.c.d_2;

final class UserCardMapFunction implements d_2<UserDiscount, UserCard> {

    private final CardMapper cardMapper;

    private UserCardMapFunction(CardMapper cardMapper) {
        this.cardMapper = cardMapper;
    }

    public static d_2<UserDiscount, UserCard> create(CardMapper cardMapper) {
        return new UserCardMapFunction(cardMapper);
    }

    @Override
    public UserCard a(UserDiscount userDiscount) {
        return cardMapper.map(userDiscount);
    }
}
