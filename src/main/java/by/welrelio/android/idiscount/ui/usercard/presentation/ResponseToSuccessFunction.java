package by.welrelio.android.idiscount.ui.usercard.presentation;

import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;

import f.c.d_2;

final class ResponseToSuccessFunction implements d_2<BaseResponse, UserCardInteractor.SuccessResult> {

    private static final ResponseToSuccessFunction instance = new ResponseToSuccessFunction();

    private ResponseToSuccessFunction() {}

    public static d_2<BaseResponse, UserCardInteractor.SuccessResult> instance() {
        return instance;
    }

        @Override
        public UserCardInteractor.SuccessResult a(BaseResponse baseResponse) {
            return UserCardInteractor.toSuccess(baseResponse);
        }
    }
