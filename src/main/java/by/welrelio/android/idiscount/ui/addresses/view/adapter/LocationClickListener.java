/*
 * Forwards a tap on a shop row's location icon to its ShopViewHolder, together with the shop
 * captured at creation. ShopViewHolder.bind makes a new one on each bind, so the shop stays
 * current.
 */
package by.welrelio.android.idiscount.ui.addresses.view.adapter;

import android.view.View;

import by.welrelio.android.idiscount.ui.addresses.model.CompanyModel;

final class LocationClickListener
        implements View.OnClickListener {
    private final ShopsAdapter.ShopViewHolder holder;
    private final CompanyModel.Shop2 item;

    private LocationClickListener(ShopsAdapter.ShopViewHolder holder, CompanyModel.Shop2 item) {
        this.holder = holder;
        this.item = item;
    }

    public static View.OnClickListener create(ShopsAdapter.ShopViewHolder holder, CompanyModel.Shop2 item) {
        return new LocationClickListener(holder, item);
    }

    @Override
    public void onClick(View view) {
        holder.onLocationClicked(item, view);
    }
}
