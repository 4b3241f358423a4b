/*
 * Connects the four views of a business card row to the fields of a BusinessCardViewHolder, then
 * clears them again. The constructor looks up each view by id inside the row's root view. unbind
 * nulls the same four fields and releases the holder.
 */
package by.welrelio.android.idiscount.ui.businesscards.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class BusinessCardsAdapter$BusinessCardViewHolder_ViewBinding<T extends BusinessCardsAdapter.BusinessCardViewHolder> implements Unbinder {
  protected T target;

  public BusinessCardsAdapter$BusinessCardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing from the row layout, or the view is not of the
    // given class, the lookup fails, and the quoted field name appears in that error.
    target.ivCardTemplate = Utils.findRequiredViewAsType(source, R.id.iv_card_template, "field 'ivCardTemplate'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_business_card_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_business_card_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_business_card_phone, "field 'ivPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCardTemplate = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivPhone = null;

    this.target = null;
  }
}
