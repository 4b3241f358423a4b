/*
 * Extracts the discounts from a UserDiscountsResponse through getDiscounts as an RxJava Func1. It
 * holds no state, so a single shared instance serves all callers.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.UserDiscountsResponse;

import rx.functions.Func1;

final class UserDiscountsToList implements Func1 {

    private static final UserDiscountsToList INSTANCE = new UserDiscountsToList();

    private UserDiscountsToList() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) {
        return ((UserDiscountsResponse) response).getDiscounts();
    }
}
