/*
 * Raw Func1 that casts each emitted value to BusinessCard and maps it with the mapper's toModel; a
 * value of another type fails with a ClassCastException inside the stream.
 */
package by.welrelio.android.idiscount.ui.businesscards.presenter;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.ui.businesscards.model.mapper.BusinessCardMapper;

import rx.functions.Func1;

final class CardInteractorFunction implements Func1 {
    private final BusinessCardMapper interactor;

    private CardInteractorFunction(BusinessCardMapper interactor) {
        this.interactor = interactor;
    }

    public static Func1 create(BusinessCardMapper interactor) {
        return new CardInteractorFunction(interactor);
    }

    @Override
    public Object call(Object card) {
        return interactor.toModel((BusinessCard) card);
    }
}
