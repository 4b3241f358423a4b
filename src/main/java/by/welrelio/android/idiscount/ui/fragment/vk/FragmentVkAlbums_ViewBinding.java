/*
 * Binds FragmentVkAlbums' toolbar, tab layout, pager and search field to the views with matching
 * ids under the given root, and nulls them again on unbind. Utils.findRequiredViewAsType throws
 * when an id is absent or the view has another type, naming the field from its description string.
 */
package by.welrelio.android.idiscount.ui.fragment.vk;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class FragmentVkAlbums_ViewBinding<T extends FragmentVkAlbums> implements Unbinder {
  protected T target;

  public FragmentVkAlbums_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlGroups = Utils.findRequiredViewAsType(source, R.id.tl_groups, "field 'tlGroups'", TabLayout.class);
    target.vpGroups = Utils.findRequiredViewAsType(source, R.id.vp_groups, "field 'vpGroups'", ViewPager.class);
    target.etSearchGoodsOfGroup = Utils.findRequiredViewAsType(source, R.id.et_search_goods_of_group, "field 'etSearchGoodsOfGroup'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tlGroups = null;
    target.vpGroups = null;
    target.etSearchGoodsOfGroup = null;

    this.target = null;
  }
}
