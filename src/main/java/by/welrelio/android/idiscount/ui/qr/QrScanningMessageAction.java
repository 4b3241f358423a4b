package by.welrelio.android.idiscount.ui.qr;

final class QrScanningMessageAction implements f.c.a_2 {
  private final QrActivity$1 listener;

  private QrScanningMessageAction(QrActivity$1 listener) {
    this.listener = listener;
  }

  public static f.c.a_2 create(QrActivity$1 listener) {
    return new QrScanningMessageAction(listener);
  }

  @Override
  public void a() {
    listener.showScanningMessage();
  }
}
