package by.welrelio.android.idiscount.core.mvp.presenter;

final class ViewObservableFunction implements f.e_2.c_2 {

    private final BasePresenter presenter;

    private ViewObservableFunction(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object a(Object single) {
        return presenter.applyViewSchedulers((f.e_2) single);
    }

    public static f.e_2.c_2 create(BasePresenter presenter) {
        return new ViewObservableFunction(presenter);
    }
}
