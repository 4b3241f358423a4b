package by.welrelio.android.idiscount.ui.addbcard;

final class OnUpdateFinishedAction implements f.c.a_2 {

    private final AddCardPresenterImpl presenter;

    private OnUpdateFinishedAction(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static f.c.a_2 create(AddCardPresenterImpl presenter) {
        return new OnUpdateFinishedAction(presenter);
    }

    @Override
    public void a() {
        presenter.onUpdateFinished();
    }
}
