/*
 * Looks up each view of a shop row by resource id, stores it in the matching ShopViewHolder field,
 * and releases all of them on unbind. The constructor fills all eight fields at once. Unbind nulls
 * the same eight fields and then the stored target, so it may be called only once.
 */
package by.welrelio.android.idiscount.ui.addresses.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import by.welrelio.android.idiscount.r.R;

public class ShopsAdapter$ShopViewHolder_ViewBinding<T extends ShopsAdapter.ShopViewHolder> implements Unbinder {
  protected T target;

  /**
   * ButterKnife's required lookups throw, naming the field, if the source view lacks an id or
   * holds the wrong type, so the row layout must contain all eight views.
   */
  public ShopsAdapter$ShopViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvShopName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // timeOfWork and divider are fetched as plain Views because their fields are typed View, so no
    // type check applies to them.
    target.timeOfWork = butterknife.internal.Utils.findRequiredView(source, R.id.time_of_work, "field 'timeOfWork'");
    target.divider = butterknife.internal.Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.rvShopTimeWorks = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_shop_timeworks, "field 'rvShopTimeWorks'", RecyclerView.class);
    target.ivEmail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_timeworks_mail, "field 'ivEmail'", ImageView.class);
    target.ivLocation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_timeworks_location, "field 'ivLocation'", ImageView.class);
    target.ivPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_timeworks_phone, "field 'ivPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShopName = null;
    target.tvShopAddress = null;
    target.timeOfWork = null;
    target.divider = null;
    target.rvShopTimeWorks = null;
    target.ivEmail = null;
    target.ivLocation = null;
    target.ivPhone = null;

    this.target = null;
  }
}
