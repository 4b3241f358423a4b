/*
 * Wraps one BusinessCard. execute sets the card's synchronized flag to the given value, and
 * getCard returns the same card object.
 */
package by.welrelio.android.idiscount.core.usecase.command;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;

public class SaveCardCommand {

    private final BusinessCard card;

    public SaveCardCommand(final BusinessCard card) {
        this.card = card;
    }

    public BusinessCard getCard() {
        return card;
    }

    /**
     * Changes the wrapped card in place; a null card throws here.
     */
    public void execute(final boolean isSynchronized) {
        card.setSynchronized(isSynchronized);
    }
}
