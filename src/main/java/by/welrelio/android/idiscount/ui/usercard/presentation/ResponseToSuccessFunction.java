/*
 * Stateless RxJava function, shared as a single instance, that turns a delete response into a
 * SuccessResult by delegating to UserCardInteractor.toSuccess. deleteCard uses it as its first map
 * step.
 */
package by.welrelio.android.idiscount.ui.usercard.presentation;

import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;

import rx.functions.Func1;

final class ResponseToSuccessFunction implements Func1<BaseResponse, UserCardInteractor.SuccessResult> {

    private static final ResponseToSuccessFunction instance = new ResponseToSuccessFunction();

    private ResponseToSuccessFunction() {}

    public static Func1<BaseResponse, UserCardInteractor.SuccessResult> instance() {
        return instance;
    }

        @Override
        public UserCardInteractor.SuccessResult call(BaseResponse baseResponse) {
            return UserCardInteractor.toSuccess(baseResponse);
        }
    }
