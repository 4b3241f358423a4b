package by.welrelio.android.idiscount.ui.addbcard;

final class ResolveViewTypeAction implements f.c.a_2 {

    private final AddCardPresenterImpl presenter;

    private ResolveViewTypeAction(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static f.c.a_2 create(AddCardPresenterImpl presenter) {
        return new ResolveViewTypeAction(presenter);
    }

    @Override
    public void a() {
        presenter.resolveViewType();
    }
}
