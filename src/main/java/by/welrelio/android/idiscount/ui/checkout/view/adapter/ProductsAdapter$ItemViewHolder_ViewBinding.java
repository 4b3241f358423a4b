/*
 * Finds the five text views of a product row (name, count, price, discount and total price) by id
 * and assigns them to the holder's fields. unbind() sets them all back to null and detaches the
 * holder, so each binding can be released once.
 */
package by.welrelio.android.idiscount.ui.checkout.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class ProductsAdapter$ItemViewHolder_ViewBinding<T extends ProductsAdapter.ItemViewHolder> implements Unbinder {
    protected T target;

    public ProductsAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind() twice throws, because target is nulled after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.tvCount = null;
        target.tvPrice = null;
        target.tvDiscount = null;
        target.tvTotalPrice = null;

        // Dropping the holder reference lets the holder and its views be collected even if this
        // binding object is kept.
        this.target = null;
    }
}
