/*
 * Wires ten views of a PointsView layout into the target's fields and releases them again. The
 * constructor looks up each view by id with ButterKnife's findRequiredViewAsType, which casts it
 * to the field's type and fails with a message naming the field if the view is missing. One of
 * these views is the LoyaltyDiscountRangeView. unbind nulls the same ten fields and then the
 * target, so the binding can be released only once.
 */
package by.welrelio.android.idiscount.ui.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class PointsView_ViewBinding<T extends PointsView> implements Unbinder {
  protected T target;

  public PointsView_ViewBinding(T target, View view) {
    this.target = target;

    target.tvAccumulated = Utils.findRequiredViewAsType(view, R.id.tv_accumulated, "field 'tvAccumulated'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(view, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.tvExchangeRate = Utils.findRequiredViewAsType(view, R.id.tv_exchange_rate, "field 'tvExchangeRate'", TextView.class);
    target.tvReturnToCard = Utils.findRequiredViewAsType(view, R.id.tv_return_to_card, "field 'tvReturnToCard'", TextView.class);
    target.clReturnToCard = Utils.findRequiredViewAsType(view, R.id.cl_return_to_card, "field 'clReturnToCard'", ConstraintLayout.class);
    target.ivDropdown = Utils.findRequiredViewAsType(view, R.id.iv_dropdown, "field 'ivDropdown'", ImageView.class);
    // The layout must declare ldrv_user_discount_loyalty as a LoyaltyDiscountRangeView, or the
    // type check in this lookup fails.
    target.loyaltyDiscountRangeView = Utils.findRequiredViewAsType(view, R.id.ldrv_user_discount_loyalty, "field 'loyaltyDiscountRangeView'", LoyaltyDiscountRangeView.class);
    target.flReturnToCardAccumulated = Utils.findRequiredViewAsType(view, R.id.fl_return_to_card_accumulated, "field 'flReturnToCardAccumulated'", FrameLayout.class);
    target.flReturnToCard = Utils.findRequiredViewAsType(view, R.id.fl_return_to_card, "field 'flReturnToCard'", FrameLayout.class);
    target.tvCardDescription = Utils.findRequiredViewAsType(view, R.id.tv_card_description, "field 'tvCardDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccumulated = null;
    target.tvAvailable = null;
    target.tvExchangeRate = null;
    target.tvReturnToCard = null;
    target.clReturnToCard = null;
    target.ivDropdown = null;
    target.loyaltyDiscountRangeView = null;
    target.flReturnToCardAccumulated = null;
    target.flReturnToCard = null;
    target.tvCardDescription = null;

    this.target = null;
  }
}
