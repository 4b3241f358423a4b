/*
 * Stateless single instance whose a takes a BankCardsResponse and returns its card list.
 */
package by.welrelio.android.idiscount.ui.checkout.view;

import by.welrelio.android.idiscount.core.api.entity.response.BankCardsResponse;

final class BankCardsExtractor implements rx.functions.Func1 {

    private static final BankCardsExtractor INSTANCE = new BankCardsExtractor();

    private BankCardsExtractor(){}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object result) {
        // Any other input type throws ClassCastException, and null input gives a
        // NullPointerException.
        return ((BankCardsResponse) result).getBankCards();
    }
}
