/*
 * Click listener that forwards every click on its view, together with that view, to the QR
 * activity's onContainerClick, which closes the screen.
 */
package by.welrelio.android.idiscount.ui.qr;

import android.view.View;

final class BarcodeContainerClickListener implements View.OnClickListener {
  private final QrActivity activity;

  private BarcodeContainerClickListener(QrActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(QrActivity activity) {
    return new BarcodeContainerClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onContainerClick(view);
  }
}
