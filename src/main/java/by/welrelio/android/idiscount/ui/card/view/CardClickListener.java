/*
 * Click listener that keeps a DiscountCard and hands it, with the clicked view, to the activity's
 * openVkontakteGoods, so the activity needs no lookup to know which card a click concerns.
 */
package by.welrelio.android.idiscount.ui.card.view;

import android.view.View;

import by.welrelio.android.idiscount.ui.card.model.DiscountCard;

// Forwards clicks together with the card they belong to
final class CardClickListener implements View.OnClickListener{
    private final BaseCardActivity activity;
    private final DiscountCard card;

    private CardClickListener(BaseCardActivity activity, DiscountCard card) {
        this.activity = activity;
        this.card = card;
    }

    /**
     * Returns the plain platform type; callers never see this class.
     */
    public static View.OnClickListener create(BaseCardActivity activity,
                                              DiscountCard card) {
        return new CardClickListener(activity, card);
    }

    @Override
    public void onClick(View v) {
        activity.openVkontakteGoods(card, v);

    }
}
