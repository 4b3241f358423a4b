package by.welrelio.android.idiscount.core.mvp.presenter;

import f.i_2;

final class SingleViewFunction implements i_2.b_2 {

    private final BasePresenter presenter;

    private SingleViewFunction(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object a(Object single) {
        return presenter.applySingleViewSchedulers((i_2) single);
    }

    public static i_2.b_2 create(BasePresenter presenter) {
        return new SingleViewFunction(presenter);
    }
}
