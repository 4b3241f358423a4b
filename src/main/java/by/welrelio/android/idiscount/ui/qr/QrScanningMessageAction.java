package by.welrelio.android.idiscount.ui.qr;

final class QrScanningMessageAction implements rx.functions.Action0 {
  private final QrActivity$1 listener;

  private QrScanningMessageAction(QrActivity$1 listener) {
    this.listener = listener;
  }

  public static rx.functions.Action0 create(QrActivity$1 listener) {
    return new QrScanningMessageAction(listener);
  }

  @Override
  public void call() {
    listener.showScanningMessage();
  }
}
