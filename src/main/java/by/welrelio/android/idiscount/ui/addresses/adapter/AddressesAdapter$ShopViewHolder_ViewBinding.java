/*
 * Connects the twelve view fields of a ShopViewHolder to views of an item view and later releases
 * them. The constructor keeps the holder as target and fills each field from a call given source,
 * a resource id and a field description. unbind nulls the same twelve fields and then target.
 * Because target is cleared last, the binding can be undone only once.
 */
package by.welrelio.android.idiscount.ui.addresses.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import by.welrelio.android.idiscount.r.R;

/**
 * T is bounded by ShopViewHolder so the constructor and unbind can reach that holder's
 * package-visible view fields directly.
 */
public class AddressesAdapter$ShopViewHolder_ViewBinding<T extends AddressesAdapter.ShopViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards, which is what the guard in unbind
   * checks.
   */
  protected T target;

  /**
   * source is passed to every field assignment along with that field's resource id, so all twelve
   * ids must belong to the view given here.
   */
  public AddressesAdapter$ShopViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvShopName = butterknife.a.b_2.a(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = butterknife.a.b_2.a(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvTimeWork = butterknife.a.b_2.a(source, R.id.tv_address_time_work, "field 'tvTimeWork'", TextView.class);
    // timeOfWork passes no view class, unlike most fields, which fits its plain View declaration
    // in the holder; divider below is the same.
    target.timeOfWork = butterknife.a.b_2.a(source, R.id.time_of_work, "field 'timeOfWork'");
    target.tvTimeworsAddressName = butterknife.a.b_2.a(source, R.id.tv_timeworks_address_name, "field 'tvTimeworsAddressName'", TextView.class);
    target.tvTimeWorksLocation = butterknife.a.b_2.a(source, R.id.tv_timeworks_location, "field 'tvTimeWorksLocation'", TextView.class);
    target.llTimeworksContainer = butterknife.a.b_2.a(source, R.id.ll_timeworks_container, "field 'llTimeworksContainer'", LinearLayout.class);
    target.divider = butterknife.a.b_2.a(source, R.id.divider, "field 'divider'");
    target.ivEmail = butterknife.a.b_2.a(source, R.id.iv_timeworks_mail, "field 'ivEmail'", ImageView.class);
    target.ivLocation = butterknife.a.b_2.a(source, R.id.iv_timeworks_location, "field 'ivLocation'", ImageView.class);
    target.ivPhone = butterknife.a.b_2.a(source, R.id.iv_timeworks_phone, "field 'ivPhone'", ImageView.class);
    target.llShopMainContent = butterknife.a.b_2.a(source, R.id.ll_shop_main_content, "field 'llShopMainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call, or any call after target was cleared, throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvTimeWork = null;
    target.timeOfWork = null;
    target.tvTimeworsAddressName = null;
    target.tvTimeWorksLocation = null;
    target.llTimeworksContainer = null;
    target.divider = null;
    target.ivEmail = null;
    target.ivLocation = null;
    target.ivPhone = null;
    target.llShopMainContent = null;

    // Done after the fields are nulled, so a later unbind hits the guard above.
    this.target = null;
  }
}
