package by.welrelio.android.idiscount.core.mvp.presenter;

final class ObservableHandlingFunction implements f.e_2.c_2 {

    private final f.c.a_2 first;

    private final f.c.a_2 second;

    private ObservableHandlingFunction(f.c.a_2 first, f.c.a_2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object a(Object single) {
        return BasePresenter.composeObservable(
                first,
                second,
                (f.e_2) single);
    }

    public static f.e_2.c_2 create(f.c.a_2 first, f.c.a_2 second) {
        return new ObservableHandlingFunction(first, second);
    }
}
