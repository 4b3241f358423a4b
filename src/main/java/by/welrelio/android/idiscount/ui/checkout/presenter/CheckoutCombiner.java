/*
 * RxJava two-argument function that passes a checkout and a bank card list to a CheckoutMapper and
 * returns the mapper's view model.
 */
package by.welrelio.android.idiscount.ui.checkout.presenter;

import by.welrelio.android.idiscount.core.api.entity.response.CheckoutResponse;
import by.welrelio.android.idiscount.ui.checkout.model.mapper.CheckoutMapper;

import rx.functions.Func2;

import java.util.List;

final class CheckoutCombiner implements Func2 {

    private final CheckoutMapper mapper;

    private CheckoutCombiner(CheckoutMapper mapper) {
        this.mapper = mapper;
    }

    public static Func2 create(CheckoutMapper mapper) {
        return new CheckoutCombiner(mapper);
    }

    @Override
    public Object call(Object checkout, Object bankCards) {
        return mapper.toViewModel((CheckoutResponse.Checkout) checkout, (List) bankCards);
    }
}
