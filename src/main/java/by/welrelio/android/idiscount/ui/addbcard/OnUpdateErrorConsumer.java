package by.welrelio.android.idiscount.ui.addbcard;

final class OnUpdateErrorConsumer implements f.c.b_2 {

    private final AddCardPresenterImpl presenter;

    private OnUpdateErrorConsumer(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static f.c.b_2 create(AddCardPresenterImpl presenter) {
        return new OnUpdateErrorConsumer(presenter);
    }

    @Override
    public void a(Object throwable) {
        AddCardPresenterImpl.onUpdateError(presenter, (Throwable) throwable);
    }
}
