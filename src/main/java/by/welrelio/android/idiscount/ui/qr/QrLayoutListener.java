/*
 * One-shot layout listener for the QR activity. On the first global layout it unregisters itself,
 * then builds the QR bitmap on a new thread and delivers it on the main thread to the barcode
 * view. Progress and error handling are set by the actions wired into the chain, and the final
 * helper methods are what those actions call back into.
 */
package by.welrelio.android.idiscount.ui.qr;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import by.welrelio.android.idiscount.r.R;

import rx.Single;

class QrLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final QrActivity activity;

  QrLayoutListener(QrActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    ((LinearLayout) activity.findViewById(R.id.ll_barcode_container)).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    // Build the bitmap in the background and show it on the main thread
    Single.create(new QrBitmapSource(this)).subscribeOn(rx.schedulers.Schedulers.newThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(QrScanningMessageAction.create(this)).doAfterTerminate(QrScanErrorAction.create(this)).subscribe(QrBitmapConsumer.create(this), QrErrorRethrower.getInstance());
  }

  final void showScanningMessage() {
    // Shows progress with the qr_scanning message.
    activity.showProgress(R.string.qr_scanning);
  }

  final void hideProgress() {
    activity.hideProgress();
  }

  final void showBarcode(Bitmap object) {
    activity.barcodeView.setImageBitmap(object);
  }

  /**
   * Wraps any failure in a RuntimeException, so errors in the chain are not silently dropped.
   */
  static void rethrow(Throwable throwable) {
    throw new RuntimeException(throwable);
  }
}
