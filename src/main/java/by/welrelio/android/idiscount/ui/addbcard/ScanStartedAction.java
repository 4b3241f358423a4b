package by.welrelio.android.idiscount.ui.addbcard;

final class ScanStartedAction implements f.c.a_2 {
    private final AddCardPresenterImpl presenter;

    private ScanStartedAction(final AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static f.c.a_2 create(final AddCardPresenterImpl presenter) {
        return new ScanStartedAction(presenter);
    }

    @Override public void a() {
        presenter.onScanStarted();
    }
}
