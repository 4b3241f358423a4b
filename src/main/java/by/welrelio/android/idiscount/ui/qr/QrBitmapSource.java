/*
 * Single source that turns the QR activity's code string into a black-and-white bitmap the size of
 * its barcode view. QrLayoutListener subscribes to it on a new thread after layout, so the view's
 * size is already known.
 */
package by.welrelio.android.idiscount.ui.qr;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import rx.Single;
import rx.SingleSubscriber;

class QrBitmapSource implements Single.OnSubscribe<Bitmap> {
  final QrLayoutListener listener;

  QrBitmapSource(QrLayoutListener listener) {
    this.listener = listener;
  }

  @Override
  public void call(SingleSubscriber<? super Bitmap> subscriber) {
    Bitmap result = null;
    Writer writer = new com.google.zxing.qrcode.QRCodeWriter();
    // The text to encode comes from the activity's intent extra stored under QrActivity.KEY_CODE.
    String finalData = listener.activity.getIntent().getStringExtra(QrActivity.KEY_CODE);
    com.google.zxing.common.BitMatrix bm = null;
    try {
      // Encoded at the view's own width and height so that each matrix cell maps to exactly one
      // bitmap pixel.
      bm = writer.encode(finalData, com.google.zxing.BarcodeFormat.QR_CODE, listener.activity.barcodeView.getWidth(), listener.activity.barcodeView.getHeight());
      result = Bitmap.createBitmap(listener.activity.barcodeView.getWidth(), listener.activity.barcodeView.getHeight(), Bitmap.Config.ARGB_8888);
      for (int i = 0; i < listener.activity.barcodeView.getWidth(); i++) {//width
        for (int j = 0; j < listener.activity.barcodeView.getHeight(); j++) {//height
          // Set cells become black pixels and clear cells white ones.
          result.setPixel(i, j, bm.get(i, j) ? Color.BLACK : Color.WHITE);
        }
      }

    } catch (WriterException e) {
      e.printStackTrace();
    }
    // Always emits success: if encoding throws WriterException, the result is still null and null
    // is delivered to the consumer.
    subscriber.onSuccess(result);
  }
}
