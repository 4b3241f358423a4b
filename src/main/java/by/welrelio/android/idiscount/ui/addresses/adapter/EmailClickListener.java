/*
 * Forwards a click to ShopViewHolder.onEmailClick, passing the shop captured when the listener was
 * created. bindTimeworks builds one each time a shop with an email is bound, so the shop is the
 * one shown at that bind.
 */
package by.welrelio.android.idiscount.ui.addresses.adapter;

import android.view.View;

import by.welrelio.android.idiscount.core.db.entity.Shop;

final class EmailClickListener implements View.OnClickListener {

    private final AddressesAdapter.ShopViewHolder holder;
    private final Shop shop;

    private EmailClickListener(AddressesAdapter.ShopViewHolder holder, Shop shop) {
        this.holder = holder;
        this.shop = shop;
    }

    public static View.OnClickListener create(AddressesAdapter.ShopViewHolder holder, Shop shop) {
        return new EmailClickListener(holder, shop);
    }

    @Override
    public void onClick(View v) {
        holder.onEmailClick(shop, v);
    }
}
