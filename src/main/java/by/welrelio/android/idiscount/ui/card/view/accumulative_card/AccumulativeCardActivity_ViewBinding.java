/*
 * Binds the accumulative card screen's views from an inflated layout onto package-visible fields
 * of the activity, and clears them again on unbind. The constructor lets the base binding bind the
 * shared card views before looking up ten more ids here. Unbind releases the base fields first,
 * then these ten. Each lookup is required: if an id is absent from the layout, ButterKnife throws
 * an exception whose message names the field.
 */
package by.welrelio.android.idiscount.ui.card.view.accumulative_card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.card.view.BaseCardActivity_ViewBinding;
import by.welrelio.android.idiscount.ui.view.LoyaltyDiscountRangeView;

public class AccumulativeCardActivity_ViewBinding<T extends AccumulativeCardActivity> extends BaseCardActivity_ViewBinding<T> {
  public AccumulativeCardActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.loyaltyDiscountRangeView = Utils.findRequiredViewAsType(source, R.id.ldrv_user_discount_loyalty, "field 'loyaltyDiscountRangeView'", LoyaltyDiscountRangeView.class);
    // rlDiscountFunded and sideDivider are bound as plain View with no type check, so the layout
    // may use any view class for these two ids.
    target.rlDiscountFunded = Utils.findRequiredView(source, R.id.cv_discount_funded, "field 'rlDiscountFunded'");
    target.tvDiscountFundedValue = Utils.findRequiredViewAsType(source, R.id.tv_discount_funded_value, "field 'tvDiscountFundedValue'", TextView.class);
    target.tvPurchasesAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_purchase_amount_value, "field 'tvPurchasesAmountValue'", TextView.class);
    target.tvBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_balance_title, "field 'tvBalanceTitle'", TextView.class);
    target.tvSumLefted = Utils.findRequiredViewAsType(source, R.id.tv_sum_lefted, "field 'tvSumLefted'", TextView.class);
    target.llContentFunded = Utils.findRequiredViewAsType(source, R.id.ll_content_funded, "field 'llContentFunded'", LinearLayout.class);
    target.rlDiscountFundedHeader = Utils.findRequiredViewAsType(source, R.id.rl_discount_funded_header, "field 'rlDiscountFundedHeader'", RelativeLayout.class);
    target.ivDropDownBlue = Utils.findRequiredViewAsType(source, R.id.iv_drop_down_blue, "field 'ivDropDownBlue'", ImageView.class);
    target.sideDivider = Utils.findRequiredView(source, R.id.side_divider, "field 'sideDivider'");
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the fields below stay reachable after the base
    // binding lets go of its target.
    T target = this.target;

    super.unbind();

    target.loyaltyDiscountRangeView = null;
    target.rlDiscountFunded = null;
    target.tvDiscountFundedValue = null;
    target.tvPurchasesAmountValue = null;
    target.tvBalanceTitle = null;
    target.tvSumLefted = null;
    target.llContentFunded = null;
    target.rlDiscountFundedHeader = null;
    target.ivDropDownBlue = null;
    target.sideDivider = null;
  }
}
