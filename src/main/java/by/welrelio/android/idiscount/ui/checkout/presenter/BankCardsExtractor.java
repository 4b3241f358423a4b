package by.welrelio.android.idiscount.ui.checkout.presenter;

import by.welrelio.android.idiscount.core.api.entity.response.BankCardsResponse;

import f.c.d_2;

final class BankCardsExtractor implements d_2 {

    private static final BankCardsExtractor instance = new BankCardsExtractor();

    private BankCardsExtractor() {
    }

    public static d_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object bankCardsResponse) {
        return ((BankCardsResponse) bankCardsResponse).getBankCards();
    }
}
