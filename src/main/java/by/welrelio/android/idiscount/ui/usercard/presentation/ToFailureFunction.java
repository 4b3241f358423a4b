/*
 * RxJava error handler bound to one interactor. It maps any throwable from the delete stream to
 * the Single returned by that interactor's toFailure, so onErrorResumeNext can replace the failed
 * stream with it.
 */
package by.welrelio.android.idiscount.ui.usercard.presentation;

import rx.functions.Func1;
import rx.Single;

final class ToFailureFunction implements Func1<Throwable, Single<UserCardInteractor.Result>> {

    private final UserCardInteractor interactor;

    private ToFailureFunction(UserCardInteractor interactor) {
        this.interactor = interactor;
    }

    public static Func1<Throwable, Single<UserCardInteractor.Result>> create(UserCardInteractor interactor) {
        return new ToFailureFunction(interactor);
    }

    @Override
    public Single<UserCardInteractor.Result> call(Throwable throwable) {
        return interactor.toFailure(throwable);
    }
}
