package by.welrelio.android.idiscount.ui.usercard.presentation;

import f.c.d_2;
import f.i_2;

final class ToFailureFunction implements d_2<Throwable, i_2<UserCardInteractor.Result>> {

    private final UserCardInteractor interactor;

    private ToFailureFunction(UserCardInteractor interactor) {
        this.interactor = interactor;
    }

    public static d_2<Throwable, i_2<UserCardInteractor.Result>> create(UserCardInteractor interactor) {
        return new ToFailureFunction(interactor);
    }

    @Override
    public i_2<UserCardInteractor.Result> a(Throwable throwable) {
        return interactor.toFailure(throwable);
    }
}
