/*
 * Binds the RecyclerView of a PeriodicGiftView: the constructor finds the required view by id and
 * stores it in rvPeriodicGift, and unbind nulls it and drops the target, throwing if called twice.
 */
package by.welrelio.android.idiscount.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class PeriodicGiftView_ViewBinding<T extends PeriodicGiftView> implements Unbinder {
  protected T target;

  public PeriodicGiftView_ViewBinding(T target, View view) {
    this.target = target;

    target.rvPeriodicGift = Utils.findRequiredViewAsType(view, R.id.rv_periodic_gift, "field 'rvPeriodicGift'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPeriodicGift = null;

    this.target = null;
  }
}
