/*
 * Copies the R.id.sv_scanner view into the activity's scannerView field when constructed, and on
 * unbind clears that field and drops the activity.
 */
package by.welrelio.android.idiscount.ui.qrscanner.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QrScannerActivity_ViewBinding<T extends QrScannerActivity> implements Unbinder {
  protected T target;

  public QrScannerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.scannerView = Utils.findRequiredViewAsType(source, R.id.sv_scanner, "field 'scannerView'", ZXingScannerView.class
    );
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.scannerView = null;

    this.target = null;
  }
}
