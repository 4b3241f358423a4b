/*
 * Forwards a click on an address's action view to ActivityBusinessCard.onAddressRouteClick,
 * passing the Address bound when the listener was created along with the clicked view.
 */
package by.welrelio.android.idiscount.ui.businesscard;

import android.view.View;

import by.welrelio.android.idiscount.core.db.entity.bcard.Address;

final class AddressActionClickListener implements View.OnClickListener {

    private final ActivityBusinessCard card;
    private final Address address;

    private AddressActionClickListener(ActivityBusinessCard card, Address address) {
        this.card = card;
        this.address = address;
    }

    /**
     * Each call builds a new listener, so every address row keeps its own Address.
     */
    public static View.OnClickListener create(ActivityBusinessCard card, Address address) {
        return new AddressActionClickListener(card, address);
    }

    @Override
    public void onClick(View view) {
        card.onAddressRouteClick(address, view);
    }
}
