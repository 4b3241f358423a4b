/*
 * A SaveCardCommand that also stores an isNew flag set through setNew; execute and getCard behave
 * as in the parent.
 */
package by.welrelio.android.idiscount.core.usecase.command;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;

public class UpdateCardCommand extends SaveCardCommand {

    private boolean isNew;

    public UpdateCardCommand(final BusinessCard card) {
        super(card);
    }

    public void setNew(final boolean isNew) {
        this.isNew = isNew;
    }
}
