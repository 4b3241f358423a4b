/*
 * Shows a list of Checkout.BankCard items, one item_bank_card row per card, with the card number
 * and a check mark that appears only on selected cards. The item list, click handling and base
 * binding come from BaseItemAdapter, and each row's holder is given the adapter's clickListener.
 */
package by.welrelio.android.idiscount.ui.checkout.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter;
import by.welrelio.android.idiscount.ui.checkout.model.Checkout;

public class BankCardsAdapter extends BaseItemAdapter<Checkout.BankCard> {

    public BankCardsAdapter(LayoutInflater inflater, ItemClickListener clickListener) {
        super(inflater, clickListener);
    }

    @Override
    public ItemViewHolder<Checkout.BankCard> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row comes back unattached, and the list adds it to parent
        // itself later; parent is still passed so the row's layout parameters resolve against it.
        return new BankCardViewHolder(inflater.inflate(R.layout.item_bank_card, parent, false), clickListener);
    }

    static class BankCardViewHolder extends ItemViewHolder<Checkout.BankCard> {

        @BindView(R.id.tv_number)
        TextView tvNumber;

        @BindView(R.id.checkBox)
        ImageView ivCheck;

        public BankCardViewHolder(View itemView, ItemClickListener<Checkout.BankCard> itemClickListener) {
            super(itemView, itemClickListener);
        }

        @Override
        public void bind(Checkout.BankCard item) {
            super.bind(item);
            tvNumber.setText(item.getNumber());
            // GONE rather than INVISIBLE, so an unselected row takes no space for the check mark.
            ivCheck.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        }
    }
}
