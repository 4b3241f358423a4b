package by.welrelio.android.idiscount.ui.addbcard;

final class OnCreateErrorConsumer implements f.c.b_2 {

    private final AddCardPresenterImpl presenter;

    private OnCreateErrorConsumer(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static f.c.b_2 create(AddCardPresenterImpl presenter) {
        return new OnCreateErrorConsumer(presenter);
    }

    @Override
    public void a(Object throwable) {
        AddCardPresenterImpl.onCreateError(presenter, (Throwable) throwable);
    }
}
