package by.welrelio.android.idiscount.ui.addbcard;

final class OnUpdateSuccessAction implements f.c.a_2 {

    private final AddCardPresenterImpl presenter;

    private OnUpdateSuccessAction(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static f.c.a_2 create(AddCardPresenterImpl presenter) {
        return new OnUpdateSuccessAction(presenter);
    }

    @Override
    public void a() {
        presenter.onUpdateSuccess();
    }
}
