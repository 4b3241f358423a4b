package by.welrelio.android.idiscount.ui.usercard.presentation;

import f.c.d_2;

final class ToResultFunction implements d_2<UserCardInteractor.SuccessResult, UserCardInteractor.Result> {

    private static final ToResultFunction instance = new ToResultFunction();

    private ToResultFunction() {}

    public static d_2<UserCardInteractor.SuccessResult, UserCardInteractor.Result> instance() {
        return instance;
    }

        @Override
        public UserCardInteractor.Result a(UserCardInteractor.SuccessResult successResult) {
            return UserCardInteractor.toResult(successResult);
        }
}
