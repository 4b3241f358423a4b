/*
 * Connects the @BindView fields of AddressesActivity to views in the given layout, and routes
 * clicks on the URL header row to onCompanyUrlClick through a debouncing listener. The constructor
 * fills the fields. unbind clears the fields and removes the click listener, and it can run only
 * once per binding.
 */
package by.welrelio.android.idiscount.ui.addresses.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class AddressesActivity_ViewBinding<T extends AddressesActivity> implements Unbinder {
  protected T target;

  private View companyUrlView;

  public AddressesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every bound view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llAddressesHeader = Utils.findRequiredViewAsType(source, R.id.addresses_header, "field 'llAddressesHeader'", LinearLayout.class);
    target.tvCompanyUrl = Utils.findRequiredViewAsType(source, R.id.tv_address_url, "field 'tvCompanyUrl'", TextView.class);
    target.tvNothingFounded = Utils.findRequiredViewAsType(source, R.id.tv_nothing_founded, "field 'tvNothingFounded'", TextView.class);
    target.rvAddresses = Utils.findRequiredViewAsType(source, R.id.rv_addresses, "field 'rvAddresses'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_address_url, "method 'onCompanyUrlClick'");
    // Kept so that unbind can remove the listener installed below.
    companyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompanyUrlClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.llAddressesHeader = null;
    target.tvCompanyUrl = null;
    target.tvNothingFounded = null;
    target.rvAddresses = null;

    companyUrlView.setOnClickListener(null);
    companyUrlView = null;

    this.target = null;
  }
}
