/*
 * Links a GoodsAdapter.GoodHolder to the views of one good row. The constructor finds each view by
 * its id inside the given row view, casts it to the field's type and stores it in the holder.
 * unbind later sets every one of those fields back to null. The quoted text names the field in the
 * error raised when a view is missing or of another type.
 */
package by.welrelio.android.idiscount.ui.adapter.vk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import by.welrelio.android.idiscount.r.R;

public class GoodsAdapter$GoodHolder_ViewBinding<T extends GoodsAdapter.GoodHolder> implements Unbinder {
  protected T target;

  public GoodsAdapter$GoodHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivGoodPhoto = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_good_photo, "field 'ivGoodPhoto'", ImageView.class);
    target.tvGroup = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_good_group, "field 'tvGroup'", TextView.class);
    target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvName'", TextView.class);
    target.tvDiscount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_good_discount, "field 'tvDiscount'", TextView.class);
    target.tvPriceWithDiscount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_good_price_with_discount, "field 'tvPriceWithDiscount'", TextView.class);
    target.tvPriceWithoutDiscount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_good_price_without_discount, "field 'tvPriceWithoutDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target before the fields means a second unbind call fails here instead of running
    // again on a holder already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodPhoto = null;
    target.tvGroup = null;
    target.tvName = null;
    target.tvDiscount = null;
    target.tvPriceWithDiscount = null;
    target.tvPriceWithoutDiscount = null;
  }
}
