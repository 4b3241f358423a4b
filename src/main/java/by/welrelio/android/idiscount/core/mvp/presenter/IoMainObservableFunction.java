package by.welrelio.android.idiscount.core.mvp.presenter;

final class IoMainObservableFunction implements f.e_2.c_2 {

    private static final IoMainObservableFunction INSTANCE = new IoMainObservableFunction();

    private IoMainObservableFunction() {
        /* no-instance */
    }

    @Override
    public Object a(Object single) {
        return BasePresenter.applyIoMainSchedulers(
                (f.e_2) single);
    }

    public static f.e_2.c_2 get() {
        return INSTANCE;
    }
}
