/*
 * Dialog button handler that holds the card id fixed when the dialog is built. A click forwards
 * that id, the dialog and the button index to ActivityBusinessCard.deleteCard. That method then
 * asks the presenter to delete the card.
 */
package by.welrelio.android.idiscount.ui.businesscard;

import android.content.DialogInterface;

final class DeleteCardClickListener implements DialogInterface.OnClickListener {

    private final ActivityBusinessCard activity;

    private final int cardId;

    private DeleteCardClickListener(ActivityBusinessCard activity, int cardId) {
        this.activity = activity;
        this.cardId = cardId;
    }

    public static DialogInterface.OnClickListener create(ActivityBusinessCard activity, int cardId) {
        return new DeleteCardClickListener(activity, cardId);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteCard(cardId, dialog, which);
    }
}
