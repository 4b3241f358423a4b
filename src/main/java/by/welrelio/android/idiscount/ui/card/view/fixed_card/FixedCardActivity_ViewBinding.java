/*
 * Adds the fixed discount text view to the base card binding. The constructor binds the shared
 * views first, then requires tv_discount_fixed_value as a TextView; unbind clears the base fields
 * before this one.
 */
package by.welrelio.android.idiscount.ui.card.view.fixed_card;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.card.view.BaseCardActivity_ViewBinding;

public class FixedCardActivity_ViewBinding<T extends FixedCardActivity> extends BaseCardActivity_ViewBinding<T> {
  public FixedCardActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvFixedDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount_fixed_value, "field 'tvFixedDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tvFixedDiscount = null;
  }
}
