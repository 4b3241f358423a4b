/*
 * Binds the four FragmentCoupons view fields to views in the inflated layout and clears them again
 * on unbind.
 */
package by.welrelio.android.idiscount.ui.coupons.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class FragmentCoupons_ViewBinding<T extends FragmentCoupons> implements Unbinder {
  protected T target;

  public FragmentCoupons_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.swr = Utils.findRequiredViewAsType(source, R.id.swr_coupons, "field 'swr'", SwipeRefreshLayout.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", RecyclerView.class);
    target.llNoCoupons = Utils.findRequiredViewAsType(source, R.id.ll_no_coupons, "field 'llNoCoupons'", LinearLayout.class);
    target.tvNothingFoundedPlaceHolder = Utils.findRequiredViewAsType(source, R.id.tv_coupons_nothing_founded, "field 'tvNothingFoundedPlaceHolder'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end. The fields are nulled so the
    // fragment holds no stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swr = null;
    target.rvCoupons = null;
    target.llNoCoupons = null;
    target.tvNothingFoundedPlaceHolder = null;

    this.target = null;
  }
}
