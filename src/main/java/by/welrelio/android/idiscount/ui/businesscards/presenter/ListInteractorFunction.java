package by.welrelio.android.idiscount.ui.businesscards.presenter;

import by.welrelio.android.idiscount.ui.businesscards.model.mapper.BusinessCardMapper;

import f.c.d_2;

import java.util.List;

final class ListInteractorFunction implements d_2 {
    private final BusinessCardMapper interactor;

    private ListInteractorFunction(BusinessCardMapper interactor) {
        this.interactor = interactor;
    }

    public static d_2 create(BusinessCardMapper interactor) {
        return new ListInteractorFunction(interactor);
    }

    @Override
    public Object a(Object cards) {
        return interactor.toModels((List) cards);
    }
}
