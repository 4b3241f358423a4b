package by.welrelio.android.idiscount.ui.addbcard;

final class OnScanErrorConsumer implements f.c.b_2 {

    private final AddCardPresenterImpl presenter;

    private OnScanErrorConsumer(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static f.c.b_2 create(AddCardPresenterImpl presenter) {
        return new OnScanErrorConsumer(presenter);
    }

    @Override
    public void a(Object throwable) {
        AddCardPresenterImpl.onScanError(presenter, (Throwable) throwable);
    }
}
