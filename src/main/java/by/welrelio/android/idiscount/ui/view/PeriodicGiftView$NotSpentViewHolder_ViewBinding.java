/*
 * Binds the one text field of PeriodicGiftView.NotSpentViewHolder: the constructor finds the
 * required TextView by id in the item view and stores it, and unbind nulls that field and drops
 * the target.
 */
package by.welrelio.android.idiscount.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class PeriodicGiftView$NotSpentViewHolder_ViewBinding<T extends PeriodicGiftView.NotSpentViewHolder> implements Unbinder {
  protected T target;

  public PeriodicGiftView$NotSpentViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.tvPeriodicGiftNotSpend = Utils.findRequiredViewAsType(view, R.id.tv_periodic_gift_not_spent, "field 'tvPeriodicGiftNotSpend'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPeriodicGiftNotSpend = null;

    this.target = null;
  }
}
