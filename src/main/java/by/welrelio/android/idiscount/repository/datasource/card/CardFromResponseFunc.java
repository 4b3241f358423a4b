/*
 * Stateless shared function that unwraps a UserDiscountResponse to its card; createUserCard uses
 * it as the first map step after the transformer. Any other input type raises ClassCastException.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.UserDiscountResponse;

import rx.functions.Func1;

final class CardFromResponseFunc implements Func1 {

    private static final CardFromResponseFunc INSTANCE = new CardFromResponseFunc();

    private CardFromResponseFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) {
        return ((UserDiscountResponse) response).getCard();
    }

}
