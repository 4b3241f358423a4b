/*
 * Fills and clears the three view fields of FragmentVkGoodsOfGroup as an Unbinder. The constructor
 * assigns each field from source by id through Utils.findRequiredViewAsType. Then unbind nulls those fields and
 * drops the target, so the binding can be cleared only once.
 */
package by.welrelio.android.idiscount.ui.fragment.vk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import by.welrelio.android.idiscount.r.R;

public class FragmentVkGoodsOfGroup_ViewBinding<T extends FragmentVkGoodsOfGroup> implements Unbinder {
  protected T target;

  public FragmentVkGoodsOfGroup_ViewBinding(T target, View source) {
    this.target = target;

    target.rvGoods = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.mProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tvNothingFounded = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_nothing_founded, "field 'tvNothingFounded'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGoods = null;
    target.mProgressBar = null;
    target.tvNothingFounded = null;

    this.target = null;
  }
}
