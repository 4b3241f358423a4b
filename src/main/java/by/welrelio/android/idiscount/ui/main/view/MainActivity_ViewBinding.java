/*
 * Binds MainActivity's annotated view fields from a source view and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which throws when a view is missing or
 * has another type, so a layout without one of the ids fails at bind time. unbind nulls every
 * field and then its own target reference, so a second unbind throws IllegalStateException.
 */
package by.welrelio.android.idiscount.ui.main.view;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.view.SwipeControlViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Null after unbind; it also serves as the marker that the bindings are already cleared.
   */
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the error message when a lookup fails.
    target.drawerLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", NavigationView.class);
    target.vpMain = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", SwipeControlViewPager.class);
    target.flTabs = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fl_tabs, "field 'flTabs'", FrameLayout.class);
    target.tlTabs = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCouponCounter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.coupon_counter, "field 'tvCouponCounter'", TextView.class);
    target.tvDiscountCounter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.discount_counter, "field 'tvDiscountCounter'", TextView.class);
    target.appBarLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references keeps the views from being reachable through the activity once
    // unbound.
    target.drawerLayout = null;
    target.navigationView = null;
    target.vpMain = null;
    target.flTabs = null;
    target.tlTabs = null;
    target.toolbar = null;
    target.tvCouponCounter = null;
    target.tvDiscountCounter = null;
    target.appBarLayout = null;

    this.target = null;
  }
}
