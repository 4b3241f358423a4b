package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.UserDiscountsResponse;

import f.c.d_2;

final class UserDiscountsToList implements d_2 {

    private static final UserDiscountsToList INSTANCE = new UserDiscountsToList();

    private UserDiscountsToList() {
    }

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object response) {
        return ((UserDiscountsResponse) response).getDiscounts();
    }
}
