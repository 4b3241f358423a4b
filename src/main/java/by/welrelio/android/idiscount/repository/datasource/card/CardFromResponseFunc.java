package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.UserDiscountResponse;

import f.c.d_2;

final class CardFromResponseFunc implements d_2 {

    private static final CardFromResponseFunc INSTANCE = new CardFromResponseFunc();

    private CardFromResponseFunc() {}

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object response) {
        return ((UserDiscountResponse) response).getCard();
    }

}
