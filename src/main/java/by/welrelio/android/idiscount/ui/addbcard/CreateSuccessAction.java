package by.welrelio.android.idiscount.ui.addbcard;

final class CreateSuccessAction implements f.c.a_2 {
    private final AddCardPresenterImpl presenter;

    private CreateSuccessAction(final AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static f.c.a_2 create(final AddCardPresenterImpl presenter) {
        return new CreateSuccessAction(presenter);
    }

    @Override public void a() {
        presenter.onCreateSuccess();
    }
}
