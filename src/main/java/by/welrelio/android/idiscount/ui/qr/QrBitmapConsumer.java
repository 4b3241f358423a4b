/*
 * Rx action that casts each emitted value to a Bitmap and hands it to the layout listener's
 * showBarcode for display.
 */
package by.welrelio.android.idiscount.ui.qr;

import android.graphics.Bitmap;

final class QrBitmapConsumer implements rx.functions.Action1 {
  private final QrLayoutListener listener;

  private QrBitmapConsumer(QrLayoutListener listener) {
    this.listener = listener;
  }

  public static rx.functions.Action1 create(QrLayoutListener listener) {
    return new QrBitmapConsumer(listener);
  }

  @Override
  public void call(Object bitmap) {
    listener.showBarcode((Bitmap) bitmap);
  }
}
