package by.welrelio.android.idiscount.ui.addbcard;

final class OnCreateFinishedAction implements f.c.a_2 {

    private final AddCardPresenterImpl presenter;

    private OnCreateFinishedAction(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static f.c.a_2 create(AddCardPresenterImpl presenter) {
        return new OnCreateFinishedAction(presenter);
    }

    @Override
    public void a() {
        presenter.onCreateFinished();
    }
}
