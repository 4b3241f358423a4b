/*
 * Forwards a click to ShopViewHolder.onPhoneClick with the shop captured at creation.
 * bindTimeworks builds one only when the shop's phone list is non-null and non-empty, so the
 * dialog opens with at least one number.
 */
package by.welrelio.android.idiscount.ui.addresses.adapter;

import android.view.View;

import by.welrelio.android.idiscount.core.db.entity.Shop;

final class PhoneClickListener implements View.OnClickListener {

    private final AddressesAdapter.ShopViewHolder holder;
    private final Shop shop;

    private PhoneClickListener(AddressesAdapter.ShopViewHolder holder, Shop shop) {
        this.holder = holder;
        this.shop = shop;
    }

    public static View.OnClickListener create(AddressesAdapter.ShopViewHolder holder, Shop shop) {
        return new PhoneClickListener(holder, shop);
    }

    @Override
    public void onClick(View v) {
        holder.onPhoneClick(shop, v);
    }
}
