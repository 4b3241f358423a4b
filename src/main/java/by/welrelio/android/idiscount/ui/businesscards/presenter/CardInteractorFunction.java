package by.welrelio.android.idiscount.ui.businesscards.presenter;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.ui.businesscards.model.mapper.BusinessCardMapper;

import f.c.d_2;

final class CardInteractorFunction implements d_2 {
    private final BusinessCardMapper interactor;

    private CardInteractorFunction(BusinessCardMapper interactor) {
        this.interactor = interactor;
    }

    public static d_2 create(BusinessCardMapper interactor) {
        return new CardInteractorFunction(interactor);
    }

    @Override
    public Object a(Object card) {
        return interactor.toModel((BusinessCard) card);
    }
}
