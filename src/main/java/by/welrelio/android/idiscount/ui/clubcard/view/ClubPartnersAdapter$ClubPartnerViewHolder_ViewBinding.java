/*
 * Assigns the five views of a partner row to the fields of ClubPartnerViewHolder by id, and unbind
 * sets them back to null. No click listeners are installed here, because the holder wires its
 * clicks itself in bind.
 */
package by.welrelio.android.idiscount.ui.clubcard.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class ClubPartnersAdapter$ClubPartnerViewHolder_ViewBinding<T extends ClubPartnersAdapter.ClubPartnerViewHolder> implements Unbinder {
    protected T target;

    public ClubPartnersAdapter$ClubPartnerViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another type raises an exception whose message includes the
        // field description string.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_partner_logo, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_partner_desc, "field 'tvName'", TextView.class);
        target.cbFavourite = Utils.findRequiredViewAsType(source, R.id.cb_partner_favourite, "field 'cbFavourite'", CheckBox.class);
        target.tvDiscountAndType = Utils.findRequiredViewAsType(source, R.id.tv_partner_discount_and_type, "field 'tvDiscountAndType'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_partner_category, "field 'tvCategory'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLogo = null;
        target.tvName = null;
        target.cbFavourite = null;
        target.tvDiscountAndType = null;
        target.tvCategory = null;

        this.target = null;
    }
}
