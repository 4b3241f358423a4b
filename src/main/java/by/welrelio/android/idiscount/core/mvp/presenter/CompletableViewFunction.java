package by.welrelio.android.idiscount.core.mvp.presenter;

final class CompletableViewFunction implements f.a_2.c_2 {


    private final BasePresenter presenter;

    private CompletableViewFunction(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object a(Object completable) {
        return presenter.applyCompletableViewSchedulers((f.a_2) completable);
    }

    public static f.a_2.c_2 create(BasePresenter presenter) {
        return new CompletableViewFunction(presenter);
    }
}
