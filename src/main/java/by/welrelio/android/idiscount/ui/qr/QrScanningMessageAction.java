/*
 * Rx callback with no arguments that makes the layout listener show its scanning message whenever
 * the stream invokes it.
 */
package by.welrelio.android.idiscount.ui.qr;

final class QrScanningMessageAction implements rx.functions.Action0 {
  private final QrLayoutListener listener;

  private QrScanningMessageAction(QrLayoutListener listener) {
    this.listener = listener;
  }

  public static rx.functions.Action0 create(QrLayoutListener listener) {
    return new QrScanningMessageAction(listener);
  }

  @Override
  public void call() {
    listener.showScanningMessage();
  }
}
