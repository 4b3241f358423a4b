/*
 * Extracts the card from a DiscountResponse through getCard as an RxJava Func1. It holds no state,
 * so one shared instance is handed out by getInstance().
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.DiscountResponse;

import rx.functions.Func1;

final class DiscountResponseToCard implements Func1 {

    private static final DiscountResponseToCard INSTANCE = new DiscountResponseToCard();

    private DiscountResponseToCard() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) {
        return ((DiscountResponse) response).getCard();
    }
}
