/*
 * Forwards a tap on a shop row's email icon to its ShopViewHolder. It passes along the shop that
 * was bound when the listener was made, so the holder can report that exact shop.
 */
package by.welrelio.android.idiscount.ui.addresses.view.adapter;

import android.view.View;

import by.welrelio.android.idiscount.ui.addresses.model.CompanyModel;

final class EmailClickListener
        implements View.OnClickListener {
    private final ShopsAdapter.ShopViewHolder holder;
    private final CompanyModel.Shop2 item;

    private EmailClickListener(ShopsAdapter.ShopViewHolder holder, CompanyModel.Shop2 item) {
        this.holder = holder;
        this.item = item;
    }

    public static View.OnClickListener create(ShopsAdapter.ShopViewHolder holder, CompanyModel.Shop2 item) {
        return new EmailClickListener(holder, item);
    }

    @Override
    public void onClick(View view) {
        holder.onEmailClicked(item, view);
    }
}
