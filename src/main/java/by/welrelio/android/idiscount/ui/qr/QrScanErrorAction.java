package by.welrelio.android.idiscount.ui.qr;

final class QrScanErrorAction implements f.c.a_2 {
  private final QrActivity$1 listener;

  private QrScanErrorAction(QrActivity$1 listener) {
    this.listener = listener;
  }

  public static f.c.a_2 create(QrActivity$1 listener) {
    return new QrScanErrorAction(listener);
  }

  @Override
  public void a() {
    listener.onScanFailed();
  }
}
