package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;

import f.c.d_2;

final class BaseResponseChecker implements d_2 {

    private final boolean enabled;

    private BaseResponseChecker(boolean enabled) {
        this.enabled = enabled;
    }

    public static d_2 of(boolean enabled) {
        return new BaseResponseChecker(enabled);
    }

    @Override
    public Object a(Object response) {
        return CardDataSource.getStatus(enabled, (BaseResponse) response);
    }
}
