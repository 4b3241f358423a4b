/*
 * ButterKnife binding for BarcodeActivityDeprecated. The constructor finds the required
 * ll_barcode_container view in source and routes its clicks to onBarcodeContainerClick. unbind
 * removes that wiring, and it can run only once.
 */
package by.welrelio.android.idiscount.ui.barcode.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class BarcodeActivityDeprecated_ViewBinding<T extends BarcodeActivityDeprecated> implements Unbinder {
  protected T target;

  private View barcodeContainer;

  public BarcodeActivityDeprecated_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the view is absent, and the quoted method name goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_barcode_container, "method 'onBarcodeContainerClick'");
    this.barcodeContainer = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so one tap reaches the handler once.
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener and both references stops the view from keeping the activity reachable
    // after unbinding.
    barcodeContainer.setOnClickListener(null);
    barcodeContainer = null;

    this.target = null;
  }
}
