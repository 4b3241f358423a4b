/*
 * Raw Func1 that casts the emitted value to a List and passes it to the mapper's toModels, whose
 * result becomes the stream's next value; any other type fails with a ClassCastException.
 */
package by.welrelio.android.idiscount.ui.businesscards.presenter;

import by.welrelio.android.idiscount.ui.businesscards.model.mapper.BusinessCardMapper;

import rx.functions.Func1;

import java.util.List;

final class ListInteractorFunction implements Func1 {
    private final BusinessCardMapper interactor;

    private ListInteractorFunction(BusinessCardMapper interactor) {
        this.interactor = interactor;
    }

    public static Func1 create(BusinessCardMapper interactor) {
        return new ListInteractorFunction(interactor);
    }

    @Override
    public Object call(Object cards) {
        return interactor.toModels((List) cards);
    }
}
