/*
 * Wires the filter fragment's views. The constructor binds the spinner, text and radio group
 * fields and attaches debouncing click listeners that call clearAll and onFilterContainerClick.
 * unbind nulls the fields, detaches both listeners and drops the target, and it throws if called
 * twice.
 */
package by.welrelio.android.idiscount.ui.filter;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class FragmentFilter_ViewBinding<T extends FragmentFilter> implements Unbinder {
  protected T target;

  /**
   * These two views are kept so unbind can detach their listeners.
   */
  private View clearAllView;

  private View filterContainerView;

  public FragmentFilter_ViewBinding(final T target, View source) {
    this.target = target;

    target.spCategories = Utils.findRequiredViewAsType(source, R.id.sp_filter_categories, "field 'spCategories'", Spinner.class);
    target.tvFilterCategory = Utils.findRequiredViewAsType(source, R.id.tv_filter_category, "field 'tvFilterCategory'", TextView.class);
    target.rdFilterSortType = Utils.findRequiredViewAsType(source, R.id.rg_filter_sort_type, "field 'rdFilterSortType'", RadioGroup.class);
    clearAllView = Utils.findRequiredView(source, R.id.btn_filter_clear_all, "method 'clearAll'");
    // Butterknife's debouncing listener drops further clicks that arrive while one is already
    // being handled.
    clearAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearAll();
      }
    });
    filterContainerView = Utils.findRequiredView(source, R.id.cv_filter_container, "method 'onFilterContainerClick'");
    filterContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterContainerClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spCategories = null;
    target.tvFilterCategory = null;
    target.rdFilterSortType = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the fragment.
    clearAllView.setOnClickListener(null);
    clearAllView = null;
    filterContainerView.setOnClickListener(null);
    filterContainerView = null;

    this.target = null;
  }
}
