package by.welrelio.android.idiscount.ui.main.presenter;

import f.c.f_2;

final class CountersCombiner implements f_2 {

    private static final CountersCombiner INSTANCE = new CountersCombiner();

    private CountersCombiner() {
    }

    public static f_2 getInstance() {

        return INSTANCE;
    }

    @Override
    public Object a(Object clubCards, Object userCards,
                    Object coupons) {

        return MainInteractor.combineCounters((Integer) clubCards, (Integer) userCards,
                (Integer) coupons);
    }
}
