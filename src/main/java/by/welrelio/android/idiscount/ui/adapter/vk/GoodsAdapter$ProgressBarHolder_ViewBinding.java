/*
 * Does the same for GoodsAdapter.ProgressBarHolder and its one progress bar: the constructor finds
 * it by id and stores it, and unbind clears it, failing if called twice.
 */
package by.welrelio.android.idiscount.ui.adapter.vk;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import by.welrelio.android.idiscount.r.R;

public class GoodsAdapter$ProgressBarHolder_ViewBinding<T extends GoodsAdapter.ProgressBarHolder> implements Unbinder {
  protected T target;

  public GoodsAdapter$ProgressBarHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.pbLoadingItems = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pb_loading_items, "field 'pbLoadingItems'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadingItems = null;
  }
}
