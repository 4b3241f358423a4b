package by.welrelio.android.idiscount.ui.main.presenter;

import f.a_2;
import f.b_2;

final class ClearAllAction implements a_2.a_3 {

    private final MainInteractor interactor;

    private ClearAllAction(MainInteractor interactor) {

        this.interactor = interactor;
    }

    public static a_2.a_3 create(MainInteractor interactor) {

        return new ClearAllAction(interactor);
    }

    @Override
    public void a(Object subscriberObject) {

        interactor.clearAll((b_2) subscriberObject);
    }
}
