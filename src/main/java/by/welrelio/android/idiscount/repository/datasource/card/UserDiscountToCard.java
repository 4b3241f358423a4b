/*
 * Extracts the card from a UserDiscountResponse through getCard as an RxJava Func1. It is
 * stateless, so a single shared instance is returned by getInstance().
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.UserDiscountResponse;

import rx.functions.Func1;

final class UserDiscountToCard implements Func1 {

    private static final UserDiscountToCard INSTANCE = new UserDiscountToCard();

    private UserDiscountToCard() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) {
        return ((UserDiscountResponse) response).getCard();
    }
}
