/*
 * Callable that captures a loader and a card id and, when called, returns the loader's getCard for
 * that id; Single.fromCallable uses it to defer the lookup.
 */
package by.welrelio.android.idiscount.ui.businesscards.presenter;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;

import java.util.concurrent.Callable;

final class LoadCardCallable implements Callable<BusinessCard> {
    private final BusinessCardsLoader loader;
    private final long cardId;

    private LoadCardCallable(BusinessCardsLoader loader, long cardId) {
        this.loader = loader;
        this.cardId = cardId;
    }

    public static Callable<BusinessCard> create(BusinessCardsLoader loader, long cardId) {
        return new LoadCardCallable(loader, cardId);
    }

    @Override
    public BusinessCard call() {
        return loader.getCard(cardId);
    }
}
