package by.welrelio.android.idiscount.ui.qr;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.c.t;
import com.google.c.u;

import f.i_2;
import f.j_2;

class QrActivity$1$1 implements i_2.a_2<Bitmap> {
  final QrActivity$1 listener;

  QrActivity$1$1(QrActivity$1 listener) {
    this.listener = listener;
  }

  @Override
  public void a(j_2<? super Bitmap> subscriber) {
    Bitmap result = null;
    t writer = new com.google.c.g.b_2();
    String finalData = listener.activity.getIntent().getStringExtra(QrActivity.KEY_CODE);
    com.google.c.b.b_2 bm = null;
    try {
      bm = writer.a(finalData, com.google.c.a_2.QR_CODE, listener.activity.barcodeView.getWidth(), listener.activity.barcodeView.getHeight());
      result = Bitmap.createBitmap(listener.activity.barcodeView.getWidth(), listener.activity.barcodeView.getHeight(), Bitmap.Config.ARGB_8888);
      for (int i = 0; i < listener.activity.barcodeView.getWidth(); i++) {//width
        for (int j = 0; j < listener.activity.barcodeView.getHeight(); j++) {//height
          result.setPixel(i, j, bm.a(i, j) ? Color.BLACK : Color.WHITE);
        }
      }

    } catch (u e18) {
      e18.printStackTrace();
    }
    subscriber.a(result);
  }
}
