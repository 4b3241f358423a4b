/*
 * Looks up the two views of a bank card row by id and stores them in the holder's tvNumber and
 * ivCheck fields, then clears them again in unbind(). The constructor must run before the holder's
 * bind() uses those fields.
 */
package by.welrelio.android.idiscount.ui.checkout.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class BankCardsAdapter$BankCardViewHolder_ViewBinding<T extends BankCardsAdapter.BankCardViewHolder> implements Unbinder {
    protected T target;

    public BankCardsAdapter$BankCardViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'ivCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() call fails here, since target was set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvNumber = null;
        target.ivCheck = null;

        this.target = null;
    }
}
