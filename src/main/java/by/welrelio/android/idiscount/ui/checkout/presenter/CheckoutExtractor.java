/*
 * Stateless RxJava function that unwraps a CheckoutResponse into its checkout; one shared instance
 * is reused.
 */
package by.welrelio.android.idiscount.ui.checkout.presenter;

import by.welrelio.android.idiscount.core.api.entity.response.CheckoutResponse;

import rx.functions.Func1;

final class CheckoutExtractor implements Func1 {

    private static final CheckoutExtractor instance = new CheckoutExtractor();

    private CheckoutExtractor() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object checkoutResponse) {
        // Input of any other type fails with ClassCastException.
        return ((CheckoutResponse) checkoutResponse).getCheckout();
    }
}
