/*
 * Binds an ActivityForbiz's toolbar field and its open-market button click from a source view, and
 * releases both on unbind. The constructor must run before unbind, and a second unbind throws
 * because target has already been cleared to null.
 */
package by.welrelio.android.idiscount.ui.forbiz;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class ActivityForbiz_ViewBinding<T extends ActivityForbiz> implements Unbinder {
  protected T target;

  private View btnOpenMarket;

  public ActivityForbiz_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The button view is kept in a field so that unbind can detach the debouncing listener, which
    // forwards each click to btnOpenMarketOnClick.
    view = Utils.findRequiredView(source, R.id.btn_open_market, "method 'btnOpenMarketOnClick'");
    btnOpenMarket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnOpenMarketOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    btnOpenMarket.setOnClickListener(null);
    btnOpenMarket = null;

    this.target = null;
  }
}
