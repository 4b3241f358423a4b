/*
 * Reports a row click to ShopViewHolder.onItemClick with the position stored at creation rather
 * than a position read at click time. bind creates a fresh one whenever a row is bound.
 */
package by.welrelio.android.idiscount.ui.addresses.adapter;

import android.view.View;

final class ShopClickListener implements View.OnClickListener {

    private final AddressesAdapter.ShopViewHolder holder;
    private final int position;

    private ShopClickListener(AddressesAdapter.ShopViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public static View.OnClickListener create(AddressesAdapter.ShopViewHolder holder, int position) {
        return new ShopClickListener(holder, position);
    }

    @Override
    public void onClick(View v) {
        holder.onItemClick(position, v);
    }
}
