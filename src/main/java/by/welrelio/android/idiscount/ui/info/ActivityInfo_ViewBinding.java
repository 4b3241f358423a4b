/*
 * Binds ActivityInfo's toolbar field: the constructor finds the toolbar view inside source and
 * assigns it, and unbind clears both that field and the held target, throwing
 * IllegalStateException if it is called a second time.
 */
package by.welrelio.android.idiscount.ui.info;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class ActivityInfo_ViewBinding<T extends ActivityInfo> implements Unbinder {
  protected T target;

  public ActivityInfo_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
