/*
 * Binds, and later clears, the single card list view of ChooseBankCardActivity. unbind may run
 * once; a second call throws because target has been nulled.
 */
package by.welrelio.android.idiscount.ui.checkout.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class ChooseBankCardActivity_ViewBinding<T extends ChooseBankCardActivity> implements Unbinder {
    protected T target;

    public ChooseBankCardActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rvBankCards = Utils.findRequiredViewAsType(source, R.id.rv_bank_cards, "field 'rvBankCards'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the field lets the activity release the RecyclerView after unbinding.
        target.rvBankCards = null;

        this.target = null;
    }
}
