package by.welrelio.android.idiscount.ui.addbcard;

final class RecognizeFunc implements f.c.d_2 {

    private final AddCardPresenterImpl presenter;

    private RecognizeFunc(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static f.c.d_2 create(AddCardPresenterImpl presenter) {
        return new RecognizeFunc(presenter);
    }

    @Override
    public Object a(Object language) {
        return AddCardPresenterImpl.recognize(presenter, (String) language);
    }
}
