/*
 * Shared stateless RxJava function that widens a SuccessResult to the Result base type via
 * UserCardInteractor.toResult. This makes the delete stream's type match the Single<Result> that
 * the error branch supplies.
 */
package by.welrelio.android.idiscount.ui.usercard.presentation;

import rx.functions.Func1;

final class ToResultFunction implements Func1<UserCardInteractor.SuccessResult, UserCardInteractor.Result> {

    private static final ToResultFunction instance = new ToResultFunction();

    private ToResultFunction() {}

    public static Func1<UserCardInteractor.SuccessResult, UserCardInteractor.Result> instance() {
        return instance;
    }

        @Override
        public UserCardInteractor.Result call(UserCardInteractor.SuccessResult successResult) {
            return UserCardInteractor.toResult(successResult);
        }
}
