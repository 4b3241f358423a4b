/*
 * Binds FragmentVkGood's nine view fields by id and wires three clickable views to the fragment's
 * handler methods. Each click goes through DebouncingOnClickListener, which ignores repeated taps
 * arriving before the main thread re-enables clicks. The clicked views are kept in fields only so
 * unbind can detach their listeners. The fab and the write button both lead to
 * prepareEmailWithPhoto, and the call button leads to the dial action. unbind nulls every field
 * and listener and then clears target, so a second call is rejected.
 */
package by.welrelio.android.idiscount.ui.fragment.vk;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class FragmentVkGood_ViewBinding<T extends FragmentVkGood> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listeners set in the constructor.
   */
  private View fabWriteToSellerView;
  private View btnWriteToSellerView;
  private View btnCallSellerView;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public FragmentVkGood_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vpPhotos = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'vpPhotos'", ViewPager.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodCategory = Utils.findRequiredViewAsType(source, R.id.tv_good_category, "field 'tvGoodCategory'", TextView.class);
    target.llPagerIndicators = Utils.findRequiredViewAsType(source, R.id.ll_pager_indicators, "field 'llPagerIndicators'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvGoodPriceWithDiscount = Utils.findRequiredViewAsType(source, R.id.tv_good_price_with_discount, "field 'tvGoodPriceWithDiscount'", TextView.class);
    target.tvPriceWithoutDiscount = Utils.findRequiredViewAsType(source, R.id.tv_good_price_without_discount, "field 'tvPriceWithoutDiscount'", TextView.class);
    target.tvGoodDiscount = Utils.findRequiredViewAsType(source, R.id.tv_good_discount, "field 'tvGoodDiscount'", TextView.class);
    target.tvGoodDesc = Utils.findRequiredViewAsType(source, R.id.tv_good_desc, "field 'tvGoodDesc'", TextView.class);
    // The description string names the handler method in the exception thrown when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.fab_write_to_seller, "method 'onFabWriteToCustomer'");
    fabWriteToSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fab and btn_write_to_seller share the e-mail flow through separate handler methods.
        target.onFabWriteToCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_write_to_seller, "method 'onBtnWriteToSellerClick'");
    btnWriteToSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnWriteToSellerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_seller, "method 'onBtnCallSellerClick'");
    btnCallSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Starts the dial intent for the company's main phone.
        target.onBtnCallSellerClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpPhotos = null;
    target.tvGoodTitle = null;
    target.tvGoodCategory = null;
    target.llPagerIndicators = null;
    target.toolbar = null;
    target.tvGoodPriceWithDiscount = null;
    target.tvPriceWithoutDiscount = null;
    target.tvGoodDiscount = null;
    target.tvGoodDesc = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbind.
    fabWriteToSellerView.setOnClickListener(null);
    fabWriteToSellerView = null;
    btnWriteToSellerView.setOnClickListener(null);
    btnWriteToSellerView = null;
    btnCallSellerView.setOnClickListener(null);
    btnCallSellerView = null;

    // Clearing target is what makes the null check above reject repeated unbinds.
    this.target = null;
  }
}
