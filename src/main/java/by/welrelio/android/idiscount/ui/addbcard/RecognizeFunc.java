/*
 * RxJava Func1 that casts its input to String, passes it as the language argument to the
 * presenter's recognize and returns that call's result unchanged.
 */
package by.welrelio.android.idiscount.ui.addbcard;

final class RecognizeFunc implements rx.functions.Func1 {

    private final AddCardPresenterImpl presenter;

    private RecognizeFunc(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(AddCardPresenterImpl presenter) {
        return new RecognizeFunc(presenter);
    }

    @Override
    public Object call(Object language) {
        return presenter.recognize((String) language);
    }
}
