package by.welrelio.android.idiscount.core.mvp.presenter;

final class IoMainCompletableFunction implements f.a_2.c_2 {

    private static final IoMainCompletableFunction INSTANCE = new IoMainCompletableFunction();

    private IoMainCompletableFunction() {
        /* no-instance */
    }

    @Override
    public Object a(Object completable) {
        return BasePresenter.applyCompletableIoMainSchedulers(
                (f.a_2) completable);
    }

    public static f.a_2.c_2 get() {
        return INSTANCE;
    }
}
