package by.welrelio.android.idiscount.ui.qr;

final class QrScanErrorAction implements rx.functions.Action0 {
  private final QrActivity$1 listener;

  private QrScanErrorAction(QrActivity$1 listener) {
    this.listener = listener;
  }

  public static rx.functions.Action0 create(QrActivity$1 listener) {
    return new QrScanErrorAction(listener);
  }

  @Override
  public void call() {
    listener.onScanFailed();
  }
}
