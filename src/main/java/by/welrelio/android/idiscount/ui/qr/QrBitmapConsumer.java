package by.welrelio.android.idiscount.ui.qr;

import android.graphics.Bitmap;

final class QrBitmapConsumer implements f.c.b_2 {
  private final QrActivity$1 listener;

  private QrBitmapConsumer(QrActivity$1 listener) {
    this.listener = listener;
  }

  public static f.c.b_2 create(QrActivity$1 listener) {
    return new QrBitmapConsumer(listener);
  }

  @Override
  public void a(Object bitmap) {
    listener.showBarcode((Bitmap) bitmap);
  }
}
