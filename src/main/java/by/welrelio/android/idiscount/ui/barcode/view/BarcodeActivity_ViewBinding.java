/*
 * ButterKnife binding for BarcodeActivity. The constructor finds the required ll_barcode_container
 * view and sends its clicks to onBarcodeContainerClick, which asks the presenter to close the
 * screen. unbind reverses this and may be called only once.
 */
package by.welrelio.android.idiscount.ui.barcode.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class BarcodeActivity_ViewBinding<T extends BarcodeActivity> implements Unbinder {
  protected T target;

  private View barcodeContainer;

  public BarcodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails when the layout has no ll_barcode_container, and the quoted method name is used in
    // that error.
    view = Utils.findRequiredView(source, R.id.ll_barcode_container, "method 'onBarcodeContainerClick'");
    this.barcodeContainer = view;
    // Repeat clicks arriving before the previous one is handled are ignored by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarcodeContainerClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listener and the stored references lets the activity be released once bindings
    // are dropped.
    barcodeContainer.setOnClickListener(null);
    barcodeContainer = null;

    this.target = null;
  }
}
