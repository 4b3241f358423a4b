/*
 * Wires the six view fields of a CardsAdapter.CardViewHolder to views in an inflated card row and
 * later clears them. The constructor looks up each view by resource id in the source view and
 * casts it to the field's type. unbind nulls the same fields and drops the target, so each binding
 * can be unbound only once.
 */
package by.welrelio.android.idiscount.ui.cards.view.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.view.CardAspectRatio;

public class CardsAdapter$CardViewHolder_ViewBinding<T extends CardsAdapter.CardViewHolder> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required. A missing id, or a view of another type, makes construction fail
     * with the quoted field name in the message.
     */
    public CardsAdapter$CardViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
        target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
        target.tvCardDiscount = Utils.findRequiredViewAsType(source, R.id.tv_card_discount, "field 'tvCardDiscount'", TextView.class);
        target.pbLoadingCard = Utils.findRequiredViewAsType(source, R.id.pb_loading_card, "field 'pbLoadingCard'", ProgressBar.class);
        target.flMask = Utils.findRequiredViewAsType(source, R.id.fl_mask, "field 'flMask'", CardAspectRatio.class);
        target.cvTemplate = Utils.findRequiredViewAsType(source, R.id.iv_card_template, "field 'cvTemplate'", CardAspectRatio.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCardTitle = null;
        target.tvCardType = null;
        target.tvCardDiscount = null;
        target.pbLoadingCard = null;
        target.flMask = null;
        target.cvTemplate = null;

        this.target = null;
    }
}
