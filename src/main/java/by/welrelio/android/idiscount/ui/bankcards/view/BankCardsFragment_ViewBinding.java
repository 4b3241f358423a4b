/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to the views with the matching
 * ids inside the given root. unbind later nulls both fields and drops the target reference, so a
 * second unbind throws IllegalStateException.
 */
package by.welrelio.android.idiscount.ui.bankcards.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class BankCardsFragment_ViewBinding<T extends BankCardsFragment> implements Unbinder {
    protected T target;

    public BankCardsFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the view is missing or of another type; the quoted field name appears in that
        // error.
        target.rvBankCards = Utils.findRequiredViewAsType(source, R.id.rv_bank_cards, "field 'rvBankCards'", RecyclerView.class);
        target.swr = Utils.findRequiredViewAsType(source, R.id.swr_refresh_bank_card, "field 'swr'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvBankCards = null;
        target.swr = null;

        this.target = null;
    }
}
