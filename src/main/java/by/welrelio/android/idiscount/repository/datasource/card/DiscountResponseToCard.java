package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.DiscountResponse;

import f.c.d_2;

final class DiscountResponseToCard implements d_2 {

    private static final DiscountResponseToCard INSTANCE = new DiscountResponseToCard();

    private DiscountResponseToCard() {
    }

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object response) {
        return ((DiscountResponse) response).getCard();
    }
}
