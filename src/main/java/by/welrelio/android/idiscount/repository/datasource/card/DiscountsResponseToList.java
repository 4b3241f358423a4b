/*
 * Extracts the discounts from a DiscountsResponse through getDiscounts as an RxJava Func1. It is
 * stateless, so getInstance() always returns the same shared object.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.DiscountsResponse;

import rx.functions.Func1;

final class DiscountsResponseToList implements Func1 {

    private static final DiscountsResponseToList INSTANCE = new DiscountsResponseToList();

    private DiscountsResponseToList() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) {
        return ((DiscountsResponse) response).getDiscounts();
    }
}
