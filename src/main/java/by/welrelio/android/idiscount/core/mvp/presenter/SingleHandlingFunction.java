package by.welrelio.android.idiscount.core.mvp.presenter;

import f.i_2;

final class SingleHandlingFunction implements i_2.b_2 {

    private final f.c.a_2 first;

    private final f.c.a_2 second;

    private SingleHandlingFunction(f.c.a_2 first, f.c.a_2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object a(Object single) {
        return BasePresenter.applySingleHandling(
                first,
                second,
                (i_2) single);
    }

    public static i_2.b_2 create(f.c.a_2 first, f.c.a_2 second) {
        return new SingleHandlingFunction(first, second);
    }
}
