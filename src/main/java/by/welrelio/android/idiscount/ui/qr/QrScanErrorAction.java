/*
 * Rx callback with no arguments that tells the layout listener to hide its progress indicator each
 * time it is invoked.
 */
package by.welrelio.android.idiscount.ui.qr;

final class QrScanErrorAction implements rx.functions.Action0 {
  private final QrLayoutListener listener;

  private QrScanErrorAction(QrLayoutListener listener) {
    this.listener = listener;
  }

  public static rx.functions.Action0 create(QrLayoutListener listener) {
    return new QrScanErrorAction(listener);
  }

  @Override
  public void call() {
    listener.hideProgress();
  }
}
