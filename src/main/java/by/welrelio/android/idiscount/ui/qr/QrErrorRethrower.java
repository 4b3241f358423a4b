/*
 * Shared stateless Rx action that passes each error it receives to QrLayoutListener.rethrow; the
 * input must be a Throwable.
 */
package by.welrelio.android.idiscount.ui.qr;

final class QrErrorRethrower implements rx.functions.Action1 {
  private static final QrErrorRethrower INSTANCE = new QrErrorRethrower();

  private QrErrorRethrower() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    QrLayoutListener.rethrow((Throwable) error);
  }
}
