/*
 * Binds the day-of-week and hours text views of one opening-hours row into a TimeWorkViewHolder
 * and clears them on unbind. Calling unbind twice throws, because the target is nulled after the
 * first call.
 */
package by.welrelio.android.idiscount.ui.addresses.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import by.welrelio.android.idiscount.r.R;

public class ShopsAdapter$TimeWorksAdapter$TimeWorkViewHolder_ViewBinding<T extends ShopsAdapter.TimeWorksAdapter.TimeWorkViewHolder> implements Unbinder {
  protected T target;

  public ShopsAdapter$TimeWorksAdapter$TimeWorkViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id or holds another view type.
    target.tvDaysOfWeek = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_timework_day_of_week, "field 'tvDaysOfWeek'", TextView.class);
    target.tvHoursOfWork = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_timework_with_breaks, "field 'tvHoursOfWork'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDaysOfWeek = null;
    target.tvHoursOfWork = null;

    this.target = null;
  }
}
