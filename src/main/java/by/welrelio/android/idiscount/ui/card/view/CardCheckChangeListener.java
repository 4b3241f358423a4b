/*
 * Binds one DiscountCard to a checkbox listener: each check change calls the activity's
 * setPartnerFavorite with that card, the button and its new state, so each instance serves one
 * card.
 */
package by.welrelio.android.idiscount.ui.card.view;

import android.widget.CompoundButton;

import by.welrelio.android.idiscount.ui.card.model.DiscountCard;

// Forwards check changes together with the card they belong to
final class CardCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final BaseCardActivity activity;
    private final DiscountCard card;

    private CardCheckChangeListener(BaseCardActivity activity, DiscountCard card) {
        this.activity = activity;
        this.card = card;
    }

    /**
     * Returns only the platform listener type, so the class itself can stay package-private and
     * callers never depend on it.
     */
    public static CompoundButton.OnCheckedChangeListener create(BaseCardActivity activity, DiscountCard card) {
        return new CardCheckChangeListener(activity, card);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.setPartnerFavorite(card, buttonView, isChecked);
    }
}
