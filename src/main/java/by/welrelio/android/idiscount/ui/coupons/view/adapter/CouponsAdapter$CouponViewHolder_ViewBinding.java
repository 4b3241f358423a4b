/*
 * Connects a coupon row's views to a CouponViewHolder. The constructor looks up each required view
 * by id in the source view and casts it to the field's type. unbind nulls all nine fields and then
 * the target, so a second unbind throws.
 */
package by.welrelio.android.idiscount.ui.coupons.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class CouponsAdapter$CouponViewHolder_ViewBinding<T extends CouponsAdapter.CouponViewHolder> implements Unbinder {
  /**
   * The target is non-null from construction until unbind, and unbind uses it to tell a first call
   * from a repeat.
   */
  protected T target;

  public CouponsAdapter$CouponViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Butterknife puts the quoted field name into the error it throws when the id is missing or
    // has the wrong view type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_coupon_image, "field 'ivImage'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_coupon_description, "field 'tvDescription'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tvDate'", TextView.class);
    target.flCouponStatus = Utils.findRequiredViewAsType(source, R.id.fl_coupon_status, "field 'flCouponStatus'", FrameLayout.class);
    target.tvCouponCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_company_name, "field 'tvCouponCompanyName'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'tvDiscount'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.ivCouponStatus = Utils.findRequiredViewAsType(source, R.id.iv_coupon_status, "field 'ivCouponStatus'", ImageView.class);
    target.llCouponDescription = Utils.findRequiredViewAsType(source, R.id.ll_coupon_description, "field 'llCouponDescription'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so repeated calls fail here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvDescription = null;
    target.tvDate = null;
    target.flCouponStatus = null;
    target.tvCouponCompanyName = null;
    target.tvDiscount = null;
    target.tvCouponName = null;
    target.ivCouponStatus = null;
    target.llCouponDescription = null;

    // Dropping the reference lets the holder be collected independently of this binding.
    this.target = null;
  }
}
