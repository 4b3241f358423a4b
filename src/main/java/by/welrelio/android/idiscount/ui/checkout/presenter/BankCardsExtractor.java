/*
 * Stateless RxJava mapping function that unwraps a BankCardsResponse into its card list; one
 * shared instance serves every caller.
 */
package by.welrelio.android.idiscount.ui.checkout.presenter;

import by.welrelio.android.idiscount.core.api.entity.response.BankCardsResponse;

import rx.functions.Func1;

final class BankCardsExtractor implements Func1 {

    private static final BankCardsExtractor instance = new BankCardsExtractor();

    private BankCardsExtractor() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object bankCardsResponse) {
        // Input of any other type fails with ClassCastException.
        return ((BankCardsResponse) bankCardsResponse).getBankCards();
    }
}
