package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.DiscountsResponse;

import f.c.d_2;

final class DiscountsResponseToList implements d_2 {

    private static final DiscountsResponseToList INSTANCE = new DiscountsResponseToList();

    private DiscountsResponseToList() {
    }

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object response) {
        return ((DiscountsResponse) response).getDiscounts();
    }
}
