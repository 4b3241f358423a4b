/*
 * Shared stateless zip function for loadCounters that casts the three counts to Integer and
 * returns combineCounters' list, so club 2, user 3 and coupons 4 yield [5, 4].
 */
package by.welrelio.android.idiscount.ui.main.presenter;

import rx.functions.Func3;

final class CountersCombiner implements Func3 {

    private static final CountersCombiner INSTANCE = new CountersCombiner();

    private CountersCombiner() {
    }

    public static Func3 getInstance() {

        return INSTANCE;
    }

    @Override
    public Object call(Object clubCards, Object userCards,
                    Object coupons) {

        return MainInteractor.combineCounters((Integer) clubCards, (Integer) userCards,
                (Integer) coupons);
    }
}
