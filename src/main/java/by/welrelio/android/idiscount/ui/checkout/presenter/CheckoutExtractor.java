package by.welrelio.android.idiscount.ui.checkout.presenter;

import by.welrelio.android.idiscount.core.api.entity.response.CheckoutResponse;

import f.c.d_2;

final class CheckoutExtractor implements d_2 {

    private static final CheckoutExtractor instance = new CheckoutExtractor();

    private CheckoutExtractor() {
    }

    public static d_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object checkoutResponse) {
        return ((CheckoutResponse) checkoutResponse).getCheckout();
    }
}
