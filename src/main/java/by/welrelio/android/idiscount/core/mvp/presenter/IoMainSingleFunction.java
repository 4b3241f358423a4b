package by.welrelio.android.idiscount.core.mvp.presenter;

import f.i_2;

final class IoMainSingleFunction implements i_2.b_2 {

    private static final IoMainSingleFunction INSTANCE = new IoMainSingleFunction();

    private IoMainSingleFunction() {
        /* no-instance */
    }

    @Override
    public Object a(Object single) {
        return BasePresenter.applySingleIoMainSchedulers(
                (i_2) single);
    }

    public static i_2.b_2 get() {
        return INSTANCE;
    }
}
