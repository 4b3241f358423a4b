/*
 * Turns a click into a share request: onClick hands the BusinessCard captured at creation, plus
 * the clicked view, to ActivityBusinessCard.shareCard.
 */
package by.welrelio.android.idiscount.ui.businesscard;

import android.view.View;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;

final class BusinessCardClickListener implements View.OnClickListener {

    private final ActivityBusinessCard card;
    /**
     * Fixed at construction, so the card shared is the one bound here, not whatever the activity
     * shows at click time.
     */
    private final BusinessCard businessCard;

    private BusinessCardClickListener(ActivityBusinessCard card, BusinessCard businessCard) {
        this.card = card;
        this.businessCard = businessCard;
    }

    public static View.OnClickListener create(ActivityBusinessCard card, BusinessCard businessCard) {
        return new BusinessCardClickListener(card, businessCard);
    }

    @Override
    public void onClick(View view) {
        card.shareCard(businessCard, view);
    }
}
